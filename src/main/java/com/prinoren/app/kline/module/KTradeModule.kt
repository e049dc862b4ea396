/*
 * Posts a market id and a minType value to the transaction page endpoint and decodes the JSON
 * reply into a TradeResponse for the listener. A reply whose success flag is false goes to onError
 * with its message, so onError carries either a server message or a transport code.
 */
package com.prinoren.app.kline.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.TradeResponse
import java.lang.ref.WeakReference

class KTradeModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getTransferData(
        listener: OnBaseDataListener<TradeResponse>,
        state: RequestState,
        vararg p: String
    ) {
        // If the weakly held Activity has been collected, nothing is posted and the listener hears
        // nothing.
        activity.get()?.let {
            // p must hold at least two values: p[0] becomes marketId and p[1] becomes minType.
            val params = hashMapOf(
                Pair("marketId", p[0]),
                Pair("minType", p[1])
            )
            NetWork.postLang(
                "/transactionPage/index",
                params,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val tradeResponse = data.toObject(TradeResponse::class.java)
                        if (tradeResponse.success) {
                            listener.onNewData(tradeResponse)
                        } else {
                            listener.onError(tradeResponse.msg.orEmpty())
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }
}
