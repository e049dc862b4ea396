/*
 * Submits a new red packet by POST and reports the parsed GiftResponse to the caller's listener.
 * The weakly held Activity gates each call. Ten positional arguments are copied into a form map.
 * The wrapped listener sends a successful response to onNewData, while a false success flag or a
 * network error goes to onError.
 */
package com.prinoren.app.gift.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.gift.entity.GiftResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class SendGiftModule(activity: Activity) {
    private val activity: WeakReference<Activity?>
    fun sendGift(
        listener: OnBaseDataListener<GiftResponse>,
        state: RequestState,
        vararg p: String
    ) {
        val activity = activity.get()
        if (activity != null) {
            // p[0] through p[7] are always sent; fewer than ten arguments throws
            // ArrayIndexOutOfBoundsException at the first missing index.
            val map: MutableMap<String, String> = mutableMapOf()
            map["coinId"] = p[0]
            map["type"] = p[1]
            map["totalCoinQty"] = p[2]
            map["totalPacketQty"] = p[3]
            map["wishWords"] = p[4]
            map["checkType"] = p[5]
            map["checkKey"] = p[6]
            map["backgroundId"] = p[7]
            // An empty p[8] or p[9] leaves peerId or isActivity out of the body.
            if (p[8].isNotEmpty()) {
                map["peerId"] = p[8]
            }
            if (p[9].isNotEmpty()) {
                map["isActivity"] = p[9]
            }
            // This call passes an extra false argument that the other modules here do not.
            NetWork.postLangIdToken(
                "/redPacket/award",
                map,
                activity,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = toObject(data, GiftResponse::class.java)
                        if (response!!.success) {
                            listener.onNewData(response)
                        } else {
                            listener.onError(response.msg)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                }, state, false
            )
        }
    }

    init {
        this.activity = WeakReference(activity)
    }
}
