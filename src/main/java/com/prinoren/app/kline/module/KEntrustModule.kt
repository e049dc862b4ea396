/*
 * Subscribes to a socket topic that streams the trade list and market orders for one market, and
 * parses each push on the UI thread for a listener. topicTradeList must run before
 * unTopicTradeList, since the topic path is rebuilt from the stored marketId. unTopicTradeList
 * drops both the topic and the listener; disConnectSocket only detaches the listener.
 */
package com.prinoren.app.kline.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.CoinWebSocketManager
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.trading.entity.TradeListResponse
import io.socket.emitter.Emitter
import java.lang.ref.WeakReference

class KEntrustModule(activity: Activity) {

    private val activity = WeakReference(activity)
    private var tradeListener: Emitter.Listener? = null
    private var marketId: String = ""

    fun topicTradeList(listener: OnBaseDataListener<TradeListResponse>, marketId: String) {
        // The id is stored before the activity check, so unTopicTradeList targets this market even
        // when no listener was registered.
        this.marketId = marketId
        val activity = activity.get() ?: return
        tradeListener = Emitter.Listener {
            activity.runOnUiThread {
                // The first argument of the socket event is read as a JSON string.
                val data = it[0].toString()
                val entity = data.toObject(TradeListResponse::class.java)
                listener.onNewData(entity)
            }
        }.apply {
            CoinWebSocketManager.subscribe("/topic/tradeListAndMarketOrdersV1/$marketId", this)
        }
    }

    fun unTopicTradeList() {
        CoinWebSocketManager.disSubscribe("/topic/tradeListAndMarketOrdersV1/$marketId")
        if (tradeListener != null) {
            // The listener was attached through subscribe, so it is removed from the "subscribe"
            // event.
            CoinWebSocketManager.socketClient?.off("subscribe", tradeListener)
            tradeListener = null
        }
    }

    fun disConnectSocket() {
        // The topic stays subscribed and tradeListener keeps its reference here.
        CoinWebSocketManager.socketClient?.off("subscribe", tradeListener)
    }

}
