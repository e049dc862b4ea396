/*
 * Groups the order (entrust) requests: current orders, order records, cancelling one order and
 * cancelling a list of orders. Each method builds its parameters and sends them through NetWork
 * with the weakly held Activity. It wraps the caller's listener in one that converts the reply
 * text to a response type. The two queries share the /ordersRecord/findListByPage endpoint and
 * differ only in their parameters. Both check the success flag and catch conversion errors, while
 * the two cancel methods forward BaseResponse without checking it.
 */
package com.prinoren.app.trading.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.constant.ORDERS_CANCEL
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.EntrustRecordResponse
import com.prinoren.app.trading.entity.EntrustResponse
import java.lang.ref.WeakReference

class TradeEntrustModule(activity: Activity) {
    /**
     * Held weakly so a pending request does not keep the Activity alive; every method does nothing
     * once the reference is cleared.
     */
    private val activity = WeakReference<Activity>(activity)

    //交易委托 ----------
    //1. 当前委托
    fun getCurrentEntrust(listener: OnBaseDataListener<EntrustResponse>, state: RequestState, vararg p: String) {
        // p is read as pageNo, pageSize, marketId and type. Status is fixed to "0,1,2" rather than
        // taken from the caller, and at least four arguments are required.
        val map: MutableMap<String, Any> = mutableMapOf(
            "pageNo" to p[0],
            "pageSize" to p[1],
            "status" to "0,1,2",
            "marketId" to p[2]
        )
        // A type of "0" means no type filter: ("1","20","5","0") sends no type key, while
        // ("1","20","5","2") adds type=2.
        if (p[3] != "0") {
            map["type"] = p[3]
        }

        activity.get()?.let {
            NetWork.postLangIdToken("/ordersRecord/findListByPage",
                map,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        try {
                            val bean = data.toObject(EntrustResponse::class.java)
                            when (bean.success) {
                                true -> listener.onNewData(bean)
                                false -> listener.onError(bean.msg ?: "")
                            }
                        } catch (e: Exception) {
                            listener.onError(e.message ?: e.toString())

                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }

    ///2. 委托记录
    fun getEntrustRecord(listener: OnBaseDataListener<EntrustRecordResponse>, state: RequestState, vararg p: String) {
        // The argument order differs from the map order. p[3] is the type and p[4] to p[6] are
        // pageNo, pageSize and status, so seven arguments are required before anything is sent.
        val map: MutableMap<String, Any> = mutableMapOf(
            "beginDate" to p[0],
            "endDate" to p[1],
            "marketId" to p[2],
            "pageNo" to p[4],
            "pageSize" to p[5],
            "status" to p[6]
        )
        // Here an empty string, not "0" as in getCurrentEntrust, leaves out the type filter.
        if (p[3].isNotEmpty()) {
            map["type"] = p[3]
        }
        activity.get()?.let {
            NetWork.postLangIdToken("/ordersRecord/findListByPage",
                map,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        try {
                            val bean = data.toObject(EntrustRecordResponse::class.java)
                            when (bean.success) {
                                true -> listener.onNewData(bean)
                                false -> listener.onError(bean.msg ?: "")
                            }
                        } catch (e: Exception) {
                            listener.onError(e.message ?: e.toString())

                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }


    //撤销委托
    fun cancelEntrust(listener: OnBaseDataListener<BaseResponse>, state: RequestState, id: String) {
        activity.get()?.let {
            // The id is appended directly to the ORDERS_CANCEL path, with no separator or encoding
            // added here.
            NetWork.getLangIdToken(
                ORDERS_CANCEL + id,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        // The BaseResponse is forwarded even when the server reports failure, so
                        // callers must check its success flag themselves.
                        val bean = data.toObject(BaseResponse::class.java)
                        listener.onNewData(bean)
                    }

                    override fun onError(code: String) = listener.onError(code)
                },
                state
            )
        }
    }


    /**
     * Sends all ids in one POST under the "list" key. An empty list is sent unchanged, since
     * nothing here checks its size.
     */
    fun cancelAllEntrust(listener: OnBaseDataListener<BaseResponse>, state: RequestState, idList: List<Long>) {
        activity.get()?.let {
            val map: Map<String, Any> = mapOf(
                "list" to idList
            )
            NetWork.postLangIdToken(
                "/orders/cancelOrderList",
                map,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        // As in cancelEntrust, conversion is not guarded and success is not
                        // checked before the listener is called.
                        val bean = data.toObject(BaseResponse::class.java)
                        listener.onNewData(bean)
                    }

                    override fun onError(code: String) = listener.onError(code)
                },
                state
            )
        }
    }
}
