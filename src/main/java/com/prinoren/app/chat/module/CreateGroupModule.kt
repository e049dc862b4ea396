/*
 * Creates a chat group by posting the list of invitee contact ids and decoding the reply into
 * GroupCreateResponse. A false success flag becomes onError with the server message, and transport
 * errors pass their code straight through.
 */
package com.prinoren.app.chat.module

import android.app.Activity
import com.prinoren.app.chat.entity.GroupCreateResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class CreateGroupModule(activity: Activity) {
    /**
     * The weak reference lets the Activity be collected while this module lives on; get() is
     * checked before each request.
     */
    private val activity = WeakReference(activity)

    fun createGroup(
        listener: OnBaseDataListener<GroupCreateResponse>,
        state: RequestState,
        idList: MutableList<Long>
    ) {
        val activity = activity.get()
        if (activity != null) {
            // The whole id list goes into the map under one key; this code sends an empty list
            // without any check.
            val map = mapOf("inviteeContactId" to idList)
            NetWork.postLangIdToken(
                "/chat/group/create",
                map,
                activity,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val bean = data.toObject(GroupCreateResponse::class.java)
                        if (bean.success) listener.onNewData(bean) else listener.onError(bean.message)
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
