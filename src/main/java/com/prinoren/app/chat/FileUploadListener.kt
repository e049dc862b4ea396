/*
 * Handles the server reply to one file upload, tied to a placeholder uuid, and turns a successful
 * upload into a chat:sendMessage request over the websocket. On success it sends the message and
 * scrolls the chat to the bottom. On failure, parse error or onError it removes the placeholder
 * and shows a toast. After each of these outcomes it calls activity.nextFile so queued uploads
 * continue.
 */
package com.prinoren.app.chat

import com.prinoren.app.R
import com.prinoren.app.ext.createJsonObj
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.scrollToBottom
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.information.response.FileUploadResponse
import org.json.JSONArray

class FileUploadListener(private val contentType: Int, private val activity: GroupChatActivity, private val uuid: String) : OnBaseDataListener<String>{
    override fun onNewData(data: String) {
        try {
            val fileResponse = data.toObject(FileUploadResponse::class.java)
            if (fileResponse.success) {
                val obj: Any
                val requestId: String
                when (contentType) {
                    // Only content type 1 wraps the uploaded id in a JSON array; types 10 and 11
                    // send the bare id. The requestId joins a prefix, the user id and the uuid:
                    // user "u7" and uuid "ab" give "roomUploadPicture-u7^ab".
                    1 -> {
                        obj = JSONArray().apply {
                            put(fileResponse.data.id)
                        }
                        requestId = "roomUploadPicture-" + activity.communityUser.id + "^" + uuid
                    }
                    10 -> {
                        obj = fileResponse.data.id
                        requestId = "roomUploadVideo-" + activity.communityUser.id + "^" + uuid
                    }
                    11 -> {
                        obj = fileResponse.data.id
                        requestId = "groupFileUpload-" + activity.communityUser.id + "^" + uuid
                    }
                    else -> return
                }
                ChatWebSocketManager.operate(
                    "message",
                    createJsonObj("method" to "chat:sendMessage", "requestId" to requestId, "contactId" to activity.contactId, "contentType" to contentType, "content" to obj)
                )
                // The scroll is delayed by 300 ms and runs through the activity's handler.
                activity.handler.postDelayed({ activity.bind.rvChat.scrollToBottom() }, 300)
            } else {
                fileResponse.message.makeToast()
                // Removing the placeholder keeps a failed upload from leaving a pending entry in
                // the list.
                activity.chatAdapter.removePlaceholder(uuid)
            }
        } catch (e: Exception) {
            activity.chatAdapter.removePlaceholder(uuid)
            activity.uuidList.removeAt(0)
            activity.getString(R.string.http_server_error).makeToast()
        }
        activity.nextFile()
    }
    override fun onError(code: String) {
        code.makeToast()
        activity.chatAdapter.removePlaceholder(uuid)
        activity.nextFile()
    }
}
