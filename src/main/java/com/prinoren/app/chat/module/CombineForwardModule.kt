/*
 * Fetches one message's detail by peer and session index. The envelope is parsed with org.json and
 * the data field with FastJsonUtils, and only the first MsgDataBean is returned. The Activity is
 * held weakly and nothing is sent once it is gone. A false success flag sends the envelope's
 * message to onError.
 */
package com.prinoren.app.chat.module

import android.app.Activity
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.FastJsonUtils
import org.json.JSONObject
import java.lang.ref.WeakReference

class CombineForwardModule(activity: Activity) {

    private val activity = WeakReference(activity)

    fun getCombineForward(
        listener: OnBaseDataListener<MsgDataBean>,
        state: RequestState,
        vararg p: String
    ) {
        val activity = activity.get()
        if (activity != null) {
            // p[0] is peerId and p[1] sessionIndex, both appended to the query without encoding.
            val url = "/chat/message/detail" + "?peerId=${p[0]}&sessionIndex=${p[1]}"
            NetWork.getLangIdToken(url, activity, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val objectJson = JSONObject(data)
                    // getBoolean throws JSONException when success is absent or is not a boolean.
                    if (objectJson.getBoolean("success")) {
                        // The data field is read as a string and parsed as a list; only element 0
                        // is delivered, and any later elements are dropped.
                        val bean = FastJsonUtils.getJsonToList(
                            objectJson.getString("data"),
                            MsgDataBean::class.java
                        )[0]
                        listener.onNewData(bean)
                    } else {
                        val message = objectJson.getString("message")
                        listener.onError(message)
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}
