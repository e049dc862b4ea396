/*
 * Forwards a sell tap to ContractFragment.onSellClick and drops taps that come less than 2000 ms
 * after the last accepted one.
 */
package com.prinoren.app.trading.fragment

import android.view.View
import kotlin.jvm.internal.Ref

class SellClickListener(
    private val lastClick: Ref.LongRef,
    private val fragment: ContractFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignore clicks within 2 seconds of the last accepted one
        val now = System.currentTimeMillis()
        // For example, if the last tap was accepted at 5000, taps at 6000 and 6900 are dropped and
        // a tap at 7000 gets through.
        if (now - lastClick.element < 2000L) return
        lastClick.element = now
        fragment.onSellClick()
    }
}
