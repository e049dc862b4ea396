/*
 * Click handler that dismisses the swap choice dialog, allowing state loss.
 */
package com.zendetor.gui

import android.view.View

class DismissDialogLambda3(
    private val dialog: SwapChoiceDialog
) : (View) -> Unit {

    override fun invoke(v: View) {
        dialog.dismissAllowingStateLoss()
    }

}
