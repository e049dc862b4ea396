/*
 * Requests a page of gift turnover records and hands the caller either a parsed
 * GiftTurnoverResponse or an error string. That error comes from the server's msg or from the
 * network layer. The activity is held weakly, so a call made after it has been collected does
 * nothing.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.GiftTurnoverResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class GiftTurnoverModule(activity: Activity) {
    private val activity = WeakReference(activity)

    fun getGiftTurnover(listener: OnBaseDataListener<GiftTurnoverResponse>, state: RequestState, vararg p: String) {
        activity.get()?.let {
            // p is read by position as direction, pageNum, pageSize and coinId, so fewer than four
            // values throws.
            val map = mutableMapOf("direction" to p[0], "pageNum" to p[1], "pageSize" to p[2])
            // An empty coin id means no coin filter, so the key is left out rather than sent
            // blank.
            if (p[3].isNotEmpty()) {
                map["coinId"] = p[3]
            }
            NetWork.postLangIdToken("/property/payMoneyLog", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val turnover = data.toObject(GiftTurnoverResponse::class.java)
                    if (turnover.success) {
                        listener.onNewData(turnover)
                    } else {
                        listener.onError(turnover.msg)
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }
    }
}
