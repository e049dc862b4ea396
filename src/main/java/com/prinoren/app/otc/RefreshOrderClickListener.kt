/*
 * Closes the order detail screen and posts a refresh_order event on the activity's eventBus, at
 * most once per 2000 ms.
 */
package com.prinoren.app.otc

import android.view.View
import com.prinoren.app.utils.events.Event
import kotlin.jvm.internal.Ref

/**
 * OrderDetailActivity 的防抖点击监听
 */
class RefreshOrderClickListener(private val lastClick: Ref.LongRef, private val mActivity: OrderDetailActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        val curClick = System.currentTimeMillis()
        if (curClick - lastClick.element < 2000L) {
            return
        }
        lastClick.element = curClick
        // finish() only schedules the close, so the post below still runs.
        mActivity.finish()
        mActivity.eventBus.post(Event("refresh_order"))
    }


}
