/*
 * Click listener that dismisses the export private key dialog.
 */
package com.zendetor.gui

import android.view.View

class DismissClickAction(
    private val dialog: ExportPrivateKeyFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
