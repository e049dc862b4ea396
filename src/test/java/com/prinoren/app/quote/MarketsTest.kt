package com.prinoren.app.quote

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.tablayout.DslTabLayout
import com.google.gson.JsonObject
import com.prinoren.app.R
import com.prinoren.app.main.MainActivity
import com.prinoren.app.main.adapter.IndexAdapter
import com.prinoren.app.main.clickRow
import com.prinoren.app.main.fragment.IndexFragment
import com.prinoren.app.signIn
import com.prinoren.app.quote.adapter.FavoriteEditAdapter
import com.prinoren.app.ext.isLogin
import com.prinoren.app.startServer
import com.prinoren.app.utils.MarketUtil
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer

/** Area C against the stand-in server: favourites, sectors and charts. */
@RunWith(RobolectricTestRunner::class)
class MarketsTest {

    private lateinit var server: StandInServer
    private val app get() = org.robolectric.RuntimeEnvironment.getApplication()
    private var main: ActivityController<MainActivity>? = null

    @Before
    fun start() {
        server = startServer()
    }

    private val opened = mutableListOf<ActivityController<*>>()

    // the utilities' activity stack outlives the test: what a test opens, it closes
    @After
    fun stop() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        main?.pause()?.stop()?.destroy()
        server.stop()
    }

    private fun <T : android.app.Activity> open(screen: Class<T>, intent: android.content.Intent): T =
        Robolectric.buildActivity(screen, intent).setup().also { opened += it }.get()

    @Test
    fun pairChartLoadsItsCandlesAndItsStarKeepsTheFavourite() {
        signIn(server, "100001")
        candle(1, 240, 1_700_000_000_000, "59000", "60000")
        candle(1, 240, 1_700_014_400_000, "60000", "60200")
        candle(1, 60, 1_700_000_000_000, "59900", "60000")
        val home = openHome()
        val markets = home.requireView().findViewById<RecyclerView>(R.id.rv_market)
        waitFor { (markets.adapter?.itemCount ?: 0) == 3 }
        clickRow(markets, 0)
        val intent = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(1, intent.getIntExtra("market_id", 0))
        val chart = open(com.prinoren.app.kline.KLineActivity::class.java, intent)
        val data = chart.supportFragmentManager.fragments.first { it is com.prinoren.app.kline.fragment.KLineDataFragment }
        // the four-hour candles of BTC/USDT, oldest first
        val candles = data.javaClass.getDeclaredField("kList").apply { isAccessible = true }.get(data) as List<*>
        waitFor { candles.size == 2 }
        assertEquals(listOf(60000f, 60200f), candles.map { (it as com.github.fujianlian.klinechart.KLineEntity).close })
        // the star adds the pair to the favourites and takes it off again
        chart.findViewById<View>(R.id.iv_star).performClick()
        waitFor { MarketUtil.getCollectList().map { it.marketId } == listOf(1) }
        assertEquals(listOf(1), favourites("100001"))
        Thread.sleep(2000)
        chart.findViewById<View>(R.id.iv_star).performClick()
        waitFor { favourites("100001").isEmpty() }
    }

    private fun openMarkets(): androidx.fragment.app.Fragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { this.main = it }.get()
        waitFor { MarketUtil.coinMap.size == 4 }
        main.findViewById<DslTabLayout>(R.id.tab_layout).setCurrentItem(1)
        val place = main.supportFragmentManager.fragments.first { it is com.prinoren.app.quote.fragment.MarketPlaceFragment }
        waitFor { place.view != null }
        return place
    }

    /** The market page at this tab, once the pager has made it. */
    private fun page(place: androidx.fragment.app.Fragment, index: Int): androidx.fragment.app.Fragment {
        place.requireView().findViewById<DslTabLayout>(R.id.tabLayout).setCurrentItem(index)
        val type = listOf(com.prinoren.app.quote.fragment.CoinFragment::class.java, com.prinoren.app.quote.fragment.ContractMarketFragment::class.java,
            com.prinoren.app.quote.fragment.PlateFragment::class.java)[index]
        waitFor {
            com.prinoren.app.main.layOut(place.requireView())
            place.childFragmentManager.fragments.any { type.isInstance(it) && it.view != null }
        }
        return place.childFragmentManager.fragments.first { type.isInstance(it) }
    }

    private fun candle(marketId: Int, minType: Int, time: Long, open: String, close: String) {
        server.store.table("klines").add(JsonObject().apply {
            addProperty("marketId", marketId)
            addProperty("minType", minType)
            addProperty("createTime", time)
            addProperty("open", open.toBigDecimal())
            addProperty("high", maxOf(open.toBigDecimal(), close.toBigDecimal()))
            addProperty("low", minOf(open.toBigDecimal(), close.toBigDecimal()))
            addProperty("close", close.toBigDecimal())
            addProperty("qty", 3)
        })
    }

    private fun layOutAndTap(list: RecyclerView, position: Int, child: Int) {
        com.prinoren.app.main.layOut(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(child).performClick()
    }

    private fun favourite(userId: String, marketId: Int) {
        server.store.table("favorites").add(JsonObject().apply {
            addProperty("userId", userId)
            addProperty("marketId", marketId)
        })
    }

    private fun favourites(userId: String) =
        server.store.table("favorites").filter { it["userId"].asString == userId }.map { it["marketId"].asInt }

    private fun openHome(): IndexFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { this.main = it }.get()
        waitFor { main.supportFragmentManager.fragments.any { it is IndexFragment && it.view != null } }
        return main.supportFragmentManager.fragments.first { it is IndexFragment } as IndexFragment
    }
}
