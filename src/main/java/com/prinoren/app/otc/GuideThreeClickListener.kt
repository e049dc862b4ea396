/*
 * Ends the third order guide on a throttled tap: unlike the first two guides, it hides the
 * binding's rlGuide layout instead of dismissing an IGuide, then stores guide_order_three as true.
 */
package com.prinoren.app.otc

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.prinoren.app.databinding.ActivityOrderDetailBinding
import kotlin.jvm.internal.Ref

class GuideThreeClickListener(
    private val lastClick: Ref.LongRef,
    private val binding: ActivityOrderDetailBinding
) : View.OnClickListener {
    override fun onClick(v: View?){
        val cur = System.currentTimeMillis()
        // ignore clicks within 2 seconds of the last accepted one
        if (cur - lastClick.element < 2000L) return
        lastClick.element = cur
        binding.rlGuide.visibility = View.GONE
        SPUtils.getInstance().put("guide_order_three",true)
    }
}
