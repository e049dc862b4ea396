/*
 * Fetches the chat contact list of a given type. getFriendList builds the /chat/contact query from
 * its varargs and requests it through NetWork.getLangIdToken. It then reports a successful
 * FriendResponse, or the failure text, to the listener.
 */
package com.prinoren.app.information.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.FriendResponse
import java.lang.ref.WeakReference

class FriendModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getFriendList(listener: OnBaseDataListener<FriendResponse>, state: RequestState, vararg p: String) {
        activity.get()?.let {
            // p[0] is the type and p[1] a peer id to exclude, and both must be present. An empty
            // p[1] drops the filter, while p = ("a", "b") gives
            // /chat/contact?type=a&excludeUserInPeerId=b.
            val param = if (p[1].isEmpty()) "" else "&excludeUserInPeerId=${p[1]}"
            val url = "/chat/contact?type=${p[0]}$param"
            NetWork.getLangIdToken(url, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response: FriendResponse = data.toObject(FriendResponse::class.java)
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
