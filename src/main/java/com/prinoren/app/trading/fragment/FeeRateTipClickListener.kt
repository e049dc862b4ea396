/*
 * Shows the fee-rate tip popup on tap and ignores repeats within 2000 ms of the last accepted tap.
 */
package com.prinoren.app.trading.fragment

import android.view.View
import com.prinoren.app.R
import kotlin.jvm.internal.Ref

/**
 * lastClick is a mutable holder supplied by the caller, so all listeners built with the same
 * Ref.LongRef share one 2000 ms window.
 */
class FeeRateTipClickListener(
    private val lastClick: Ref.LongRef,
    private val fragment: ContractFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignore clicks within 2 seconds of the last accepted one
        val now = System.currentTimeMillis()
        if (now - lastClick.element < 2000L) return
        lastClick.element = now
        fragment.showTipPopup(R.string.fee_rate, R.string.fee_rate_tip, R.string.known)
    }
}
