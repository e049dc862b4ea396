/*
 * Fetches the balance of one coin, named by coinId in the request path, and reports it as a
 * BigDecimal. The string reply is parsed into SingleBalanceResponse, and its success flag decides
 * whether the caller gets the data or an error.
 */
package com.prinoren.app.otc.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.response.SingleBalanceResponse
import java.lang.ref.WeakReference
import java.math.BigDecimal

class SingleBalanceModule(activity: Activity) {
    private val activity = WeakReference(activity)

    fun getBalance(listener: OnBaseDataListener<BigDecimal>, state: RequestState, coinId: String) {
        // If the activity has been collected, the call ends silently with no callback.
        val act = activity.get() ?: return
        NetWork.getLangIdToken("/tradeCenter/banlance/$coinId", act, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                val response: SingleBalanceResponse = data.toObject(SingleBalanceResponse::class.java)
                // A reply that parses but reports failure goes to onError, with a null msg passed
                // as an empty string.
                if (response.success)
                    listener.onNewData(response.data)
                else
                    listener.onError(response.msg ?: "")
            }

            override fun onError(code: String) {
                listener.onError(code)
            }
        }, state)
    }
}
