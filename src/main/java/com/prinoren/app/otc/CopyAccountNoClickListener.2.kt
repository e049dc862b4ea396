package com.prinoren.app.otc

import android.view.View
import com.prinoren.app.databinding.ActivityOrderDetailBinding
import kotlin.jvm.internal.Ref

class CopyAccountNoClickListener(
    private val lastClick: Ref.LongRef,
    private val activity: OrderDetailActivity,
    private val binding: ActivityOrderDetailBinding
) : View.OnClickListener {
    override fun onClick(it: View?){
        val cur = System.currentTimeMillis()
        // ignore clicks within 2 seconds of the last accepted one
        if (cur - lastClick.element < 2000L) return
        // Only accepted clicks update the shared LongRef, so rapid repeated taps cannot keep
        // extending the two second window.
        lastClick.element = cur
        activity.copyText(binding.tvAccountNo)
    }
}
