/*
 * Submits a transfer of a coin amount to another user and reports the parsed PayResponse or an
 * error string. The request carries the quantity, a mark, and a check type with its key. It is the
 * only call here that passes an extra false argument to postLangIdToken.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.PayResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class PayModule(activity: Activity) {
    private val activity = WeakReference(activity)

    fun pay(listener: OnBaseDataListener<PayResponse>, state: RequestState, vararg p: String) {
        activity.get()?.let {
            // p is read by position and must hold at least nine values, even when the optional
            // ones are empty strings.
            val map = mutableMapOf(
                "toUserId" to p[0], "coinId" to p[1], "qty" to p[2],
                "mark" to p[3], "checkType" to p[4], "checkKey" to p[5]
            )
            // An empty p[6] skips both fiat fields, so p[7] is sent only together with a fiat
            // name.
            if (p[6].isNotEmpty()) {
                map["fiatName"] = p[6]
                map["fiatQty"] = p[7]
            }
            // An empty p[8] leaves communityPeerId out of the request entirely.
            if (p[8].isNotEmpty()) map["communityPeerId"] = p[8]
            NetWork.postLangIdToken("/yibiPay/transfer", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val pay = data.toObject(PayResponse::class.java)
                    if (pay.success) {
                        listener.onNewData(pay)
                    } else {
                        listener.onError(pay.msg)
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state, false)
        }
    }
}
