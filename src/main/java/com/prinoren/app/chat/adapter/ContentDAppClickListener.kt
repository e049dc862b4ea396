/*
 * Passes a link's title and path to the adapter listener's onDAppClick, ignoring taps within 2000
 * ms of the last accepted one stored in the shared LongRef.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import com.prinoren.app.chat.entity.ChatLink
import kotlin.jvm.internal.Ref

class ContentDAppClickListener(
    var lastClick: Ref.LongRef,
    var adapter: PrivateChatAdapter,
    var data: ChatLink
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClick.element < 2000) return

        lastClick.element = currentTimeMillis

        adapter.listener.onDAppClick(data.title, data.path)
    }
}
