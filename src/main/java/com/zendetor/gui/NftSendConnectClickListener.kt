/*
 * Click handler for the NFT send screen. When the fragment is already connected, it starts the
 * send. Otherwise it connects the current wallet through that wallet's connect adapter. For a
 * WalletConnect adapter, it also shows a QR dialog with the pairing URI. The connection result
 * reaches the fragment through NftSendConnectCallback.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectQRFragment
import com.zendetor.gui.utils.WalletUtils
import com.wallet.connect.adapter.WalletConnectAdapter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class NftSendConnectClickListener(
    private val fragment: EvmWalletNftDetailSendFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (fragment.connected) {
            fragment.onSendClicked()
        } else {
            // Both !! assume that a wallet is set and that it has a connect adapter; otherwise a
            // NullPointerException is thrown.
            val wallet = ParticleWallet.getWallet()!!
            val adapter = WalletUtils.getConnectAdapter(wallet)!!
            // The pairing uri arrives after connect(), so collection starts first.
            if (adapter is WalletConnectAdapter) {
                fragment.lifecycleScope.launch {
                    // first() suspends until the adapter emits a URI and then stops collecting, so
                    // each click shows at most one QR dialog, kept in the fragment so it can be
                    // reached later.
                    val uri = adapter.qrUriModel.first().uri
                    fragment.walletConnectQrFragment =
                        WalletConnectQRFragment.show(fragment.childFragmentManager, uri)
                }
            }
            adapter.connect(null, NftSendConnectCallback(fragment))
        }
    }
}
