/*
 * Opens ContractRecordActivity through the hosting activity's loginActionOrLogin helper, and
 * ignores taps that come less than 2000 ms after the last accepted one.
 */
package com.prinoren.app.trading.fragment

import android.view.View
import com.prinoren.app.ext.loginActionOrLogin
import com.prinoren.app.ext.startActivity
import com.prinoren.app.trading.ContractRecordActivity
import kotlin.jvm.internal.Ref

class OpenRecordLoginClickListener(
    private val lastClick: Ref.LongRef,
    private val fragment: ContractFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignore clicks within 2 seconds of the last accepted one
        val now = System.currentTimeMillis()
        if (now - lastClick.element < 2000L) return
        lastClick.element = now
        // requireActivity throws if the fragment is detached, and the timestamp is already saved,
        // so this tap counts toward the throttle whatever the helper does.
        fragment.requireActivity().loginActionOrLogin {
            startActivity(ContractRecordActivity::class.java)
        }
    }
}
