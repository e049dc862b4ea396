/*
 * Looks up a recipient's information for one coin by posting toUserId and coinId, then converts
 * the reply into a PayCoinDataResponse. A reply with success false becomes an onError call
 * carrying the server's msg, so onNewData only sees successful data.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.PayCoinDataResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class PayCoinDataModule(activity: Activity) {
    private val activity = WeakReference(activity)

    fun getPayCoinData(listener: OnBaseDataListener<PayCoinDataResponse>, state: RequestState, vararg p: String) {
        activity.get()?.let {
            // p must hold at least two values: p[0] is the recipient id and p[1] is the coin id.
            val map = mapOf("toUserId" to p[0], "coinId" to p[1])
            NetWork.postLangIdToken("/yibiPay/selectUserCoinInfo", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val payCoinData = data.toObject(PayCoinDataResponse::class.java)
                    if (payCoinData.success) {
                        listener.onNewData(payCoinData)
                    } else {
                        listener.onError(payCoinData.msg)
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }
    }
}
