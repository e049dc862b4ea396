package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

/**
 * Opens the buy page for the current wallet; the button is enabled only on mainnets that support
 * buying.
 */
class BuyClickListener(private val fragment: WalletMainFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        ParticleWallet.openBuy(fragment.requireActivity())
    }
}
