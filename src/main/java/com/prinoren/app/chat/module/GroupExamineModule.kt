/*
 * Backs group join review: getGroupExamine pages through pending invite requests for a room with a
 * GET, and groupExamine posts a decision on one request. Both read positional string arguments and
 * hold the activity weakly, sending nothing once it is gone. Transport errors reach the caller's
 * listener unchanged.
 */
package com.prinoren.app.chat.module

import android.app.Activity
import com.prinoren.app.chat.entity.GroupExamineResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.BaseCommunityResponse
import java.lang.ref.WeakReference

class GroupExamineModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getGroupExamine(
        listener: OnBaseDataListener<GroupExamineResponse>,
        state: RequestState,
        vararg p: String
    ) {
        activity.get()?.let {
            // p holds roomId, page size and last id in that order, so at least three values are
            // needed, and an empty last id asks for the first page. For example ("42", "20", "")
            // gives ?roomId=42&size=20, while a last id of "99" appends &lastId=99.
            val lastIdParam = if (p[2].isEmpty()) "" else "&lastId=${p[2]}"
            val url = "/chat/group/invite/review?roomId=${p[0]}&size=${p[1]}$lastIdParam"
            NetWork.getLangIdToken(url, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(GroupExamineResponse::class.java)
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

    fun groupExamine(
        listener: OnBaseDataListener<BaseCommunityResponse>,
        state: RequestState,
        vararg p: String
    ) {
        activity.get()?.let {
            // The argument order is roomId, request id, status, and the parsed reply goes to
            // onNewData without any success check.
            val json = mapOf(
                "roomId" to p[0],
                "id" to p[1],
                "status" to p[2],
            )
            NetWork.postLangIdToken("/chat/group/invite/review", json, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    listener.onNewData(data.toObject(BaseCommunityResponse::class.java))
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}
