/*
 * Fetches one announcement's detail by posting its id through NetWork.postLang and parsing the
 * returned string into AnnouncementDetail. If the response's success flag is set, the parsed
 * object goes to the listener. Otherwise its msg goes to onError, with a null msg sent as an empty
 * string, and network error codes pass through unchanged.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.AnnouncementDetail
import java.lang.ref.WeakReference

class AnnouncementDetailModule(activity: Activity) {

    /**
     * The weak reference lets the Activity be collected. Once it is, getAnnouncementDetail sends
     * nothing and the listener gets no callback.
     */
    private val activity = WeakReference<Activity>(activity)

    fun getAnnouncementDetail(listener: OnBaseDataListener<AnnouncementDetail>, state: RequestState, id: String) {
        activity.get()?.let { activity ->
            NetWork.postLang("/noticeCenter/readDetail", hashMapOf("id" to id), activity, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(AnnouncementDetail::class.java)
                    if (response.success) {
                        listener.onNewData(response)
                    } else {
                        listener.onError(response.msg ?: "")
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}
