package com.prinoren.app.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.prinoren.app.ext.saveSpData
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.utils.ChatDataUtil
import com.prinoren.app.waitFor
import io.socket.client.IO
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import standin.StandInServer

/** Adds a row of the test's own case to a table of the stand-in server. */
fun StandInServer.row(table: String, json: String) {
    store.table(table).add(JsonParser.parseString(json).asJsonObject)
}

/** Users ann (8), who follows user 7 and is followed back, and bob (9), who isn't. */
fun StandInServer.annAndBob() {
    row("communityUsers", """{"id":"8","name":"ann","avatar":""}""")
    row("communityUsers", """{"id":"9","name":"bob","avatar":""}""")
    row("communityFollows", """{"userId":"7","followId":"8"}""")
    row("communityFollows", """{"userId":"8","followId":"7"}""")
}

/**
 * Signs the user in as the login leaves the app (session and community profile) and logs the chat socket in,
 * its answer in before a screen opens: a command sent while a login is under way is sent again after it.
 */
fun StandInServer.signIn(userId: String, name: String) {
    freeMainPoster()
    freshChatSocket()
    noAppStatusListener()
    store.tokens[userId] = "t$userId"
    row("communityUsers", """{"id":"$userId","name":"$name","avatar":""}""")
    RuntimeEnvironment.getApplication().saveSpData(mapOf("user_id" to userId, "user_token" to "t$userId", "login_state" to true,
        "community_user_info" to """{"id":"$userId","name":"$name","avatar":""}"""))
    val logins = chat.log().count { it.startsWith("user:login") }
    ChatWebSocketManager.getSocket()
    waitFor(5) { chat.log().count { it.startsWith("user:login") } > logins }
    Thread.sleep(300)
}

/** The list's rows, laid out as the screen lays them out. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return (0 until childCount).map { getChildAt(it) }
}

private val opened = mutableListOf<ActivityController<*>>()

/** Opens a screen with the intent its caller builds; StandInServer.close closes it again. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> open(intent: Intent): T {
    val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
    opened.add(controller)
    return controller.get()
}

/** Ends a test: closes its screens, lets what they queued on the chat socket reach this server, then stops it. */
fun StandInServer.close() {
    opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
    // what the closed screens kept, as logging out clears it
    ChatDataUtil.clear()
    // as the app comes back: its login sends again what the screens queued and the server refused
    val logins = chat.log().count { it.startsWith("user:login") }
    ChatWebSocketManager.backgroundReconnect()
    runCatching { waitFor(5) { chat.log().count { it.startsWith("user:login") } > logins } }
    Thread.sleep(300)
    freshChatSocket()
    stop()
    settle()
}

/**
 * The socket.io client keeps one connection manager per server address for the whole JVM; each test's
 * server is new, so its chat socket starts on a new manager, with the empty queue of commands that a new
 * process starts with.
 */
private fun freshChatSocket() {
    ChatWebSocketManager.closeSocket()
    (IO::class.java.getDeclaredField("managers").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    (ChatWebSocketManager::class.java.getDeclaredField("operateMap").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/**
 * Each test's App registers its foreground and background hooks with a registry that outlives it. The
 * screens open as from the chats list, the app already in the foreground: a test's first screen would
 * count as a return to it, log in once more while the screen sends its first commands, and the replies
 * to their copies load the history a second time. None of the hooks stays; close brings the socket back.
 */
private fun noAppStatusListener() {
    val registry = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
    val instance = registry.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
    (registry.getDeclaredField("mStatusListeners").apply { isAccessible = true }.get(instance) as MutableList<*>).clear()
}

/**
 * Robolectric drops the main looper's messages at the end of a test, and the event bus (static across
 * tests) may be left waiting for one it posted to deliver events to main-thread subscribers.
 */
private fun freeMainPoster() {
    val poster = EventBus::class.java.getDeclaredField("mainThreadPoster").apply { isAccessible = true }.get(EventBus.getDefault()) ?: return
    poster.javaClass.getDeclaredField("handlerActive").apply { isAccessible = true }.setBoolean(poster, false)
}

/** Lets what the app asked for come in: the answers on other threads, then the main looper. */
fun settle() {
    Thread.sleep(500)
    waitFor { true }
}
