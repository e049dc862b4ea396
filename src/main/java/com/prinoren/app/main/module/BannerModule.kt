/*
 * Fetches the app-start banner through NetWork.getLang, parses the reply into BannerResponse and
 * forwards it to the listener when success is set. Unlike the other modules here, an unsuccessful
 * reply always reports an empty string and drops any server message. Network error codes still
 * pass through as given.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.BannerResponse
import java.lang.ref.WeakReference

class BannerModule(activity: Activity) {

    private val activity = WeakReference<Activity>(activity)

    fun getBanner(listener: OnBaseDataListener<BannerResponse>, state: RequestState) {
        activity.get()?.let { activity ->
            NetWork.getLang("/banner/appStartV2", activity, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(BannerResponse::class.java)
                    if (response.success) {
                        listener.onNewData(response)
                    } else {
                        listener.onError("")
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}
