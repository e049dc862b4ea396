/*
 * Shows a tip popup whose body text depends on the fragment's order type, and ignores taps within
 * 2000 ms of the last accepted one.
 */
package com.prinoren.app.trading.fragment

import android.view.View
import com.prinoren.app.R
import kotlin.jvm.internal.Ref

class OrderTypeTipClickListener(
    private val lastClick: Ref.LongRef,
    private val fragment: ContractFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignore clicks within 2 seconds of the last accepted one
        val now = System.currentTimeMillis()
        if (now - lastClick.element < 2000L) return
        lastClick.element = now
        // An orderType of 1 or 2 picks the limit-order text, and any other value, such as 0 or 3,
        // picks the market-order text.
        fragment.showTipPopup(
            R.string.tips,
            if (fragment.orderType == 1 || fragment.orderType == 2) R.string.limit_order_tips else R.string.market_order_tips,
            R.string.confirm
        )
    }
}
