/*
 * Hands the tapped document's content bean to the listener's onDocumentClick, accepting at most
 * one tap per 2000 ms through the lastClick holder; it fires even while multiple choice is on.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import com.prinoren.app.chat.entity.MsgContentBean
import kotlin.jvm.internal.Ref

class ChatAdapterDocumentClickListener(
    private val lastClick: Ref.LongRef,
    private val adapter: ChatAdapter,
    private val value: MsgContentBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClick.element < 2000L) {
            return
        }
        lastClick.element = currentTime
        adapter.listener.onDocumentClick(value)
    }
}
