/*
 * Handles the payment dialog's answer: it dismisses and clears the activity's dialog, then calls
 * the presenter's hadPaid unless first is true.
 */
package com.prinoren.app.otc

class HadPaidConfirmHandler(
    private val activity: OrderDetailActivity
) : (Boolean, Boolean) -> Unit {
    override fun invoke(first: Boolean, second: Boolean){
        activity.confirmDialog?.dismiss()
        activity.confirmDialog = null
        if (first) return
        activity.orderPresenter.hadPaid()
    }
}
