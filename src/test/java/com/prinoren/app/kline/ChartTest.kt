/*
 * Drives the chart screens end to end against a local test server: each test seeds the server's
 * tables through small row builders, opens the app or a screen through Robolectric, then taps
 * through tabs, popups and pagers and waits on the resulting data. Every screen opened goes
 * through `open` or is added to `opened`, and `stop` closes them all, newest first, before the
 * server stops. Candle closes are read from a screen's private `kList` or a chart view's private
 * adapter by reflection, so the checks see what the chart holds rather than what it draws. `shown`
 * lays out a view tree and advances the main looper, so a pager's page can appear before a test
 * looks for it.
 */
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
import com.prinoren.app.kline.fragment.ContractKEntrustFragment
import java.time.Duration
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.github.fujianlian.klinechart.KLineChartAdapter
import com.github.fujianlian.klinechart.KLineChartView
import com.prinoren.app.account.LoginActivity
import com.prinoren.app.kline.adapter.IntervalAdapter
import com.prinoren.app.kline.fragment.SwapPoolChangeFragment
import com.prinoren.app.kline.fragment.SwapAnalysisFragment
import com.prinoren.app.kline.fragment.SwapPoolFragment
import com.prinoren.app.kline.fragment.SwapTradeDataFragment
import com.prinoren.app.kline.fragment.SwapTradeFragment
import com.prinoren.app.kline.adapter.SwapTradeAdapter
import com.prinoren.app.main.SearchActivity
import com.github.fujianlian.klinechart.KLineEntity
import com.google.gson.JsonObject
import com.google.gson.JsonArray
import com.prinoren.app.information.ArticleNewsDetailActivity
import com.prinoren.app.information.adapter.CommunityPostAdapter
import com.prinoren.app.kline.fragment.KLineArticleFragment
import com.prinoren.app.kline.fragment.KLineCommunityFragment
import com.prinoren.app.kline.fragment.KLineDiscussFragment
import com.prinoren.app.launchApp
import com.prinoren.app.signIn
import com.prinoren.app.R
import com.prinoren.app.swipe
import com.prinoren.app.tap
import com.prinoren.app.row
import com.prinoren.app.customView.KTabView
import com.prinoren.app.find
import com.prinoren.app.onFirstScreen
import com.prinoren.app.findText
import com.prinoren.app.kline.adapter.KTabAdapter
import com.prinoren.app.kline.custom.KTabPopup
import com.prinoren.app.kline.fragment.KLineDataFragment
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

/** The charts past the pair list: a chart's intervals and full screen, the futures chart, the coin's community, the DEX token chart. */
@RunWith(RobolectricTestRunner::class)
class ChartTest {

    /**
     * The application context, used to build intents and to resolve string resources into the
     * texts the screens show.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set anew in `start` before each test, so every test gets an empty server with only the rows
     * that test adds.
     */
    private lateinit var server: StandInServer
    /**
     * The controllers of every screen a test opens; `stop` walks this list so no screen outlives
     * its test.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun start() {
        server = startServer()
    }

    @After
    fun stop() {
        // Reversed so the screen opened last, which sits on top of the others, is paused, stopped
        // and destroyed before any screen beneath it.
        opened.reversed().forEach { it.pause().stop().destroy() }
        server.stop()
    }

    /**
     * `setup` takes the screen through create, start and resume with the given intent; the
     * controller is recorded so `stop` can close it later.
     */
    private fun <T : Activity> open(screen: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(screen, intent).setup().also { opened += it }.get()

    @Test
    fun intervalsAreChosenKeptAndShownFullScreen() {
        // Market 1 gets three series: two four-hour candles, one hour candle and three week
        // candles, so each interval the test picks has closes of its own to check.
        candles(1, 240, "60000", "60200")
        candles(1, 60, "60100")
        candles(1, 10080, "58000", "59000", "60300")
        val chart = openPair()
        // The chart's data page is looked up among the screen's direct fragments; `closes` reads
        // its candle list by reflection.
        val data = chart.supportFragmentManager.fragments.first { it is KLineDataFragment }
        // Four hours is the interval chosen by default, so its two closes load first.
        waitFor { closes(data) == listOf(60000f, 60200f) }
        // the order book draws its rows, the best bid first (price, then quantity)
        val bids = data.requireView().findViewById<RecyclerView>(R.id.rv_buy)
        waitFor { (bids.adapter?.itemCount ?: 0) > 0 }
        // The best bid is expected with a grouping separator, so this row is the formatted price,
        // not the raw number from the server.
        assertEquals("59,990", bids.row(0).findViewById<TextView>(R.id.tv_first).text.toString())
        // its headers stand in one row above it, price then amount, as its rows read
        val (price, amount) = listOf(R.id.tv_buy_price, R.id.tv_buy_quantity).map { data.requireView().findViewById<TextView>(it) }
        // Both headers are compared with the resource strings, so the check still holds under
        // another locale.
        assertEquals(listOf(R.string.price, R.string.entrust_buy_quantity).map(app::getString), listOf(price, amount).map { it.text.toString() })
        // Same parent, price ending before amount begins, and the header row's bottom at or above
        // the bid list's top: together these put the headers in one row above the list.
        assertTrue(price.parent === amount.parent && price.right <= amount.left && (price.parent as View).bottom <= bids.top)
        // the tab row: the default intervals, four hours chosen, then the one-hour tab
        val tabs = data.requireView().findViewById<RecyclerView>(R.id.rv_tab)
        // The row's data mixes minute counts with the resource id of "more" in its last cell;
        // index 2 is therefore 60 minutes and index 5 is "more".
        assertEquals(listOf(-1, 30, 60, 240, 1440, R.string.more), (tabs.adapter as KTabAdapter).data)
        // Index 2 holds 60, so the hour candle's single close should replace the four-hour ones.
        clickRow(tabs, 2)
        waitFor { closes(data) == listOf(60100f) }
        // The chosen interval is also kept by `KLineTabUtil`, which the check reads directly.
        assertEquals(60, KLineTabUtil.getSelectMinType())
        // "more" offers the intervals not in the row; a week takes its last cell
        clickRow(tabs, 5)
        val popup = chart.window.decorView.find<KTabPopup>()!!
        // Row 3 of the popup's grid is the week; picking it loads the three week closes.
        clickRow(popup.findViewById(R.id.rv_tab), 3)
        waitFor { closes(data) == listOf(58000f, 59000f, 60300f) }
        // The picked week takes over the row's last cell, where "more" was.
        assertEquals(listOf(-1, 30, 60, 240, 1440, 10080), (tabs.adapter as KTabAdapter).data)
        // the row's intervals are chosen on their own screen, five at most
        clickRow(tabs, 5)
        chart.window.decorView.find<KTabPopup>()!!.findViewById<View>(R.id.tv_select_time).tap()
        // The chooser is started for a result, so the test reads that pending request to get its
        // intent.
        val request = shadowOf(chart).nextStartedActivityForResult
        val choose = open(ShowMinTypeActivity::class.java, request.intent)
        val periods = choose.findViewById<RecyclerView>(R.id.rv_tab)
        // Tapping row 1 is expected to bring up the limit message, since the row already holds as
        // many intervals as it allows.
        clickRow(periods, 1)
        waitFor { choose.window.decorView.findText(app.getString(R.string.max_time_period_count)) != null }
        // Rows 0 and 8 change the chosen set so that it ends with the five intervals checked
        // below.
        clickRow(periods, 0)
        clickRow(periods, 8)
        choose.findViewById<View>(R.id.tv_save).tap()
        // Robolectric does not hand a finished screen's result back on its own, so the chooser's
        // result intent is delivered to the chart here by hand.
        shadowOf(chart).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(choose).resultIntent)
        waitFor { (tabs.adapter as KTabAdapter).data == listOf(30, 60, 240, 1440, 10080, R.string.more) }
        // The saved list is checked in `KLineTabUtil` as well as in the row, so the choice
        // outlives this screen.
        assertEquals(listOf(30, 60, 240, 1440, 10080), KLineTabUtil.getShowMinTypeList())
        // full screen opens on the week and turns to the hour
        data.requireView().findViewById<View>(R.id.iv_full).tap()
        // The full-screen button starts `KLineFullActivity`; its intent carries the current
        // interval, 10080, as `min_type`.
        val fullIntent = shadowOf(chart).nextStartedActivity
        assertEquals(10080, fullIntent.getIntExtra("min_type", 0))
        val full = open(KLineFullActivity::class.java, fullIntent)
        waitFor { closes(full) == listOf(58000f, 59000f, 60300f) }
        // The hour tab opens a menu first; the one-hour entry is then found by its text and
        // tapped.
        full.findViewById<KTabView>(R.id.tab_hour).tap()
        full.window.decorView.findText(app.getString(R.string.kline_one_hour))!!.tap()
        waitFor { closes(full) == listOf(60100f) }
        // Once the hour is picked, the tab shows its label.
        assertEquals(app.getString(R.string.kline_one_hour), full.findViewById<KTabView>(R.id.tab_hour).getText())
    }

    @Test
    fun futuresChartShowsItsCandlesTradesAndIntervalsAndGoesLong() {
        // Contract candles use interval strings; two four-hour candles start from hour 0.
        contractCandles("4h", 0, "59000", "60000")
        // the hour candle stands in the last four hours' one
        contractCandles("1h", 5, "59900")
        // Two fills one second apart: id 2 is newer, so it comes first when trades are listed
        // newest first.
        fill("1", "BUY", "60000")
        fill("2", "SELL", "59990")
        // The main screen is added to `opened` by hand, since it does not come from `open`.
        val main = launchApp().also { opened += it }.get()
        // The app loads its two contracts at start; waiting for them here means the futures list
        // and chart find the contract when they open.
        waitFor { ContractUtil.getContractMap().size == 2 }
        // the markets tab of the main bar (the home page's tab_layout comes first), then its futures page
        (main.findViewById<ViewGroup>(R.id.main_content).children.first { it.id == R.id.tab_layout } as DslTabLayout).getChildAt(1).tap()
        waitFor { main.supportFragmentManager.fragments.any { it is MarketPlaceFragment && it.view != null } }
        val place = main.supportFragmentManager.fragments.first { it is MarketPlaceFragment }
        // Child 1 of the markets page's own tab layout is its futures page.
        place.requireView().findViewById<DslTabLayout>(R.id.tabLayout).getChildAt(1).tap()
        // `shown` lays out and advances the clock, so the pager builds and shows the futures page
        // while this waits.
        waitFor { shown(place.requireView()) { place.childFragmentManager.fragments.any { it is ContractMarketFragment && it.view?.isShown == true } } }
        val list = place.childFragmentManager.fragments.first { it is ContractMarketFragment }.requireView().findViewById<RecyclerView>(R.id.rv_market)
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        // The row's tap only starts the chart; the intent is picked up next and the screen is
        // opened by the test.
        clickRow(list, 0)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals("BTCUSDT", intent.getStringExtra("contract_symbol"))
        // Signing in after the list but before the chart opens makes the chart a signed-in user's,
        // so the star below writes a favourite for user 100001.
        signIn(server, "100001")
        val chart = open(ContractKLineActivity::class.java, intent)
        // Four hours is the default here too, so the closes are those of the two "4h" candles.
        waitFor { closes(chart) == listOf(59000f, 60000f) }
        // the star keeps the contract among the user's favourites
        chart.findViewById<View>(R.id.iv_star).tap()
        // The favourite is checked on the server's table, not on the star's look.
        waitFor { server.store.table("contractFavorites").any { it["userId"].asString == "100001" && it["symbol"].asString == "BTCUSDT" } }
        // the trades page: the contract's fills, newest first, a taker's sale in the seller's colour
        chart.findViewById<DslTabLayout>(R.id.tab_layout).getChildAt(1).tap()
        // A lambda so each check looks the page up again: the fragment and its adapter may not
        // exist yet, and it returns null until they do.
        val trades = { chart.supportFragmentManager.fragments.firstOrNull { it is ContractKTradeFragment }?.view?.findViewById<RecyclerView>(R.id.rv_transfer)?.adapter as? AggTradeAdapter }
        // (the trade stream may have put the last trade above them already)
        waitFor { (trades()?.data?.size ?: 0) >= 2 }
        // `takeLast(2)` skips any trade the stream put on top; newest first, the sale at 59990
        // comes before the purchase at 60000.
        assertEquals(listOf("59990", "60000"), trades()!!.data.takeLast(2).map { it.price.toPlainString() })
        // The adapter's `maker` flags for the sale and the purchase are checked in that order, as
        // the screen's colours depend on them.
        assertEquals(listOf(true, false), trades()!!.data.takeLast(2).map { it.maker })
        // the one-hour tab
        val tabs = chart.findViewById<RecyclerView>(R.id.rv_tab)
        // Unlike the pair chart, this row holds labels, with the text of "more" as its last entry.
        assertEquals(listOf("5m", "30m", "1h", "4h", "1d", app.getString(R.string.more)), (tabs.adapter as ContractIntervalAdapter).data)
        clickRow(tabs, 2)
        // Index 2 is "1h", whose single candle closes at 59900.
        waitFor { closes(chart) == listOf(59900f) }
        // the intervals' own screen takes five at most
        clickRow(tabs, 5)
        chart.window.decorView.find<ContractIntervalPopup>()!!.findViewById<View>(R.id.tv_select_time).tap()
        // The chooser's intent comes from the pending start-for-result request; the test only
        // checks its limit message, not a saved result.
        val choose = open(ContractIntervalActivity::class.java, shadowOf(chart).nextStartedActivityForResult.intent)
        // Row 0 is tapped while the row is already full, so the limit message is expected.
        clickRow(choose.findViewById(R.id.rv_tab), 0)
        waitFor { choose.window.decorView.findText(app.getString(R.string.max_time_period_count)) != null }
        // "Long" takes the contract to the trade tab, buying
        chart.findViewById<View>(R.id.tv_buy).tap()
        // "Long" finishes the chart; the contract and the buy side are then read from the extras
        // on the main screen's current intent.
        assertTrue(chart.isFinishing)
        assertEquals("BTCUSDT", main.intent.getStringExtra("contract_symbol"))
        assertTrue(main.intent.getBooleanExtra("contract_is_buy", false))
    }

    @Test
    fun futuresChartOpensOnABookWithNoSells() {
        // Removing every BTCUSDT sell before the app starts leaves the contract's book with bids
        // only.
        server.store.table("futuresOrders").removeIf { it["symbol"].asString == "BTCUSDT" && it["side"].asString == "SELL" }
        launchApp().also { opened += it }
        waitFor { ContractUtil.getContractMap().size == 2 }
        // Opened straight from an intent holding the symbol, without going through the market
        // list.
        val chart = open(ContractKLineActivity::class.java, Intent(app, ContractKLineActivity::class.java).putExtra("contract_symbol", "BTCUSDT"))
        // the depth page lists the two bids
        val bids = { chart.supportFragmentManager.fragments.firstOrNull { it is ContractKEntrustFragment }?.view?.findViewById<RecyclerView>(R.id.rv_buy)?.adapter?.itemCount }
        waitFor { bids() == 2 }
    }

    /** Candles of BTCUSDT from the hour given on, four hours apart whatever their interval. */
    private fun contractCandles(interval: String, hour: Int, vararg closes: String) {
        // Example: `contractCandles("4h", 0, "59000", "60000")` gives times of base and base + 4 ×
        // 3,600,000 ms; the second candle opens at 59000, the first opens at its own close.
        closes.forEachIndexed { i, close ->
            server.store.table("contractKlines").add(JsonObject().apply {
                addProperty("symbol", "BTCUSDT")
                addProperty("interval", interval)
                // Adding `hour` lets a series start later: "1h" with hour 5 puts its one candle at
                // base + 18,000,000 ms.
                addProperty("createTime", 1_700_000_000_000 + (hour + i * 4) * 3_600_000L)
                // Each candle opens at the previous close; the first opens and closes at the same
                // price.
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
            // Each fill is by user 100009, not the user who signs in, so it reads as another
            // trader's trade.
            addProperty("id", id)
            addProperty("userId", "100009")
            addProperty("symbol", "BTCUSDT")
            addProperty("side", side)
            // `buyer` follows the side and `maker` is always false, so every fill is a taker's.
            addProperty("buyer", side == "BUY")
            addProperty("maker", false)
            addProperty("price", price.toBigDecimal())
            addProperty("qty", "0.5".toBigDecimal())
            // One second per id: fill 2 is 1,000 ms newer than fill 1.
            addProperty("time", 1_700_000_000_000 + id.toLong() * 1000)
        })
    }

    @Test
    fun coinCommunityListsItsPostsAndArticles() {
        signIn(server, "100001")
        // a Korean user, whose coin community holds the news too
        app.getSharedPreferences("share_data", 0).edit().putInt("save_language", 3).commit()
        // Posts 2, 3 and 4 are added; the list checked below holds 1, 2 and 4, so post 1 is one
        // the test did not add and post 3 is expected to be left out.
        post("2", "BTC breaks out")
        post("3", "ETH at a low")
        post("4", "BTC sold off")
        // A tag of type 2, which the articles page has to load before an article opens with its
        // tags.
        server.store.table("newsTags").add(JsonObject().apply {
            addProperty("id", "7")
            addProperty("name", "Coins")
            addProperty("type", "2")
        })
        // Two articles are added, but the articles page is expected to list one of them, article
        // 11.
        article("11", "BTC after the halving")
        article("12", "ETH staking")
        val chart = openPair()
        // the community tab, between the price and the summary (the price page holds a tab_layout of its own)
        (chart.findViewById<View>(R.id.tv_community).parent as View).tap()
        waitFor { shown(chart.window.decorView) { chart.supportFragmentManager.fragments.any { it is KLineCommunityFragment && it.view != null } } }
        val community = chart.supportFragmentManager.fragments.first { it is KLineCommunityFragment }
        val discuss = { community.childFragmentManager.fragments.firstOrNull { it is KLineDiscussFragment }?.view?.findViewById<RecyclerView>(R.id.rv_discuss) }
        waitFor { (discuss()?.adapter?.itemCount ?: 0) == 3 }
        // Taken once; the checks below read this adapter's data as it changes.
        val posts = discuss()!!.adapter as CommunityPostAdapter
        assertEquals(listOf("1", "2", "4"), posts.data.map { it.id })
        // a like counts at once; a post its author took down meanwhile is told so
        clickChild(discuss()!!, 1, R.id.llLike)
        waitFor { posts.data[1].is_like == 1 }
        assertEquals("1", posts.data[1].like)
        // Post 4 is deleted on the server after it was listed, so liking it gets the deleted
        // message and its `is_like` stays 0.
        server.store.table("communityTopics").removeIf { it["id"].asString == "4" }
        clickChild(discuss()!!, 2, R.id.llLike)
        waitFor { chart.window.decorView.findText("the post was deleted") != null }
        assertEquals(0, posts.data[2].is_like)
        // the message closes after 2 s; pulled down from its top, the list comes again without the post taken down
        // (the spinner springs back on the clock)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        waitFor { chart.window.decorView.findText("the post was deleted") == null }
        // A downward swipe from 20% to 80% of the list's height pulls it to refresh.
        discuss()!!.apply { row(0) }.swipe(0.2f, 0.8f)
        // One second on the main looper lets the refresh spinner spring back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The reload no longer holds post 4.
        waitFor { posts.data.map { it.id } == listOf("1", "2") }
        // the articles page, by its tab: the tabs name the pages built; the coin's articles, one opened
        val tabs = community.requireView().findViewById<DslTabLayout>(R.id.tab_layout).tabs()
        // Three tabs in this order; index 2 is the articles page.
        assertEquals(listOf(R.string.tab_discuss, R.string.tab_news, R.string.tab_articles).map(app::getString), tabs.map { (it as TextView).text.toString() })
        tabs[2].tap()
        val articles = { community.childFragmentManager.fragments.firstOrNull { it is KLineArticleFragment }?.view?.findViewById<RecyclerView>(R.id.rv_article) }
        waitFor { shown(community.requireView()) { (articles()?.adapter?.itemCount ?: 0) == 1 } }
        // an article opens with the article tags, once they are in
        val page = community.childFragmentManager.fragments.first { it is KLineArticleFragment }
        // `tagList` is private, so it is read by reflection; the test waits until it holds the tag
        // before opening an article.
        waitFor { (KLineArticleFragment::class.java.getDeclaredField("tagList").apply { isAccessible = true }.get(page) as List<*>).isNotEmpty() }
        clickRow(articles()!!, 0)
        val detail = shadowOf(chart).nextStartedActivity
        assertEquals(ArticleNewsDetailActivity::class.java.name, detail.component!!.className)
        // The article's id travels as the `article_news_id` extra of the detail screen's intent.
        assertEquals("11", detail.getStringExtra("article_news_id"))
    }

    private fun post(id: String, content: String) {
        // A top-level topic by user 1 with no photos, tags, mentions or vote.
        server.store.table("communityTopics").add(JsonObject().apply {
            addProperty("id", id)
            addProperty("user_id", "1")
            addProperty("category_id", "2")
            addProperty("parent_id", "0")
            addProperty("deep", 0)
            addProperty("content", content)
            add("photos", JsonArray())
            add("tags", JsonArray())
            add("at", JsonArray())
            addProperty("is_vote", 0)
            addProperty("created_at", "2026-12-0$id 10:00:00")
            // The timestamp grows with the id, so post 4 is newer than post 2.
            addProperty("created_at_timestamp", 1_796_000_000L + id.toLong())
        })
    }

    private fun article(id: String, name: String) {
        server.store.table("newsArticles").add(JsonObject().apply {
            addProperty("id", id)
            addProperty("name", name)
            // The body is the name wrapped in a paragraph.
            addProperty("content", "<p>$name</p>")
            addProperty("releaseTime", "2026-12-01 08:00:00")
            addProperty("authorName", "Desk")
            // Type 2 with an empty image.
            addProperty("type", 2)
            addProperty("image", "")
        })
    }

    /** Taps a view of one row, as its adapter's child click listens. */
    private fun clickChild(list: RecyclerView, position: Int, id: Int) {
        // The tap goes to the child view inside the row, where the adapter's child click listens,
        // not to the row itself.
        list.row(position).findViewById<View>(id).tap()
    }

    @Test
    fun dexTokenShowsItsCardCandlesAndPools() {
        // `dex` adds the same chain and contract to every row, so the token, its candles, pools,
        // moves and trades all belong to one token.
        server.store.table("dexTokens").add(dex(JsonObject()).apply {
            addProperty("chainname", "BNB Chain")
            addProperty("chainicon", "")
            addProperty("icon", "")
            addProperty("name", "Bitcoin Dog")
            addProperty("coin", "btcdog")
            addProperty("price", "0.012")
            addProperty("priceText", "0.012")
            addProperty("percent", "+5%")
            addProperty("percentNum", 0.05)
            addProperty("high24", "0.013")
            addProperty("low24", "0.011")
        })
        // Two "4hour" candles and one "1hour" candle; times are seconds, 14,400 apart. Example:
        // the third, at i = 2, is base + 28,800.
        listOf("4hour" to "0.011", "4hour" to "0.012", "1hour" to "0.0119").forEachIndexed { i, (market, close) ->
            server.store.table("dexKlines").add(dex(JsonObject()).apply {
                addProperty("market", market)
                addProperty("createTime", 1_700_000_000L + i * 14_400)
                // Open, high, low and close all equal the close, so each candle is flat.
                for (key in listOf("open", "high", "low", "close")) addProperty(key, close)
                addProperty("qty", 10)
            })
        }
        server.store.table("dexPools").add(dex(JsonObject()).apply {
            for (key in listOf("protocolIcon", "token0Icon", "token1Icon")) addProperty(key, "")
            addProperty("protocol", "PancakeSwap")
            addProperty("totalUsd", "$24000")
            addProperty("token0Symbol", "BTCDOG")
            addProperty("token1Symbol", "WBNB")
            addProperty("reserve0", "1000000")
            addProperty("reserve1", "20")
            addProperty("priceRate", "0.00002")
            addProperty("priceRateText", "1 BTCDOG")
        })
        // One move of each side, so the all-moves page lists 2 and each side's page 1.
        listOf("add", "remove").forEach { side ->
            server.store.table("dexPoolChanges").add(dex(JsonObject()).apply {
                addProperty("side", side)
                addProperty("token0Symbol", "BTCDOG")
                addProperty("token1Symbol", "WBNB")
                addProperty("amount0", "5000")
                addProperty("amount1", "0.1")
                addProperty("time", "1700000000")
                addProperty("txId", "0x$side")
                addProperty("transactionUrl", "")
            })
        }
        // A purchase worth 1500 and a sale worth 1.2; the sale's time and URL ("0x2") are the
        // later ones.
        listOf("buy", "sell").forEachIndexed { i, side ->
            server.store.table("dexTrades").add(dex(JsonObject()).apply {
                for ((key, value) in listOf("symbol" to "BTCDOG", "side" to side, "amount" to "100", "price" to "0.012", "value" to listOf("1500", "1.2")[i],
                    "time" to "170000000$i", "transactionUrl" to "0x${i + 1}", "address" to "0xa$i")) addProperty(key, value)
            })
        }
        // found by the home's search
        val main = launchApp().also { opened += it }.get()
        waitFor { main.supportFragmentManager.fragments.any { it is IndexFragment && it.view != null } }
        main.supportFragmentManager.fragments.first { it is IndexFragment }.requireView().findViewById<View>(R.id.search_layout).tap()
        // Only intents with a component are taken, skipping any others the home screen started
        // before the search.
        val search = open(SearchActivity::class.java, generateSequence { shadowOf(main).nextStartedActivity }.first { it.component != null })
        search.findViewById<android.widget.EditText>(R.id.et_search).setText("dog")
        // 600 ms on the main looper lets the delayed search for "dog" run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val tokens = search.findViewById<RecyclerView>(R.id.rv_swap)
        waitFor { (tokens.adapter?.itemCount ?: 0) == 2 }
        // The list is expected to hold two rows, and the token is in row 1.
        clickRow(tokens, 1)
        val token = open(SwapKLineActivity::class.java, shadowOf(search).nextStartedActivity)
        // its card, its four-hour candles and its pool with the liquidity moves of each side
        waitFor { token.findViewById<TextView>(R.id.tv_chain).text.toString() == "BNB Chain" }
        // its turnover names its coin once, its figure under it (its two swaps are older than a day)
        assertEquals(listOf(app.getString(R.string.swap_24_usdt_vol) + "(USDT)", "0"), token.findViewById<TextView>(R.id.tv_amount).text.lines())
        // the card's name, not an interval row's
        assertTrue(((token.findViewById<View>(R.id.tv_chain).parent as ViewGroup).children.first { it.id == R.id.tv_name } as TextView).text.startsWith("BTCDOG Bitcoin Dog"))
        // The four-hour candles are the default, closing at 0.011 and 0.012.
        waitFor { closes(token.findViewById<KLineChartView>(R.id.chart_view)) == listOf(0.011f, 0.012f) }
        val pool = token.supportFragmentManager.fragments.first { it is SwapPoolFragment }
        waitFor { pool.requireView().findViewById<RecyclerView>(R.id.rv_pool).adapter!!.itemCount == 1 }
        val moves = pool.childFragmentManager.fragments.filterIsInstance<SwapPoolChangeFragment>()
            .map { it.requireView().findViewById<RecyclerView>(R.id.rv_change).adapter!!.itemCount }
        // `take(moves.size)` compares only the move pages that exist: all moves 2, then 1 for each
        // side.
        assertEquals(listOf(2, 1, 1).take(moves.size), moves)
        // the trades page: all of them, newest first, and each side's
        (token.findViewById<DslTabLayout>(R.id.tab_layout)).getChildAt(1).tap()
        waitFor { shown(token.window.decorView) { token.supportFragmentManager.fragments.any { it is SwapTradeFragment && it.view != null } } }
        val trades = token.supportFragmentManager.fragments.first { it is SwapTradeFragment }.childFragmentManager
        waitFor { trades.fragments.filterIsInstance<SwapTradeDataFragment>().firstOrNull()?.view?.let { (it as RecyclerView).adapter!!.itemCount } == 2 }
        // Newest first: the sale's URL "0x2" comes before the purchase's "0x1".
        assertEquals(listOf("0x2", "0x1"), ((trades.fragments.first { it is SwapTradeDataFragment }.view as RecyclerView).adapter as SwapTradeAdapter).data.map { it.transactionUrl })
        // the analysis page: the liquidity moved, the buying addresses and the money flow by swap size (1,500 USD is a middle one)
        token.findViewById<DslTabLayout>(R.id.tab_layout).getChildAt(3).tap()
        waitFor { shown(token.window.decorView) { token.supportFragmentManager.fragments.any { it is SwapAnalysisFragment && it.view != null } } }
        val analysis = token.supportFragmentManager.fragments.first { it is SwapAnalysisFragment }.requireView()
        // The shares are of the total value 1501.2: 1500 / 1501.2 ≈ 99.92% for the buy, 1.2 /
        // 1501.2 ≈ 0.08% for the sell.
        waitFor { analysis.findViewById<TextView>(R.id.tv_middle_buy_proportion).text.toString() == "1500.00 99.92%" }
        assertEquals("1.20 0.08%", analysis.findViewById<TextView>(R.id.tv_small_sell_proportion).text.toString())
        // The added amount is the `amount1` of the single add move, 0.1.
        assertEquals("${app.getString(R.string.swap_add_count)}: 0.1", analysis.findViewById<TextView>(R.id.tv_add_count).text.toString())
        assertEquals("${app.getString(R.string.swap_buy_address_count)}: 1", analysis.findViewById<TextView>(R.id.tv_buy_address_count).text.toString())
        // the page scrolls in its 480 dp pager: its last rows come onto the screen
        val removed = analysis.findViewById<TextView>(R.id.tv_remove_count)
        // Scrolling immediately so the last row reaches the screen before the check.
        removed.requestRectangleOnScreen(android.graphics.Rect(0, 0, removed.width, removed.height), true)
        assertTrue(removed.onFirstScreen())
        // the one-hour tab
        val tabs = token.findViewById<RecyclerView>(R.id.rv_tab)
        // Index 1 of the interval row is "1hour".
        assertEquals("1hour", (tabs.adapter as IntervalAdapter).data[1])
        clickRow(tabs, 1)
        waitFor { closes(token.findViewById<KLineChartView>(R.id.chart_view)) == listOf(0.0119f) }
        // an interval without candles shows none, not the hour's
        clickRow(tabs, 0)
        // Index 0 has no candles, so the chart is expected to empty and the empty view to show.
        waitFor { closes(token.findViewById<KLineChartView>(R.id.chart_view)).isEmpty() && token.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }
        // buying takes a guest to the login first
        token.findViewById<View>(R.id.tv_buy).tap()
        // No one is signed in in this test, so buying starts the login.
        assertEquals(LoginActivity::class.java.name, shadowOf(token).nextStartedActivity.component!!.className)
    }

    @Test
    fun dexTokenWithoutPriceChangeShowsItsCard() {
        // This token has "--" as its change and no `percentNum`, and the card is expected to show
        // "--" as it stands.
        server.store.table("dexTokens").add(dex(JsonObject()).apply {
            for ((key, value) in listOf("chainname" to "BNB Chain", "chainicon" to "", "icon" to "", "name" to "Bitcoin Dog", "coin" to "btcdog",
                "price" to "0.012", "priceText" to "0.012", "percent" to "--", "high24" to "0.013", "low24" to "0.011")) addProperty(key, value)
        })
        val main = launchApp().also { opened += it }.get()
        waitFor { main.supportFragmentManager.fragments.any { it is IndexFragment && it.view != null } }
        // The chain and contract extras match `dex`, so the screen finds the token row.
        val token = open(SwapKLineActivity::class.java, Intent(app, SwapKLineActivity::class.java)
            .putExtra(SwapKLineActivity.SWAP_CHAIN, "bsc").putExtra(SwapKLineActivity.SWAP_CONTRACT, "0xb7c"))
        waitFor { token.findViewById<TextView>(R.id.tv_chain).text.toString() == "BNB Chain" }
        assertEquals("--", token.findViewById<TextView>(R.id.tv_percent).text.toString())
    }

    /**
     * Adds the one token's chain and contract keys to a row and returns it.
     */
    private fun dex(row: JsonObject) = row.apply {
        addProperty("chain", "bsc")
        addProperty("contract", "0xb7c")
    }

    /** Whether the page turned to holds: the pager makes a page once laid out, scrolling to it frame by frame. */
    private fun shown(root: View, page: () -> Boolean): Boolean {
        // A pager builds a page only once laid out, and its scroll runs on the clock, so the tree
        // is laid out and 100 ms passes before `page` is checked.
        layOut(root)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return page()
    }

    /** The pair's chart, opened as the home's market list opens it. */
    private fun openPair(): KLineActivity {
        // The main screen opens first; the first row of the home's market list then starts the
        // chart.
        val main = launchApp().also { opened += it }.get()
        waitFor { main.supportFragmentManager.fragments.any { it is IndexFragment && it.view != null } }
        val home = main.supportFragmentManager.fragments.first { it is IndexFragment }
        val markets = home.requireView().findViewById<RecyclerView>(R.id.rv_market)
        waitFor { (markets.adapter?.itemCount ?: 0) > 0 }
        clickRow(markets, 0)
        return open(KLineActivity::class.java, shadowOf(main).nextStartedActivity)
    }

    /** The closing prices of the candles a chart screen holds (or a chart view shows), oldest first. */
    private fun closes(screen: Any): List<Float> = if (screen is KLineChartView) {
        // The chart view keeps its candles in a private adapter, read by reflection; any other
        // screen or fragment is read from its private `kList` field.
        val adapter = KLineChartView::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(screen) as KLineChartAdapter
        (0 until adapter.count).map { (adapter.getItem(it) as KLineEntity).close }
    } else (screen.javaClass.getDeclaredField("kList").apply { isAccessible = true }.get(screen) as List<*>).map { (it as KLineEntity).close }

    /** Candles of a pair and interval, an interval apart, each opening at the last one's close. */
    private fun candles(marketId: Int, minType: Int, vararg closes: String) {
        // The first candle opens at its own close, then each opens at the previous close. Example:
        // `candles(1, 240, "60000", "60200")` gives times base and base + 14,400,000 ms, with the
        // second candle opening at 60000.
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
            // Carries this close over as the next candle's open.
            open = close.toBigDecimal()
        }
    }
}
