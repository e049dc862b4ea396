/*
 * On click, reports a rejection to the switch chain dialog's listener if one is set, then
 * dismisses the dialog even after its state is saved.
 */
package com.zendetor.gui

import android.view.View

class ConfirmDismissClickHandler(private val dialog: SwitchChainFragment): (View) -> Unit {
    override fun invoke(confirmButton: View) {
        if (dialog.listener != null) {
            dialog.listener!!.onReject()
        }
        dialog.dismissAllowingStateLoss()
    }
}
