package com.prinoren.app.chat

import com.prinoren.app.R
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.createJsonObj
import com.prinoren.app.ext.scrollToBottom
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.information.response.ChatStatusResponse
import com.prinoren.app.information.response.FileUploadResponse
import org.json.JSONArray

class UploadDataListener(private val contentType: Int, private val activity: PrivateChatActivity, private val uuid: String) : OnBaseDataListener<String> {
    override fun onNewData(data: String) {
        try {
            val response = data.toObject(FileUploadResponse::class.java)
            if (response.success) {
                var requestId = ""
                // Pictures (1) send the id wrapped in a JSONArray; videos (10) and files (11) send
                // the bare id.
                val content: Any = when (contentType) {
                    1 -> {
                        // requestId is "<prefix>-<user id>^<uuid>", where uuid is the same one
                        // that identifies the placeholder.
                        requestId = "roomUploadPicture-${activity.communityUser.id}^${uuid}"
                        JSONArray().apply {
                            put(response.data.id)
                        }
                    }
                    10 -> {
                        requestId = "roomUploadVideo-${activity.communityUser.id}^${uuid}"
                        response.data.id
                    }
                    11 -> {
                        requestId = "groupFileUpload-${activity.communityUser.id}^${uuid}"
                        response.data.id
                    }
                    else -> return
                }
                // chatStatus must be non-null here; if it is null, !! throws, and the catch
                // removes the placeholder and shows a server-error toast.
                val status: ChatStatusResponse.ChatStatus = activity.chatStatus!!
                ChatWebSocketManager.operate("message",
                    createJsonObj(
                        "method" to "privateChat:sendMessage",
                        "requestId" to requestId,
                        "contactId" to status.contact_id,
                        "contentType" to contentType,
                        "content" to content
                    )
                )
                activity.handler.postDelayed({
                    activity.bind.rvChat.scrollToBottom()
                }, 300L)
            } else {
                activity.chatAdapter.removePlaceholder(uuid)
                makeToast(response.message)
            }
        } catch (_: Exception) {
            // 删除发送中的
            activity.chatAdapter.removePlaceholder(uuid)
            makeToast(activity.getString(R.string.http_server_error))
        }
        // Reached on success, server failure and exception alike, so the upload queue keeps
        // advancing.
        activity.nextFile()
    }

    /**
     * Network error: show the code, drop the placeholder, and continue with the next file.
     */
    override fun onError(code: String) {
        makeToast(code)
        activity.chatAdapter.removePlaceholder(uuid)
        activity.nextFile()
    }
}
