/*
 * Opens a ForwardVideoViewer popup through XPopup when a forwarded video in a chat row is tapped,
 * accepting one tap per 2000 ms and firing even during multiple choice. The quoted content JSON is
 * parsed into one MsgContentBean, whose superiorId is set to its own id. That bean becomes both
 * the viewer's only list entry and its starting item, with an empty peer id and room name.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import com.lxj.xpopup.XPopup
import com.prinoren.app.chat.custom.ForwardVideoViewer
import com.prinoren.app.chat.entity.MsgContentBean
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.ext.toObject
import kotlin.collections.mutableListOf
import kotlin.jvm.internal.Ref

class ChatAdapterForwardVideoClickListener(
    private val lastClick: Ref.LongRef,
    private val message: MsgDataBean,
    private val adapter: ChatAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClick.element < 2000L) {
            return
        }
        lastClick.element = currentTime


        val content = message.quote.content.toObject(MsgContentBean::class.java)
        content.superiorId = content.id

        XPopup.Builder(adapter.context)
            .asCustom(ForwardVideoViewer(adapter.context).apply {
                this.peerId = ""
                this.roomName = ""
                this.valueList = mutableListOf(content)
                this.originalItem = content
            })
            .show()
    }
}
