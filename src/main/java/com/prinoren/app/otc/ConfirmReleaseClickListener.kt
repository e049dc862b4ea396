/*
 * Throttles taps on the release button, then shows a received/not-received confirmation dialog
 * whose check text depends on the order type; ConfirmReleaseHandler acts on the answer with the
 * same order detail.
 */
package com.prinoren.app.otc

import android.view.View
import com.prinoren.app.R
import com.prinoren.app.otc.response.OrderDetailResponse
import kotlin.jvm.internal.Ref

class ConfirmReleaseClickListener(
    private val lastClick: Ref.LongRef,
    private val detail: OrderDetailResponse.OrderDetailData.OrderDetail,
    private val activity: OrderDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View?){
        val cur = System.currentTimeMillis()
        // ignore clicks within 2 seconds of the last accepted one
        if (cur - lastClick.element < 2000L) return
        lastClick.element = cur
        val type = detail.type
        // Type 2 gets the t_add_one string for this slot; any other type, such as 1, passes 0
        // here, as the third slot always does.
        val checkRes = if (type == 2) R.string.t_add_one else 0
        activity.showConfirmDialog(
            R.string.confirm_release,
            R.string.confirm_release_tip,
            0,
            checkRes,
            false,
            R.string.not_received,
            R.string.received,
            R.drawable.dialog_right_btn_select_bg,
            ConfirmReleaseHandler(activity, detail)
        )
    }
}
