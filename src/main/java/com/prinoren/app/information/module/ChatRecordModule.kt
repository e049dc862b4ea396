/*
 * Loads the private chat history for one contact: getChatRecord turns positional strings into a
 * query path, fetches it through NetWork, and parses the reply with FastJsonUtils into MsgBean
 * before calling the listener.
 */
package com.prinoren.app.information.module

import android.app.Activity
import com.prinoren.app.chat.entity.MsgBean
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.FastJsonUtils
import java.lang.ref.WeakReference
import java.net.URLEncoder

class ChatRecordModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getChatRecord(
        listener: OnBaseDataListener<MsgBean>,
        state: RequestState,
        vararg p: String //0:contactId,1:lastId,2:search
    ) {
        activity.get()?.let {
            // When lastId is empty, no lastMessageId parameter is sent at all.
            val lastId = if (p[1].isEmpty())
                ""
            else
                "&lastMessageId=" + p[1]
            // The search text is form-encoded as UTF-8, so "hi there" becomes "hi+there". An empty
            // search still sends "&search=".
            NetWork.getLangIdToken(
                "/chat/private/history?contactId=" + p[0] + lastId + "&search=" + URLEncoder.encode(p[2], "UTF-8"),
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = FastJsonUtils.getJsonToBean(data, MsgBean::class.java)
                        // Success is read through isSuccess, and on failure the message is passed
                        // to onError.
                        if (response.isSuccess)
                            listener.onNewData(response)
                        else
                            listener.onError(response.message)
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }

                }, state
            )
        }
    }
}
