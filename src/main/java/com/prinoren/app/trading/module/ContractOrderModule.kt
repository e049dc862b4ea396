/*
 * Places a contract order by building every parameter into the query string and calling
 * NetWork.postLangIdToken with an empty body map. The parsed ContractOrderResponse goes to
 * onNewData with no success check, so the listener must inspect it itself. Only errors reported by
 * NetWork reach onError.
 */
package com.prinoren.app.trading.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.ContractOrderResponse
import java.lang.ref.WeakReference

class ContractOrderModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    /**
     * p[0]: symbol
     * p[1]: side
     * p[2]: type，MARKET 时不传 price 和 timeInForce
     * p[3]: quantity
     * p[4]: price
     * p[5]: timeInForce
     * p[6]: reduceOnly，为空时不传
     * */
    fun contractOrder(
        listener: OnBaseDataListener<ContractOrderResponse>,
        state: RequestState,
        vararg p: String
    ) {

        activity.get()?.let {

            // p needs seven values even for MARKET, because p[6] is always read. For example,
            // ("ABC","BUY","MARKET","1","","","") gives
            // "...order?symbol=ABC&side=BUY&type=MARKET&quantity=1". The MARKET test is an exact,
            // case-sensitive match.
            val finalUrl = "/contract/api/fapi/v1/order?" +
                    "symbol=" + p[0] +
                    "&side=" + p[1] +
                    "&type=" + p[2] +
                    "&quantity=" + p[3] +
                    (if (p[2] == "MARKET") "" else "&price=" + p[4]) +
                    (if (p[2] == "MARKET") "" else "&timeInForce=" + p[5]) +
                    (if (p[6].isEmpty()) "" else "&reduceOnly=" + p[6])

            NetWork.postLangIdToken(finalUrl, mapOf(), it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    data.toObject(ContractOrderResponse::class.java).let { it1 ->
                        listener.onNewData(it1)
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }
    }

}
