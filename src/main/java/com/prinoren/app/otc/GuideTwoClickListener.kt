/*
 * Closes the second order guide on a throttled tap by dismissing the passed IGuide, then stores
 * guide_order_two as true through SPUtils.
 */
package com.prinoren.app.otc

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.qw.curtain.lib.IGuide
import kotlin.jvm.internal.Ref

class GuideTwoClickListener(
    private val lastClick: Ref.LongRef,
    private val guide: IGuide
) : View.OnClickListener {
    override fun onClick(v: View?){
        val cur = System.currentTimeMillis()
        // ignore clicks within 2 seconds of the last accepted one
        if (cur - lastClick.element < 2000L) return
        lastClick.element = cur
        guide.dismissGuide()
        // Written only after an accepted tap; throttled taps leave the flag unset.
        SPUtils.getInstance().put("guide_order_two",true)
    }
}
