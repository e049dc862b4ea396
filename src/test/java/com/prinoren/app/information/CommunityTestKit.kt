package com.prinoren.app.information

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.prinoren.app.R
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.https.CoinWebSocketManager
import com.prinoren.app.main.MainActivity
import com.prinoren.app.startServer
import com.prinoren.app.launchApp
import com.prinoren.app.tap
import com.prinoren.app.waitFor
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.time.Duration

/** A test against the stand-in server that may open MainActivity: both end with the test. */
abstract class StandInTest {
    protected val server = startServer()
    protected var main: ActivityController<MainActivity>? = null

    /** Opens MainActivity as the app's start does, kept to be closed after the test. */
    protected fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()

    /**
     * The app as a returning user starts it: the launcher's splash plays its welcome clip to the end (no finger), then
     * the MainActivity it opens, kept to be closed after the test.
     */
    protected fun startApp(): MainActivity {
        main = launchApp()
        return main!!.get()
    }

    /** The app's sockets are static: closed with the server, so the next test's screens open their own. */
    @After
    fun stop() {
        main?.pause()?.stop()?.destroy()
        CoinWebSocketManager.destroySocket()
        ChatWebSocketManager.closeSocket()
        server.stop()
    }
}

/** Adds a row, written as JSON, to one of the stand-in server's tables. */
fun StandInServer.row(table: String, json: String) = store.table(table).add(JsonParser.parseString(json).asJsonObject)

/** The next screen the app started, once it is one of the given class (others started before it are passed over). */
fun started(cls: Class<*>): Intent {
    var intent: Intent? = null
    val app = shadowOf(RuntimeEnvironment.getApplication())
    waitFor { app.nextStartedActivity?.takeIf { it.component?.className == cls.name }?.also { intent = it } != null }
    return intent!!
}

/** The screen of this class that the app started last, opened as Android would. */
fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls, started(cls)).setup().get()

/** Waits until the screen shows a message popup with this text (a request's "Network error" popup may come first). */
fun Activity.showsMessage(text: String) {
    waitFor { window.decorView.findAll(R.id.tv_message).any { (it as TextView).text.toString() == text } }
}

/** Taps MainActivity's bottom tab (its own tab bar, not a page's of the same id). */
fun MainActivity.tapTab(index: Int) {
    val content = findViewById<ViewGroup>(R.id.main_content)
    val bar = (0 until content.childCount).map { content.getChildAt(it) }.first { it.id == R.id.tab_layout } as ViewGroup
    bar.getChildAt(index).tap()
}

/** Lets the time pass, on the wall clock and on the main looper's (its delayed work runs): a screen's click guard or delay. */
fun passTime(millis: Long) {
    Thread.sleep(millis)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}

/**
 * The first shown fragment of the given kind, at any depth of the screen's fragments, once there is one. With clock, the
 * clock moves on meanwhile: a pager's smooth page change (a tap on the tab beside the current one) runs frame by frame on it.
 */
fun <T : Fragment> FragmentActivity.fragment(type: Class<T>, clock: Boolean = false, where: (T) -> Boolean = { true }): T {
    var found: Fragment? = null
    fun search(fragments: List<Fragment>) {
        for (f in fragments) {
            if (found == null && type.isInstance(f) && f.view != null && where(type.cast(f)!!)) found = f
            if (f.isAdded) search(f.childFragmentManager.fragments)
        }
    }
    waitFor { if (clock) passTime(20); search(supportFragmentManager.fragments); found != null }
    return type.cast(found)!!
}

/** The text of the latest toast (its view's text), null before any. */
fun latestToast(): String? = ShadowToast.getLatestToast()?.view?.let { view ->
    (view.findKind(TextView::class.java) as TextView?)?.text?.toString()
}

/** The popup of the given kind the screen shows, once it shows one. */
fun Activity.popup(type: Class<out View>): View {
    var found: View? = null
    waitFor { window.decorView.findKind(type)?.also { found = it } != null }
    return found!!
}

private fun View.findKind(type: Class<*>): View? {
    if (type.isInstance(this)) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findKind(type)?.let { return it }
    return null
}

private fun View.findAll(id: Int): List<View> {
    val found = mutableListOf<View>()
    if (this.id == id && visibility == View.VISIBLE) found.add(this)
    if (this is ViewGroup) for (i in 0 until childCount) found.addAll(getChildAt(i).findAll(id))
    return found
}
