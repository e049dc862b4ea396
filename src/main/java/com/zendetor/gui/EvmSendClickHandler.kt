/*
 * Click handler that passes every click to WalletEvmSendFragment.onSendClicked for this fragment
 * and ignores the clicked view.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

class EvmSendClickHandler(
    private val fragment: WalletEvmSendFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        WalletEvmSendFragment.onSendClicked(fragment)
    }
}
