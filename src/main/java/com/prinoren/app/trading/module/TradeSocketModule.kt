/*
 * Keeps two live socket subscriptions for a screen: a per-user entrust list topic and a public
 * trade list topic for one market. Each delivers the first emitted argument, parsed into a
 * response object, to its listener on the UI thread. The subscribe methods store the market id
 * (and, for entrusts, the user id and token) so the matching unTopic call can rebuild the same
 * topic path and detach the listener it kept. Call each topic method before its unTopic
 * counterpart.
 */
package com.prinoren.app.trading.module

import android.app.Activity
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.CoinWebSocketManager
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.trading.entity.CurrentEntrustResponse
import com.prinoren.app.trading.entity.TradeListResponse
import io.socket.emitter.Emitter
import java.lang.ref.WeakReference

class TradeSocketModule(activity: Activity) {

    private var tradeListener: Emitter.Listener? = null
    private var entrustListener: Emitter.Listener? = null
    /**
     * Held weakly so the module does not keep the activity alive. Once the activity is collected,
     * the subscribe methods skip subscribing but still record the market id.
     */
    private val activity: WeakReference<Activity> = WeakReference(activity)
    /**
     * These values are kept so the unsubscribe methods can rebuild the same topic paths used when
     * subscribing. Each topic keeps its own market id.
     */
    private var marketId = ""
    private var entrustMarketId = ""
    private var userId = ""
    private var token = ""

    /**
     * 实时获取当前委托列表数据
     * @param listener
     * @param marketId 币对ID
     */
    fun topicEntrustList(listener: OnBaseDataListener<CurrentEntrustResponse>, marketId: String) {
        this.entrustMarketId = marketId
        activity.get()?.run {
            this@TradeSocketModule.userId = getSpString(this, "user_id")
            token = getSpString(this, "user_token")
            // Only the latest listener is kept, so unTopicEntrustList detaches whichever one this
            // field holds.
            entrustListener = Emitter.Listener { arg ->
                runOnUiThread {
                    listener.onNewData(toObject(arg[0].toString(), CurrentEntrustResponse::class.java))
                }
            }
            // Unlike the trade list topic, this path includes the user id, and the subscription
            // also carries the user id and token.
            CoinWebSocketManager.subscribe("/topic/tradeList/$marketId/${this@TradeSocketModule.userId}", this@TradeSocketModule.userId, token, entrustListener!!)
        }
    }

    fun unTopicEntrustList() {
        CoinWebSocketManager.disSubscribe("/topic/tradeList/$entrustMarketId/$userId", userId, token)
        if (entrustListener != null) {
            // Removing it from the socket's subscribe event stops further callbacks. If there is
            // no socket client, the removal is skipped but the field is still cleared.
            CoinWebSocketManager.socketClient?.off("subscribe", entrustListener)
            entrustListener = null
        }
    }

    /**
     * 实时获取当前成交列表数据
     * @param listener
     * @param marketId 币对ID
     */
    fun topicTradeList(listener: OnBaseDataListener<TradeListResponse>, marketId: String) {
        this.marketId = marketId
        activity.get()?.run {
            tradeListener = Emitter.Listener { arg ->
                runOnUiThread {
                    listener.onNewData(toObject(arg[0].toString(), TradeListResponse::class.java))
                }
            }
            CoinWebSocketManager.subscribe("/topic/tradeListAndMarketOrdersV1/$marketId", tradeListener!!)
        }
    }

    fun unTopicTradeList() {
        CoinWebSocketManager.disSubscribe("/topic/tradeListAndMarketOrdersV1/$marketId")
        if (tradeListener != null) {
            CoinWebSocketManager.socketClient?.off("subscribe", tradeListener)
            tradeListener = null
        }
    }

}
