/*
 * Opens the fragment's buy-or-sell list dialog on click, dropping any click within 2000 ms of the
 * last accepted one stored in the passed-in LongRef.
 */
package com.prinoren.app.trading.fragment

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * 显示买卖列表 点击事件
 */
class SpotBuyOrSellClickListener(
    private val lastClick: Ref.LongRef,
    private val fragment: SpotFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // The time is held in a LongRef, so a caller that passes one ref to several listeners gets
        // one throttle across all of them.
        if (currentTimeMillis - lastClick.element < 2000) return
        lastClick.element = currentTimeMillis
        fragment.showBuyOrSellListDialog()
    }
}
