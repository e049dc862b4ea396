/*
 * Shows a ContractStopPopup built on the fragment's activity when tapped, and ignores taps within
 * 2000 ms of the last accepted one.
 */
package com.prinoren.app.trading.fragment

import android.view.View
import com.lxj.xpopup.XPopup
import com.prinoren.app.trading.custom.ContractStopPopup
import kotlin.jvm.internal.Ref

class StopPopupClickListener(
    private val lastClick: Ref.LongRef,
    private val fragment: ContractFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignore clicks within 2 seconds of the last accepted one
        val now = System.currentTimeMillis()
        if (now - lastClick.element < 2000L) return
        lastClick.element = now
        // If the fragment has no activity, the tap does nothing, but it has already used up the
        // throttle window.
        fragment.activity?.let {
            XPopup.Builder(it)
                .asCustom(ContractStopPopup(it))
                .show()
        }
    }
}
