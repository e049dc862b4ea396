/*
 * Starts SafeTipActivity through the startActivity extension when a tap comes at least 2000 ms
 * after the last accepted one in lastClick.
 */
package com.prinoren.app.otc

import android.view.View
import com.prinoren.app.ext.startActivity
import kotlin.jvm.internal.Ref

/**
 * OrderDetailActivity 的防抖点击监听
 */
class SafeTipClickListener(private val lastClick: Ref.LongRef, private val mActivity: OrderDetailActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        val curClick = System.currentTimeMillis()
        if (curClick - lastClick.element < 2000L) {
            return
        }
        // Each accepted tap restarts the 2000 ms window.
        lastClick.element = curClick
        mActivity.startActivity(SafeTipActivity::class.java)
    }


}
