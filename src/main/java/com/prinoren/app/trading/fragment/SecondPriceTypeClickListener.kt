/*
 * Calls the same ContractFragment.showPriceType as PriceTypeClickListener, with the same 2000 ms
 * throttle kept in the ref it is given.
 */
package com.prinoren.app.trading.fragment

import android.view.View
import kotlin.jvm.internal.Ref

class SecondPriceTypeClickListener(
    private val lastClick: Ref.LongRef,
    private val fragment: ContractFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignore clicks within 2 seconds of the last accepted one
        val now = System.currentTimeMillis()
        if (now - lastClick.element < 2000L) return
        lastClick.element = now
        fragment.showPriceType()
    }
}
