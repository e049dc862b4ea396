/*
 * Fetches the currently open contract orders from a fixed path with no parameters and passes the
 * parsed ContractEntrustResponse on. It uses the same listener type as AllContractEntrustModule,
 * so one listener can serve both lists.
 */
package com.prinoren.app.trading.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.ContractEntrustResponse
import java.lang.ref.WeakReference

/**
 * 查询当前委托
 * */
class ContractEntrustModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getContractEntrust(
        listener: OnBaseDataListener<ContractEntrustResponse>,
        state: RequestState
    ) {

        // If the weakly held Activity is gone, the method returns with no request and no listener
        // call.
        activity.get()?.let {

            val finalUrl = "/contract/api/fapi/v1/openOrders"

            NetWork.getLangIdToken(finalUrl, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // A false success flag becomes onError with the reply's msg, so onNewData only
                    // sees successful replies.
                    data.toObject(ContractEntrustResponse::class.java).let { it1 ->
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
