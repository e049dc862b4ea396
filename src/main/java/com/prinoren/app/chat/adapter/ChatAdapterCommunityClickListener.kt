/*
 * Passes the id of a topic shown in a chat row to the listener's onCommunityClick on tap, dropping
 * taps within 2000 ms of the last accepted one and taps during multiple choice.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import com.prinoren.app.information.response.Topic
import kotlin.jvm.internal.Ref

class ChatAdapterCommunityClickListener(
    private val lastClick: Ref.LongRef,
    private val adapter: ChatAdapter,
    private val topic: Topic
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClick.element < 2000L) {
            return
        }

        lastClick.element = currentTime
        if (adapter.isMultipleChoice) {
            return
        }
        adapter.listener.onCommunityClick(topic.id)
    }
}
