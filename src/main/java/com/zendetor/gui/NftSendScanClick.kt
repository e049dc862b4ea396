/*
 * Click handler that starts the QR scan screen from the fragment's host activity, through the
 * launcher held by the NFT send fragment.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment
import com.zendetor.gui.ui.qr.ScanQrActivity

class NftSendScanClick(private val fragment: SolWalletNftDetailSendFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.activityLauncher.launch(Intent(fragment.requireActivity(), ScanQrActivity::class.java))
    }
}
