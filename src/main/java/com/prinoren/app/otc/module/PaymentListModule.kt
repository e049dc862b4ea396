/*
 * Requests the user's payment methods and hands a PaymentListResponse to the listener only when
 * its success flag is true. Otherwise the server message or the transport code goes to onError. If
 * the weakly held Activity has been collected, nothing is sent and no callback fires.
 */
package com.prinoren.app.otc.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.response.PaymentListResponse
import java.lang.ref.WeakReference

class PaymentListModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    // 付款方式列表
    fun getPaymentList(listener: OnBaseDataListener<PaymentListResponse>, state: RequestState) {
        activity.get()?.let {
            // The body is a fixed one-entry map built on each call, and no caller input reaches
            // it.
            NetWork.postLangIdToken("/payment/list", mapOf("type" to  ""), it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(PaymentListResponse::class.java)
                    when (response.success) {
                        true -> listener.onNewData(response)
                        // A false success flag becomes onError with msg; a null msg as empty.
                        false -> listener.onError(response.msg ?: "")
                    }
                }

                override fun onError(code: String) { listener.onError(code) }
            }, state)
        }
    }

}
