/*
 * Click listener that passes every click to the fragment's checkAndSend and ignores the view.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment

class SolSendClickListener(private val fragment: WalletSolSendFragment): (View) -> Unit {
    override fun invoke(view: View) {
        fragment.checkAndSend()
    }
}
