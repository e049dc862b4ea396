/*
 * Opens ContractKLineActivity for the fragment's current symbol on tap, with the same 2000 ms
 * throttle on repeated taps.
 */
package com.prinoren.app.trading.fragment

import android.view.View
import com.prinoren.app.ext.startActivity
import com.prinoren.app.kline.ContractKLineActivity
import kotlin.jvm.internal.Ref

class KLineClickListener(
    private val lastClick: Ref.LongRef,
    private val fragment: ContractFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignore clicks within 2 seconds of the last accepted one
        val now = System.currentTimeMillis()
        if (now - lastClick.element < 2000L) return
        lastClick.element = now
        // The symbol is passed with the key contract_symbol, and requireActivity throws if the
        // fragment has been detached by the time the tap arrives.
        fragment.requireActivity().startActivity("contract_symbol", fragment.currentSymbol, ContractKLineActivity::class.java)
    }
}
