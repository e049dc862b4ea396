/*
 * Click handler that reports a rejection to the dialog's listener, if one is set, then dismisses
 * the dialog.
 */
package com.zendetor.gui

import android.view.View

class DismissClickListener3(
    private val owner: ConnectApproveDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.listener?.onReject()
        owner.dismissAllowingStateLoss()
    }
}
