package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.wallet.connect.adapter.WalletConnectAdapter
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectQRFragment
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The approve button. With the wallet connected it sends the approval transaction of the last
 * quote, and SwapTransactionCallback carries on once it is sent; otherwise it connects the wallet,
 * and SwapConnectCallback turns the button into the approve button.
 */
class ApproveClickAction(private val activity: SwapActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        val adapter = ConnectAdapterFactory.getConnectAdapter(ParticleWallet, WalletUtils) ?: return
        if (!activity.isWalletConnected()) {
            // WalletConnect pairs through a QR code of the pairing uri the connect emits;
            // SwapConnectCallback closes it. Collection starts before the connect.
            if (adapter is WalletConnectAdapter) {
                activity.lifecycleScope.launch {
                    val uri = adapter.qrUriModel.first().uri
                    activity.qrFragment = WalletConnectQRFragment.show(activity.supportFragmentManager, uri)
                }
            }
            adapter.connect(null, SwapConnectCallback(activity))
            return
        }
        val tx = activity.approvedInfo?.tx ?: return
        LoadingDialog.show(activity)
        activity.lifecycleScope.launch {
            try {
                val transaction = TransactionHelper.buildEvmTransaction(tx.to, tx.value, tx.data)
                activity.connectAdapter = adapter
                adapter.signAndSendTransaction(
                    ParticleWallet.getWalletAddress(), transaction, SwapTransactionCallback(activity)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LoadingDialog.hide()
                ToastyUtil.showError(e.message ?: activity.getString(R.string.pn_failed))
            }
        }
    }
}
