/*
 * Fetches the full contract order history and hands the parsed ContractEntrustResponse to the
 * caller's listener. The Activity is held weakly, so a call made after it is collected sends
 * nothing and never calls the listener. The raw reply text is parsed, and a reply whose success
 * flag is false goes to onError with its msg.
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
 * 查询全部委托
 * */
class AllContractEntrustModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    /**
     * p[0]: limit
     * p[1]: orderId，为空时不传
     * */
    fun getAllContractEntrust(
        listener: OnBaseDataListener<ContractEntrustResponse>,
        state: RequestState,
        vararg p: String
    ) {

        activity.get()?.let {

            // p must hold at least two values. For example, ("20", "") gives
            // "...allOrders?limit=20", while ("20", "7") also appends "&orderId=7".
            val finalUrl = "/contract/api/fapi/v1/allOrders?limit=" + p[0] + (if (p[1].isEmpty()) "" else "&orderId=" + p[1])

            NetWork.getLangIdToken(finalUrl, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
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
