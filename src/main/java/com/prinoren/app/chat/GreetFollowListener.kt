/*
 * Handles the reply to a follow request sent from the private chat screen. On success it hides the
 * greet view, shows the input box with its extra options, marks the chat as able to send and posts
 * a "chat_follow" event with the peer id. A failed reply shows its message in a popup, and a
 * request error shows the error code.
 */
package com.prinoren.app.chat

import android.view.View

import com.prinoren.app.databinding.ActivityPrivateChatBinding
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.information.response.FollowResponse
import com.prinoren.app.utils.events.Event

class GreetFollowListener(private val binding:ActivityPrivateChatBinding,private val chatActivity: PrivateChatActivity):OnBaseDataListener<String>{
    override fun onNewData(data: String) {
        val followResponse = data.toObject(FollowResponse::class.java)
        if(followResponse.success){
            binding.greet.visibility = View.GONE
            binding.chatMsgInputBox.visibility = View.VISIBLE
            chatActivity.chatStatus?.can_send_message=true
            binding.chatMsgInputBox.showMore(true)
            // The call button is enabled only when is_bot is known to be false, so a null
            // chatStatus leaves calls hidden.
            if(chatActivity.chatStatus?.is_bot==false){
                chatActivity.bind.chatMsgInputBox.isShowCall(true)
            }
            chatActivity.apply {
                eventBus.post(Event("chat_follow", chatStatus?.peer_id))
            }
        }else showMessagePopup(followResponse.message)
    }
    override fun onError(code: String) {
        showMessagePopup(code)
    }
}
