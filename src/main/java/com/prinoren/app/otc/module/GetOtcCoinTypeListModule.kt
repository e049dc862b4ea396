/*
 * Fetches the list of coins on sale from a fixed path and sorts the parsed reply. A reply flagged
 * as a success goes to onNewData, and any other reply goes to onError carrying its msg. Transport
 * errors pass their code straight through.
 */
package com.prinoren.app.otc.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.Http
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.response.OTCCoinResponse
import java.lang.ref.WeakReference

/**
 * 获取在售币种列表
 */
class GetOtcCoinTypeListModule(activity: Activity) {

    private val activity = WeakReference(activity)

    fun getCoinTypeList(listener: OnBaseDataListener<OTCCoinResponse>, state: RequestState) {
        // A collected activity means no request is made and no callback ever runs.
        activity.get()?.let { act ->
            NetWork.getLangIdToken(Http.GET_OTC_COIN_TYPE_LIST, act, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(OTCCoinResponse::class.java)
                    if (response.success) {
                        listener.onNewData(response)
                    } else {
                        listener.onError(response.msg)
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }
    }
}
