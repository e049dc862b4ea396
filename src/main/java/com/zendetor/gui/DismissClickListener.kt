/*
 * Click handler, usable as a lambda, that dismisses the given ChangeWalletNameFragment on any view
 * click.
 */
package com.zendetor.gui

import android.view.View

internal class DismissClickListener(
    private val dialog: ChangeWalletNameFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
