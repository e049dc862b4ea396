/*
 * Requests smart-account fee quotes for the fragment's pending transaction hex on the EOA address.
 * On success it stores the topic, request id and quotes on the fragment and opens the fee-choice
 * screen through the fragment's result launcher. On failure it only hides the loading dialog.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.gui.ui.wallet.PnWalletMainFragment
import com.zendetor.gui.view.LoadingDialog

class FetchFeeQuotesCoroutine(
    private val fragment: PnWalletMainFragment,
    private val topic: String,
    private val requestId: Long,
) {
    suspend fun fetchFeeQuotes() {
        val remoteData = ParticleNetwork.getAAService()
            .rpcGetFeeQuotes(
                ParticleWallet.eoaPublicAddress,
                listOf(fragment.currTransHex!!)
            )

        if (remoteData.isSuccess) {
            // These fields are set before the launch, so they hold this request's values when the
            // fee-choice screen returns.
            fragment.aaTopic = topic
            fragment.aaRequestId = requestId
            fragment.feeQuotesResult = remoteData.result as FeeQuotesResult
            fragment.launcherResult.launch(
                AAFeeChoiceIntentFactory.createIntent(
                    fragment.requireContext(),
                    feeQuotesResult = fragment.feeQuotesResult!!,
                )
            )
        } else {
            LoadingDialog.hide()
        }
    }
}
