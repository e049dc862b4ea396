/*
 * Sends a tapped link's title and path to the listener's onDAppClick, accepting at most one tap
 * per 2000 ms; it does not check multiple choice, so it also fires in that mode.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import com.prinoren.app.chat.entity.ChatLink
import kotlin.jvm.internal.Ref

class ChatAdapterDAppClickListener(
    private val lastClick: Ref.LongRef,
    private val adapter: ChatAdapter,
    private val data: ChatLink
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClick.element < 2000L) {
            return
        }
        lastClick.element = currentTime
        adapter.listener.onDAppClick(data.title, data.path)
    }
}
