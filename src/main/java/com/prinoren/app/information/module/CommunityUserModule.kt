/*
 * Loads one community user's profile. getCommunityUser puts userId into the /community/user query
 * and fetches it through NetWork.getLangIdToken. A successful CommunityUserResponse goes to the
 * listener; otherwise the failure message or transport error code goes to onError.
 */
package com.prinoren.app.information.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.CommunityUserResponse
import java.lang.ref.WeakReference

class CommunityUserModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getCommunityUser(listener: OnBaseDataListener<CommunityUserResponse>, state: RequestState, userId: String) {
        activity.get()?.let {
            // userId is inserted as given, so userId 42 yields the path /community/user?userId=42.
            val url = "/community/user?userId=$userId"
            NetWork.getLangIdToken(url, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response: CommunityUserResponse = data.toObject(CommunityUserResponse::class.java)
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
