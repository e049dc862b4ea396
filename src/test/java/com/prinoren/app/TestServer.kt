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

/** Runs the main looper until the condition holds: the app's requests answer on other threads. */
fun waitFor(seconds: Int = 20, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("not reached within $seconds s")
}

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

/** The first view of this type in this tree: a popup that XPopup added to the window. */
inline fun <reified T : android.view.View> android.view.View.find(): T? = find(T::class.java)

fun <T : android.view.View> android.view.View.find(type: Class<T>): T? =
    if (type.isInstance(this)) type.cast(this)
    else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

/** The list's row at the position, laid out on a phone-sized screen. */
fun androidx.recyclerview.widget.RecyclerView.row(position: Int = 0): android.view.View {
    val spec = { size: Int -> android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY) }
    measure(spec(1080), spec(1920))
    layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(position)!!.itemView
}
