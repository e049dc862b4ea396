/*
 * Opens the buy flow from the EVM token detail screen; requireActivity throws if the fragment is
 * not attached.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment

class TokenDetailBuyClickListener(
    private val fragment: WalletTokenDetailEvmFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        val activity = fragment.requireActivity()
        ParticleWallet.openBuy(activity)
    }
}
