/*
 * Click handler that starts BatchOperateActivity from the fragment's context, putting
 * BatchSendChoiceType.Token under the "type" extra.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.batch_operate.BatchOperateActivity
import com.zendetor.gui.ui.batch_operate.BatchSendChoiceType
import com.zendetor.gui.ui.wallet.fragment.WalletToolFragment

/** Opens the batch operation screen for sending tokens, as BatchNftSendClickAction does for NFTs. */
class BatchTokenSendClickAction(private val fragment: WalletToolFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // requireContext throws IllegalStateException when the fragment is not attached, so clicks
        // must arrive while it is attached.
        val context = fragment.requireContext()
        val intent = Intent(context, BatchOperateActivity::class.java)
        intent.putExtra("type", BatchSendChoiceType.Token)
        context.startActivity(intent)
    }
}
