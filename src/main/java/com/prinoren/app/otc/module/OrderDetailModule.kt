/*
 * Wraps the order-detail, order-operation and release-confirmation requests, each turning the raw
 * string reply from NetWork into a typed object for the caller's listener. Every method reads the
 * Activity through a weak reference, so once it has been collected the request is never sent and
 * no callback runs. Only getOrderDetail checks the success flag; the other two pass the parsed
 * BaseResponse on as it is, leaving the caller to check it.
 */
package com.prinoren.app.otc.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.response.OrderDetailResponse
import java.lang.ref.WeakReference

class OrderDetailModule(activity: Activity) {

    /**
     * Held weakly so a pending request does not keep a finished Activity alive.
     */
    private val activity: WeakReference<Activity> = WeakReference(activity)

    // 中心订单详情
    fun getOrderDetail(
        listener: OnBaseDataListener<OrderDetailResponse>, state: RequestState,
        orderId: String
    ) {
        // The order id goes straight into the path, e.g. id "42" gives "/tradeCenter/detail/42".
        activity.get()?.let {
            NetWork.getLangIdToken("/tradeCenter/detail/$orderId", it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(OrderDetailResponse::class.java)
                    when (response.success) {
                        true -> listener.onNewData(response)
                        // A false success flag is reported through onError with the server
                        // message; a null msg as empty.
                        false -> listener.onError(response.msg ?: "")
                    }
                }

                override fun onError(code: String) { listener.onError(code) }
            }, state)
        }
    }

    // 操作订单：请求 url + orderId
    fun operateOrder(listener: OnBaseDataListener<BaseResponse>, state: RequestState, url: String,
                     orderId: String) {
        activity.get()?.let {
            // No separator is added, so url must already end with one: url "/a/cancel/" and id "7"
            // give "/a/cancel/7".
            NetWork.getLangIdToken(url+orderId, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    listener.onNewData(data.toObject(BaseResponse::class.java))
                }

                override fun onError(code: String) { listener.onError(code) }
            }, state)
        }
    }

    // 确认放币
    fun confirmRelease(listener: OnBaseDataListener<BaseResponse>, state: RequestState, vararg p: String) {
        // Needs at least three values in order: orderId, transactionPassword, lockStatus. Fewer
        // throws ArrayIndexOutOfBoundsException before any request is made, and extra values are
        // ignored.
        val map: MutableMap<String, Any> = hashMapOf(
            "orderId" to p[0],
            "transactionPassword" to p[1],
            "lockStatus" to p[2]
        )

        activity.get()?.let {
            NetWork.postLangIdToken("/tradeCenter/passOrder", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    listener.onNewData(data.toObject(BaseResponse::class.java))
                }

                override fun onError(code: String) { listener.onError(code) }
            }, state)
        }
    }

}
