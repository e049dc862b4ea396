package com.prinoren.app.quote

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.prinoren.app.R
import com.prinoren.app.main.MainActivity
import com.prinoren.app.main.clickRow
import com.prinoren.app.main.fragment.IndexFragment
import com.prinoren.app.signIn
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

/** Area C against the stand-in server: a pair's chart and its favourite star. */
@RunWith(RobolectricTestRunner::class)
class MarketsTest {

    private lateinit var server: StandInServer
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
        // the star takes one tap in two seconds
        Thread.sleep(2000)
        chart.findViewById<View>(R.id.iv_star).performClick()
        waitFor { favourites("100001").isEmpty() }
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

    private fun favourites(userId: String) =
        server.store.table("favorites").filter { it["userId"].asString == userId }.map { it["marketId"].asInt }

    private fun openHome(): IndexFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { this.main = it }.get()
        waitFor { main.supportFragmentManager.fragments.any { it is IndexFragment && it.view != null } }
        return main.supportFragmentManager.fragments.first { it is IndexFragment } as IndexFragment
    }
}
