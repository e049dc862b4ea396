/*
 * Fetches one page of the order list by POST and delivers it as an OrderResponse. A false success
 * flag or a transport failure goes to the listener's onError. Nothing is sent when the weakly held
 * Activity is gone.
 */
package com.prinoren.app.otc.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.response.OrderResponse
import java.lang.ref.WeakReference

class OrdersModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    // 订单列表
    fun getOrderList(listener: OnBaseDataListener<OrderResponse>, state: RequestState, vararg p: String) {
        // p must hold type, status, pageNo and pageSize in that order, all as strings. Fewer than
        // four values throws before the request is made.
        val map: MutableMap<String, Any> = hashMapOf(
            "type" to p[0],
            "status" to p[1],
            "pageNo" to p[2],
            "pageSize" to p[3]
        )

        activity.get()?.let {
            NetWork.postLangIdToken("/otcOrder/otcOrderList", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(OrderResponse::class.java)
                    when (response.success) {
                        true -> listener.onNewData(response)
                        // Failure goes to onError with the server message; a null msg as empty.
                        false -> listener.onError(response.msg ?: "")
                    }
                }

                override fun onError(code: String) { listener.onError(code) }
            }, state)
        }
    }

}
