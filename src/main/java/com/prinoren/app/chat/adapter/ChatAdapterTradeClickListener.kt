/*
 * Passes the shared item's data id, converted with toInt, and its slug to the listener's
 * onTradeClick on tap, ignoring taps within 2000 ms of the last accepted one and taps during
 * multiple choice.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import com.prinoren.app.chat.entity.ArticleShareContent
import kotlin.jvm.internal.Ref

class ChatAdapterTradeClickListener(
    private val lastClick: Ref.LongRef,
    private val adapter: ChatAdapter,
    private val shareContent: ArticleShareContent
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
        adapter.listener.onTradeClick(shareContent.data.id.toInt(), shareContent.slug)
    }
}
