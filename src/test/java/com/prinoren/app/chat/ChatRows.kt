package com.prinoren.app.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.prinoren.app.R
import com.prinoren.app.ext.saveSpData
import com.prinoren.app.find
import com.prinoren.app.findText
import com.prinoren.app.information.adapter.ChatUserAdapter
import com.prinoren.app.information.fragment.ChatFragment
import com.prinoren.app.main.MainActivity
import com.prinoren.app.main.SplashActivity
import com.prinoren.app.requestsAnswered
import com.prinoren.app.row
import com.prinoren.app.tap
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.utils.ChatDataUtil
import com.prinoren.app.waitFor
import io.socket.client.IO
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
    if (store.table("users").none { it.get("userId").asString == userId }) row("users", """{"userId":"$userId","nickName":"$name","phone":"1380000$userId","checkStatus":2}""")
    row("communityUsers", """{"id":"$userId","name":"$name","avatar":""}""")
    RuntimeEnvironment.getApplication().saveSpData(mapOf("user_id" to userId, "user_token" to "t$userId", "login_state" to true, "is_first_launched" to false,
        "community_user_info" to """{"id":"$userId","name":"$name","avatar":""}"""))
    val logins = chat.log().count { it.startsWith("user:login") }
    ChatWebSocketManager.getSocket()
    waitFor(5) { chat.log().count { it.startsWith("user:login") } > logins }
    Thread.sleep(300)
}

/** The app as the user starts it from the launcher: the splash's clip ends, and MainActivity opens on its home tab. */
fun startApp(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    shadowOf(splash.get().window.decorView.find<VideoView>()!!).onCompletionListener.onCompletion(null)
    val main: MainActivity = next(splash.get())
    // the splash is done: a later start plays its clip again
    splash.pause().stop().destroy()
    return main
}

/** The screen that this one opened (past permission requests), opened as Android would. */
fun <T : Activity> next(from: Activity): T {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var intent: Intent? = null
    waitFor {
        (shadowOf(from).nextStartedActivity ?: app.nextStartedActivity)?.takeIf { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }?.let { intent = it }
        intent != null
    }
    return open(intent!!)
}

/** The screen this one opened last, past permission requests; null when none. */
fun Activity.startedScreen(): Intent? =
    generateSequence { shadowOf(this).nextStartedActivity }.firstOrNull { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }

/** The app is closed (its screens gone), as before another user starts it. */
fun closeApp() {
    opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
}

/** The app started and its Chat tab tapped: the chats list. */
fun startChats(): ChatFragment {
    val main = startApp()
    val content = main.findViewById<ViewGroup>(R.id.main_content)
    ((0 until content.childCount).map(content::getChildAt).first { it.id == R.id.tab_layout } as ViewGroup).getChildAt(3).tap()
    lateinit var chats: ChatFragment
    waitFor { main.supportFragmentManager.fragments.flatMap { if (it.isAdded) it.childFragmentManager.fragments else listOf() }
        .firstOrNull { it is ChatFragment && it.view != null }?.also { chats = it as ChatFragment } != null }
    return chats
}

/** The app started, its chats list, and the chat of this name tapped there: the chat's screen. */
fun <T : Activity> openChat(name: String): T = startChats().openChat(name)

/** The chat of this name tapped in the chats list: the chat's screen. */
fun <T : Activity> ChatFragment.openChat(name: String): T {
    lateinit var list: RecyclerView
    // the chats page comes with the tab's next frame
    waitFor { frame(); requireView().findViewById<RecyclerView>(R.id.rv_private)?.also { list = it } != null }
    val rows = list.adapter as ChatUserAdapter
    // the list settles first: an answer still on its way lists the chats again
    waitFor { requestsAnswered() && rows.data.any { it.name == name } }
    list.row(rows.data.indexOfFirst { it.name == name }).tap()
    return next(requireActivity())
}

/** Taps the keyboard's "+" (unless its panel is up) and then the panel's item with this label. */
fun Activity.function(label: Int) {
    if (findViewById<View>(R.id.rv_function)?.isShown != true) findViewById<View>(R.id.toolbox_btn_more).tap()
    var item: View? = null
    waitFor {
        // the panel shows a moment after the tap
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        item = window.decorView.findText(getString(label))
        item?.isShown == true
    }
    // the panel's page that holds it comes by a swipe
    val cell = item!!.parent.parent as View
    val pager = generateSequence(cell.parent) { it.parent }.filterIsInstance<androidx.viewpager.widget.ViewPager>().first()
    while (IntArray(2).also { cell.getLocationInWindow(it) }[0] >= pager.width) {
        pager.setCurrentItem(pager.currentItem + 1, false)
        frame()
    }
    cell.tap()
}

/** A frame passes: the main looper's clock moves on by one, and what waited for it (a layout pass) runs. */
fun frame() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17))

/** The first view in this tree that matches. */
fun View.findView(match: (View) -> Boolean): View? =
    if (match(this)) this else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findView(match) } }

/** The list's rows, each laid out in its window and scrolled to, as a finger finds it. */
fun RecyclerView.rows(): List<View> = (0 until (adapter?.itemCount ?: 0)).map { row(it) }

private val opened = mutableListOf<ActivityController<*>>()

/** Opens a screen with the intent its caller builds; StandInServer.close closes it again. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> open(intent: Intent): T {
    val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
    opened.add(controller)
    return controller.get()
}

/** The screen opened again as this one was, then closed: the chat socket keeps no listener of the event for it. */
@Suppress("UNCHECKED_CAST")
fun Activity.closedAgainLeavesNoListener(event: String) {
    val socket = ChatWebSocketManager.getSocket()
    val listening = socket.listeners(event).size
    Robolectric.buildActivity(javaClass as Class<Activity>, intent).setup().pause().stop().destroy()
    org.junit.Assert.assertEquals(listening, socket.listeners(event).size)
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
