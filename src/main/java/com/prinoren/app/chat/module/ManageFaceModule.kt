/*
 * Posts one action on a media item to the chat faces endpoint and returns the parsed
 * ManageFaceResponse. Server failures and transport errors both surface as onError strings. The
 * activity is referenced weakly, and nothing is sent after it has been collected.
 */
package com.prinoren.app.chat.module

import android.app.Activity
import com.prinoren.app.chat.entity.ManageFaceResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class ManageFaceModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun manageFace(
        listener: OnBaseDataListener<ManageFaceResponse>,
        state: RequestState,
        vararg p: String
    ) {
        activity.get()?.let {
            // p must hold the action first and the media id second, and fewer than two values
            // throws before any request is made.
            val json = mapOf(
                "action" to p[0],
                "mediaId" to p[1],
            )
            NetWork.postLangIdToken("/chat/v2/faces", json, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val dataBean = data.toObject(ManageFaceResponse::class.java)
                    if (dataBean.success) {
                        listener.onNewData(dataBean)
                    } else {
                        listener.onError(dataBean.message)
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)

        }
    }
}
