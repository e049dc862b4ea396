/*
 * Click handler for the Solana token detail screen that opens an options bottom sheet for the
 * screen's token address. Choices made in the sheet come back through a TokenSheetCallback tied to
 * the same fragment.
 */
package com.zendetor.gui

import android.os.Bundle
import android.view.View
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment

class TokenAddressSheetClick(private val fragment: WalletTokenDetailSolFragment):Function1<View,Unit> {
    override fun invoke(path: View) {
        showPop(fragment.tokenAddress);
    }

    private fun showPop(tokenAddress: String) {

        val bottomSheetFragment = TokenOptBottomSheetFragment()
        val bundle = Bundle()
        bundle.putString("tokenAddress", tokenAddress)
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.optionCallback = TokenSheetCallback(fragment)
        // The sheet is shown through the activity's fragment manager, so the activity hosts it.
        bottomSheetFragment.show(fragment.requireActivity().supportFragmentManager, "")
    }
}
