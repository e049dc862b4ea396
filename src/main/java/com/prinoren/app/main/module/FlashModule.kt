/*
 * Wraps the convert endpoints that list coins, quote a conversion, execute it and read a
 * conversion's status. Each method sends its request through NetWork with the held activity. It
 * then registers an inner listener that turns the string reply into a typed response with
 * toObject. A response whose success is true goes to the caller's onNewData; otherwise the server
 * msg, or the transport error code, goes to onError. The calls share no state beyond the activity
 * reference, and the class imposes no order on them.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.R
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.FlashCoinResponse
import com.prinoren.app.main.entity.FlashExchangeDataResponse
import com.prinoren.app.main.entity.FlashExchangeResponse
import com.prinoren.app.main.entity.FlashExchangeStatusResponse
import java.lang.ref.WeakReference

class FlashModule(activity: Activity) {

    /**
     * Held weakly so a pending request does not keep the activity reachable; once it has been
     * collected, every method here returns without sending anything and without ever calling its
     * listener.
     */
    private val activity = WeakReference(activity)

    /**
     * 获取闪兑币列表
     * @param listener 请求回调
     * @param state 请求状态
     * return 闪兑币列表
     */
    fun getFlashCoinList(
        listener: OnBaseDataListener<FlashCoinResponse>,
        state: RequestState,
    ) {
        activity.get()?.let {
            NetWork.getLangIdToken(
                "/convert/getAllowCoinListWithBalance",
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        // Only this method wraps parsing in try/catch. A reply that toObject
                        // cannot convert, or an exception thrown from the caller's own onNewData,
                        // ends in onError instead of propagating.
                        try {
                            val response = data.toObject(FlashCoinResponse::class.java)
                            // A reply that parses but has success false never reaches onNewData;
                            // the caller only sees the server's msg through onError.
                            if (response.success) {
                                listener.onNewData(response)
                            } else listener.onError(response.msg)
                        } catch (e: Exception) {
                            // it is the Activity from the enclosing let, so the fallback text is
                            // read from that activity's resources.
                            val unknownError = it.getString(R.string.unknown_error)
                            listener.onError(unknownError)
                        }
                    }

                    // Transport-level failures pass their code through unchanged.
                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }

    /**
     * 获取闪兑数据
     * @param listener 请求回调
     * @param state 请求状态
     * @param p [fromCoinName,toCoinName,fromQty]
     * return 闪兑数据
     */
    fun getFlashData(
        listener: OnBaseDataListener<FlashExchangeDataResponse>,
        state: RequestState,
        vararg p: String,
    ) {
        activity.get()?.let {
            // p needs at least three values in the order fromCoinName, toCoinName, fromQty. With
            // fewer, indexing throws ArrayIndexOutOfBoundsException before any request is sent,
            // and extra values are ignored. fromQty travels as a string and is not checked as a
            // number here.
            val map = mapOf(
                "fromCoinName" to p[0],
                "toCoinName" to p[1],
                "fromQty" to p[2]
            )
            NetWork.postLangIdToken(
                "/convert/getPrice",
                map,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        // Unlike getFlashCoinList, there is no try/catch here, so an exception
                        // from toObject leaves this callback instead of reaching the listener.
                        val response = data.toObject(FlashExchangeDataResponse::class.java)
                        if (response.success) {
                            listener.onNewData(response)
                        } else listener.onError(response.msg)
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state,
                false
            )
        }
    }

    /**
     * 执行发起闪兑
     * @param listener 请求回调
     * @param state 请求状态
     * @param p [fromCoinName,toCoinName,fromQty]
     * return 闪兑数据
     */
    fun flashExchange(
        listener: OnBaseDataListener<FlashExchangeResponse>,
        state: RequestState,
        vararg p: String,
    ) {
        activity.get()?.let {
            // Built exactly like the getFlashData map, so the same p used for a quote can be
            // passed here to execute that conversion.
            val map = mapOf(
                "fromCoinName" to p[0],
                "toCoinName" to p[1],
                "fromQty" to p[2]
            )
            NetWork.postLangIdToken(
                "/convert/execute",
                map,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = data.toObject(FlashExchangeResponse::class.java)
                        if (response.success) {
                            listener.onNewData(response)
                        } else listener.onError(response.msg)
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state,
                false
            )
        }
    }

    /**
     * 获取闪兑状态详情
     * @param listener 请求回调
     * @param state 请求状态
     * @param id 请求参数
     * return 闪兑状态详情
     */
    fun getExchangeStatus(
        listener: OnBaseDataListener<FlashExchangeStatusResponse>,
        state: RequestState,
        id: String,
    ) {
        activity.get()?.let {
            // The conversion is looked up by id alone, sent as the only request parameter.
            NetWork.postLangIdToken(
                "/convert/getStatusById",
                mapOf("id" to id),
                it,
                object : OnBaseDataListener<String> {
                    // Same unwrapping as the other methods: success false forwards msg to onError.
                    override fun onNewData(data: String) {
                        val response = data.toObject(FlashExchangeStatusResponse::class.java)
                        if (response.success) {
                            listener.onNewData(response)
                        } else listener.onError(response.msg)
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state,
                false
            )
        }
    }

}
