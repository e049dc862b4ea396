/*
 * Posts chain and contract values to two swap-token endpoints and decodes each reply into its own
 * type, SwapKLineResponse or SwapTokenResponse. Both methods share one weakly held Activity and
 * the same routing. A successful reply goes to onNewData, and an unsuccessful one goes to onError
 * with its message or an empty string. Transport errors pass their code through.
 */
package com.prinoren.app.kline.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.entity.SwapKLineResponse
import com.prinoren.app.kline.entity.SwapTokenResponse
import java.lang.ref.WeakReference

class SwapModule(activity: Activity) {
    /**
     * Held weakly so that a pending module does not keep the Activity alive; each method checks it
     * before posting and silently skips the request once it is gone.
     */
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getSwapKLineData(
        listener: OnBaseDataListener<SwapKLineResponse>,
        state: RequestState,
        vararg p: String
    ) {
        activity.get()?.let {
            // Needs four arguments in this order: chain, contract, market and size. For example,
            // (c, k, m, 100) posts size as the string 100.
            val params = mapOf(
                Pair("chain", p[0]),
                Pair("contract", p[1]),
                Pair("market", p[2]),
                Pair("size", p[3])
            )
            NetWork.postLang(
                "/wallet/swapTokens/getKline",
                params,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val resp = data.toObject(SwapKLineResponse::class.java)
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

    fun getSwapTokenData(
        listener: OnBaseDataListener<SwapTokenResponse>,
        state: RequestState,
        vararg p: String
    ) {
        activity.get()?.let {
            // Only the first two arguments are read here, so any extra values passed in p are
            // ignored.
            val params = mapOf(
                Pair("chain", p[0]),
                Pair("contract", p[1])
            )
            NetWork.postLang(
                "/wallet/swapTokens/coinInfo_getCoin",
                params,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val resp = data.toObject(SwapTokenResponse::class.java)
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
