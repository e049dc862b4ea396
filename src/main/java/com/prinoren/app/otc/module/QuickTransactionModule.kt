/*
 * Submits a quick trade match by POST and delivers the reply parsed as QuickTransactionResponse
 * without checking a success flag, so the caller must inspect it. Transport errors go to onError.
 * No request is made after the weakly held Activity has been collected.
 */
package com.prinoren.app.otc.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.response.QuickTransactionResponse
import java.lang.ref.WeakReference

class QuickTransactionModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    // 快速交易
    fun quickTransaction(
        listener: OnBaseDataListener<QuickTransactionResponse>, state: RequestState,
        vararg p: String
    ) {
        // Six values are required in order: coinId, paymentId, paymentType, qty, type, orderType.
        // A shorter p throws before sending.
        val map: MutableMap<String, Any> = hashMapOf(
            "coinId" to p[0],
            "paymentId" to p[1],
            "paymentType" to p[2],
            "qty" to p[3],
            "type" to p[4],
            "orderType" to p[5]
        )

        activity.get()?.let {
            NetWork.postLangIdToken("/tradeCenter/match", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    listener.onNewData(data.toObject(QuickTransactionResponse::class.java))
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}
