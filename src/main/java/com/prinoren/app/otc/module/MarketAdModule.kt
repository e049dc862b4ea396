/*
 * Loads one page of the trading hall's ad list by posting seven filter values. Successful replies
 * are passed on as a MarketAdResponse, and failed ones are turned into errors.
 */
package com.prinoren.app.otc.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.response.MarketAdResponse
import java.lang.ref.WeakReference

/**
 * 交易大厅模块
 */
class MarketAdModule(activity: Activity) {

    private val activity = WeakReference(activity)

    /**
     * p is mapped by position to the keys cny, coinId, pageIndex, pageSize, paymentType, type and
     * currencyId, so the fifth value becomes paymentType; fewer than seven values throws an index
     * error, and extra values are ignored.
     */
    fun getMarketAdList(listener: OnBaseDataListener<MarketAdResponse>, state: RequestState, vararg p: String) {
        val map: HashMap<String, String> = hashMapOf(
            "cny" to p[0],
            "coinId" to p[1],
            "pageIndex" to p[2],
            "pageSize" to p[3],
            "paymentType" to p[4],
            "type" to p[5],
            "currencyId" to p[6]
        )
        // The map is built before this activity check, so a short p throws even when the activity
        // is already gone, and a collected activity means no callback at all.
        activity.get()?.let { act ->
            NetWork.postLangIdToken("/tradeCenter/v1/list", map, act,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = data.toObject(MarketAdResponse::class.java)
                        response.let {
                            if (it.success) {
                                listener.onNewData(it)
                            } else {
                                // A failed reply whose msg is null reaches onError as empty.
                                listener.onError(it.msg ?: "")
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
