/*
 * Fetches exchange-rate data with NetWork.getLang and hands the caller a parsed RateResponse. The
 * inner listener converts the raw string with toObject, then splits on the success flag: success
 * goes to onNewData, and failure sends msg to onError, or an empty string when msg is null.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.RateResponse
import java.lang.ref.WeakReference

class RateModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)


    fun getRate(
        listener: OnBaseDataListener<RateResponse>,
        state: RequestState
    ) {

        // If the weakly held activity is gone, no request is made and the listener gets no
        // callback.
        activity.get()?.let {

            NetWork.getLang("/transactionPage/exchangeRate", it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    data.toObject(RateResponse::class.java).apply {
                        if (success) {
                            listener.onNewData(this)
                        } else {
                            listener.onError(msg ?: "")
                        }
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }
    }
}
