/*
 * Does the same as CopyPayNoClickListener: copies tvPayNo through copyText behind the 2000 ms tap
 * throttle.
 */
package com.prinoren.app.otc

import android.view.View
import com.prinoren.app.databinding.ActivityOrderDetailBinding
import kotlin.jvm.internal.Ref

/**
 * OrderDetailActivity 的防抖点击监听
 */
class CopyPayNoClickListener2(private val lastClick: Ref.LongRef, private val mActivity: OrderDetailActivity, private val mBinding: ActivityOrderDetailBinding) : View.OnClickListener{

    override fun onClick(v: View?) {
        val curClick = System.currentTimeMillis()
        // Listeners given the same LongRef share this window, so a tap on one blocks the rest for
        // 2000 ms.
        if (curClick - lastClick.element < 2000L) {
            return
        }
        lastClick.element = curClick
        mActivity.copyText(mBinding.tvPayNo)
    }


}
