package com.zendetor.gui

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.angcyo.tablayout.DslTabLayout
import com.google.gson.JsonObject
import com.prinoren.app.R
import com.prinoren.app.assets.fragment.AssetFragment
import com.prinoren.app.main.MainActivity
import com.prinoren.app.startServer
import com.prinoren.app.utils.SPUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.wallet.WalletMainActivity
import com.zendetor.network.ParticleNetworkAuth.getAddress
import com.zendetor.network.controller.WebActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandInServer

/** The Web3 wallet against the stand-in server, entered as a user does: the Assets tab's Wallet entry (G10). */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()
    private var main: ActivityController<MainActivity>? = null

    @Before
    fun start() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        server = startServer()
        server.store.table("users").add(JsonObject().apply {
            addProperty("userId", "100001")
            addProperty("phone", "13800000000")
            addProperty("checkStatus", 2)
            addProperty("registerType", 1)
        })
        server.store.tokens["100001"] = "token-100001"
        SPUtils.setParam(app, "login_state", true)
        SPUtils.setParam(app, "user_id", "100001")
        SPUtils.setParam(app, "user_token", "token-100001")
    }

    @After
    fun stop() {
        main?.pause()?.stop()?.destroy()
        server.stop()
    }

    @Test
    fun walletEntrySignsInThroughTheWebAndOpensTheWallet() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the Assets tab of the main screen's own tab bar (the home page holds another)
        val tabs = main!!.get().findViewById<ViewGroup>(R.id.main_content).children.filterIsInstance<DslTabLayout>().single()
        tabs.getChildAt(5).performClick()
        val assets = run {
            await { main!!.get().supportFragmentManager.fragments.any { it is AssetFragment && it.view != null } }
            main!!.get().supportFragmentManager.fragments.first { it is AssetFragment }
        }
        val wallet = assets.requireView().findViewById<TextView>(R.id.tv_wallet)
        wallet.performClick()
        // a second tap within two seconds is ignored: one JWT is asked for
        wallet.performClick()
        val signIn = started(WebActivity::class.java.name)
        assertEquals(1, server.requests().count { it == "GET /wallet/getJwt" })

        // the sign-in page opens in the browser
        val web = Robolectric.buildActivity(WebActivity::class.java, signIn).setup()
        val page = started(Intent.ACTION_VIEW)
        // the browser's part: it loads the page, which redirects back to the app
        val connection = URL(page.data.toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        Robolectric.buildActivity(WebActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(connection.getHeaderField("Location")))).setup()

        // the user the page named is stored, with the EVM and Solana addresses of the keys made at sign-in
        val user = server.store.table("walletUsers").single()
        assertEquals("100001", user.get("userId").asString)
        started(WalletMainActivity::class.java.name)
        assertTrue(ParticleNetwork.getAddress().matches(Regex("0x[0-9a-fA-F]{40}")))
        assertTrue(ParticleWallet.isWalletLogin())
        web.pause().stop().destroy()
    }

    /** Runs the main looper, its clock moving on, until the condition holds. */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached within 20 s")
    }

    /** The next activity started whose class or action is [name]. */
    private fun started(name: String): Intent {
        var found: Intent? = null
        await {
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == name || it.action == name }?.also { found = it } != null
        }
        return found!!
    }
}
