/*
 * A click handler that dismisses the transaction-submitted dialog, even after the activity state
 * is saved.
 */
package com.zendetor.gui

import android.view.View

class DismissSelectClickHandler(val dialog: TransactionSubmittedDialog) : (View) -> Unit {

    override fun invoke(view: View) {

        dialog.dismissAllowingStateLoss()
    }

}
