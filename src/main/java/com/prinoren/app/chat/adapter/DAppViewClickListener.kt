/*
 * Passes a link's title and path to onDAppClick, dropping any tap that comes less than 2000 ms
 * after the last accepted one recorded in the shared LongRef.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import com.prinoren.app.chat.entity.ChatLink
import kotlin.jvm.internal.Ref

class DAppViewClickListener(
    var lastClick: Ref.LongRef,
    var adapter: PrivateChatAdapter,
    var data: ChatLink,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClick.element < 2000) return

        lastClick.element = currentTimeMillis

        adapter.listener.onDAppClick(data.title, data.path)
    }
}
