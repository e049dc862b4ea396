/*
 * Opens AppealActivity with the activity's orderId under the otc_order_id extra, ignoring taps
 * that come less than 2000 ms after the last accepted one.
 */
package com.prinoren.app.otc

import android.view.View
import com.prinoren.app.ext.newIntent
import kotlin.jvm.internal.Ref

/**
 * OrderDetailActivity 的防抖点击监听
 */
class AppealClickListener(private val lastClick: Ref.LongRef, private val mActivity: OrderDetailActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        val curClick = System.currentTimeMillis()
        // Listeners given the same LongRef throttle one another.
        if (curClick - lastClick.element < 2000L) {
            return
        }
        lastClick.element = curClick
        val intent = mActivity.newIntent(AppealActivity::class.java)
        intent.putExtra("otc_order_id", mActivity.orderId)
        mActivity.startActivity(intent)
    }


}
