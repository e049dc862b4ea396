/*
 * On click, shows a token options sheet for the fragment's tokenAddress on the activity's fragment
 * manager, with TokenDetailCallback wired to the fragment.
 */
package com.zendetor.gui

import android.os.Bundle
import android.view.View
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment

class TokenDetailClickListener(
    private val fragment: WalletTokenDetailEvmFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        TokenOptBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putString("tokenAddress", fragment.tokenAddress)
            }
            // The callback is attached before show, so it is in place when the sheet appears.
            optionCallback = TokenDetailCallback(fragment)
        }.show(fragment.requireActivity().supportFragmentManager, "")
    }
}
