/*
 * Sends the bridge activity's pending transaction through the connect adapter of the current
 * wallet, with a loading dialog shown first. The wallet address, the transaction and the chain id
 * of the source chain are passed along. The outcome is reported to TransactionCallbackImpl, not
 * returned.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog

/**
 * 发送交易协程
 */
class BridgeSendTransactionCoroutine(
    private val activity: PNBridgeActivity
) {

    suspend operator fun invoke() {
        try {
            LoadingDialog.show(activity)
            val wallet = ParticleWallet.wallet!!
            val connectAdapter = WalletUtils.getConnectAdapter(wallet)
            // Nothing is sent when no adapter is found for the wallet.
            connectAdapter?.signAndSendTransaction(
                ParticleWallet.getWalletAddress(),
                activity.transaction!!,
                TransactionCallbackImpl(activity),
                activity.fromData.chainInfo!!.id
            )
        } catch (e: ServerException) {
            e.printStackTrace()
            LoadingDialog.hide()
            ToastyUtil.showError(e.error.toString() ?: activity.getString(R.string.pn_failed))
        } catch (e: Exception) {
            e.printStackTrace()
            LoadingDialog.hide()
            ToastyUtil.showError(e.toString() ?: activity.getString(R.string.pn_failed))
        }
    }

}
