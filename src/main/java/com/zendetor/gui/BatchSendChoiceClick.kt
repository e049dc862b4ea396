package com.zendetor.gui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.zendetor.gui.ui.batch_operate.BatchSendChoiceType
import com.zendetor.gui.ui.batch_operate.choice.BatchSendTokenChoiceFragment
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity

/**
 * Click handler for the 'Batch Send Choice' fragment.
 * Keeps only the tokens with a non-zero, non-empty amount and opens the batch send confirmation screen.
 *
 * @param fragment The fragment holding the token list.
 */
class BatchSendChoiceClick(private val fragment: BatchSendTokenChoiceFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The filtered list goes through a companion field, not the intent, so it is set before
        // the activity starts.
        BatchSendTokenChoiceFragment.tokenDataList = fragment.adapter.data.filter {
            // Only the exact string "0" counts as zero, so "0.00" is kept. Null and empty amounts
            // are dropped.
            it.uiAmount != "0" && !TextUtils.isEmpty(it.uiAmount)
        }

        val context = fragment.requireContext()
        val intent = Intent(context, BatchSendConfirmActivity::class.java)
        intent.putExtra("type", BatchSendChoiceType.Token)
        context.startActivity(intent)
    }
}
