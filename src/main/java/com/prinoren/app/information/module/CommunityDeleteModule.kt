/*
 * Deletes a community topic: deleteDynamic posts the topicId through NetWork and passes the parsed
 * BaseCommunityResponse, or the error string from NetWork, to the listener.
 */
package com.prinoren.app.information.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.BaseCommunityResponse
import java.lang.ref.WeakReference

class CommunityDeleteModule(activity: Activity) {

    private val activity = WeakReference(activity)


    fun deleteDynamic(
        listener: OnBaseDataListener<BaseCommunityResponse>,
        state: RequestState,
        topicId: String
    ) {
        // The call is skipped entirely, with no callback, if the Activity has been collected.
        activity.get()?.let {
            val map = mapOf("topicId" to topicId)

            NetWork.postLangIdToken(
                "/community/topic/destory",
                map,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        // No success check is made here, so a refused delete still arrives through
                        // onNewData and the caller must read the outcome from the response.
                        val response = data.toObject(BaseCommunityResponse::class.java)
                        listener.onNewData(response)

                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }

                }, state
            )
        }
    }
}
