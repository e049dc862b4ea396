/*
 * Click handler that opens the buy flow for the current wallet address.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment

class OpenBuyClickListener(private val fragment: WalletTokenDetailSolFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // requireActivity throws if the fragment is not attached when the click arrives.
        ParticleWallet.navigatorBuy(fragment.requireActivity(), ParticleWallet.getWalletAddress())
    }
}
