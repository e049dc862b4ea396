/*
 * Keeps one process-wide socket.io connection on the chat path, logs the user in over it, and
 * posts every "message" and "config" payload to EventBus as "chat_socket_data" events. Outgoing
 * commands go through operate, which gives each one a unique requestId and parks it in operateMap.
 * A successful reply carrying that requestId removes the entry in checkOperate. When a later login
 * succeeds, every entry still parked is removed and emitted again after 500 ms. getSocket creates
 * the connection on first use, closeSocket discards it, and the background pair closes and reopens
 * the same instance.
 */
@file:JvmName("ChatWebSocketManagerKt")

package com.prinoren.app.https

import android.os.Handler
import android.os.Looper
import com.prinoren.app.App
import com.prinoren.app.ext.createJsonObj
import com.prinoren.app.ext.getSpString
import com.prinoren.app.utils.LanguageUtil
import com.prinoren.app.utils.events.Event
import io.socket.client.IO
import io.socket.client.Socket
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * 聊天消息接口
 */
const val MESSAGE = "message"
/**
 * 群组聊天设置接口
 */
const val CONFIG = "config"

class ChatWebSocketManager {
    companion object {

        private var socket: Socket? = null
        private val eventBus: EventBus = EventBus.getDefault()

        /**
         * 等待回执的队列
         */
        private val operateMap = linkedMapOf<String, Pair<String, JSONObject>>()
        var chatMessageMap: MutableMap<String, Int> = mutableMapOf()
        /**
         * 拿到Socket
         */
        fun getSocket(): Socket {
            if (socket == null) {
                initChatSocket()
            }
            // The !! relies on initChatSocket having assigned socket, since it skips creation only
            // when socket is already set.
            return socket!!
        }
        /**
         * 关闭Socket
         */
        fun closeSocket() {
            // off() detaches every listener registered in initChatSocket before closing, and
            // clearing the field makes the next getSocket build a fresh connection and log in
            // again.
            socket?.off()
            socket?.close()
            socket = null
        }
        /**
         * 退到后台的时候关闭连接
         */
        fun backgroundClose() {
            // Only closes the connection: the instance and its listeners stay, so
            // backgroundReconnect reconnects the same object and getSocket does not rebuild it.
            socket?.close()
        }
        /**
         * 回到前台事件应该重新登录
         */
        fun backgroundReconnect() {
            socket?.connect()
            // login is sent explicitly because its successful "loginEvent" reply is what triggers
            // the replay of pending commands in the message handler.
            login()
            eventBus.post(Event("chat_socket_background_reconnect"))
        }
        /**
         * 初始化Socket
         */
        fun initChatSocket() {
            //连接到指定的服务器
            if (socket == null) {
                val options = IO.Options()
                // Automatic reconnection every 3 s over the websocket transport only; the query
                // carries the platform, version and current language tag.
                options.reconnectionDelay = 3000
                options.reconnection = true
                options.transports = arrayOf("websocket")
                options.query =
                    "&EIO=3&platform=3&version=20230317" + "&lang=" + LanguageUtil.getLanguageStringType()
                options.path = "/socket.io/chat"
                val chatSocket = IO.socket(Http.WEB_SOCKET_ROOT, options)
                chatSocket.connect()
                //接收到消息
                chatSocket.on("message") {
                    // Only the first argument is read; its string form is parsed here and also
                    // forwarded unchanged below.
                    val data = it[0].toString()
                    //登录成功后，重新发送还在等待回执的指令
                    try {
                        val jsonObject = JSONObject(data)
                        checkOperate(jsonObject)
                        // The login reply is recognised by the literal "loginEvent", which login
                        // sends without the timestamp suffix that operate adds.
                        if (data.contains("loginEvent")) {
                            if (jsonObject.getBoolean("success")) {
                                if (operateMap.isNotEmpty()) {
                                    // Keys are copied under the lock and then removed one at a
                                    // time, so a concurrent checkOperate cannot break the
                                    // iteration; a key already acknowledged makes remove return
                                    // null and is skipped.
                                    synchronized(operateMap) { operateMap.keys.toList() }.forEach { _it ->
                                        synchronized(operateMap) { operateMap.remove(_it) }?.let { op ->
                                            handler.postDelayed(
                                                {
                                                    // Resent with fromUser = false, so the command keeps
                                                    // its stamped requestId and is not queued again.
                                                    operate(
                                                        op.first,
                                                        op.second,
                                                        fromUser = false
                                                    )

                                                }, 500
                                            )

                                        }
                                    }
                                }
                            }
                        } else {
                            // Any other message that carries code "1" makes the client send login
                            // again.
                            if (!jsonObject.isNull("code")) {
                                if (jsonObject.getString("code") == "1") {
                                    login()
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                    // Posted even when parsing failed, so subscribers receive every raw payload,
                    // tagged with the MESSAGE key.
                    eventBus.post(Event("chat_socket_data", MESSAGE to data))
                }
                chatSocket.on(CONFIG) {
                    val data = it[0].toString()
                    // Config replies only clear acknowledged commands; they never trigger login or
                    // replay.
                    runCatching { checkOperate(JSONObject(data)) }
                    eventBus.post(Event("chat_socket_data", CONFIG to data))
                }
                chatSocket.on("reconnect") {
                    // login is re-sent on each automatic reconnect, and its success reply then
                    // replays the pending commands.
                    login()
                    eventBus.post(Event("chat_socket_reconnect"))

                }
                chatSocket.on("error") {
                    // Both error events only ask the same socket to connect again; the instance is
                    // never replaced here.
                    chatSocket.connect()
                }
                chatSocket.on("connect_error") { _ ->
                    chatSocket.connect()
                }
                // socket must be set before login(), because login goes through getSocket, which
                // would otherwise re-enter initChatSocket and build another socket.
                socket = chatSocket
                login()
            }
        }

        /**
         * Main-thread handler, used only to delay replayed commands by 500 ms.
         */
        private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
        /**
         * 收到成功回执后，把指令移出等待队列
         */
        private fun checkOperate(response: JSONObject) {
            try {
                // Only successful replies that carry a requestId clear an entry. Failed replies
                // leave the command pending until the next login replay, and parse errors are
                // swallowed.
                if (!response.isNull("requestId") && response.getBoolean("success")) {
                    val requestId = response.getString("requestId")
                    synchronized(operateMap) {
                        if (operateMap.containsKey(requestId)) {
                            operateMap.remove(requestId)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
        /**
         * 登录IM
         */
        fun login() {
            // Nothing is sent when no user_id is stored.
            val userId = App.mContext.getSpString("user_id")
            if (userId.isNotEmpty()) {
                // Emitted directly rather than through operate, so login is never queued and its
                // requestId stays "loginEvent".
                getSocket().emit(
                    MESSAGE, createJsonObj(
                        "method" to "user:login",
                        "requestId" to "loginEvent",
                        "userId" to userId,
                        "lang" to LanguageUtil.getLanguageStringType(),
                        "accessToken" to App.mContext.getSpString("user_token")
                    )
                )
            }
        }
        /**
         * 删除聊天图片
         */
        fun privateDeletePicture(msgList: List<String>, contactId: String, type: String) {
            val privateDeletePictureObj = JSONObject()
            privateDeletePictureObj.put("method", "privateChat:deleteMessage")
            privateDeletePictureObj.put("requestId", "selfDeleteMsg")
            privateDeletePictureObj.put("type", type)
            val messageIds = JSONArray()
            msgList.forEach {
                messageIds.put(it)
            }
            privateDeletePictureObj.put("messageId", messageIds)
            privateDeletePictureObj.put("contactId", contactId)

            operate(MESSAGE, privateDeletePictureObj)
        }
        /**
         * 打开群聊天
         */
        fun openGroupChat(roomId: String) {
            operate(
                MESSAGE, createJsonObj(
                    "method" to "chat:activeRoom",
                    "requestId" to "openGroup",
                    "roomId" to roomId
                )
            )
        }
        /**
         * 发送图片消息
         */
        fun roomSendPicture(content: String, roomId: String) {
            val param =
                if (roomId == "1") Pair("roomId", roomId) else Pair("contactId", roomId)
            val array = JSONArray()
            array.put(content)
            operate(
                MESSAGE, createJsonObj(
                    "method" to "chat:sendMessage",
                    "requestId" to "sendPicture",
                    param,
                    "contentType" to "1",
                    "content" to array,
                )
            )
        }
        //服务器的群聊天删除消息事件
        fun groupDeleteMsg(type: String, roomId: String, msgIdList: List<String>) {
            val array = JSONArray()
            msgIdList.forEach {
                array.put(it)
            }
            operate(
                MESSAGE, createJsonObj(
                    "method" to "chat:deleteMessage",
                    "requestId" to "groupDelete",
                    "type" to type,
                    "roomId" to roomId,
                    "messageId" to array
                )
            )
        }

        /**
         * 管理员设置群聊天
         */
        fun adminGroupSet(roomId: String, key: String, value: String) {
            // Sent on the CONFIG event with a key-based requestId: key "notice" gives
            // "noticeAdminGroupSet", and operate then appends "-<millis>".
            operate(
                CONFIG, createJsonObj(
                    "method" to "chatAdmin:roomInfo",
                    "roomId" to roomId,
                    "requestId" to "${key}AdminGroupSet",
                    "key" to key,
                    "value" to value,
                )
            )
        }

        /**
         * 所有发送的socket指令操作方式
         */
        fun operate(event: String, operateObj: JSONObject, fromUser: Boolean = true) {
            // Replayed commands (fromUser = false) and objects without a requestId are emitted
            // without being queued.
            if (fromUser && !operateObj.isNull("requestId")) {
                // A requestId containing "^" is used as it is, so a second command with the same
                // id replaces the first in the queue.
                if (operateObj.getString("requestId").contains("^")) {
                    synchronized(operateMap) { operateMap[operateObj.getString("requestId")] = Pair(event, operateObj) }
                } else {
                    // Otherwise the id is made unique with the current millis, for example
                    // "openGroup" becomes "openGroup-<millis>". operateObj itself is modified, so
                    // the caller's object carries the new id.
                    val time = System.currentTimeMillis()
                    val newRequestId =
                        "${operateObj.getString("requestId")}-$time"
                    operateObj.put(
                        "requestId", newRequestId
                    )
                    synchronized(operateMap) { operateMap[newRequestId] = Pair(event, operateObj) }
                }
            }
            // Emitted at once whatever the connection state; the queue entry is what allows a
            // resend after the next successful login.
            getSocket().emit(event, operateObj)
        }
    }

}
