/*
 * Drives joining a group through an invite code: getGroupDetail reads the group behind the code
 * with a GET, and joinGroup accepts the invite by posting the same code to the same path. Both
 * parse the body into GroupDetailResponse and hold the activity weakly, skipping the request once
 * it is gone.
 */
package com.prinoren.app.chat.module

import android.app.Activity
import com.prinoren.app.chat.entity.GroupDetailResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class JoinGroupModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getGroupDetail(
        listener: OnBaseDataListener<GroupDetailResponse>,
        state: RequestState,
        inviteCode: String
    ) {
        activity.get()?.let {
            val url = "/chat/group/invite/accept?inviteCode=$inviteCode"
            NetWork.getLangIdToken(url, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // No success check is made here, so a parsed failure reply still reaches
                    // onNewData and the caller must inspect it.
                    listener.onNewData(data.toObject(GroupDetailResponse::class.java))
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }

    fun joinGroup(
        listener: OnBaseDataListener<GroupDetailResponse>,
        state: RequestState,
        inviteCode: String
    ) {
        activity.get()?.let {
            // Here the invite code travels in the request body, unlike the query parameter that
            // getGroupDetail uses.
            val json = mapOf(
                "inviteCode" to inviteCode,
            )
            NetWork.postLangIdToken("/chat/group/invite/accept", json, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    listener.onNewData(data.toObject(GroupDetailResponse::class.java))
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}
