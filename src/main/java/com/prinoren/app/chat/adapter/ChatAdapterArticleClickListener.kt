/*
 * Forwards a tap on a chat row's article card to the listener's onArticleClick with the quoted
 * content, unless the tap comes too soon after the last accepted one or multiple choice is on.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import com.prinoren.app.chat.entity.MsgDataBean
import kotlin.jvm.internal.Ref

class ChatAdapterArticleClickListener(
    private val lastClick: Ref.LongRef,
    private val adapter: ChatAdapter,
    private val message: MsgDataBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Taps under 2000 ms after the stored time are dropped; for example, with 10000 stored, a
        // tap at 11500 gives 1500, which is under 2000, so it is ignored.
        if (currentTime - lastClick.element < 2000L) {
            return
        }
        lastClick.element = currentTime
        if (adapter.isMultipleChoice) {
            return
        }
        adapter.listener.onArticleClick(message.quote.content)
    }
}
