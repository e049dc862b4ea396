/*
 * Click handler that dismisses the given AddWalletFragment whenever the view it is attached to is
 * clicked.
 */
package com.zendetor.gui

import android.view.View

class DismissOnClick(private val dialog: AddWalletFragment): (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
