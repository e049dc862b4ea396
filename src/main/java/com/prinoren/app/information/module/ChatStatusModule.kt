/*
 * Fetches the chat status toward one user: getChatStatus requests a query path through NetWork,
 * parses the reply into ChatStatusResponse, and passes it, or an error string, to the listener.
 */
package com.prinoren.app.information.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.ChatStatusResponse
import java.lang.ref.WeakReference

class ChatStatusModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getChatStatus(
        listener: OnBaseDataListener<ChatStatusResponse>,
        state: RequestState,
        toUserId: String
    ) {
        // Once the weakly held Activity has been collected, nothing is sent and the listener never
        // hears back.
        activity.get()?.let {
            // toUserId is appended to the path as given, with no encoding step.
            NetWork.getLangIdToken(
                "/chat/private/status?toUserId=" + toUserId,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = data.toObject(ChatStatusResponse::class.java)
                        // A failure passes the response's message to onError, while a success
                        // passes the whole parsed response.
                        if (response.success)
                            listener.onNewData(response)
                        else
                            listener.onError(response.message)
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }
}
