/*
 * Loads the chat messages of one order and posts new ones, using the shared NetWork helpers. Each
 * call turns the raw string reply into a typed response for the caller's listener. Both calls read
 * the activity from a weak reference first, so once it has been collected no request goes out and
 * the listener hears nothing.
 */
package com.prinoren.app.otc.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.Http
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.response.ChatResponse
import java.lang.ref.WeakReference

/**
 * 聊天
 */
class ChatModule(activity: Activity) {

    /**
     * The weak reference lets the activity be collected while this module still exists, which is
     * why every call checks it before sending.
     */
    private val activity = WeakReference(activity)

    /**
     * The order id is appended directly to the chat path, so an empty id requests the bare path.
     */
    fun getChatData(listener: OnBaseDataListener<ChatResponse>, state: RequestState, orderId: String) {
        activity.get()?.let { act ->
            NetWork.getLangIdToken("${Http.CHAT_DATA}$orderId", act,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = data.toObject(ChatResponse::class.java)
                        response.let {
                            if (it.success) {
                                listener.onNewData(it)
                            } else {
                                // A failed reply whose msg is null reaches onError as empty.
                                listener.onError(it.msg ?: "")
                            }
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }

                }, state)
        }
    }

    /**
     * p is read by position, with the message first and the order id second; fewer than two values
     * throws an index error before any request, and extra values are ignored.
     */
    fun sendChatData(listener: OnBaseDataListener<BaseResponse>, state: RequestState, vararg p: String) {
        val map: HashMap<String, String> = hashMapOf(
            "msg" to p[0],
            "otcOrderId" to p[1]
        )
        activity.get()?.let { act ->
            NetWork.postLangIdToken(Http.SEND_CHAT, map, act,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = data.toObject(BaseResponse::class.java)
                        // The parsed reply is passed on even when its success flag is false, so
                        // the caller must check it.
                        listener.onNewData(response)
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }

                }, state)
        }
    }


}
