/*
 * Posts a grab request for a red packet and reports the parsed ReceiveGiftResponse to the caller's
 * listener. Each call reads the weakly held Activity and builds a form map from positional
 * arguments. It wraps the caller's listener so that only a response with success true reaches
 * onNewData. A false flag or a network error arrives as onError.
 */
package com.prinoren.app.gift.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.gift.entity.ReceiveGiftResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class ReceiveGiftModule(activity: Activity) {
    private val activity: WeakReference<Activity?>
    fun receiveGift(
        listener: OnBaseDataListener<ReceiveGiftResponse>,
        state: RequestState,
        vararg p: String
    ) {
        val activity = activity.get()
        if (activity != null) {
            val map: MutableMap<String, String> = mutableMapOf()
            // Arguments are positional: p[0] is code, p[1] is source and p[2] is isActivity; fewer
            // than three arguments throws ArrayIndexOutOfBoundsException.
            map["code"] = p[0]
            map["source"] = p[1]
            // An empty p[2] omits isActivity from the body.
            if (p[2].isNotEmpty()) {
                map["isActivity"] = p[2]
            }
            NetWork.postLangIdToken(
                "/redPacket/grab",
                map,
                activity,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = toObject(
                            data,
                            ReceiveGiftResponse::class.java
                        )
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
