/*
 * Does the same as CopyOrderNoClickListener: copies tvOrderNo through copyText behind the 2000 ms
 * tap throttle.
 */
package com.prinoren.app.otc

import android.view.View
import com.prinoren.app.databinding.ActivityOrderDetailBinding
import kotlin.jvm.internal.Ref

/**
 * OrderDetailActivity 的防抖点击监听
 */
class CopyOrderNoClickListener2(private val lastClick: Ref.LongRef, private val mActivity: OrderDetailActivity, private val mBinding: ActivityOrderDetailBinding) : View.OnClickListener{

    override fun onClick(v: View?) {
        val curClick = System.currentTimeMillis()
        // If the system clock moves back, the difference goes negative and taps stay dropped until
        // the clock is 2000 ms past the stored time.
        if (curClick - lastClick.element < 2000L) {
            return
        }
        lastClick.element = curClick
        mActivity.copyText(mBinding.tvOrderNo)
    }


}
