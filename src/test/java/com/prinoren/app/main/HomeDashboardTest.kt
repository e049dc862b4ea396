package com.prinoren.app.main

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.tablayout.DslTabLayout
import com.google.gson.JsonObject
import com.prinoren.app.R
import com.prinoren.app.tap
import com.prinoren.app.account.LoginActivity
import com.prinoren.app.assets.fragment.AssetFragment
import com.prinoren.app.information.fragment.CommunicationFragment
import com.prinoren.app.information.fragment.InfoFragment
import com.prinoren.app.main.adapter.IndexAdapter
import com.prinoren.app.main.adapter.RecommendCoinAdapter
import com.prinoren.app.main.fragment.IndexFragment
import com.prinoren.app.quote.fragment.MarketPlaceFragment
import com.prinoren.app.signIn
import com.prinoren.app.startServer
import com.prinoren.app.trading.fragment.TradeFragment
import com.prinoren.app.utils.SPUtils
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.CommonRoutes
import standin.StandInServer
import java.math.BigDecimal

/** MainActivity's tab 0 shows what POST /indexPage answered, and the prices the coin socket pushes; each of its six tabs opens through the tab bar. */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest {

    private val app = RuntimeEnvironment.getApplication()
    private var main: ActivityController<MainActivity>? = null
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = startServer()
    }

    // the utilities' activity stack outlives the test: MainActivity left in it would stop the start path's launches.
    // It closes its coin socket before the server stops: a socket that loses its server opens another in its place,
    // which the next test's screens would find
    @After
    fun stop() {
        main?.pause()?.stop()?.destroy()
        server.stop()
    }

    @Test
    fun homeShowsTheMarketsTheServerAnswered() {
        val home = openHome()
        val recommend = home.requireView().findViewById<RecyclerView>(R.id.rv_recommend).adapter as RecommendCoinAdapter
        waitFor { recommend.data.size == 3 }
        assertEquals(listOf("BTC", "ETH", "SOL"), recommend.data.map { it.coinName })
        // a guest sees the hot list: the markets of the "Main" category
        val markets = home.requireView().findViewById<RecyclerView>(R.id.rv_market).adapter as IndexAdapter
        assertEquals(listOf("BTC", "ETH", "SOL"), markets.data.map { it.coinName })
        assertEquals(server.root() + "/", SPUtils.getParamString(app, "h5_host", ""))
        // the notices' marquee holds the server's notices, flips on, and opens the notice it shows
        val marquee = home.requireView().findViewById<android.widget.ViewFlipper>(R.id.ad_view)
        waitFor { marquee.childCount == 3 }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        marquee.tap()
        val notice = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, notice.component!!.className)
        assertEquals(listOf("1", "2", "3")[marquee.displayedChild], notice.getStringExtra("article_id"))
    }

    @Test
    fun signedInUserOpensEachTabThroughTheTabBar() {
        signIn(server, "100001")
        val activity = openHome().requireActivity() as MainActivity
        val tabs = tabBar(activity)
        assertEquals(listOf("Home", "Markets", "Trade", "Chat", "News", "Assets"), tabs.tabs().map { (it as TextView).text.toString() })
        val pages = listOf(
            IndexFragment::class.java, MarketPlaceFragment::class.java, TradeFragment::class.java,
            CommunicationFragment::class.java, InfoFragment::class.java, AssetFragment::class.java
        )
        pages.forEachIndexed { index, page ->
            tabs.tabs()[index].tap()
            waitFor { shown(activity)?.javaClass == page && shown(activity)?.view != null }
            assertEquals(index, tabs.currentItemIndex)
        }
    }

    @Test
    fun guestTappingChatIsSentToSignInAndBackHome() {
        val activity = openHome().requireActivity() as MainActivity
        val tabs = tabBar(activity)
        tabs.tabs()[3].tap()
        waitFor { shown(activity) is IndexFragment }
        assertEquals(0, tabs.currentItemIndex)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun signedInUserSeesTotalAssetsOfTheirBalancesAndThePricesTheCoinSocketPushes() {
        signIn(server, "100001")
        balance(server, "100001", "BTC", "0.5")
        balance(server, "100001", "USDT", "1000")
        val home = openHome()
        val markets = home.requireView().findViewById<RecyclerView>(R.id.rv_market).adapter as IndexAdapter
        val btc = home.requireView().findViewById<TextView>(R.id.tvBtcTotalAsset)
        // 0.5 BTC at 60000 plus 1000 USDT is 31000 USDT, 0.51666666 BTC
        waitFor { markets.data.isNotEmpty() && btc.text.toString() == "0.51666666 BTC" }
        // what MainActivity keeps as it opens for the screens after it: the community profile and the invite link
        waitFor { SPUtils.getParamString(app, "community_user_info", "").contains("\"id\":\"100001\"") }
        waitFor { SPUtils.getParamString(app, "invite_address", "").startsWith(server.root() + "/h5/register?inviteCode=") }
        waitFor { server.topics.subscribed("/topic/marketCategoryV1/all") && server.topics.subscribed("/topic/property/100001") }
        CommonRoutes.trade(server, 1, BigDecimal("65000"))
        waitFor { markets.data.first { it.coinName == "BTC" }.lastTradePrice.compareTo(BigDecimal("65000")) == 0 }
        // the other markets keep their prices; the totals follow the new price: 0.5 BTC and 1000 USDT are 33500 USDT
        assertEquals(0, markets.data.first { it.coinName == "ETH" }.lastTradePrice.compareTo(BigDecimal("3000")))
        waitFor { btc.text.toString() == "0.51538461 BTC" }
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPushWithoutADelistedMarketStillUpdatesTheOthers() {
        val home = openHome()
        val markets = home.requireView().findViewById<RecyclerView>(R.id.rv_market).adapter as IndexAdapter
        waitFor { markets.data.size == 3 && server.topics.subscribed("/topic/marketCategoryV1/all") }
        // SOL/USDT is delisted: the socket's tickers no longer carry it
        server.store.table("markets").removeIf { it.get("coinName").asString == "SOL" }
        CommonRoutes.trade(server, 1, BigDecimal("65000"))
        waitFor { markets.data.first { it.coinName == "BTC" }.lastTradePrice.compareTo(BigDecimal("65000")) == 0 }
    }

    // the bar of MainActivity itself: the home page holds a tab_layout of its own, found first
    private fun tabBar(activity: MainActivity): DslTabLayout =
        activity.findViewById<ViewGroup>(R.id.main_content).children.first { it.id == R.id.tab_layout } as DslTabLayout

    private fun shown(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.fragments.singleOrNull { it.isAdded && !it.isHidden && it.id == R.id.container }

    private fun openHome(): IndexFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { this.main = it }.get()
        waitFor { main.supportFragmentManager.fragments.any { it is IndexFragment && it.view != null } }
        return main.supportFragmentManager.fragments.first { it is IndexFragment } as IndexFragment
    }

    private fun balance(server: StandInServer, userId: String, coin: String, qty: String) {
        server.store.table("balances").add(JsonObject().apply {
            addProperty("userId", userId)
            addProperty("coinName", coin)
            addProperty("qty", qty.toBigDecimal())
        })
    }
}
