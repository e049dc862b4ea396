/*
 * Binds a new payment method or updates an existing one by POST, parsing each reply into
 * BaseResponse. Neither method checks the success flag, so the caller decides what a rejected
 * request means, and transport failures go to onError. When the weakly held Activity is gone,
 * neither request is sent.
 */
package com.prinoren.app.otc.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class PaymentModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    // 绑定付款方式
    fun bindPayment(listener: OnBaseDataListener<BaseResponse>, state: RequestState, vararg p: String) {
        // Expects at least four values in order: username, account, qrcodeOrBankname, type. A
        // shorter p throws before anything is sent.
        val map: MutableMap<String, Any> = hashMapOf(
            "username" to p[0],
            "account" to p[1],
            "qrcodeOrBankname" to p[2],
            "type" to p[3]
        )

        activity.get()?.let {
            NetWork.postLangIdToken("/payment/bind", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) { listener.onNewData(data.toObject(BaseResponse::class.java)) }

                override fun onError(code: String) { listener.onError(code) }
            }, state)
        }
    }

    // 修改付款方式
    fun modifyPayment(listener: OnBaseDataListener<BaseResponse>, state: RequestState, vararg p: String) {
        // Same first four fields as bindPayment plus the record id at p[4], so five values are
        // required.
        val map: MutableMap<String, Any> = hashMapOf(
            "username" to p[0],
            "account" to p[1],
            "qrcodeOrBankname" to p[2],
            "type" to p[3],
            "id" to p[4]
        )

        activity.get()?.let {
            NetWork.postLangIdToken("/payment/update", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) { listener.onNewData(data.toObject(BaseResponse::class.java)) }

                override fun onError(code: String) { listener.onError(code) }
            }, state)
        }
    }

}
