/*
 * Throttles taps on the pay-confirm button and shows a payment confirmation dialog;
 * HadPaidConfirmHandler then calls the presenter's hadPaid.
 */
package com.prinoren.app.otc

import android.view.View
import com.prinoren.app.R
import kotlin.jvm.internal.Ref

class PayConfirmClickListener(
    private val lastClick: Ref.LongRef,
    private val activity: OrderDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View?){
        val cur = System.currentTimeMillis()
        // ignore clicks within 2 seconds of the last accepted one
        if (cur - lastClick.element < 2000L) return
        lastClick.element = cur
        // Unlike the cancel dialogs, the fourth text slot is 0 and the right button uses the
        // selected background.
        activity.showConfirmDialog(
            R.string.pay_confirm,
            R.string.confirm_pay_to,
            R.string.confirm_pay_tip,
            0,
            true,
            R.string.cancel,
            R.string.confirm,
            R.drawable.dialog_right_btn_select_bg,
            HadPaidConfirmHandler(activity)
        )
    }
}
