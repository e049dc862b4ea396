/*
 * Does the same as CopyMoneyClickListener: copies tvMoney through copyText behind the 2000 ms tap
 * throttle.
 */
package com.prinoren.app.otc

import android.view.View
import com.prinoren.app.databinding.ActivityOrderDetailBinding
import kotlin.jvm.internal.Ref

/**
 * OrderDetailActivity 的防抖点击监听
 */
class CopyMoneyClickListener2(private val lastClick: Ref.LongRef, private val mActivity: OrderDetailActivity, private val mBinding: ActivityOrderDetailBinding) : View.OnClickListener{

    override fun onClick(v: View?) {
        val curClick = System.currentTimeMillis()
        // Dropped taps leave the stored time unchanged, so tapping every 1500 ms lets every other
        // tap through.
        if (curClick - lastClick.element < 2000L) {
            return
        }
        lastClick.element = curClick
        mActivity.copyText(mBinding.tvMoney)
    }


}
