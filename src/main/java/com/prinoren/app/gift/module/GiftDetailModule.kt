/*
 * Requests the details of one red-packet code by POST and passes the parsed GiftDetailResponse to
 * the caller's listener. The Activity is held weakly and read once per call. The positional string
 * arguments become a form map. An inner String listener converts the response body, or forwards
 * error codes unchanged.
 */
package com.prinoren.app.gift.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.gift.entity.GiftDetailResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class GiftDetailModule(activity: Activity) {
    private val activity: WeakReference<Activity?>
    fun getGiftDetail(
        listener: OnBaseDataListener<GiftDetailResponse>,
        state: RequestState,
        vararg p: String
    ) {
        // If the Activity has been collected, no request is sent and the caller's listener is
        // never called.
        val activity = activity.get()
        if (activity != null) {
            val map: MutableMap<String, String> = mutableMapOf()
            map["code"] = p[0]
            map["pageNo"] = p[1]
            map["pageSize"] = p[2]
            // An empty p[3] leaves isActivity out, so p = (code, "1", "20", "") posts only three
            // keys.
            if (p[3].isNotEmpty()) {
                map["isActivity"] = p[3]
            }
            NetWork.postLangIdToken(
                "/redPacket/takeRedPacketDetails",
                map,
                activity,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        // Unlike the other modules here, this one checks no success flag before
                        // delivery.
                        listener.onNewData(
                            toObject(
                                data,
                                GiftDetailResponse::class.java
                            )
                        )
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
