/*
 * Click handler that opens ScanQrActivity through the wallet main fragment's
 * activityResultLauncher, putting ScanFrom.HOME in the intent's "from" extra; requireContext
 * throws if the fragment is detached.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

class MainScanClickListener(private val fragment: WalletMainFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.activityResultLauncher.launch(
            Intent(fragment.requireContext(), ScanQrActivity::class.java).apply {
                putExtra("from", ScanFrom.HOME)
            }
        )
    }
}
