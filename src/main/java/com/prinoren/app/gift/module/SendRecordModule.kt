/*
 * Posts a paged query to the award-record endpoint and delivers the parsed SendRecordResponse to
 * the caller's listener. The weakly held Activity is read once per call. The response's success
 * flag routes it to onNewData, or with its msg to onError. Network error codes pass straight
 * through.
 */
package com.prinoren.app.gift.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.gift.entity.SendRecordResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class SendRecordModule(activity: Activity) {
    private val activity: WeakReference<Activity?>
    fun getSendRecord(
        listener: OnBaseDataListener<SendRecordResponse>,
        state: RequestState,
        vararg p: String
    ) {
        val activity = activity.get()
        if (activity != null) {
            // Arguments are positional: p[0] is pageNo, p[1] is pageSize, p[2] is isProcessed and
            // p[3] is isActivity. All four keys are sent even when empty, and fewer than four
            // arguments throws ArrayIndexOutOfBoundsException.
            val map: Map<String, String> = mapOf(
                "pageNo" to p[0],
                "pageSize" to p[1],
                "isProcessed" to p[2],
                "isActivity" to p[3]
            )
            NetWork.postLangIdToken(
                "/redPacket/awardRedPacketRecord",
                map,
                activity,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = toObject(
                            data,
                            SendRecordResponse::class.java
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
