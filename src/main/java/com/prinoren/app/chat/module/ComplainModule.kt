/*
 * Submits a complaint about a group room, posting the room id, content text and two id lists in
 * one map. The reply is decoded into BaseCommunityResponse and passed on whether or not it reports
 * success, so the caller has to check the result itself. The Activity is held weakly; if it is
 * gone, nothing is sent and the listener is never called.
 */
package com.prinoren.app.chat.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.BaseCommunityResponse
import java.lang.ref.WeakReference

class ComplainModule(activity: Activity) {

    private val activity = WeakReference(activity)

    fun complaint(
        listener: OnBaseDataListener<BaseCommunityResponse>,
        state: RequestState,
        imageId: List<String>,
        messageId: List<String>,
        vararg p: String
    ) {
        val activity = activity.get()
        if (activity != null) {
            // p[0] is roomId and p[1] the content; the two lists go into the map as lists, and
            // their encoding is left to NetWork.postLangIdToken.
            val map = mapOf(
                "roomId" to p[0],
                "imageId" to imageId,
                "messageId" to messageId,
                "content" to p[1]
            )
            NetWork.postLangIdToken(
                "/chat/group/complaint", map, activity, object : OnBaseDataListener<String> {

                    override fun onNewData(data: String) {
                        // Unlike the other modules, there is no success check here; a server-side
                        // failure still arrives through onNewData.
                        listener.onNewData(data.toObject(BaseCommunityResponse::class.java))
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                }, state
            )
        }
    }
}
