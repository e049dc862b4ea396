/*
 * Click handler for the wallet main screen that starts a different activity depending on the
 * current item index of binding.B.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.nft_detail.WalletNftManageActivity
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

class WalletMainFragmentAddClick(val fragment: WalletMainFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Index 0 opens the token search screen and index 1 the NFT management screen. Any other
        // index does nothing.
        if (fragment.binding.B.currentItem == 0) {
            fragment.startActivity(
                Intent(
                    fragment.requireActivity(),
                    WalletSearchTokensActivity::class.java
                )
            )
        } else if (fragment.binding.B.currentItem == 1) {
            fragment.startActivity(
                Intent(
                    fragment.requireActivity(),
                    WalletNftManageActivity::class.java
                )
            )
        }
    }
}
