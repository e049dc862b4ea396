/*
 * Takes a confirmation dialog's result: it always dismisses and clears the activity's dialog, then
 * cancels the order unless first is true.
 */
package com.prinoren.app.otc

class CancelOrderConfirmHandler(
    private val activity: OrderDetailActivity
) : (Boolean, Boolean) -> Unit {
    override fun invoke(first: Boolean, second: Boolean){
        activity.confirmDialog?.dismiss()
        activity.confirmDialog = null
        if (first) return
        activity.orderPresenter.cancelOrder()
    }
}
