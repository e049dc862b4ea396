/*
 * Posts a chain and contract pair to one swap-token endpoint and forwards the decoded
 * SwapAnalysisResponse to the listener. The reply's success flag decides the route: true goes to
 * onNewData, false goes to onError with the message, and a transport failure passes its code
 * through unchanged.
 */
package com.prinoren.app.kline.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.entity.SwapAnalysisResponse
import java.lang.ref.WeakReference

class SwapAnalysisModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getSwapAnalysisData(
        listener: OnBaseDataListener<SwapAnalysisResponse>,
        state: RequestState,
        vararg p: String
    ) {
        // Without a live Activity the call does nothing and no callback fires.
        activity.get()?.let {
            val params = mapOf(
                Pair("chain", p[0]),
                Pair("contract", p[1])
            )
            NetWork.postLang(
                "/wallet/swapTokens/getPoolData_getStatAddress_getStatTrade",
                params,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val resp = data.toObject(SwapAnalysisResponse::class.java)
                        if (resp.success) {
                            listener.onNewData(resp)
                        } else {
                            // A missing message becomes an empty string, so onError always
                            // receives a non-null value.
                            listener.onError(resp.msg ?: "")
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
