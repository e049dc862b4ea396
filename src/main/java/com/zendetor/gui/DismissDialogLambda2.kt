/*
 * Click handler that dismisses the change-wallet-name dialog, whichever view was clicked.
 */
package com.zendetor.gui

import android.view.View

@Suppress("FunctionName", "ClassName")
class DismissDialogLambda2(val dialog: ChangeWalletNameFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
