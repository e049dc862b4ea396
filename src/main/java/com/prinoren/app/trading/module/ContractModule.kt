/*
 * Fetches the fee rate data for one contract symbol from the premiumIndex path and passes the
 * parsed ContractFeeRateResponse to the listener. A reply with success set to false is sent to
 * onError with its msg, and errors from NetWork are forwarded with their code unchanged.
 */
package com.prinoren.app.trading.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.ContractFeeRateResponse
import java.lang.ref.WeakReference

class ContractModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    /**
     * 获取合约费率
     * */
    fun getFeeRate(
        listener: OnBaseDataListener<ContractFeeRateResponse>,
        state: RequestState,
        symbol: String
    ) {

        // When the Activity behind the weak reference is gone, nothing is sent and the listener is
        // not called.
        activity.get()?.let {

            val finalUrl = "/contract/publicApi/fapi/v1/premiumIndex?symbol=" + symbol

            NetWork.getLangIdToken(finalUrl, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    data.toObject(ContractFeeRateResponse::class.java).let { it1 ->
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
