package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.prinoren.app.R
import com.prinoren.app.assets.assetsTab
import com.prinoren.app.assets.fragment.AssetFragment
import com.prinoren.app.launchApp
import com.prinoren.app.markOnline
import com.prinoren.app.signIn
import com.prinoren.app.startServer
import com.prinoren.app.tap
import com.zendetor.api.infrastructure.db.DBMananger
import com.zendetor.network.controller.WebActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer

/** What the wallet's test classes share: a signed-in user of the app, the way into the wallet, the screens opened. */
internal class WalletKit {
    lateinit var server: StandInServer
    val app get() = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<ActivityController<*>>()

    fun start() {
        markOnline()
        server = startServer()
        signIn(server, "100001")
    }

    fun stop() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        // the wallet's database outlives the test in its static holder: the next test's app starts with none
        thread { DBMananger.database.clearAllTables() }.join()
    }

    /** Opens the activity with the intent as Android would, until it is resumed and visible. */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

    /** Back on an opened screen: it pauses and resumes, as when the screen above it closes; a screen recreated since is found by its type. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> resume(activity: T): T {
        val controller = opened.lastOrNull { it.get() === activity } ?: opened.last { it.get().javaClass == activity.javaClass && !it.get().isFinishing }
        return controller.pause().resume().get() as T
    }

    /** The next activity started whose class or action is [name], opened. */
    fun <T : Activity> next(type: Class<T>): T = open(type, started(type.name))

    /** The app from its launcher, by touch to its Assets tab. */
    fun assetsTab(): AssetFragment = launchApp().get().assetsTab()

    /** The sign-in page opens in the browser, which loads it and follows its redirect back to the app. */
    fun signInInBrowser() {
        open(WebActivity::class.java, started(WebActivity::class.java.name))
        val page = started(Intent.ACTION_VIEW)
        val connection = URL(page.data.toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        open(WebActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(connection.getHeaderField("Location"))))
    }

    /** From the Assets tab: the intent that opens the wallet's main screen. */
    fun enterWallet(): Intent {
        assetsTab().requireView().findViewById<TextView>(R.id.tv_wallet).tap()
        signInInBrowser()
        return started("com.zendetor.gui.ui.wallet.WalletMainActivity")
    }

    fun chainToken(address: String, symbol: String, decimals: Int) {
        server.store.table("chain_tokens").add(JsonObject().apply {
            addProperty("chainId", 1)
            addProperty("address", address)
            addProperty("symbol", symbol)
            addProperty("name", symbol)
            addProperty("decimals", decimals)
            addProperty("image", "")
        })
    }

    fun chainBalance(address: String, token: String, amount: String) {
        server.store.table("chain_balances").add(JsonObject().apply {
            addProperty("chainId", 1)
            addProperty("address", address)
            addProperty("token", token)
            addProperty("amount", amount.toBigInteger())
        })
    }

    /** The first fragment of type [T] under [activity], at any depth, once its view is made. */
    inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T {
        await { fragments(activity.supportFragmentManager.fragments).any { it is T && it.view != null } }
        return fragments(activity.supportFragmentManager.fragments).first { it is T } as T
    }

    fun fragments(top: List<Fragment>): List<Fragment> = top.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    /** Runs the main looper, its clock moving on, until the condition holds (one that throws is not yet met). */
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        var failure: Throwable? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (runCatching(condition).onFailure { failure = it }.getOrDefault(false)) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached within 60 s", failure)
    }

    /** The next activity started whose class or action is [name]. */
    fun started(name: String): Intent {
        var found: Intent? = null
        await {
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == name || it.action == name }?.also { found = it } != null
        }
        return found!!
    }
}
