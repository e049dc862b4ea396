/*
 * Forwards a tap on a call record to the adapter's listener, with the call type, only when the
 * record's JSON "status" is "canceled" or "ended".
 */
package com.prinoren.app.chat.adapter

import android.view.View
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class CallViewClickListener(
    var lastClick: Ref.LongRef,
    var obj: JSONObject,
    var adapter: PrivateChatAdapter,
    var type: String?
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Taps within 2000 ms of the last accepted one are dropped; listeners given the same
        // LongRef share this window.
        if (currentTimeMillis - lastClick.element < 2000) return
        lastClick.element = currentTimeMillis
        if (obj.isNull("status")) return
        when (obj.getString("status")) {
            "canceled", "ended" -> adapter.listener.onCallClick(type!!)
            else -> {
            }
        }
    }
}
