package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.CurrentEntrustResponse
import com.prinoren.app.trading.entity.TradeResponse
import java.lang.ref.WeakReference
import org.json.JSONObject

class TradeModule(activity: Activity) {
    private val activity = WeakReference(activity)

    fun getTradeData(
        listener: OnBaseDataListener<TradeResponse>,
        state: RequestState, vararg p: String
    ) {
        activity.get()?.let {
            val map = mapOf("marketId" to p[0], "minType" to p[1])
            NetWork.postLang("/transactionPage/index", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    data.toObject(TradeResponse::class.java).let {
                        if (it.success) listener.onNewData(it) else listener.onError(it.msg ?: "")
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }

    fun limitOrder(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState, vararg p: String
    ) {
        activity.get()?.let {
            val map = mapOf(
                "marketId" to p[0], "type" to p[1],
                "price" to p[2], "qty" to p[3], "transactionPassword" to p[4]
            )
            NetWork.postLangIdToken("/orders/add", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    listener.onNewData(data.toObject(BaseResponse::class.java))
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }

    fun marketOrder(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState, vararg p: String
    ) {
        activity.get()?.let {
            val map = mapOf(
                "marketId" to p[0], "type" to p[1],
                "qty" to p[2], "transactionPassword" to p[3], "price" to "0"
            )
            NetWork.postLangIdToken("/orders/marketOrder", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    listener.onNewData(data.toObject(BaseResponse::class.java))
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }

    fun changeShowEntrust(
        listener: OnBaseDataListener<CurrentEntrustResponse>, state: RequestState,
        vararg p: String
    ) {
        activity.get()?.let {
            NetWork.getLangIdToken(
                "/orders/showTotal/" + p[0] + "/" + p[1], it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        try {
                            val jsonData = JSONObject(data)
                            if (jsonData.getBoolean("success")) {
                                listener.onNewData(
                                    jsonData.getString("data").toObject(CurrentEntrustResponse::class.java)
                                )
                            } else {
                                listener.onError(jsonData.getString("msg"))
                            }
                        } catch (e: Exception) {
                            // malformed responses are reported as errors
                            listener.onError(e.message ?: e.toString())
                        }

                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                }, state
            )
        }
    }
}
