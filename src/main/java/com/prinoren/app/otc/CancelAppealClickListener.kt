/*
 * Forwards a cancel-appeal tap to the order presenter, after a time throttle on the passed long
 * reference drops repeat taps.
 */
package com.prinoren.app.otc

import android.view.View
import kotlin.jvm.internal.Ref

class CancelAppealClickListener(
    private val lastClick: Ref.LongRef,
    private val activity: OrderDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View?){
        val cur = System.currentTimeMillis()
        // ignore clicks within 2 seconds of the last accepted one
        if (cur - lastClick.element < 2000L) return
        // Only accepted taps move the mark, so the 2-second window restarts from them.
        lastClick.element = cur
        activity.orderPresenter.cancelAppeal()
    }
}
