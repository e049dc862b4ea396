/*
 * Reads and replaces a community user's tags on the same /community/user/tags path.
 * getRecommendLabel fetches them through NetWork.getLangIdToken, and changeCommunityUserLabel
 * sends a new list through NetWork.postLangIdToken. Both convert the returned string with toObject
 * and report the result to the caller's listener. Neither method makes a request once the Activity
 * has been collected.
 */
package com.prinoren.app.information.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.BaseCommunityResponse
import com.prinoren.app.information.response.RecommendLabelResponse
import java.lang.ref.WeakReference

class CommunityUserLabelModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getRecommendLabel(listener: OnBaseDataListener<RecommendLabelResponse>, state: RequestState) {
        activity.get()?.let {
            NetWork.getLangIdToken("/community/user/tags", it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response: RecommendLabelResponse = data.toObject(RecommendLabelResponse::class.java)
                    if (response.success)
                        listener.onNewData(response)
                    else
                        listener.onError(response.msg)
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }

    fun changeCommunityUserLabel(
        listener: OnBaseDataListener<BaseCommunityResponse>,
        state: RequestState,
        labelList: List<String>
    ) {
        activity.get()?.let {
            // The whole list goes under the single key tags; an empty list is still sent.
            val map = mapOf(
                "tags" to labelList
            )
            NetWork.postLangIdToken("/community/user/tags", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // There is no success check here: every converted BaseCommunityResponse,
                    // failed or not, reaches onNewData, so the listener must inspect it itself.
                    val response: BaseCommunityResponse = data.toObject(BaseCommunityResponse::class.java)
                    listener.onNewData(response)
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }

}
