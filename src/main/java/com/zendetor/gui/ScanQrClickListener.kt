/*
 * Click handler that opens the QR scanner screen through the fragment's result launcher, so the
 * scan result comes back to that fragment.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

class ScanQrClickListener(val fragment: WalletEvmSendFragment) :
    Function1<View, Unit> {

    override fun invoke(view: View) {
        fragment.launcherResult.launch(
            Intent( fragment.requireActivity(), ScanQrActivity::class.java)
        )
    }
}
