/*
 * Keeps one shared WebSocket connection for the futures feed, with all of its state in the
 * companion object. Callers subscribe or unsubscribe streams through operate, which records pairs
 * in methodMap and sends a JSON request. Each incoming message is timestamped in updateTime and
 * posted to EventBus as a "contract_socket_data" Event. Open, close and error callbacks hop onto
 * the main-looper handler: an abnormal close schedules the reconnect runnable and an error
 * rebuilds the client at once. After a reconnect the stored subscriptions are sent again, and
 * isConnecting keeps connect() from being issued twice on one client.
 */
package com.prinoren.app.https

import android.os.Build
import android.os.Handler
import android.os.Looper
import com.prinoren.app.ext.createJsonObj
import com.prinoren.app.utils.events.Event
import java.net.URI
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLParameters
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus
import org.java_websocket.client.WebSocketClient
import org.java_websocket.enums.ReadyState
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONArray

class ContractSocketManger {
    companion object {
        /**
         * When empty, getSocket opens the "stream" endpoint, otherwise "ws/<listenKey>"; it is
         * read only when a new client is built, so a change takes effect only after reconnect() or
         * close().
         */
        var listenKey = ""
        private var socketClient: WebSocketClient? = null
        private var isConnecting: Boolean = false
        private val eventBus: EventBus = EventBus.getDefault()
        private var isReconnecting: Boolean = false
        /**
         * Subscriptions replayed after reconnects, keyed by first+second joined, the same string
         * sent as the stream name; a duplicate pair just overwrites its entry.
         */
        private val methodMap = mutableMapOf<String, Pair<String, String>>()
        private const val STREAM = "stream"
        const val SUBSCRIBE = "SUBSCRIBE"
        const val UNSUBSCRIBE = "UNSUBSCRIBE"

        /**
         * The open, close and error callbacks post here, so their flag changes run on the main
         * thread.
         */
        private val handler = Handler(Looper.getMainLooper())

        /**
         * Scheduled by onClose 2 s after an abnormal close; onOpen cancels any copy still pending.
         */
        private val reconnect = Runnable {
            try {
                val socket = getSocket()
                // A client that has never connected is connected once; any other state, including
                // OPEN, is restarted with reconnect().
                if (socket?.readyState == ReadyState.NOT_YET_CONNECTED) {
                    if (!isConnecting) {
                        isConnecting = true
                        socket.connect()
                    }
                } else {
                    isConnecting = true
                    socket?.reconnect()
                }
                // Sent at once; onOpen sends the same list again when the connection comes up.
                operate(SUBSCRIBE, methodMap.values.toTypedArray(), false)
            } catch (e: Exception) {
                // On failure the client is dropped so the next getSocket call builds a new one,
                // and clearing isReconnecting lets onClose schedule again.
                isReconnecting = false
                isConnecting = false
                socketClient = null
            }

        }

        const val ACCOUNT_CONFIG_UPDATE = "ACCOUNT_CONFIG_UPDATE"
        const val ACCOUNT_UPDATE = "ACCOUNT_UPDATE"
        const val ORDER_TRADE_UPDATE = "ORDER_TRADE_UPDATE"
        const val AGG_TRADE = "@aggTrade"
        const val DEPTH = "@depth"
        const val KLINE = "@kline_"
        const val TICKER = "!ticker@arr"
        const val MARK_PRICE = "!markPrice@arr@1s"

        const val AGG_TRADE_EVENT = "aggTrade"
        const val DEPTH_EVENT = "depthUpdate"
        const val KLINE_EVENT = "kline"
        const val TICKER_EVENT = "24hrTicker"
        const val MARK_PRICE_EVENT = "markPriceUpdate"
        const val KEY_EXPIRED = "listenKeyExpired"
        /**
         * Time of the last received message; it stays 0 until the first message arrives, which
         * keeps the watchdog idle.
         */
        private var updateTime = 0L
        /**
         * 60 * 50 * 1000 = 3,000,000 ms, i.e. 50 minutes.
         */
        const val UPDATE_KEY_TIME = 60 * 50 * 1000L

        fun subscribe() {
            operate(SUBSCRIBE, methodMap.values.toTypedArray(), false)
        }

        /**
         * One-shot watchdog: nothing re-posts it, so each checkConnect() call gives exactly one
         * check 4 s later.
         */
        private val checkConnect = Runnable {
            try {
                val time = System.currentTimeMillis()
                if (updateTime == 0L) return@Runnable
                // E.g. last message at t=10,000 and now 14,500: the feed is silent for over 4000
                // ms, so a closed socket is reconnected; an OPEN socket is left as is but still
                // gets the subscribe request.
                if (time - updateTime > 1000 * 4 && !isConnecting) {
                    val socket = getSocket()
                    when (socket?.readyState) {
                        ReadyState.NOT_YET_CONNECTED -> {
                            isConnecting = true
                            socket.connect()
                        }
                        ReadyState.CLOSING, ReadyState.CLOSED -> {
                            isConnecting = true
                            socket.reconnect()
                        }
                        else -> {
                        }
                    }
                    operate(SUBSCRIBE, methodMap.values.toTypedArray(), false)
                }
            } catch (e: Exception) {
            }

        }

        fun checkConnect() {
            // The new thread only posts; the runnable itself runs on the main looper.
            thread {
                handler.postDelayed(
                    checkConnect, 1000 * 4
                )
            }
        }

        fun clearCheckConnect() {
            handler.removeCallbacks(checkConnect)
        }

        /**
         * Callers get the client even while it is still connecting; a send before onOpen can
         * throw, and operate swallows that.
         */
        private fun getSocket(): WebSocketClient? {
            if (socketClient == null) {
                // E.g. key "abc" gives FUTURES_WEB_SOCKET + "ws/abc"; with no key it is
                // FUTURES_WEB_SOCKET + "stream".
                val url = "${Http.FUTURES_WEB_SOCKET}${if (listenKey.isEmpty()) STREAM else "ws/$listenKey"}"
                val uri = URI(url)
                socketClient = object : WebSocketClient(uri) {
                    override fun onOpen(handshakedata: ServerHandshake?) {
                        handler.post {
                            subscribe()
                            isConnecting = false
                            isReconnecting = false
                            handler.removeCallbacks(reconnect)
                        }
                    }

                    override fun onMessage(message: String) {
                        // Runs on the socket thread, posts each raw message unparsed, and the
                        // timestamp feeds the checkConnect watchdog.
                        updateTime = System.currentTimeMillis()
                        eventBus.post(
                            Event(
                                "contract_socket_data", message
                            )
                        )
                    }

                    override fun onClose(code: Int, reason: String?, remote: Boolean) {
                        handler.post {
                            // Code 1000 is the normal close used by reconnect(), so it never
                            // starts the automatic retry; isReconnecting keeps a single retry
                            // pending.
                            if (code != 1000 && !isReconnecting) {
                                isReconnecting = true
                                handler.postDelayed(
                                    reconnect,
                                    2 * 1000
                                )
                            }
                        }
                    }

                    override fun onError(ex: Exception?) {
                        // Drops the broken client and at once builds and subscribes a new one,
                        // without the 2 s delay used after a close.
                        handler.post {
                            isReconnecting = false
                            socketClient = null
                            isConnecting = false
                            backgroundReconnect()
                        }
                    }

                    override fun onSetSSLParameters(sslParameters: SSLParameters?) {
                        // Hostname verification via SSLParameters needs API 24+; older versions verify the session directly to avoid a crash
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            super.onSetSSLParameters(sslParameters)
                        } else {
                            // Below API 24 the handshake session is checked against the URI host
                            // with the default verifier; a missing session counts as a failure.
                            val session = (this.socket as? SSLSocket)?.session
                            if (session == null ||
                                !HttpsURLConnection.getDefaultHostnameVerifier().verify(uri.host, session)
                            ) {
                                throw SSLPeerUnverifiedException("Hostname verification failed")
                            }
                        }
                    }
                }
            }
            if (socketClient?.readyState == ReadyState.NOT_YET_CONNECTED && !isConnecting) {
                isConnecting = true
                socketClient?.connect()
            }
            return socketClient
        }

        fun operate(method: String, vararg param: Pair<String, String>) = operate(method, arrayOf(*param))

        /**
         * Records or forgets pairs, then sends {"method", "id":1, "params":[joined pairs]}; every
         * exception, including a failed send, is swallowed.
         */
        fun operate(
            method: String, param: Array<Pair<String, String>>, isUserClose: Boolean = false
        ) {
            try {
                if (method == SUBSCRIBE) {
                    param.forEach {
                        methodMap["${it.first}${it.second}"] = it
                    }
                } else if (isUserClose) {
                    param.forEach {
                        methodMap.remove("${it.first}${it.second}")
                    }
                }
                val socket = getSocket()
                // An empty array, e.g. subscribe() with nothing stored, still builds the socket
                // but sends nothing.
                if (param.isNotEmpty()) {
                    val jsonArray = JSONArray()
                    param.forEach {
                        jsonArray.put("${it.first}${it.second}")
                    }
                    val obj = createJsonObj(
                        "method" to method, "id" to 1, "params" to jsonArray
                    )
                    socket?.send(obj.toString())
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Reflects what was requested, not what the server confirmed.
         */
        fun isSubscribe(pair: Pair<String, String>): Boolean {
            return methodMap.containsKey("${pair.first}${pair.second}")
        }

        /**
         * Sends no UNSUBSCRIBE and keeps methodMap, so a later subscribe restores the same streams
         * on a new client.
         */
        fun close() {
            socketClient?.close()
            socketClient = null
            isConnecting = false
        }

        private fun unSubscribe() {
            operate(UNSUBSCRIBE, methodMap.values.toTypedArray(), false)
        }

        /**
         * Only unsubscribes; the connection and methodMap stay, so backgroundReconnect can
         * resubscribe.
         */
        fun backgroundClose() {
            unSubscribe()
        }

        /**
         * Rebuilds the client if it was dropped, then sends every stored subscription again.
         */
        fun backgroundReconnect() {
            getSocket()
            subscribe()
        }

        fun reconnect() {
            unSubscribe()
            // Closing with 1000 keeps onClose from scheduling the delayed reconnect runnable.
            socketClient?.close(1000)
            socketClient = null
            isConnecting = false
            // Builds and connects a new client that reads listenKey again; onOpen repeats this
            // send if it comes too early.
            subscribe()
        }
    }
}
