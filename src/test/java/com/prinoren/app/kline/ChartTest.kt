package com.prinoren.app.kline

import android.app.Activity
import android.content.Intent
import android.view.View
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.children
import com.angcyo.tablayout.DslTabLayout
import com.prinoren.app.kline.adapter.AggTradeAdapter
import com.prinoren.app.kline.adapter.ContractIntervalAdapter
import com.prinoren.app.kline.custom.ContractIntervalPopup
import com.prinoren.app.kline.fragment.ContractKTradeFragment
import com.prinoren.app.main.layOut
import com.prinoren.app.quote.fragment.ContractMarketFragment
import com.prinoren.app.quote.fragment.MarketPlaceFragment
import com.prinoren.app.utils.ContractUtil
import java.time.Duration
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import com.github.fujianlian.klinechart.KLineEntity
import com.google.gson.JsonObject
import com.prinoren.app.R
import com.prinoren.app.customView.KTabView
import com.prinoren.app.find
import com.prinoren.app.findText
import com.prinoren.app.kline.adapter.KTabAdapter
import com.prinoren.app.kline.custom.KTabPopup
import com.prinoren.app.kline.fragment.KLineDataFragment
import com.prinoren.app.main.MainActivity
import com.prinoren.app.main.clickRow
import com.prinoren.app.main.fragment.IndexFragment
import com.prinoren.app.startServer
import com.prinoren.app.utils.KLineTabUtil
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer

/** Area C past the pair list: a chart's intervals and full screen, the futures chart, the coin's community, the DEX token chart. */
@RunWith(RobolectricTestRunner::class)
class ChartTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun start() {
        server = startServer()
    }

    @After
    fun stop() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        server.stop()
    }

    private fun <T : Activity> open(screen: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(screen, intent).setup().also { opened += it }.get()

    @Test
    fun intervalsAreChosenKeptAndShownFullScreen() {
        candles(1, 240, "60000", "60200")
        candles(1, 60, "60100")
        candles(1, 10080, "58000", "59000", "60300")
        val chart = openPair()
        val data = chart.supportFragmentManager.fragments.first { it is KLineDataFragment }
        waitFor { closes(data) == listOf(60000f, 60200f) }
        // the tab row: the default intervals, four hours chosen, then the one-hour tab
        val tabs = data.requireView().findViewById<RecyclerView>(R.id.rv_tab)
        assertEquals(listOf(-1, 30, 60, 240, 1440, R.string.more), (tabs.adapter as KTabAdapter).data)
        clickRow(tabs, 2)
        waitFor { closes(data) == listOf(60100f) }
        assertEquals(60, KLineTabUtil.getSelectMinType())
        // "more" offers the intervals not in the row; a week takes its last cell
        clickRow(tabs, 5)
        val popup = chart.window.decorView.find<KTabPopup>()!!
        clickRow(popup.findViewById(R.id.rv_tab), 3)
        waitFor { closes(data) == listOf(58000f, 59000f, 60300f) }
        assertEquals(listOf(-1, 30, 60, 240, 1440, 10080), (tabs.adapter as KTabAdapter).data)
        // the row's intervals are chosen on their own screen, five at most
        clickRow(tabs, 5)
        chart.window.decorView.find<KTabPopup>()!!.findViewById<View>(R.id.tv_select_time).performClick()
        val request = shadowOf(chart).nextStartedActivityForResult
        val choose = open(ShowMinTypeActivity::class.java, request.intent)
        val periods = choose.findViewById<RecyclerView>(R.id.rv_tab)
        clickRow(periods, 1)
        waitFor { choose.window.decorView.findText(app.getString(R.string.max_time_period_count)) != null }
        clickRow(periods, 0)
        clickRow(periods, 8)
        choose.findViewById<View>(R.id.tv_save).performClick()
        shadowOf(chart).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(choose).resultIntent)
        waitFor { (tabs.adapter as KTabAdapter).data == listOf(30, 60, 240, 1440, 10080, R.string.more) }
        assertEquals(listOf(30, 60, 240, 1440, 10080), KLineTabUtil.getShowMinTypeList())
        // full screen opens on the week and turns to the hour
        data.requireView().findViewById<View>(R.id.iv_full).performClick()
        val fullIntent = shadowOf(chart).nextStartedActivity
        assertEquals(10080, fullIntent.getIntExtra("min_type", 0))
        val full = open(KLineFullActivity::class.java, fullIntent)
        waitFor { closes(full) == listOf(58000f, 59000f, 60300f) }
        full.findViewById<KTabView>(R.id.tab_hour).performClick()
        full.window.decorView.findText(app.getString(R.string.kline_one_hour))!!.performClick()
        waitFor { closes(full) == listOf(60100f) }
        assertEquals(app.getString(R.string.kline_one_hour), full.findViewById<KTabView>(R.id.tab_hour).getText())
    }

    @Test
    fun futuresChartShowsItsCandlesTradesAndIntervalsAndGoesLong() {
        contractCandles("4h", "59000", "60000")
        contractCandles("1h", "59900")
        fill("1", "BUY", "60000")
        fill("2", "SELL", "59990")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        waitFor { ContractUtil.getContractMap().size == 2 }
        // the markets tab of the main bar (the home page's tab_layout comes first), then its futures page
        (main.findViewById<ViewGroup>(R.id.main_content).children.first { it.id == R.id.tab_layout } as DslTabLayout).setCurrentItem(1)
        waitFor { main.supportFragmentManager.fragments.any { it is MarketPlaceFragment && it.view != null } }
        val place = main.supportFragmentManager.fragments.first { it is MarketPlaceFragment }
        place.requireView().findViewById<DslTabLayout>(R.id.tabLayout).getChildAt(1).performClick()
        waitFor {
            layOut(place.requireView())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            place.childFragmentManager.fragments.any { it is ContractMarketFragment && it.view != null }
        }
        val list = place.childFragmentManager.fragments.first { it is ContractMarketFragment }.requireView().findViewById<RecyclerView>(R.id.rv_market)
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        clickRow(list, 0)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals("BTCUSDT", intent.getStringExtra("contract_symbol"))
        val chart = open(ContractKLineActivity::class.java, intent)
        waitFor { closes(chart) == listOf(59000f, 60000f) }
        // the trades page: the contract's fills, newest first, a taker's sale in the seller's colour
        chart.findViewById<DslTabLayout>(R.id.tab_layout).getChildAt(1).performClick()
        val trades = { chart.supportFragmentManager.fragments.firstOrNull { it is ContractKTradeFragment }?.view?.findViewById<RecyclerView>(R.id.rv_transfer)?.adapter as? AggTradeAdapter }
        // (the trade stream may have put the last trade above them already)
        waitFor { (trades()?.data?.size ?: 0) >= 2 }
        assertEquals(listOf("59990", "60000"), trades()!!.data.takeLast(2).map { it.price.toPlainString() })
        assertEquals(listOf(true, false), trades()!!.data.takeLast(2).map { it.maker })
        // the one-hour tab
        val tabs = chart.findViewById<RecyclerView>(R.id.rv_tab)
        assertEquals(listOf("5m", "30m", "1h", "4h", "1d", app.getString(R.string.more)), (tabs.adapter as ContractIntervalAdapter).data)
        clickRow(tabs, 2)
        waitFor { closes(chart) == listOf(59900f) }
        // the intervals' own screen takes five at most
        clickRow(tabs, 5)
        chart.window.decorView.find<ContractIntervalPopup>()!!.findViewById<View>(R.id.tv_select_time).performClick()
        val choose = open(ContractIntervalActivity::class.java, shadowOf(chart).nextStartedActivityForResult.intent)
        clickRow(choose.findViewById(R.id.rv_tab), 0)
        waitFor { choose.window.decorView.findText(app.getString(R.string.max_time_period_count)) != null }
        // "Long" takes the contract to the trade tab, buying
        chart.findViewById<View>(R.id.tv_buy).performClick()
        assertTrue(chart.isFinishing)
        assertEquals("BTCUSDT", main.intent.getStringExtra("contract_symbol"))
        assertTrue(main.intent.getBooleanExtra("contract_is_buy", false))
    }

    /** Candles of BTCUSDT, an interval of four hours apart whatever their interval. */
    private fun contractCandles(interval: String, vararg closes: String) {
        closes.forEachIndexed { i, close ->
            server.store.table("contractKlines").add(JsonObject().apply {
                addProperty("symbol", "BTCUSDT")
                addProperty("interval", interval)
                addProperty("createTime", 1_700_000_000_000 + i * 14_400_000L)
                addProperty("open", if (i == 0) close else closes[i - 1])
                addProperty("high", maxOf(close, if (i == 0) close else closes[i - 1]))
                addProperty("low", minOf(close, if (i == 0) close else closes[i - 1]))
                addProperty("close", close)
                addProperty("qty", 2)
            })
        }
    }

    /** A taker's fill of BTCUSDT by another user. */
    private fun fill(id: String, side: String, price: String) {
        server.store.table("futuresTrades").add(JsonObject().apply {
            addProperty("id", id)
            addProperty("userId", "100009")
            addProperty("symbol", "BTCUSDT")
            addProperty("side", side)
            addProperty("buyer", side == "BUY")
            addProperty("maker", false)
            addProperty("price", price.toBigDecimal())
            addProperty("qty", "0.5".toBigDecimal())
            addProperty("time", 1_700_000_000_000 + id.toLong() * 1000)
        })
    }

    /** The pair's chart, opened as the home's market list opens it. */
    private fun openPair(): KLineActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        waitFor { main.supportFragmentManager.fragments.any { it is IndexFragment && it.view != null } }
        val home = main.supportFragmentManager.fragments.first { it is IndexFragment }
        val markets = home.requireView().findViewById<RecyclerView>(R.id.rv_market)
        waitFor { (markets.adapter?.itemCount ?: 0) > 0 }
        clickRow(markets, 0)
        return open(KLineActivity::class.java, shadowOf(main).nextStartedActivity)
    }

    /** The closing prices of the candles a chart screen holds, oldest first. */
    private fun closes(screen: Any): List<Float> =
        (screen.javaClass.getDeclaredField("kList").apply { isAccessible = true }.get(screen) as List<*>).map { (it as KLineEntity).close }

    /** Candles of a pair and interval, an interval apart, each opening at the last one's close. */
    private fun candles(marketId: Int, minType: Int, vararg closes: String) {
        var open = closes.first().toBigDecimal()
        closes.forEachIndexed { i, close ->
            server.store.table("klines").add(JsonObject().apply {
                addProperty("marketId", marketId)
                addProperty("minType", minType)
                addProperty("createTime", 1_700_000_000_000 + i * minType * 60_000L)
                addProperty("open", open)
                addProperty("high", maxOf(open, close.toBigDecimal()))
                addProperty("low", minOf(open, close.toBigDecimal()))
                addProperty("close", close.toBigDecimal())
                addProperty("qty", 3)
            })
            open = close.toBigDecimal()
        }
    }
}
