/*
 * Sends cancel requests for contract orders through NetWork.deleteLangIdToken, either for one
 * order by symbol and order id or for every open order of a symbol. Both methods read the Activity
 * through a weak reference, so once it is collected no request goes out and the listener is never
 * called. Replies are parsed to BaseResponse and passed on whatever their success flag says, so
 * only errors reported by NetWork reach onError.
 */
package com.prinoren.app.trading.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class ContractCancelModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    /**
     * 撤销指定委托
     * symbol
     * orderId
     * */
    fun cancelEntrustById(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState,
        vararg p: String
    ) {

        activity.get()?.let {

            // p must hold at least two values, symbol then orderId, and both go into the query as
            // given. The body map is empty, so the URL carries every parameter.
            val finalUrl =
                "/contract/api/fapi/v1/order?symbol=" + p[0] + "&orderId=" + p[1]

            NetWork.deleteLangIdToken(
                finalUrl,
                mapOf(),
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        listener.onNewData(data.toObject(BaseResponse::class.java))
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }

                },
                state
            )
        }
    }


    /**
     * 撤销指定品种委托
     * symbol
     * */
    fun cancelEntrustBySymbol(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState,
        symbol: String
    ) {

        activity.get()?.let {

            // Targets every open order of the symbol rather than a single order id, so the
            // listener gets one BaseResponse for the whole batch.
            val finalUrl =
                "/contract/api/fapi/v1/allOpenOrders?symbol=" + symbol

            NetWork.deleteLangIdToken(
                finalUrl,
                mapOf(),
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        listener.onNewData(data.toObject(BaseResponse::class.java))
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
