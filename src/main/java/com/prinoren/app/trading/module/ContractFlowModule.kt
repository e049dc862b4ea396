/*
 * Fetches the contract funds flow with a caller-chosen limit and delivers the parsed
 * CashFlowResponse. A reply whose success flag is false becomes onError with its msg, and errors
 * from NetWork pass through unchanged.
 */
package com.prinoren.app.trading.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.CashFlowResponse
import java.lang.ref.WeakReference

class ContractFlowModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    /**
     * 获取合约资金流水
     * p[0]: limit
     * */
    fun getCashFlow(
        listener: OnBaseDataListener<CashFlowResponse>,
        state: RequestState,
        vararg p: String
    ) {

        // No request is sent and no callback is made when the weakly held Activity has been
        // collected.
        activity.get()?.let {

            // p must have at least one value, and only p[0] is read. For example, "50" gives
            // "...income?limit=50".
            val finalUrl = "/contract/api/fapi/v1/income?limit=" + p[0]

            NetWork.getLangIdToken(finalUrl, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    data.toObject(CashFlowResponse::class.java).let { it1 ->
                        if (it1.success) {
                            listener.onNewData(it1)
                        } else listener.onError(it1.msg)
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }
    }
}
