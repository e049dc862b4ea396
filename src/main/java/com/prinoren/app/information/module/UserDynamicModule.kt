/*
 * Fetches one page of a user's community posts through NetWork.getLangIdToken, parses the raw
 * string reply into CommunityPostResponse, and forwards it to the caller's listener only when its
 * success flag is set; otherwise the response message goes to onError. The activity is held
 * weakly, so no request is sent once it has been collected.
 */
package com.prinoren.app.information.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.CommunityPostResponse
import java.lang.ref.WeakReference

/**
 *
 * See [CommunityPostResponse]
 *
 */
class UserDynamicModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getUserDynamic(
        listener: OnBaseDataListener<CommunityPostResponse>,
        state: RequestState,
        userId: String,
        lastTopicId: String,
    ) {
        activity.get()?.let {
            // userId and lastTopicId are inserted into the query string as given, with no
            // encoding.
            val url = "/community/topic?userId=$userId&lastTopicId=$lastTopicId"

            NetWork.getLangIdToken(url, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    data.toObject(CommunityPostResponse::class.java).apply {
                        if (success) listener.onNewData(this)
                        else listener.onError(message)
                    }
                }

                // Transport errors pass their code straight through, so the caller's onError may
                // receive either a server message or an error code.
                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}
