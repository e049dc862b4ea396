/*
 * Loads the red-packet index for one activity id with a GET and reports it to the caller's
 * listener. The Activity is held weakly. The response body is parsed into GiftBoxIndexResponse,
 * and its success flag decides between onNewData and onError with the server message.
 */
package com.prinoren.app.gift.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.gift.entity.GiftBoxIndexResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class GiftIndexModule(activity: Activity) {
    private val activity: WeakReference<Activity?>
    fun getGiftIndex(
        listener: OnBaseDataListener<GiftBoxIndexResponse>,
        state: RequestState,
        activityId: String
    ) {
        // When the weak reference is cleared, no request is made and no callback fires.
        val activity = activity.get()
        if (activity != null) {
            NetWork.getLangIdToken(
                "/redPacket/index/$activityId",
                activity,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = toObject(
                            data,
                            GiftBoxIndexResponse::class.java
                        )
                        // A null parse result throws NullPointerException here instead of reaching
                        // either callback.
                        if (response!!.success) {
                            listener.onNewData(response)
                        } else {
                            listener.onError(response.msg)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                }, state
            )
        }
    }

    init {
        this.activity = WeakReference(activity)
    }
}
