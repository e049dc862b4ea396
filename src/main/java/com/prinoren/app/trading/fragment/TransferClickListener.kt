/*
 * Opens TransferActivity from the fragment on tap and skips taps that come less than 2000 ms after
 * the last accepted one.
 */
package com.prinoren.app.trading.fragment

import android.view.View
import com.prinoren.app.assets.TransferActivity
import com.prinoren.app.ext.startActivity
import kotlin.jvm.internal.Ref

class TransferClickListener(
    private val lastClick: Ref.LongRef,
    private val fragment: ContractFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignore clicks within 2 seconds of the last accepted one
        val now = System.currentTimeMillis()
        if (now - lastClick.element < 2000L) return
        lastClick.element = now
        // This uses the imported startActivity helper with the fragment as receiver, while
        // KLineClickListener calls its helper on requireActivity().
        fragment.startActivity(TransferActivity::class.java)
    }
}
