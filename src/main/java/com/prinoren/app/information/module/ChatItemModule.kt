/*
 * Fetches the chat session list: getChatList builds a query path from positional strings, requests
 * it through NetWork, and passes the parsed ChatItemResponse, or an error, to the listener.
 */
package com.prinoren.app.information.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.ChatItemResponse
import java.lang.ref.WeakReference

class ChatItemModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    /**
     * p[0] is isFold, p[1] is hash and p[2] is an optional size, so at least three values are
     * required.
     */
    fun getChatList(
        listener: OnBaseDataListener<ChatItemResponse>,
        state: RequestState,
        vararg p: String
    ){
        activity.get()?.let {
            // An empty size drops the parameter. ("1","abc","") yields "?isFold=1&hash=abc", while
            // a size of "20" appends "&size=20".
            val size = if (p[2].isEmpty()) "" else "&size=" + p[2]
            NetWork.getLangIdToken(
                "/chat/contact/v2/sessions?isFold=" + p[0] + "&hash=" + p[1] + size,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        data.toObject(ChatItemResponse::class.java)
                            .run {
                                // On failure, the response's message field, not msg, is what goes
                                // to onError.
                                if (success)
                                    listener.onNewData(this)
                                else
                                    listener.onError(message)
                            }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                }, state
            )
        }
    }
}
