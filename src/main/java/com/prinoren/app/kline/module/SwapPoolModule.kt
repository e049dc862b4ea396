/*
 * Posts a chain and contract pair to the pool endpoint and forwards the decoded SwapPoolResponse.
 * When the success flag is false, the reply's message goes to onError instead. Paging is fixed in
 * the request, so every call asks for page 0 with size 3.
 */
package com.prinoren.app.kline.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.entity.SwapPoolResponse
import java.lang.ref.WeakReference

class SwapPoolModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getSwapPoolData(
        listener: OnBaseDataListener<SwapPoolResponse>,
        state: RequestState,
        vararg p: String
    ) {
        // With no live Activity nothing is posted and no callback runs.
        activity.get()?.let {
            // page and size are sent as strings. Changing the count means editing size here, since
            // callers supply only p[0] and p[1].
            val params = mapOf(
                Pair("chain", p[0]),
                Pair("contract", p[1]),
                Pair("page", "0"),
                Pair("size", "3")
            )
            NetWork.postLang(
                "/wallet/swapTokens/getPool",
                params,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val resp = data.toObject(SwapPoolResponse::class.java)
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
