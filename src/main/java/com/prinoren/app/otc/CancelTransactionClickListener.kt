/*
 * Throttles taps, then shows a cancel-transaction confirmation dialog with the same resources as
 * the cancel-order button; its handler also ends in the presenter's cancelOrder.
 */
package com.prinoren.app.otc

import android.view.View
import com.prinoren.app.R
import kotlin.jvm.internal.Ref

class CancelTransactionClickListener(
    private val lastClick: Ref.LongRef,
    private val activity: OrderDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View?){
        val cur = System.currentTimeMillis()
        // ignore clicks within 2 seconds of the last accepted one
        if (cur - lastClick.element < 2000L) return
        lastClick.element = cur
        // Closing the dialog and clearing the activity's reference to it are left to the handler,
        // not this listener.
        activity.showConfirmDialog(
            R.string.confirm_cancel_transaction,
            R.string.confirm_cancel_tip_one,
            R.string.transaction_rule,
            R.string.confirm_cancel_tip_two,
            true,
            R.string.confirm_think,
            R.string.confirm,
            R.drawable.dialog_right_btn_un_select_bg,
            CancelTransactionConfirmHandler(activity)
        )
    }
}
