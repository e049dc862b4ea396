/*
 * Asks the account-abstraction service for fee quotes on the batch items, signed as the wallet's
 * EOA address, and passes the result to the confirm activity. On success it stores the quotes on
 * the activity and opens the fee-choice screen; on failure it hides the loading dialog and shows
 * the error.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog

internal class BatchSendFetchFeeQuotes(private val activity: BatchSendConfirmActivity) {

    suspend fun fetch() {
        // The activity's items must already be set, because the double-bang throws when they are
        // null.
        val response = ParticleNetwork.getAAService().rpcGetFeeQuotes(
            ParticleWallet.getEOAPublicAddress(),
            activity.items!!,
        )

        if (response.isSuccess) {
            activity.feeQuotes = response.result as FeeQuotesResult
            activity.launcherResult.launch(
                AAFeeChoiceIntentFactory.createIntent(
                    activity,
                    activity.feeQuotes!!,
                    null,
                )
            )
        } else {
            LoadingDialog.hide()
            // When the error or its message is null, orEmpty shows an empty toast rather than
            // throwing.
            ToastyUtil.showErrorLong(response.error?.message.orEmpty())
        }


    }

}
