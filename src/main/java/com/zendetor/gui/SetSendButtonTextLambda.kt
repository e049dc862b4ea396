/*
 * Sets the send button label back to pn_send when called with true; false leaves the text as it
 * is.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

class SetSendButtonTextLambda(val fragment: SolWalletNftDetailSendFragment) : Function1<Boolean, Unit> {
    override fun invoke(loading: Boolean) {
        if (loading) {
            fragment.binding.c.text = fragment.getString(R.string.pn_send)
        }
    }
}
