/*
 * Loads the chat groups a user owns, page by page, and joins a group through a master profile.
 * Both methods hold the activity only weakly and send the request through NetWork. They convert
 * the reply with toObject and route it by its success flag: onNewData gets the parsed object,
 * otherwise onError gets the server message.
 */
package com.prinoren.app.chat.module

import android.app.Activity
import com.prinoren.app.chat.entity.MasterJoinGroupResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.ShowGroupResponse
import java.lang.ref.WeakReference

class ShowGroupModule(activity: Activity) {
    /**
     * Held weakly so a pending module does not keep the activity alive. Once the activity is gone,
     * both methods return without sending a request and the listener is never called.
     */
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getShowGroup(listener: OnBaseDataListener<ShowGroupResponse>, state: RequestState, vararg p: String) {
        activity.get()?.let {
            // p[0] is the last loaded id (empty for the first page), p[1] the user id
            val address = ("/community/user/chat/group/owned?userId=" + p[1]
                    +
                    (if (p[0].isNotEmpty()) "&lastId=" + p[0] else ""))

            // Example: p = ("", "7") requests /community/user/chat/group/owned?userId=7, while p =
            // ("42", "7") also appends &lastId=42.
            NetWork.getLangIdToken(address, it, object : OnBaseDataListener<String> {

                override fun onNewData(data: String) {
                    val response = toObject(data, ShowGroupResponse::class.java)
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

    fun masterJoinGroup(listener: OnBaseDataListener<MasterJoinGroupResponse>, state: RequestState, vararg p: String) {

        activity.get()?.let {

            // p needs three values in this order: room id, inviter id and join reason; fewer than
            // three makes the indexing throw.
            val map = mapOf("roomId" to p[0],
                    "inviterId" to p[1],
                    "reason" to p[2])

            NetWork.postLangIdToken("/chat/group/join/byMasterProfile", map, it, object : OnBaseDataListener<String> {

                override fun onNewData(data: String) {
                    val result = toObject(data, MasterJoinGroupResponse::class.java)
                    if (result.success) {
                        listener.onNewData(result)
                    } else {
                        listener.onError(result.message)
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }

}
