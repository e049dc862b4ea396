package com.prinoren.app

import android.os.Looper
import com.google.gson.JsonObject
import com.prinoren.app.utils.SPUtils
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.Store
import java.net.URI

/**
 * Starts the stand-in server where the app's settings point (res/values/settings.xml). The futures stream key
 * that an earlier test's server gave is unknown to this one: the app, still holding it, would be told it expired
 * and ask for a new one as a guest, whose refusal signs the next user out. It goes, as the app's sign-out drops it.
 */
fun startServer(): StandInServer {
    com.prinoren.app.https.ContractSocketManger.listenKey = ""
    val root = URI(RuntimeEnvironment.getApplication().getString(R.string.server_root))
    return StandInServer(Store.seeded()).start(root.port)
}

/** The device is online: NetWork reports a network error before each request otherwise. */
fun markOnline() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
    val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/**
 * Runs the main looper until the condition holds: the app's requests answer on other threads. A condition that throws
 * while the screen is still changing is not yet met; the default wait allows for a busy machine.
 */
fun waitFor(seconds: Int = 60, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    var failure: Throwable? = null
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (runCatching(condition).onFailure { failure = it }.getOrDefault(false)) return
        Thread.sleep(20)
    }
    throw AssertionError("not reached within $seconds s" + (failure?.let { ": $it" } ?: ""), failure)
}

/** Whether every request the app sent has been answered, its answer handed to the main looper: the screen settles. */
fun requestsAnswered() = com.lzy.okgo.OkGo.getOkHttpClient().dispatcher.runningCallsCount() == 0

/** Signs a user in as the login screen leaves it: a row on the server, the session in the preferences. */
fun signIn(server: StandInServer, userId: String) {
    server.store.table("users").add(JsonObject().apply {
        addProperty("userId", userId)
        addProperty("phone", "13800000000")
        addProperty("checkStatus", 2)
        addProperty("registerType", 1)
    })
    server.store.tokens[userId] = "token-$userId"
    val app = RuntimeEnvironment.getApplication()
    SPUtils.setParam(app, "login_state", true)
    SPUtils.setParam(app, "user_id", userId)
    SPUtils.setParam(app, "user_token", "token-$userId")
}

/** The text of the latest toast, which ToastUtils shows in a view of its own. */
fun latestToast(): String? = org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.firstText()

private fun android.view.View.firstText(): String? = if (this is android.widget.TextView) text.toString()
    else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).firstText() } }

/** The view in this tree showing exactly this text: a dialog's button, a popup's message. */
fun android.view.View.findText(text: String): android.view.View? =
    if (this is android.widget.TextView && this.text.toString() == text) this
    else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findText(text) } }

/** The shown field or box in this tree whose hint is this text: an empty field as a user tells it from the others. */
fun android.view.View.findHint(hint: String): android.widget.TextView? =
    if (this is android.widget.TextView && isShown && this.hint?.toString() == hint) this
    else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findHint(hint) } }

/**
 * The app as a returning user starts it from the launcher: the splash plays its welcome clip to the end (no finger), then
 * the MainActivity it opens (the guide was seen on an earlier start). The splash is closed: a later start finds none of it.
 */
fun launchApp(): org.robolectric.android.controller.ActivityController<com.prinoren.app.main.MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    SPUtils.setParam(app, "is_first_launched", false)
    val splash = org.robolectric.Robolectric.buildActivity(com.prinoren.app.main.SplashActivity::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    shadowOf(splash.get().window.decorView.find<android.widget.VideoView>()!!).onCompletionListener.onCompletion(null)
    return org.robolectric.Robolectric.buildActivity(com.prinoren.app.main.MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity)
        .setup().also { splash.pause().stop().destroy() }
}

/**
 * Each figure of a detail reads beside its name (the name's id, the figure's id, the name's word): the name on the
 * figure's left, on its line and on the screen. The figure is the one in the name's row (a list above may hold the same id).
 */
fun android.app.Activity.readsBeside(rows: List<Triple<Int, Int, Int>>) {
    for ((name, figure, word) in rows) {
        val label = findViewById<android.widget.TextView>(name)
        val value = (label.parent as android.view.View).findViewById<android.widget.TextView>(figure)
        org.junit.Assert.assertEquals(getString(word), label.text.toString())
        org.junit.Assert.assertSame(label, value.readsBeside(getString(word)))
    }
}

/**
 * The figure reads beside its name, [word], found in the figure's parent: the name on the figure's left and on its line,
 * both shown and on the screen (within their window as laid out). Gives the name.
 */
fun android.widget.TextView.readsBeside(word: String): android.widget.TextView {
    layOutWindow(rootView)
    val label = checkNotNull((parent as android.view.View).findText(word) as? android.widget.TextView) { "no \"$word\" beside \"$text\"" }
    val at = IntArray(2).also(label::getLocationInWindow)
    val of = IntArray(2).also(this::getLocationInWindow)
    org.junit.Assert.assertTrue("$word: $text", label.isShown && label.width > 0 && isShown && text.isNotEmpty() && at[0] + label.width <= of[0]
        && at[1] < of[1] + height && of[1] < at[1] + label.height && at[1] + label.height <= rootView.height && of[1] + height <= rootView.height)
    return label
}

/** The first view of this type in this tree: a popup that XPopup added to the window. */
inline fun <reified T : android.view.View> android.view.View.find(): T? = find(T::class.java)

fun <T : android.view.View> android.view.View.find(type: Class<T>): T? =
    if (type.isInstance(this)) type.cast(this)
    else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

/**
 * The list's row at the position, once the list's window is laid out and the list scrolled to it: a row a finger can tap.
 * A list whose rows are being given again (an answer that came as it was laid out) is laid out once more.
 */
fun androidx.recyclerview.widget.RecyclerView.row(position: Int = 0): android.view.View {
    var row: android.view.View? = null
    waitFor(10) {
        layOutWindow(rootView)
        scrollToPosition(position)
        layOutWindow(rootView)
        row = findViewHolderForAdapterPosition(position)?.itemView
        checkNotNull(row) { "row $position of ${adapter?.itemCount} rows not laid out (${width}x$height, attached: $isAttachedToWindow, shown: $isShown)" }
        true
    }
    return row!!
}

/** Whether the whole view lies in its window as laid out, nothing scrolled to it: a user reads it on the first screen. */
fun android.view.View.onFirstScreen(): Boolean {
    layOutWindow(rootView)
    val seen = android.graphics.Rect()
    return isShown && getGlobalVisibleRect(seen) && seen.width() == width && seen.height() == height
}

/** A finger's swipe across the view, top to bottom at its middle: from one part of its height to another (0.8f to 0.2f swipes up), let go there. */
fun android.view.View.swipe(from: Float, to: Float) {
    layOutWindow(rootView)
    val at = IntArray(2).also { getLocationInWindow(it) }
    val x = at[0] + width / 2f
    val start = android.os.SystemClock.uptimeMillis()
    fun touch(action: Int, step: Int) = rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + step * 16L, action, x,
        at[1] + height * (from + (to - from) * step / 10), 0))
    touch(android.view.MotionEvent.ACTION_DOWN, 0)
    for (step in 1..10) touch(android.view.MotionEvent.ACTION_MOVE, step)
    touch(android.view.MotionEvent.ACTION_UP, 10)
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * A finger's tap: lays the view's window out at the screen's size (robolectric.properties: 360x780 dp), scrolls the
 * view's scrolling parents to it, and fails unless the view is shown, has a size, its centre lies inside the window
 * and inside the view's visible rectangle, no other view that takes touches lies over that centre, and it shows something
 * a user could see (a picture still loading is waited for); then clicks it, or the view around it that takes the touch. A disabled view takes the tap and does
 * nothing, as under a finger.
 */
fun android.view.View.tap() {
    val root = rootView
    layOutWindow(root)
    requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true)
    layOutWindow(root)
    // a reply that came in as the window was laid out may have moved it: a user scrolls to it again
    requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true)
    layOutWindow(root)
    val name = describe()
    // a picture still loading from the server: a user waits for it to show
    val end = System.currentTimeMillis() + 30_000
    while (!(width > 0 && height > 0 && showsSomething()) && System.currentTimeMillis() < end) { Thread.sleep(20); layOutWindow(root) }
    check(isShown) { "$name is not shown" }
    check(width > 0 && height > 0) { "$name has no size (${width}x$height)" }
    check(showsSomething()) { "$name shows nothing a user could see" }
    val at = IntArray(2).also { getLocationInWindow(it) }
    val x = at[0] + width / 2
    val y = at[1] + height / 2
    check(x in 0 until root.width && y in 0 until root.height) { "$name: its centre ($x, $y) lies outside the window (${root.width}x${root.height})" }
    val visible = android.graphics.Rect()
    check(getGlobalVisibleRect(visible) && visible.contains(x, y)) { "$name: its centre ($x, $y) lies outside its visible part $visible" }
    val hit = root.touchedAt(x.toFloat(), y.toFloat())
    check(hit == null || hit === this || hit.isAncestorOf(this)) { "$name is covered at its centre by ${hit!!.describe()}" }
    // a view that takes no touches passes the finger on to the one around it that does
    val touched = hit ?: this
    if (touched.isEnabled) touched.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Lays the window out at its size, or at the screen's where it has none yet (one that wraps its content, within the screen).
 * A view that asked for a layout while its parent was being laid out (a list given rows as it was laid out) has it now:
 * its parents are marked for layout too, as the window does after its pass.
 */
private fun layOutWindow(root: android.view.View) {
    shadowOf(Looper.getMainLooper()).idle()
    fun markAsked(view: android.view.View) {
        if (view.isLayoutRequested) generateSequence(view.parent) { it.parent }.filterIsInstance<android.view.View>().forEach { it.forceLayout() }
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) markAsked(view.getChildAt(i))
    }
    markAsked(root)
    val screen = root.resources.displayMetrics
    fun spec(laidOut: Int, whole: Int, asked: Int?) = android.view.View.MeasureSpec.makeMeasureSpec(if (laidOut > 0) laidOut else whole,
        if (laidOut == 0 && asked == android.view.ViewGroup.LayoutParams.WRAP_CONTENT) android.view.View.MeasureSpec.AT_MOST else android.view.View.MeasureSpec.EXACTLY)
    root.measure(spec(root.width, screen.widthPixels, root.layoutParams?.width), spec(root.height, screen.heightPixels, root.layoutParams?.height))
    root.layout(root.left, root.top, root.left + root.measuredWidth, root.top + root.measuredHeight)
}

/** The view that a touch at this point of the window reaches: the topmost, deepest one that takes touches. */
private fun android.view.View.touchedAt(x: Float, y: Float): android.view.View? {
    if (visibility != android.view.View.VISIBLE) return null
    if (this is android.view.ViewGroup) for (i in childCount - 1 downTo 0) {
        val child = getChildAt(i)
        val cx = x + scrollX - child.left - child.translationX
        val cy = y + scrollY - child.top - child.translationY
        if (cx >= 0 && cy >= 0 && cx < child.width && cy < child.height) child.touchedAt(cx, cy)?.let { return it }
    }
    return if (isClickable || isLongClickable) this else null
}

/** A plain View, an ImageView with no picture, a TextView with no word or drawable, a box with nothing shown in it, show nothing. */
private fun android.view.View.showsSomething(): Boolean = when (this) {
    is android.widget.CompoundButton -> true
    is android.widget.ImageView -> drawable != null
    is android.widget.TextView -> text.isNotEmpty() || !hint.isNullOrEmpty() || compoundDrawables.any { it != null } || compoundDrawablesRelative.any { it != null }
    is android.view.ViewGroup -> (0 until childCount).map(::getChildAt).any { it.visibility == android.view.View.VISIBLE && it.showsSomething() }
    else -> javaClass != android.view.View::class.java
}

private fun android.view.View.isAncestorOf(view: android.view.View): Boolean {
    var parent = view.parent
    while (parent != null) { if (parent === this) return true; parent = parent.parent }
    return false
}

private fun android.view.View.describe(): String =
    "${javaClass.simpleName}(${if (id != android.view.View.NO_ID) runCatching { resources.getResourceEntryName(id) }.getOrDefault("$id") else "no id"})"
