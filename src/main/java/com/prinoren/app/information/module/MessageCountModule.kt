package com.prinoren.app.information.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.BaseCommunityResponse
import com.prinoren.app.information.response.MessageCountResponse
import java.lang.ref.WeakReference

class MessageCountModule(activity: Activity) {
    private val activity = WeakReference(activity)

    fun getMessageCount(listener: OnBaseDataListener<MessageCountResponse>, state: RequestState) {
        activity.get()?.let {
            NetWork.getLangIdToken("/community/user/unread", it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(MessageCountResponse::class.java)
                    if (response.success) {
                        listener.onNewData(response)
                    } else {
                        listener.onError(response.message)
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }

    /**
     * p[0]: messageId
     * p[1]: type
     */
    fun readAllMessage(listener: OnBaseDataListener<BaseCommunityResponse>, state: RequestState, vararg p: String) {
        activity.get()?.let {
            val params: Map<String, String> = mapOf(
                "messageId" to p[0],
                "type" to p[1]
            )
            NetWork.postLangIdToken("/community/topic/notify", params, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(BaseCommunityResponse::class.java)
                    listener.onNewData(response)
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}
