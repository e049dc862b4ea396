/*
 * Hands the tvAccountNo view to the activity's copyText when tapped, dropping taps under 2000 ms
 * after the last accepted one.
 */
package com.prinoren.app.otc

import android.view.View
import com.prinoren.app.databinding.ActivityOrderDetailBinding
import kotlin.jvm.internal.Ref

/**
 * OrderDetailActivity 的防抖点击监听
 */
class CopyAccountNoClickListener(private val lastClick: Ref.LongRef, private val mActivity: OrderDetailActivity, private val mBinding: ActivityOrderDetailBinding) : View.OnClickListener{

    override fun onClick(v: View?) {
        val curClick = System.currentTimeMillis()
        // With 10000 stored, a tap at 11999 is dropped and one at 12000 is accepted.
        if (curClick - lastClick.element < 2000L) {
            return
        }
        lastClick.element = curClick
        mActivity.copyText(mBinding.tvAccountNo)
    }


}
