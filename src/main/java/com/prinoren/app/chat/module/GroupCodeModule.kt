/*
 * Fetches the invite share data for one group chat, asking the server for the url type, and
 * converts the reply into GroupCodeResponse for the caller's listener. The activity is held
 * weakly, so a request is only sent while it is still reachable.
 */
package com.prinoren.app.chat.module

import android.app.Activity
import com.prinoren.app.chat.entity.GroupCodeResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class GroupCodeModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getGroupCode(
        listener: OnBaseDataListener<GroupCodeResponse>,
        state: RequestState,
        roomId: String
    ) {
        // If the activity has been collected, nothing is sent and neither listener callback ever
        // fires.
        activity.get()?.let {
            val url = "/chat/group/invite/share?roomId=$roomId&type=url"
            NetWork.getLangIdToken(url, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(GroupCodeResponse::class.java)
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
