/*
 * Leaves multi-select mode without acting on the selection. It restores the dot icon and input
 * box, hides the cancel button and multi-select bar, turns off adapter multi-choice and clears
 * selectMap, at most once per 2 seconds.
 */
package com.prinoren.app.chat

import android.view.View
import com.prinoren.app.databinding.ActivityGroupChatBinding
import kotlin.jvm.internal.Ref

class SelectModeCancelListener(private val lastClick: Ref.LongRef, private val activity: GroupChatActivity,private val binding: ActivityGroupChatBinding): View.OnClickListener{
    override fun onClick(v: View?) {
        with(activity){
            val now = System.currentTimeMillis()
            if (now - lastClick.element < 2000L) return
            lastClick.element = now
            isMulSelect = false
            binding.ivDot.visibility = View.VISIBLE
            binding.tvCancel.visibility = View.GONE
            binding.multiplyLayout.visibility = View.GONE
            binding.chatMsgInputBox.visibility = View.VISIBLE
            chatAdapter.isMultipleChoice = false
            // Clearing the map means the next multi-select starts with nothing selected.
            chatAdapter.selectMap.clear()
        }
    }
}
