/*
 * Loads the detail record of one group chat by room id and delivers it to the caller as
 * GroupSetResponse. The activity is kept in a WeakReference, so once it has been collected
 * getGroupSet returns without sending anything or calling the listener.
 */
package com.prinoren.app.chat.module

import android.app.Activity
import com.prinoren.app.chat.entity.GroupSetResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class GroupSetModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getGroupSet(
        listener: OnBaseDataListener<GroupSetResponse>,
        state: RequestState,
        roomId: String
    ) {
        activity.get()?.let {
            val url = "/chat/group/detail?roomId=$roomId"
            NetWork.getLangIdToken(url, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(GroupSetResponse::class.java)
                    // A reply that parses but has success false goes to onError with the server's
                    // message instead of onNewData.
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
}
