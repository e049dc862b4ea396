package com.zendetor.gui

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.core.view.children
import com.angcyo.tablayout.DslTabLayout
import com.google.gson.JsonObject
import com.prinoren.app.R
import com.prinoren.app.assets.fragment.AssetFragment
import com.prinoren.app.main.MainActivity
import com.prinoren.app.markOnline
import com.prinoren.app.startServer
import com.prinoren.app.utils.SPUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.wallet.WalletMainActivity
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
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

    private val USDT = "0xdAC17F958D2ee523a2206206994597C13D831ec7"

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()
    private var main: ActivityController<MainActivity>? = null
    private var web: ActivityController<WebActivity>? = null
    private var wallet: ActivityController<WalletMainActivity>? = null

    @Before
    fun start() {
        markOnline()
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
        listOf(wallet, web, main).forEach { it?.pause()?.stop()?.destroy() }
        server.stop()
    }

    @Test
    fun walletEntrySignsInThroughTheWebAndOpensTheWallet() {
        val wallet = assetsTab().requireView().findViewById<TextView>(R.id.tv_wallet)
        wallet.performClick()
        // a second tap within two seconds is ignored: one JWT is asked for
        wallet.performClick()
        signInInBrowser()
        // the user the page named is stored, with the EVM and Solana addresses of the keys made at sign-in
        val user = server.store.table("walletUsers").single()
        assertEquals("100001", user.get("userId").asString)
        assertEquals(1, server.requests().count { it == "GET /wallet/getJwt" })
        started(WalletMainActivity::class.java.name)
        assertTrue(ParticleNetwork.getAddress().matches(Regex("0x[0-9a-fA-F]{40}")))
        assertTrue(ParticleWallet.isWalletLogin())
    }

    @Test
    fun walletShowsBalancesAndTotalValue() {
        val opened = enterWallet()
        val address = ParticleNetwork.getAddress()
        chainBalance(address, "native", "2000000000000000000")
        chainBalance(address, USDT, "150000000")
        chainToken(USDT, "USDT", 6)
        server.store.table("chain_prices").add(JsonObject().apply {
            addProperty("chainId", 1)
            addProperty("address", USDT)
            addProperty("currency", "usd")
            addProperty("price", 1)
        })
        // a token the chain has no price for adds nothing to the total
        val unpriced = "0x1111111111111111111111111111111111111111"
        chainToken(unpriced, "NOP", 18)
        chainBalance(address, unpriced, "5000000000000000000")
        val main = Robolectric.buildActivity(WalletMainActivity::class.java, opened).setup().also { wallet = it }.get()
        val total = DataBindingUtil.getBinding<FragmentWalletMainBinding>(fragment<WalletMainFragment>(main).requireView())!!.z
        // 2 ETH at 3000 and 150 USDT at 1, under the fiat unit the app chose
        await { total.text.toString() == ParticleNetwork.getFiatCoin().symbol + "6,150" }
    }

    private fun assetsTab(): AssetFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the Assets tab of the main screen's own tab bar (the home page holds another)
        val tabs = main!!.get().findViewById<ViewGroup>(R.id.main_content).children.filterIsInstance<DslTabLayout>().single()
        tabs.getChildAt(5).performClick()
        return fragment(main!!.get())
    }

    /** The sign-in page opens in the browser, which loads it and follows its redirect back to the app. */
    private fun signInInBrowser() {
        val signIn = started(WebActivity::class.java.name)
        web = Robolectric.buildActivity(WebActivity::class.java, signIn).setup()
        val page = started(Intent.ACTION_VIEW)
        val connection = URL(page.data.toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        Robolectric.buildActivity(WebActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(connection.getHeaderField("Location")))).setup()
    }

    /** G10 from the Assets tab: the intent that opens the wallet's main screen. */
    private fun enterWallet(): Intent {
        assetsTab().requireView().findViewById<TextView>(R.id.tv_wallet).performClick()
        signInInBrowser()
        return started(WalletMainActivity::class.java.name)
    }

    private fun chainToken(address: String, symbol: String, decimals: Int) {
        server.store.table("chain_tokens").add(JsonObject().apply {
            addProperty("chainId", 1)
            addProperty("address", address)
            addProperty("symbol", symbol)
            addProperty("name", symbol)
            addProperty("decimals", decimals)
            addProperty("image", "")
        })
    }

    private fun chainBalance(address: String, token: String, amount: String) {
        server.store.table("chain_balances").add(JsonObject().apply {
            addProperty("chainId", 1)
            addProperty("address", address)
            addProperty("token", token)
            addProperty("amount", amount.toBigInteger())
        })
    }

    /** The first fragment of type [T] under [activity], at any depth, once its view is made. */
    private inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T {
        await { fragments(activity.supportFragmentManager.fragments).any { it is T && it.view != null } }
        return fragments(activity.supportFragmentManager.fragments).first { it is T } as T
    }

    private fun fragments(top: List<Fragment>): List<Fragment> = top.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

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
