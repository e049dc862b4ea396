/*
 * Fetches the red-packet index for an activity id by GET and parses it as WebGiftResponse for the
 * caller's listener. The weakly held Activity is checked first. A true success flag sends the
 * object to onNewData; otherwise its msg goes to onError.
 */
package com.prinoren.app.gift.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.gift.entity.WebGiftResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class WebGiftModule(activity: Activity) {
    private val activity: WeakReference<Activity?>

    /**
     * 拉取礼物
     */
    fun getWebGiftIndex(
        listener: OnBaseDataListener<WebGiftResponse>,
        state: RequestState,
        activityId: String
    ) {
        // A cleared reference means no request and no callback.
        val activity = activity.get()
        if (activity != null) {
            // This uses the same path as GiftIndexModule's request and differs only in the
            // response type it parses into.
            NetWork.getLangIdToken(
                "/redPacket/index/$activityId",
                activity,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = toObject(data, WebGiftResponse::class.java)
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
