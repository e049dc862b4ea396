package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

/**
 * Opens the bridge screen; the button is enabled only on chains that support bridging.
 */
class BridgeClickListener(private val fragment: WalletMainFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.startActivity(Intent(fragment.requireContext(), PNBridgeActivity::class.java))
    }
}
