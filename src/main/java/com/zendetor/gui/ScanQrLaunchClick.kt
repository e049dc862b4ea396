/*
 * Click handler that opens the QR scan screen through the fragment's result launcher, so the scan
 * outcome comes back to the callback the fragment registered.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.ui.qr.ScanQrActivity

class ScanQrLaunchClick(val fragment: EvmWalletNftDetailSendFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.launcherResult.launch(
            (Intent(
                fragment.requireActivity(),
                ScanQrActivity::class.java
            ))
        )
    }
}
