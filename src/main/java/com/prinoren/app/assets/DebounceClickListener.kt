/*
 * Opens FinancialActivity on click, ignoring clicks within 2000 ms of the last accepted one.
 */
package com.prinoren.app.assets

import android.view.View
import com.prinoren.app.ext.startActivity
import com.prinoren.app.financial.FinancialActivity
import kotlin.jvm.internal.Ref

/**
 * 防抖点击事件
 */
class DebounceClickListener(private val lastClick: Ref.LongRef, private val activity: AssetAnalysisActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // lastClick is a Ref passed in from outside, so every listener built with the same Ref
        // shares one window.
        if (now - lastClick.element < 2000) {
            return
        }
        lastClick.element = now
        activity.startActivity(FinancialActivity::class.java)
    }
}
