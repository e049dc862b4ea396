/*
 * Click handler that opens AddWalletChooseFragment in the given fragment's child fragment manager.
 */
package com.zendetor.gui

import android.view.View

class OpenDialogOnClick(private val fragment: AddWalletFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        AddWalletChooseFragment().show(
            fragment.childFragmentManager,
            AddWalletChooseFragment::javaClass.name,
        )
    }

}
