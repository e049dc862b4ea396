/*
 * Shows a message's quoted text in a QuoteDetailPopup on tap, after the 2000 ms throttle and the
 * multiple-choice check.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import com.lxj.xpopup.XPopup
import com.prinoren.app.chat.custom.QuoteDetailPopup
import com.prinoren.app.chat.entity.MsgDataBean
import kotlin.jvm.internal.Ref

class ChatAdapterQuoteDetailClickListener(
    private val lastClick: Ref.LongRef,
    private val adapter: ChatAdapter,
    private val message: MsgDataBean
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
        XPopup.Builder(adapter.context)
            .asCustom(QuoteDetailPopup(adapter.context).apply {
                this.content = run {
                    var content = message.quote.content
                    // Each mention's id plus a space is replaced, case-sensitively, by its name
                    // plus a space: "hi 42 ok" with id 42 and name Ann becomes "hi Ann ok". An id
                    // that ends the text has no trailing space and stays as it is.
                    message.quote.at.map {
                        content = content.replace(it.id + " ", it.name + " ", false)
                    }
                    content
                }
            })
            .show()
    }
}
