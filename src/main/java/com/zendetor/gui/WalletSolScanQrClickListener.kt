/*
 * Click handler that opens ScanQrActivity through the fragment's activityResultLauncher, so the
 * scan result reaches whatever callback WalletSolSendFragment registered for it.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment

class WalletSolScanQrClickListener(private val fragment: WalletSolSendFragment) :
    (View) -> Unit {

    override fun invoke(view: View) {
      fragment.activityResultLauncher.launch(
            Intent(
                fragment.requireActivity(),
                ScanQrActivity::class.java
            )
        )
    }
}
