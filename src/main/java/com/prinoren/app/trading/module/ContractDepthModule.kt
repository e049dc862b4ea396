/*
 * Fetches the order book depth of one contract symbol and delivers the parsed
 * ContractDepthResponse. If the Activity has been collected, no request is sent and no callback is
 * made. A reply with success set to false goes to onError with its msg.
 */
package com.prinoren.app.trading.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.ContractDepthResponse
import java.lang.ref.WeakReference

class ContractDepthModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    /**
     * 获取合约深度
     * p[0]: symbol
     * p[1]: limit
     * */
    fun getContractDepth(
        listener: OnBaseDataListener<ContractDepthResponse>,
        state: RequestState,
        vararg p: String
    ) {

        activity.get()?.let {

            // p needs at least two values, symbol then limit, and they are joined as given. For
            // example, ("ABC", "10") gives "...depth?symbol=ABC&limit=10".
            val finalUrl = "/contract/publicApi/fapi/v1/depth?symbol=" + p[0] + "&limit=" + p[1]

            NetWork.getLangIdToken(finalUrl, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    data.toObject(ContractDepthResponse::class.java).let { it1 ->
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
