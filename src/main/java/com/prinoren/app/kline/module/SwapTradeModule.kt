/*
 * Posts a chain and contract pair to the trades endpoint, decodes the reply into SwapTradeResponse
 * and forwards it. When the success flag is false, its message goes to onError instead. Transport
 * failures reach onError with their code unchanged, so one callback serves both kinds of failure.
 */
package com.prinoren.app.kline.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.entity.SwapTradeResponse
import java.lang.ref.WeakReference

class SwapTradeModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getSwapTrade(
        listener: OnBaseDataListener<SwapTradeResponse>,
        state: RequestState,
        vararg p: String
    ) {
        // A collected Activity turns the call into a no-op with no callback.
        activity.get()?.let {
            // Every call requests page 0 with size 50. Only p[0] and p[1] are read, so p needs at
            // least two values.
            val params = mapOf(
                Pair("chain", p[0]),
                Pair("contract", p[1]),
                Pair("page", "0"),
                Pair("size", "50")
            )
            NetWork.postLang(
                "/wallet/swapTokens/getTrades",
                params,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val resp = data.toObject(SwapTradeResponse::class.java)
                        if (resp.success) {
                            listener.onNewData(resp)
                        } else {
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
