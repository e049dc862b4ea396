/*
 * Fetches the user's contract trade records with an authenticated GET and passes them to the
 * caller's listener. getContractTrade builds the query string from positional strings. Its inner
 * listener converts the reply to ContractTradeResponse and sends it to onNewData or onError
 * according to the success flag.
 */
package com.prinoren.app.trading.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.ContractTradeResponse
import java.lang.ref.WeakReference

class ContractTradeModule(activity: Activity) {
    private val activity = WeakReference<Activity>(activity)

    //成交记录
    fun getContractTrade(listener: OnBaseDataListener<ContractTradeResponse>, state: RequestState, vararg p: String) {
        // If the Activity has been collected, no request is sent and neither callback of the
        // listener ever fires.
        activity.get()?.let {
            var url = "/contract/api/fapi/v1/userTrades"
            // With a non-empty p[0], only p[0] and p[1] are read, so ("50","123") yields
            // "?limit=50&fromId=123". An empty p[0] needs at least four arguments, or indexing
            // throws.
            url += if (p[0] != "") {
                "?limit=${p[0]}&fromId=${p[1]}"
            } else {
                // no limit given: query by symbol and order id
                "?symbol=${p[2]}&orderId=${p[3]}"
            }
            NetWork.getLangIdToken(
                url,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        // Conversion is not wrapped in try/catch here, so a parse failure escapes
                        // this callback instead of reaching listener.onError.
                        val bean = data.toObject(ContractTradeResponse::class.java)
                        when (bean.success) {
                            true -> listener.onNewData(bean)
                            false -> listener.onError(bean.msg)
                        }
                    }

                    override fun onError(code: String) = listener.onError(code)
                },
                state
            )
        }
    }
}
