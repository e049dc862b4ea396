/*
 * Fetches one page of a user's followers or followed users, optionally filtered by a search term.
 * getFanOrFollow picks the path from type and builds the query from the varargs. It then requests
 * the URL through NetWork.getLangIdToken and passes a successful FanOrFollowResponse or the
 * failure text to the listener.
 */
package com.prinoren.app.information.module

import android.app.Activity
import android.net.Uri
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.FanOrFollowResponse
import java.lang.ref.WeakReference

class FanOrFollowModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getFanOrFollow(
        listener: OnBaseDataListener<FanOrFollowResponse>,
        state: RequestState,
        type: String,
        vararg p: String
    ) {
        activity.get()?.let {
            // p must hold three values: userId, page and search. An empty search omits the
            // parameter; otherwise it is Uri-encoded, so "a b" becomes &search=a%20b.
            val param = if(p[2].isEmpty()) "" else "&search=${Uri.encode(p[2])}"
            // Only the exact string type_fan selects followers; every other value, including a
            // misspelling, selects following.
            val url = if (type == "type_fan") "/community/user/follower" else "/community/user/following"
            val request = url + "?userId=${p[0]}&page=${p[1]}$param"
            NetWork.getLangIdToken(request, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response: FanOrFollowResponse = data.toObject(FanOrFollowResponse::class.java)
                    if (response.success)
                        listener.onNewData(response)
                    else
                        listener.onError(response.message)
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }

}
