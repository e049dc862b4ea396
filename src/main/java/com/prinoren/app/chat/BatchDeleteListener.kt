/*
 * Asks the chat socket to delete every key in the adapter's selectMap, then leaves multi-select
 * mode by restoring the dot icon and input box and hiding the cancel button and multi-select bar.
 * Taps within 2 seconds of the last accepted tap are ignored.
 */
package com.prinoren.app.chat

import android.view.View
import com.prinoren.app.databinding.ActivityGroupChatBinding
import com.prinoren.app.https.ChatWebSocketManager
import kotlin.jvm.internal.Ref

class BatchDeleteListener(private val lastClick: Ref.LongRef, private val activity: GroupChatActivity,private val binding: ActivityGroupChatBinding): View.OnClickListener{
    //批量删除
    override fun onClick(v: View?) {
        with(activity){
            val now = System.currentTimeMillis()
            if (now - lastClick.element < 2000L) return
            lastClick.element = now
            // An empty selection still sends the call, with an empty id list.
            ChatWebSocketManager.groupDeleteMsg("delete", groupId, chatAdapter.selectMap.entries.map { it.key })
            isMulSelect = false
            binding.tvCancel.visibility = View.GONE
            binding.ivDot.visibility = View.VISIBLE
            binding.multiplyLayout.visibility = View.GONE
            binding.chatMsgInputBox.visibility = View.VISIBLE
            chatAdapter.isMultipleChoice = false
        }
    }
}
