/*
 * On tap, shows the margin-type popup through the activity's loginActionOrLogin helper, and
 * ignores taps within 2000 ms of the last accepted one.
 */
package com.prinoren.app.trading.fragment

import android.view.View
import com.prinoren.app.ext.loginActionOrLogin
import kotlin.jvm.internal.Ref

class MarginTypeLoginClickListener(
    private val lastClick: Ref.LongRef,
    private val fragment: ContractFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignore clicks within 2 seconds of the last accepted one
        val now = System.currentTimeMillis()
        if (now - lastClick.element < 2000L) return
        lastClick.element = now
        // The timestamp is saved before this call, so a tap that ends up on the login path still
        // starts a new 2000 ms window.
        fragment.requireActivity().loginActionOrLogin {
            fragment.showMarginTypePopup()
        }
    }
}
