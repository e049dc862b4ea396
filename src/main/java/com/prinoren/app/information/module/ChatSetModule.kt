/*
 * Changes one chat contact setting: chatSet uses the ChatSet type to pick which positional value
 * to send, posts the resulting fields through NetWork, and hands the parsed BaseResponse to the
 * listener.
 */
package com.prinoren.app.information.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.add
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.view.ChatSet
import java.lang.ref.WeakReference

class ChatSetModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    /**
     * Only p[0] and the indices chosen by type are read, so p must reach those indices. NAME needs
     * two values, and the fallback branch needs seven.
     */
    fun chatSet(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState,
        type: ChatSet,
        vararg p: String //0:contactId,1:name,2:notify,3:top,4:delete,5:clear,6:destroy
    ) {
        activity.get()?.let {
            val map = mutableMapOf<String, String>()
            // An empty contactId is left out of the fields instead of being sent empty.
            if (p[0].isNotEmpty())
                map["contactId"] = p[0]
            // CLEAR_AND_DELETE is the only type that sends two fields: is_hidden from p[4] and
            // clear_message from p[5].
            if (type == ChatSet.CLEAR_AND_DELETE) {
                map.add("is_hidden" to p[4])
                map.add("clear_message" to p[5])
            } else {
                // Every other type sends exactly one field, and any type not named in the when
                // sends destroy with p[6].
                map.add(
                    when (type) {
                        ChatSet.NAME -> "name" to p[1]
                        ChatSet.NOTIFY -> "is_notify" to p[2]
                        ChatSet.TOP -> "is_top" to p[3]
                        ChatSet.DELETE -> "is_hidden" to p[4]
                        ChatSet.CLEAR -> "clear_message" to p[5]
                        else -> "destroy" to p[6]
                    }
                )
            }
            NetWork.postLangIdToken(
                "/chat/contact/setting",
                map,
                it,
                object : OnBaseDataListener<String>{
                    override fun onNewData(data: String) {
                        // The reply is forwarded without a success check, so the caller must
                        // inspect the BaseResponse itself.
                        listener.onNewData(data.toObject(BaseResponse::class.java))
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
