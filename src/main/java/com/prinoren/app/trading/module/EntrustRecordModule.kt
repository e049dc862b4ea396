/*
 * Requests a page of the user's historical trades by POST and delivers the converted
 * HistoryTransactionResponse to the caller's listener. Six positional strings become the request
 * body. The inner listener checks the success flag and routes failures, including conversion
 * exceptions, to onError.
 */
package com.prinoren.app.trading.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.HistoryTransactionResponse
import java.lang.ref.WeakReference

class EntrustRecordModule(activity: Activity) {
    private val activity = WeakReference<Activity>(activity)
    //历史成交记录
    fun getHistoryTransaction(listener: OnBaseDataListener<HistoryTransactionResponse>, state: RequestState, vararg p: String) {
        // All six arguments are read in this fixed order before the Activity is checked, so fewer
        // than six throws even when no request would be sent.
        val map = hashMapOf(
            "beginDate" to p[0],
            "endDate" to p[1],
            "marketId" to p[2],
            "type" to p[3],
            "pageNo" to p[4],
            "pageSize" to p[5]
        )
        // A cleared weak reference skips the request and leaves the listener uncalled.
        activity.get()?.let {
            NetWork.postLangIdToken(
                "/ordersRecord/findTradeOrderListByPage",
                map,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        try {
                            val bean = data.toObject(HistoryTransactionResponse::class.java)
                            when (bean.success) {
                                true -> listener.onNewData(bean)
                                // A missing message is passed as an empty string, so onError
                                // always receives non-null text.
                                false -> listener.onError(bean.msg ?: "")
                            }
                        } catch (e: Exception) {
                            // Conversion errors take the same onError path as server-side
                            // failures, using the exception message or, if that is null, the
                            // exception's string form.
                            listener.onError(e.message ?: e.toString())
                        }
                    }

                    override fun onError(code: String) = listener.onError(code)
                },
                state
            )
        }
    }
}
