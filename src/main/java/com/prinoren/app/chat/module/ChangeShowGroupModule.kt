/*
 * Posts a room's display flag to the group endpoint and decodes the raw JSON reply into a
 * ChangeShowGroupResponse for the caller's listener. The Activity is held weakly, so if it has
 * been collected the request is skipped and the listener is never called. A reply with success
 * false and a transport error both reach listener.onError, the first with the response message and
 * the second with the code string.
 */
package com.prinoren.app.chat.module

import android.app.Activity
import com.prinoren.app.chat.entity.ChangeShowGroupResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class ChangeShowGroupModule(activity: Activity) {

    private val activity = WeakReference(activity)

    fun changeShowGroup(
        listener: OnBaseDataListener<ChangeShowGroupResponse>,
        state: RequestState,
        vararg p: String
    ) {
        val activity = activity.get()
        if (activity != null) {
            // p needs at least two entries, roomId then isDisplay; fewer throws
            // IndexOutOfBoundsException before any request is made.
            val map = mapOf("roomId" to p[0], "isDisplay" to p[1])
            NetWork.postLangIdToken("/community/user/chat/group/owned", map, activity, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val bean = data.toObject(ChangeShowGroupResponse::class.java)
                    if (bean.success) listener.onNewData(bean) else listener.onError(bean.message)
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}
