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
    fun favouritesAreReorderedAndDeletedFromTheHomeStar() {
        signIn(server, "100001")
        favourite("100001", 4)
        favourite("100001", 1)
        favourite("100001", 2)
        val home = openHome()
        waitFor { MarketUtil.getCollectList().size == 3 }
        val tabs0 = home.requireView().findViewById<DslTabLayout>(R.id.tab_layout)
        waitFor { tabs0.childCount == 6 }
        home.requireView().findViewById<View>(R.id.iv_options).performClick()
        val intent = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals("type_spot_optional", intent.getStringExtra("market_edit_type"))
        val edit = open(FavoriteEditActivity::class.java, intent)
        val rows = edit.findViewById<RecyclerView>(R.id.rv_item)
        assertEquals(listOf("DOGE/USDT", "BTC/USDT", "ETH/USDT"), (rows.adapter as FavoriteEditAdapter).data.map { it.second })
        // nothing chosen: delete sends nothing
        edit.findViewById<View>(R.id.tv_delete).performClick()
        assertEquals(0, server.requests().count { it == "POST /userMaket/updateSort" })
        // ETH to the top, then done
        layOutAndTap(rows, 2, R.id.iv_top)
        edit.findViewById<View>(R.id.tv_finish).performClick()
        waitFor { edit.isFinishing }
        assertEquals(listOf(2, 4, 1), favourites("100001"))
        // the home's tabs still pair up with their lists: the second tab is the hot list, not the favourites again
        val tabs = home.requireView().findViewById<DslTabLayout>(R.id.tab_layout)
        assertEquals((0 until tabs.childCount).map { (tabs.getChildAt(it) as android.widget.TextView).text.toString() }.toString() + MarketUtil.getCollectList().map { it.marketId } + app.isLogin(), 6, tabs.childCount)
        tabs.setCurrentItem(1)
        val markets = home.requireView().findViewById<RecyclerView>(R.id.rv_market).adapter as IndexAdapter
        waitFor { markets.data.map { it.coinName } == listOf("BTC", "ETH", "SOL") }
        // one chosen and deleted
        val again = open(FavoriteEditActivity::class.java, intent)
        clickRow(again.findViewById(R.id.rv_item), 1)
        again.findViewById<View>(R.id.tv_delete).performClick()
        waitFor { favourites("100001") == listOf(2, 1) }
        assertEquals(listOf(2, 1), MarketUtil.getCollectList().map { it.marketId })
    }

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

    @Test
    fun spotMarketsFilterByCategoryAndSearchAndSortByPrice() {
        val place = openMarkets()
        val spot = page(place, 0) as com.prinoren.app.quote.fragment.CoinFragment
        val list = spot.requireView().findViewById<RecyclerView>(R.id.rv_market)
        val rows = list.adapter as com.prinoren.app.quote.adapter.QuoteAdapter
        waitFor { rows.data.size == 4 }
        // the category tabs: all markets, then the "Main" category
        clickRow(spot.requireView().findViewById(R.id.rv_tab), 1)
        assertEquals(listOf("BTC", "ETH", "SOL"), rows.data.map { it.coinName })
        // price: highest first, lowest first, then the category's own order again
        val price = spot.requireView().findViewById<View>(R.id.tv_price)
        price.performClick()
        assertEquals(listOf("BTC", "ETH", "SOL"), rows.data.map { it.coinName })
        price.performClick()
        assertEquals(listOf("SOL", "ETH", "BTC"), rows.data.map { it.coinName })
        price.performClick()
        assertEquals(listOf("BTC", "ETH", "SOL"), rows.data.map { it.coinName })
        // the search box filters the page shown; a name no market has leaves it empty
        val search = place.requireView().findViewById<android.widget.EditText>(R.id.et_search)
        search.setText("et")
        assertEquals(listOf("ETH"), rows.data.map { it.coinName })
        search.setText("zzz")
        assertEquals(View.VISIBLE, spot.requireView().findViewById<View>(R.id.tv_empty).visibility)
        search.setText("")
        clickRow(list, 0)
        assertEquals(1, shadowOf(place.requireActivity()).nextStartedActivity.getIntExtra("market_id", 0))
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

    @Test
    fun sectorsAreListedSortedAndOpenWithTheirCoins() {
        val place = openMarkets()
        val plates = page(place, 2)
        val list = plates.requireView().findViewById<RecyclerView>(R.id.rv_market)
        val adapter = list.adapter as com.prinoren.app.quote.adapter.PlateAdapter
        waitFor { adapter.data.size == 2 }
        // each sector is led by its coin of the highest change
        assertEquals(listOf("SOL", "DOGE"), adapter.data.map { it.coinName })
        // by change, lowest first after the highest first
        val top = plates.requireView().findViewById<View>(R.id.tv_top)
        top.performClick()
        top.performClick()
        assertEquals(listOf("Meme", "Layer 1"), adapter.data.map { it.categoryName })
        // a search that names no sector shows the empty view
        place.requireView().findViewById<android.widget.EditText>(R.id.et_search).setText("ZZZ")
        assertEquals(View.VISIBLE, plates.requireView().findViewById<View>(R.id.tv_empty).visibility)
        place.requireView().findViewById<android.widget.EditText>(R.id.et_search).setText("")
        clickRow(list, 0)
        val intent = shadowOf(place.requireActivity()).nextStartedActivity
        assertEquals("1", intent.getStringExtra("plate_id"))
        val detail = open(PlateDetailActivity::class.java, intent)
        val coins = detail.findViewById<RecyclerView>(R.id.rv_market).adapter as com.prinoren.app.quote.adapter.QuoteAdapter
        waitFor { coins.data.size == 3 }
        assertEquals(listOf("BTC", "ETH", "SOL"), coins.data.map { it.coinName })
        assertEquals("2", detail.findViewById<android.widget.TextView>(R.id.tv_increase).text.toString())
        assertEquals("1", detail.findViewById<android.widget.TextView>(R.id.tv_decrease).text.toString())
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
