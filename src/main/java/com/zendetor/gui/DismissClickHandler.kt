package com.zendetor.gui

import android.view.View

/**
 * Handles the click event on the dismiss button in the GasSettingDialog.
 * Dismisses the dialog when triggered.
 */
class DismissClickHandler(private val dialog: GasSettingDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // Closes the dialog without reading or saving any of its input.
        dialog.dismiss()
    }
}
