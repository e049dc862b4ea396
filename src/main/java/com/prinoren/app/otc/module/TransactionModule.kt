/*
 * Submits a trade by packing ten positional strings into a request. The first string is the target
 * URL and the other nine become named form fields. The reply string is parsed into
 * TransactionResponse and passed to the caller's listener, while transport errors pass through
 * unchanged.
 */
package com.prinoren.app.otc.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.response.TransactionResponse
import java.lang.ref.WeakReference

class TransactionModule(activity: Activity) {
    private val activity = WeakReference(activity)
    /**
     * 交易
     * params[0] url
     * params[1] id
     * params[2] qty
     * params[3] version
     * params[4] businessUserId
     * params[5] paymentId
     * params[6] paymentType
     * params[7] coinId
     * params[8] price
     * params[9] amount
     * */
    @Suppress("UNCHECKED_CAST")
    fun transaction(
        listener: OnBaseDataListener<TransactionResponse>,
        state: RequestState, vararg params: String
    ) {
        // Needs at least ten params, in the order listed above. Fewer params throw an index
        // exception here, even before the activity check runs.
        val map = hashMapOf(
            "id" to params[1],
            "qty" to params[2],
            "version" to params[3],
            "businessUserId" to params[4],
            "paymentId" to params[5],
            "paymentType" to params[6],
            "coinId" to params[7],
            "price" to params[8],
            "amount" to params[9]
        )
        // If the activity has been collected, the call ends silently and the listener never hears
        // back.
        val act = activity.get() ?: return
        NetWork.postLangIdToken(params[0], map, act, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                listener.onNewData(data.toObject(TransactionResponse::class.java))
            }

            override fun onError(code: String) {
                listener.onError(code)
            }
        }, state)
    }
}
