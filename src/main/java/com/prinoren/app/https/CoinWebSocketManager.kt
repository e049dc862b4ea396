/*
 * Manages a second, lazily created socket.io connection used for path subscriptions. Each
 * subscribe attaches a listener for a path and emits "subscribe" to the server, and subscribeMap
 * keeps path-to-listener pairs so reSubScribe can replay every tracked path after reconnects,
 * errors or a host switch. On a connection error it walks HostUtil's host list, points
 * Http.WEB_SOCKET_ROOT at the first host that differs from the current one, then rebuilds the
 * socket. The user-asset subscription is held separately in assetUrl and is not part of that
 * replay.
 */
package com.prinoren.app.https

import com.prinoren.app.App
import com.prinoren.app.ext.createJsonObj
import com.prinoren.app.ext.getSpString
import com.prinoren.app.utils.HostUtil
import com.prinoren.app.utils.events.Event
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.greenrobot.eventbus.EventBus

/**
 * 币种订阅的Socket管理器
 */
class CoinWebSocketManager {
    companion object {
        /**
         * Cleared by the error handlers, so the next getSocket builds a new connection.
         */
        var socketClient: Socket? = null
        /**
         * Keys are subscribed paths. A path is stored once with its first listener, and both
         * subscribe overloads ignore repeats.
         */
        private val subscribeMap: MutableMap<String, Emitter.Listener> =
            java.util.concurrent.ConcurrentHashMap()

        private val eventBus: EventBus = EventBus.getDefault()

        /**
         * Holds the last path built by subscribeAsset, so unSubscribeAsset can detach it.
         */
        private var assetUrl: String = ""

        /**
         * 初始化Socket
         */
        private fun getSocket(): Socket {
            if (socketClient == null) {
                val options = IO.Options()
                options.reconnection = true
                options.reconnectionDelay = 3000
                options.transports = arrayOf("websocket")
                val socket =
                    IO.socket(Http.WEB_SOCKET_ROOT, options)
                socket.connect()
                socket.on(Socket.EVENT_CONNECT_ERROR) {
                    //尝试自动去切换可用的线路
                    for (host in HostUtil.getHostList()) {
                        //socket取值比较特殊
                        val wsHost = host.io.run {
                            if (this.contains("wss://")) {
                                this.replace("wss://", "https://").replace(
                                    "socket.io/?EIO=3&transport=websocket",
                                    ""
                                )
                            } else {
                                this
                            }
                        }
                        // The first host that differs from the current root is chosen; if every
                        // host matches, nothing changes and the built-in reconnection keeps
                        // retrying.
                        if (wsHost != Http.WEB_SOCKET_ROOT) {
                            Http.WEB_SOCKET_ROOT = wsHost
                            socket.close()
                            socketClient = null
                            // reSubScribe calls getSocket, which builds the replacement socket on
                            // the new root and replays every tracked path.
                            reSubScribe()
                            break
                        }
                    }
                }
                socket.on("error") {
                    // A socket error discards the connection, and reSubScribe rebuilds it.
                    socketClient?.close()
                    socketClient = null
                    reSubScribe()
                }
                socket.on("reconnect") {
                    // After an automatic reconnect, the same socket sends "subscribe" again for
                    // each tracked path.
                    reSubScribe()
                }
                socketClient = socket
            }
            return socketClient!!
        }

        /**
         * 初始化Socket
         */
        fun initSocket() {
            getSocket()
        }
        /**
         * 订阅用户资产
         */
        fun subscribeAsset() {
            assetUrl = "/topic/property/${App.mContext.getSpString("user_id")}"
            // The asset listener is attached directly and not stored in subscribeMap, so
            // reSubScribe never replays it.
            getSocket().on(assetUrl) {
                val data = it[0].toString()
                //发送广播给当前资产价值
                eventBus.post(Event("update_asset_convert", data))
            }
            // Unlike the replay in reSubScribe, this subscribe carries the user id and token.
            getSocket().emit("subscribe", createJsonObj("path" to assetUrl, "userId" to App.mContext.getSpString("user_id"), "accessToken" to App.mContext.getSpString("user_token")))

        }
        /**
         * 取消订阅用户资产
         */
        fun unSubscribeAsset() {
            // off(path) with no listener removes every listener on that path; nothing is sent to
            // the server.
            getSocket().off(assetUrl)
        }

        /**
         * 断线重连，重新订阅
         */
        fun reSubScribe() {
            try {
                // Each tracked path sends "subscribe" again and attaches its listener once (a socket
                // that reconnects still holds it). Exceptions are ignored.
                getSocket().let { socket ->
                    subscribeMap.forEach { map ->
                        socket.emit("subscribe", createJsonObj("path" to map.key))
                        socket.off(map.key, map.value).on(map.key, map.value)
                    }
                }
            } catch (e: Exception) {
            }
        }

        fun subscribe(url: String, listener: Emitter.Listener) {
            // Subscribing a path that is already tracked does nothing, so a second listener for it
            // is never attached.
            if (!subscribeMap.containsKey(url)) {
                subscribeMap[url] = listener
                getSocket().run {
                    this.on(url, listener)
                    this.emit("subscribe", createJsonObj("path" to url))
                }
            }

        }

        fun subscribe(
            url: String,
            userId: String?,
            accessToken: String?,
            listener: Emitter.Listener
        ) {
            if (!subscribeMap.containsKey(url)) {
                subscribeMap[url] = listener
                getSocket().run {
                    this.on(url, listener)
                    this.emit(
                        "subscribe",
                        createJsonObj(
                            "path" to url,
                            "userId" to (userId ?: ""),
                            "accessToken" to (accessToken ?: ""),
                        )
                    )
                }
            }

        }

        fun disSubscribe(url: String, userId: String?, accessToken: String?) {
            // Only tracked paths are unsubscribed: the listener is removed locally and the server
            // is told, with null credentials sent as empty strings.
            if (subscribeMap.containsKey(url)) {
                val listener = subscribeMap.remove(url)
                getSocket().run {
                    if (listener != null) this.off(url, listener)
                    this.emit(
                        "disSubscribe",
                        createJsonObj(
                            "path" to url,
                            "userId" to (userId ?: ""),
                            "accessToken" to (accessToken ?: ""),
                        )
                    )
                }
            }
        }

        fun disSubscribe(url: String) {
            if (subscribeMap.containsKey(url)) {
                val listener = subscribeMap.remove(url)
                getSocket().run {
                    if (listener != null) this.off(url, listener)
                    this.emit(
                        "disSubscribe",
                        createJsonObj("path" to url)
                    )
                }
            }
        }

        fun cancelWebSocket(listener: Emitter.Listener) {
            // Detaches the listener from the event literally named "subscribe", not from any path.
            getSocket().off("subscribe", listener)
        }

        fun backgroundClose() {
            val userId = App.mContext.getSpString("user_id")
            val accessToken = App.mContext.getSpString("user_token")
            getSocket().run {
                // Tells the server to stop every tracked path but keeps subscribeMap and the
                // socket, so a later reSubScribe can restore them.
                subscribeMap.forEach {
                    this.emit(
                        "disSubscribe",
                        createJsonObj(
                            "path" to it.key,
                            "userId" to userId,
                            "accessToken" to accessToken,
                        )
                    )
                }
            }
        }

        fun destroySocket() {
            // The map is cleared first so no later reSubScribe replays old paths; the next
            // getSocket then creates a new connection.
            subscribeMap.clear()
            socketClient?.close()
            socketClient = null
        }
    }

}
