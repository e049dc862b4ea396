/*
 * Sets the fragment's c text to the pn_send string when loading is true; a false value leaves the
 * text unchanged.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

class SendButtonLabelObserver(
    private val fragment: EvmWalletNftDetailSendFragment
) : Function1<Boolean, Unit> {

    override fun invoke(loading: Boolean) {
        if (loading) {
            fragment.binding.c.text = fragment.getString(R.string.pn_send)
        }
    }

}
