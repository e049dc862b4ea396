/*
 * Click handler that finishes the activity hosting the wallet main fragment.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

class FragmentFinishClick(private val fragment: WalletMainFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.requireActivity().finish()
    }
}
