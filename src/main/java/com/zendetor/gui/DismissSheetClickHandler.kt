/*
 * Closes the swap tips dialog on click, even after the activity state is saved.
 */
package com.zendetor.gui

import android.view.View

class DismissSheetClickHandler(val dialog: SwapTipsDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismissAllowingStateLoss()
    }

}
