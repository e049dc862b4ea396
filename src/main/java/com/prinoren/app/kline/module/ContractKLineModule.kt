/*
 * Fetches contract candlestick data and passes the parsed response to a listener. The request is
 * skipped silently when the weakly held activity is gone. A reply marked unsuccessful is turned
 * into onError with its message, and network error codes are forwarded as they are.
 */
package com.prinoren.app.kline.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.entity.ContractKLineResponse
import java.lang.ref.WeakReference

class ContractKLineModule(activity: Activity){

    private val activity = WeakReference(activity)

    fun getKLineData(listener: OnBaseDataListener<ContractKLineResponse>, state: RequestState, vararg p: String) {
        val activity = activity.get() ?: return
        // p[0] is the symbol, p[1] the interval and p[2] the limit, so at least three values are
        // required.
        NetWork.getLangIdToken("/contract/publicApi/fapi/v1/klines?symbol=${p[0]}&interval=${p[1]}&limit=${p[2]}", activity, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                val entity = data.toObject(ContractKLineResponse::class.java)
                if (entity.success) {
                    listener.onNewData(entity)
                } else {
                    listener.onError(entity.msg)
                }
            }

            override fun onError(code: String) {
                listener.onError(code)
            }

        }, state)
    }
}
