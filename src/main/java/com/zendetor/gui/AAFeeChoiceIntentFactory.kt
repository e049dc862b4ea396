package com.zendetor.gui

import android.content.Context
import android.content.Intent
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.gui.ui.dialog.aafee.AAFeeChoiceActivity

/**
 * Opens the fee choice for [feeQuotesResult]; a null [chainId] leaves the extra out, so the chooser
 * uses the current chain.
 */
object AAFeeChoiceIntentFactory {
    fun createIntent(context: Context, feeQuotesResult: FeeQuotesResult, chainId: Long? = null): Intent {
        val intent = Intent(context, AAFeeChoiceActivity::class.java)
        intent.putExtra("FeeQuotesResult", feeQuotesResult)
        chainId?.let { intent.putExtra("chainId", it) }
        return intent
    }
}
