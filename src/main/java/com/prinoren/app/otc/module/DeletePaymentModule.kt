/*
 * Deletes one payment method with a GET whose path ends with the payment id, and hands the parsed
 * BaseResponse to the listener whatever its success flag.
 */
package com.prinoren.app.otc.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class DeletePaymentModule (activity: Activity) {

    private val activity = WeakReference(activity)

    /**
     * When the weakly held activity has been collected, nothing is sent and the listener never
     * hears back; network errors pass through with their code unchanged.
     */
    fun deletePayment(listener: OnBaseDataListener<BaseResponse>, state: RequestState, paymentId: String) {
        activity.get()?.let { act ->
            NetWork.getLangIdToken("/payment/delete/$paymentId", act,
                    object : OnBaseDataListener<String> {
                        override fun onNewData(data: String) {
                            val response = data.toObject(BaseResponse::class.java)
                            listener.onNewData(response)
                        }

                        override fun onError(code: String) {
                            listener.onError(code)
                        }

                    }, state)
        }
    }
}
