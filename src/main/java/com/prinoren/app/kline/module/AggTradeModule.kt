/*
 * Fetches aggregated contract trades for a symbol and delivers the parsed response to a listener.
 * The activity is held weakly; once it is gone, the call returns and the listener never hears
 * back. A reply with success false goes to onError with its message, and network errors pass
 * through unchanged.
 */
package com.prinoren.app.kline.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.entity.AggTradeResponse
import java.lang.ref.WeakReference

class AggTradeModule(activity: Activity) {

    private val activity = WeakReference(activity)

    fun getAggTrade(listener: OnBaseDataListener<AggTradeResponse>, state: RequestState, vararg p: String) {
        val activity = activity.get() ?: return
        // p[0] is the symbol and p[1] the limit; both go into the query string as given, so fewer
        // than two values throws.
        NetWork.getLangIdToken("/contract/publicApi/fapi/v1/aggTrades?symbol=${p[0]}&limit=${p[1]}", activity, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                val entity = data.toObject(AggTradeResponse::class.java)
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
