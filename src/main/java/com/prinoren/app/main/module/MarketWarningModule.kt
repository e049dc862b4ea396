/*
 * Handles two coin-notification calls around a weakly held activity. getMarketWarning POSTs for
 * one page of warnings and forwards only successful MarketWarningResponse results, sending
 * failures to onError. checkMarketWarning sends a GET whose path ends in a caller-supplied value
 * and forwards the parsed BaseResponse without checking success. In both methods, transport errors
 * pass their code through unchanged and nothing is sent once the activity is gone.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.MarketWarningResponse
import java.lang.ref.WeakReference

class MarketWarningModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getMarketWarning(
        listener: OnBaseDataListener<MarketWarningResponse>,
        state: RequestState,
        vararg p: String
    ) {
        activity.get()?.let {
            // p[0] is pageSize and p[1] is pageNum. The key is pageNum here, not pageNo as in the
            // other modules. Too few values throw an index error.
            val map =
                mapOf(
                    "pageSize" to p[0],
                    "pageNum" to p[1]
                )

            NetWork.postLangIdToken(
                "/notify/selectCoinNotifyList", map, it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val result = data.toObject(MarketWarningResponse::class.java)
                        if (result.success) {
                            listener.onNewData(result)
                        } else {
                            listener.onError(result.msg?:"")
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }


                }, state
            )

        }
    }

    fun checkMarketWarning(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState, isOpen: String
    ) {
        activity.get()?.let {
            NetWork.getLangIdToken(
                "/notify/noShowCoinNotify/$isOpen", it, object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val result = data.toObject(BaseResponse::class.java)
                        // A reply marked as failed still reaches onNewData, so callers must read
                        // its success flag.
                        listener.onNewData(result)
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }

                },state
            )
        }
    }
}
