/*
 * Supplies the token detail screen's four localized tab titles, in order: all, out, in, failed.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment

class TokenDetailSolTabTitlesLambda(
    private val fragment: WalletTokenDetailSolFragment,
) : () -> Array<String> {

    override fun invoke(): Array<String> {
        return arrayOf(
            fragment.getString(R.string.pn_all),
            fragment.getString(R.string.pn_out),
            fragment.getString(R.string.pn_txt_in),
            fragment.getString(R.string.pn_txt_failed),
        )
    }
}
