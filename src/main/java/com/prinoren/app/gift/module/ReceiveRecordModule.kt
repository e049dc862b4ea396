/*
 * Posts a paged query to the grab-record endpoint and hands the parsed ReceiveRecordResponse to
 * the caller's listener. The weakly held Activity is checked first. The success flag in the parsed
 * body picks onNewData, or onError with its msg. Transport errors are forwarded unchanged.
 */
package com.prinoren.app.gift.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.gift.entity.ReceiveRecordResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class ReceiveRecordModule(activity: Activity) {
    private val activity: WeakReference<Activity?>
    fun getReceiveRecord(
        listener: OnBaseDataListener<ReceiveRecordResponse>,
        state: RequestState,
        vararg p: String
    ) {
        val activity = activity.get()
        if (activity != null) {
            // All three keys are always sent, even when a value is empty, unlike the modules that
            // drop an empty isActivity; p = ("1", "20", "") posts isActivity as an empty string.
            val map: Map<String, String> = mapOf(
                "pageNo" to p[0],
                "pageSize" to p[1],
                "isActivity" to p[2]
            )
            NetWork.postLangIdToken(
                "/redPacket/grabRedPacketRecord",
                map,
                activity,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = toObject(
                            data,
                            ReceiveRecordResponse::class.java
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
