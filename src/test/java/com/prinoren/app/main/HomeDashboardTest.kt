package com.prinoren.app.main

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.prinoren.app.R
import com.prinoren.app.main.adapter.IndexAdapter
import com.prinoren.app.main.adapter.RecommendCoinAdapter
import com.prinoren.app.main.fragment.IndexFragment
import com.prinoren.app.signIn
import com.prinoren.app.startServer
import com.prinoren.app.utils.SPUtils
import com.prinoren.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.CommonRoutes
import standin.StandInServer
import java.math.BigDecimal

/** B1: MainActivity's tab 0 shows what POST /indexPage answered, and the prices the coin socket pushes. */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest {

    private val app = RuntimeEnvironment.getApplication()
    private var main: ActivityController<MainActivity>? = null

    // the utilities' activity stack outlives the test: MainActivity left in it would stop the start path's launches
    @After
    fun closeMain() {
        main?.pause()?.stop()?.destroy()
    }

    @Test
    fun homeShowsTheMarketsTheServerAnswered() {
        val server = startServer()
        try {
            val home = openHome()
            val recommend = home.requireView().findViewById<RecyclerView>(R.id.rv_recommend).adapter as RecommendCoinAdapter
            waitFor { recommend.data.size == 3 }
            assertEquals(listOf("BTC", "ETH", "SOL"), recommend.data.map { it.coinName })
            // a guest sees the hot list: the markets of the "Main" category
            val markets = home.requireView().findViewById<RecyclerView>(R.id.rv_market).adapter as IndexAdapter
            assertEquals(listOf("BTC", "ETH", "SOL"), markets.data.map { it.coinName })
            assertEquals(server.root() + "/h5/", SPUtils.getParamString(app, "h5_host", ""))
        } finally {
            server.stop()
        }
    }

    @Test
    fun signedInUserSeesTotalAssetsOfTheirBalancesAndThePricesTheCoinSocketPushes() {
        val server = startServer()
        try {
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
        } finally {
            server.stop()
        }
    }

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
