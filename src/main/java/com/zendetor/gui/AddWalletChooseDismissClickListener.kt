/*
 * Closes the held AddWalletChooseFragment on any click, ignoring the view.
 */
package com.zendetor.gui

import android.view.View

class AddWalletChooseDismissClickListener(
    private val dialog: AddWalletChooseFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
    }
}
