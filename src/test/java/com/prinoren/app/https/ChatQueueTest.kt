package com.prinoren.app.https

import android.os.Looper
import com.google.gson.JsonParser
import com.prinoren.app.App
import com.prinoren.app.ext.saveSpData
import com.prinoren.app.startServer
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** ChatWebSocketManager: commands the server has not confirmed stay queued and are sent again after a login. */
@RunWith(RobolectricTestRunner::class)
class ChatQueueTest {
    private val server = startServer()

    @After
    fun stop() {
        ChatWebSocketManager.closeSocket()
        server.stop()
    }

    private fun sent(method: String) = server.chat.log().filter { it.startsWith("$method ") }

    @Test
    fun aCommandRefusedBeforeLoginIsResentWithItsRequestIdOnceLoggedIn() {
        server.store.table("chatRooms").add(JsonParser.parseString("""{"id":"5","name":"r","peer_id":"p5","user_count":1}""").asJsonObject)
        server.store.table("chatMembers").add(JsonParser.parseString("""{"room_id":"5","user_id":"7","is_admin":0,"is_master":0}""").asJsonObject)
        // the device holds a token the server doesn't know yet: login and command are refused
        App.mContext.saveSpData(mapOf("user_id" to "7", "user_token" to "t1"))
        ChatWebSocketManager.openGroupChat("5")
        // the refusal (code "1") makes the manager log in again, still refused
        waitFor { sent("user:login").size == 2 }
        assertEquals(1, sent("chat:activeRoom").size)

        server.store.tokens["7"] = "t1"
        ChatWebSocketManager.login()
        // the queue is replayed 500 ms after the accepted login
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            sent("chat:activeRoom").size == 2
        }
        val (first, again) = sent("chat:activeRoom")
        assertEquals(first, again)
        // answered this time, so it left the queue: the next login resends nothing
        ChatWebSocketManager.login()
        waitFor { sent("user:login").size == 4 }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(300)
        assertEquals(2, sent("chat:activeRoom").size)
    }
}
