package com.zendetor.gui

import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

class SetSendButtonTextLambda(val f: SolWalletNftDetailSendFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // False leaves the button text unchanged.
        if (p1) {
            f.binding.c.text = f.getString(R.string.pn_send)
        }
    }
}
