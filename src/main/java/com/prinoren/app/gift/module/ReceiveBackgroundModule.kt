/*
 * Asks the server, via GET, for the red-packet background tied to a code, and reports the outcome
 * to a typed listener. A weakly held Activity gates each call. The body becomes a
 * ReceiveBackgroundResponse. It goes to onNewData when success is true; otherwise its msg goes to
 * onError.
 */
package com.prinoren.app.gift.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.gift.entity.ReceiveBackgroundResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class ReceiveBackgroundModule(activity: Activity) {
    private val activity: WeakReference<Activity?>
    fun receiveBackground(
        listener: OnBaseDataListener<ReceiveBackgroundResponse>,
        state: RequestState,
        code: String
    ) {
        // If the Activity is gone, the call ends silently with no callback.
        val activity = activity.get()
        if (activity != null) {
            NetWork.getLangIdToken(
                "/redPacket/authRedPacketBackground/$code",
                activity,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = toObject(
                            data,
                            ReceiveBackgroundResponse::class.java
                        )
                        if (response!!.success) {
                            listener.onNewData(response)
                        } else {
                            listener.onError(response.msg)
                        }
                    }

                    // This code parameter shadows the method's code argument; it holds the network
                    // error code, passed through as is.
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
