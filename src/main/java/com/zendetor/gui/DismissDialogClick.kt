/*
 * Click handler that dismisses the swap tips dialog, even after state save.
 */
package com.zendetor.gui

import android.view.View

class DismissDialogClick(private val dialog: SwapTipsDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismissAllowingStateLoss()
    }
}
