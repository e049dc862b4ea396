/*
 * Opens CombineForwardActivity when a combined-forward message row is tapped, after the same 2000
 * ms throttle and multiple-choice check the other row listeners use. It passes the value read by
 * getSpString under chat_peer_id and the quoted session index.
 */
package com.prinoren.app.chat.adapter

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import com.prinoren.app.chat.CombineForwardActivity
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.startActivity
import kotlin.jvm.internal.Ref

class ChatAdapterCombineForwardClickListener(
    private val lastClick: Ref.LongRef,
    private val adapter: ChatAdapter,
    private val context: Context,
    private val message: MsgDataBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClick.element < 2000L) {
            return
        }

        // The time is stored before the multiple-choice check, so a tap ignored in multiple choice
        // still blocks taps for the next 2000 ms.
        lastClick.element = currentTime
        if (adapter.isMultipleChoice) {
            return
        }
        startActivity(
            context, CombineForwardActivity::class.java,
            bundleOf(
                "from" to "from_chat",
                "chat_peer_id" to context.getSpString("chat_peer_id"),
                "chat_session_index" to message.quote.session_index
            )
        )
    }
}
