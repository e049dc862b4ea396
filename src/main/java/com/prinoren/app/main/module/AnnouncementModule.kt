/*
 * Loads two lists, announcements and help-center articles, each by posting an empty parameter map
 * through NetWork.postLang. Both methods parse the raw string into their own response type. They
 * call onNewData when success is set, and otherwise onError with msg or an empty string. Network
 * error codes reach the listener unchanged. The two methods share only the weakly held Activity
 * and can be called in any order.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.AnnouncementResponse
import com.prinoren.app.main.entity.HelpResponse
import java.lang.ref.WeakReference

class AnnouncementModule(activity: Activity) {

    private val activity = WeakReference<Activity>(activity)

    fun getAnnouncement(listener: OnBaseDataListener<AnnouncementResponse>, state: RequestState) {
        // If the Activity has already been collected, no request is sent and the listener is never
        // called.
        activity.get()?.let { activity ->
            NetWork.postLang("/noticeCenter/list", hashMapOf(), activity, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(AnnouncementResponse::class.java)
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

    fun getHelpArticle(listener: OnBaseDataListener<HelpResponse>, state: RequestState) {
        activity.get()?.let { activity ->
            NetWork.postLang("/helpCenter/list", hashMapOf(), activity, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // Same flow as getAnnouncement; only the endpoint and the parsed type differ.
                    val response = data.toObject(HelpResponse::class.java)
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
