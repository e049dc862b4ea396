package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectQRFragment
import com.zendetor.gui.utils.WalletUtils
import com.wallet.connect.adapter.WalletConnectAdapter

internal class NftSendConnectClickListener(
    private val fragment: EvmWalletNftDetailSendFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // When connected, sends directly; otherwise starts a connection with
        // NftSendConnectCallback.
        if (fragment.connected) {
            fragment.onSendClicked()
        } else {
            // Both !! throw if no wallet is set or it has no connect adapter.
            val wallet = ParticleWallet.getWallet()!!
            val adapter = WalletUtils.getConnectAdapter(wallet)!!
            adapter.connect(null, NftSendConnectCallback(fragment))
            if (adapter is WalletConnectAdapter) {
                // qrCodeUri is read after connect(); a null URI throws.
                val uri = adapter.qrCodeUri()
                fragment.walletConnectQrFragment =
                    WalletConnectQRFragment.show(fragment.childFragmentManager, uri!!)
            }
        }
    }
}
