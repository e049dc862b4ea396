package com.prinoren.app

import android.os.Looper
import com.google.gson.JsonObject
import com.prinoren.app.utils.SPUtils
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.Store
import java.net.URI

/** Starts the stand-in server where the app's settings point (res/values/settings.xml). */
fun startServer(): StandInServer {
    val root = URI(RuntimeEnvironment.getApplication().getString(R.string.server_root))
    return StandInServer(Store.seeded()).start(root.port)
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
