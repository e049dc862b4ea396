/*
 * Drives the home screen and the screens reached from it under Robolectric, against a test server
 * whose tables each test seeds beforehand and reads back afterwards to check what the app sent.
 * Each test gets a fresh server in start, builds MainActivity through openHome or openMarkets, and
 * taps views as a user would. It then takes each intent a screen started with nextScreen and
 * builds that activity itself with open, since nothing starts activities on its own here. Every
 * controller built through open is recorded, so stop can destroy the screens in reverse, then
 * MainActivity, then the server. Private helpers walk view trees, pick grid tiles and market
 * pages, and seed rows for notices, candles, favourites and notifications.
 */
package com.prinoren.app.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.tablayout.DslTabLayout
import com.google.gson.JsonObject
import com.kevin.gridpager.GridPagerView
import com.prinoren.app.R
import com.prinoren.app.tap
import com.prinoren.app.main.adapter.LabAdapter
import com.prinoren.app.main.adapter.SearchCoinAdapter
import com.prinoren.app.main.adapter.SearchFunctionAdapter
import com.prinoren.app.main.adapter.SearchRecommendAdapter
import com.prinoren.app.main.adapter.SwapSearchAdapter
import com.prinoren.app.main.entity.IndexIconCategory
import com.prinoren.app.main.custom.UpdatePopup
import com.prinoren.app.main.fragment.IndexFragment
import com.prinoren.app.chat.row
import com.prinoren.app.chat.signIn as chatSignIn
import com.prinoren.app.find
import com.prinoren.app.markOnline
import com.prinoren.app.row
import com.prinoren.app.signIn
import com.prinoren.app.startServer
import com.prinoren.app.trading.adapter.MarketAdapter
import com.prinoren.app.trading.fragment.SpotDrawerFragment
import com.prinoren.app.utils.MarketUtil
import com.prinoren.app.utils.SPUtils
import com.prinoren.app.utils.events.Event
import com.prinoren.app.waitFor
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.time.Duration

/** From the home screen: scanning, the QR login, the help centre, the Lab, customer service, the update, the profile, the spot markets and a pair's chart. */
@RunWith(RobolectricTestRunner::class)
class HomeFeaturesTest {

    /**
     * The Robolectric application: it takes permission grants, backs the shared preferences that
     * SPUtils reads, and is where screenOrNull looks once the activity itself has no started
     * intent left.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Replaced before every test, so rows seeded in one test never reach the next; every seeding
     * helper and signIn call uses this instance.
     */
    private lateinit var server: StandInServer
    /**
     * Only the latest MainActivity build is held here, because openHome, openMarkets and the
     * update test each overwrite it; stop destroys just that one.
     */
    private var main: ActivityController<MainActivity>? = null

    /**
     * A fresh server per test; it must exist before any signIn or seeding call in the test body.
     */
    @Before
    fun start() {
        server = startServer()
    }

    /**
     * Controllers in build order; only open adds to it, so the splash launches and MainActivity
     * builds are torn down elsewhere.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    // the utilities' activity stack outlives the test: what a test opens, it closes
    @After
    fun stop() {
        // Reversed so the screen opened last goes first, the way a back stack unwinds onto the
        // screens that started it.
        opened.reversed().forEach { it.pause().stop().destroy() }
        // The ?. chain skips tests that never built MainActivity.
        main?.pause()?.stop()?.destroy()
        // The server stops only after every screen that could still call it has been destroyed.
        server.stop()
    }

    /**
     * setup drives the activity through create, start, resume and visible; the controller joins
     * opened before get hands back the activity.
     */
    private fun <T : Activity> open(screen: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(screen, intent).setup().also { opened += it }.get()

    @Test
    fun scannedLoginCodeIsApprovedAndUnknownTextIsShown() {
        // A pending QR login (status 0) is seeded under token T1; confirming on the scan screen
        // must flip it to status 1 and stamp the signed-in user's id on it.
        signIn(server, "100001")
        server.store.table("qrLogins").add(JsonObject().apply {
            addProperty("token", "T1")
            addProperty("ip", "10.0.0.2")
            addProperty("browser", "Firefox")
            addProperty("address", "Berlin")
            addProperty("status", 0)
        })
        // Granted beforehand so the scan icon goes on to request a scan, which scan waits for.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val home = openHome()
        home.requireView().findViewById<View>(R.id.iv_scan).tap()
        // The token T1 is the URL's last path segment and matches the seeded row.
        scan(home, "https://app.example/qrCodeLogin/T1")
        val login = nextScreen(home.requireActivity())
        // Only the class is checked here; the intent is then built into the screen, as Robolectric
        // records starts without running them.
        assertEquals(ScanLoginActivity::class.java.name, login.component!!.className)
        val screen = open(ScanLoginActivity::class.java, login)
        // The ip field filling in shows the screen has loaded the pending login from the server.
        waitFor { screen.findViewById<TextView>(R.id.tv_ip).text.toString() == "10.0.0.2" }
        assertEquals("Firefox", screen.findViewById<TextView>(R.id.tv_device).text.toString())
        screen.findViewById<View>(R.id.tv_confirm).tap()
        // The first qrLogins row, the one seeded above, is polled until its status turns 1.
        val row = server.store.table("qrLogins")[0]
        waitFor { row["status"].asInt == 1 }
        assertEquals("100001", row["userId"].asString)
        // the chat menu's scan: a text the routing doesn't know is shown as it is
        EventBus.getDefault().post(Event("index_scan"))
        // Posting index_scan first makes the home request a scan again, and this result has no
        // route of its own.
        scan(home, "hello")
        // The toast's view is searched for a TextView whose text is exactly the scanned text.
        waitFor { ShadowToast.getLatestToast()?.view?.let { view -> find(view) { it is TextView && it.text.toString() == "hello" } } != null }
    }

    @Test
    fun customerServiceOpensFromHomeAndTheFinanceButton() {
        // No signIn here: the service page opens for a guest too.
        val home = openHome()
        home.requireView().findViewById<View>(R.id.iv_service).tap()
        val service = nextScreen(home.requireActivity())
        assertEquals(WebServiceActivity::class.java.name, service.component!!.className)
        // The extra tells the web service screen which page to show.
        assertEquals("to_customer_service", service.getStringExtra("web_service_type"))
        // the floating button App builds shows where a screen asks for it, and opens the same page
        com.prinoren.app.utils.FinanceFloatUtil.show()
        // The test takes the content frame's last child as the floating button.
        val button = home.requireActivity().findViewById<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) }
        button.tap()
        assertEquals(WebServiceActivity::class.java.name, nextScreen(home.requireActivity()).component!!.className)
        // Hidden again so the button does not stay on the content frame for the rest of the test.
        com.prinoren.app.utils.FinanceFloatUtil.hide()
    }

    @Test
    fun newerVersionIsOfferedAndTheCurrentOneIsNot() {
        // the seed's version is the app's own: nothing newer, and what an earlier start kept goes
        SPUtils.setParam(app, "version_data", "{}")
        // Three starts: a splash that must clear a stale version_data, a splash that must store
        // the seeded newer version, and MainActivity that must show the popup. launch builds
        // SplashActivity from the package's launch intent; its controller is not in opened, so
        // each one is destroyed by hand.
        val first = launch()
        // The "{}" written above becoming empty shows the splash replaced what was stored.
        waitFor { SPUtils.getParamString(app, "version_data", "").isEmpty() }
        first.pause().stop().destroy()
        // Version 1.1.0 with minimum 1.0.0, type 2; the next start must find it newer than the
        // app's own.
        server.store.table("versions").add(JsonObject().apply {
            addProperty("type", "2")
            addProperty("version", "1.1.0")
            addProperty("minVersion", "1.0.0")
            addProperty("downloadUrl", "https://example.org/app.apk")
            addProperty("description", "Faster charts")
            addProperty("apkUrl", "https://example.org/app.apk")
        })
        val second = launch()
        waitFor { SPUtils.getParamString(app, "version_data", "").isNotEmpty() }
        second.pause().stop().destroy()
        // Kept in main so stop destroys this controller.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .putExtra("show_log_anim", 1)).setup().also { main = it }
        // Three seconds of main looper time, so posts delayed by up to that long run before the
        // popup is looked for.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val popup = controller.get().window.decorView.find<UpdatePopup>()
        assertNotNull(popup)
        // The stored "1.1.0" is shown with a V prefix.
        assertEquals("V1.1.0", popup!!.findViewById<TextView>(R.id.tv_version).text.toString())
        assertEquals("Faster charts", popup.findViewById<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    fun helpCentreTilesShowTheirOwnArticles() {
        // One notice of type 4 and one of type 5; each tile must list only the notice of its own
        // type.
        notice("41", "Terms of use", 4)
        notice("51", "Disclosure", 5)
        val home = openHome()
        val help = openFrom(home, tile(home, IndexIconCategory.HELP_CENTER), HelpCenterActivity::class.java)
        // the tiles in order: new coins, announcements, problems, terms (4), disclosure (5), about us (6)
        val tiles = help.findViewById<RecyclerView>(R.id.rv_operate)
        // articles opens the announcement screen of the tile at this position and returns the
        // names its list loaded.
        assertEquals(listOf("Terms of use"), articles(help, tiles, 3))
        assertEquals(listOf("Disclosure"), articles(help, tiles, 4))
        // about us holds nothing: the empty view shows
        val about = open(AnnouncementActivity::class.java, started(help, tiles, 5))
        waitFor { about.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }
    }

    @Test
    fun guestSeesTheLabAndAnAuthorisedAppGetsACode() {
        // One lab app whose officialUrl is the link both the guest and the signed-in user follow.
        server.store.table("labApps").add(JsonObject().apply {
            addProperty("id", 1)
            addProperty("clientId", "c-1")
            addProperty("appName", "Tracker")
            addProperty("appContent", "Portfolio tracker")
            addProperty("appImage", "")
            addProperty("officialUrl", "https://tracker.example/app")
        })
        val home = openHome()
        val lab = openFrom(home, tile(home, IndexIconCategory.LAB), LabActivity::class.java)
        val apps = lab.findViewById<RecyclerView>(R.id.rv_lab)
        // One row means the seeded app has loaded into the adapter.
        waitFor { (apps.adapter as LabAdapter).data.size == 1 }
        clickRow(apps, 0)
        val oauthIntent = nextScreen(lab)
        // a guest's link opens the app's own page, with no code
        val guest = open(OauthActivity::class.java, oauthIntent)
        guest.findViewById<View>(R.id.tv_link).tap()
        assertEquals("https://tracker.example/app", nextScreen(guest).getStringExtra("web_view_url"))
        signIn(server, "100001")
        val user = open(OauthActivity::class.java, oauthIntent)
        user.findViewById<View>(R.id.tv_link).tap()
        // The signed-in screen finishes once it hands off, and only then is the code row read.
        waitFor { user.isFinishing }
        val code = server.store.table("oauthCodes")[0]
        assertEquals("100001", code["userId"].asString)
        // The expected URL is officialUrl plus "?code=" plus the code the server stored, so the
        // app must pass that code through unchanged.
        assertEquals("https://tracker.example/app?code=" + code["code"].asString,
            nextScreen(user).getStringExtra("web_view_url"))
    }

    @Test
    fun searchFindsCoinsFeaturesAndDexTokens() {
        // A feature named "BTC lottery" is seeded as recommended with path /one_lottery, and a
        // token BTCDOG on a chain; "bt" must match the coin BTC, the feature and the token.
        signIn(server, "100001")
        server.store.table("functions").add(JsonObject().apply {
            addProperty("id", "f1")
            addProperty("name", "BTC lottery")
            addProperty("nameEn", "BTC lottery")
            addProperty("type", 1)
            addProperty("icon", "")
            addProperty("url", "/one_lottery")
            addProperty("shareUrl", "")
            addProperty("recommend", true)
        })
        server.store.table("dexTokens").add(JsonObject().apply {
            addProperty("chain", "bsc")
            addProperty("chainname", "BNB Chain")
            addProperty("chainicon", "")
            addProperty("contract", "0xb7c")
            addProperty("icon", "")
            addProperty("name", "Bitcoin Dog")
            addProperty("coin", "BTCDOG")
            addProperty("price", "0.012")
            addProperty("priceText", "0.012")
            addProperty("vol24", 1000)
            addProperty("percent", "+5%")
            addProperty("percentNum", 0.05)
        })
        val home = openHome()
        // Four coins in coinMap means the market list has loaded, so coin results have markets to
        // match.
        waitFor { com.prinoren.app.utils.MarketUtil.coinMap.size == 4 }
        val search = openFrom(home, home.requireView().findViewById(R.id.search_layout), SearchActivity::class.java)
        val recommend = search.findViewById<RecyclerView>(R.id.rv_recommend).adapter as SearchRecommendAdapter
        waitFor { recommend.data.map { it.name } == listOf("BTC lottery") }
        val text = search.findViewById<android.widget.EditText>(R.id.et_search)
        // Lowercase "bt" still has to find "BTC", so the matching ignores case.
        text.setText("bt")
        // 600 ms of looper time lets work delayed after typing run before the results are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val coins = search.findViewById<RecyclerView>(R.id.rv_coin).adapter as SearchCoinAdapter
        assertEquals(listOf("BTC"), coins.data.map { it.coinName })
        val features = search.findViewById<RecyclerView>(R.id.rv_search).adapter as SearchFunctionAdapter
        waitFor { features.data.map { it.name } == listOf("BTC lottery") }
        // a feature's page opens on the web host with its path once
        clickRow(search.findViewById(R.id.rv_search), 0)
        // Only the prefix is checked: the server root, the /en language segment and the feature's
        // own path.
        assertTrue(nextScreen(search).getStringExtra("web_view_url")!!.startsWith(server.root() + "/en/one_lottery"))
        val tokens = search.findViewById<RecyclerView>(R.id.rv_swap).adapter as SwapSearchAdapter
        // Two entries are expected, and only the one at index 1 is checked, as a Token with the
        // seeded name.
        waitFor { tokens.dataList.size == 2 }
        assertEquals("Bitcoin Dog", (tokens.dataList[1] as com.prinoren.app.assets.entity.SwapToken.Token).name)
        // a coin found opens its chart and stays in the history
        clickRow(search.findViewById(R.id.rv_coin), 0)
        // BTC is market 1, the id the chart screen receives.
        assertEquals(1, nextScreen(search).getIntExtra("market_id", 0))
        // the search emptied: the history comes back in place of the results
        text.setText("")
        // A tv_type outside the feature list; single() fails unless exactly one such view exists.
        val type = views(search.window.decorView) { it.id == R.id.tv_type && !isInside(it, search.findViewById(R.id.rv_search)) }.single() as TextView
        assertEquals(search.getString(R.string.search_history), type.text.toString())
        // After the search is cleared, the coin list holds the BTC tapped above, now as history,
        // while the feature list is empty.
        assertEquals(listOf("BTC"), coins.data.map { it.coinName })
        assertEquals(0, features.data.size)
    }

    @Test
    fun bellOpensTheSystemNoticesAndOneIsRead() {
        signIn(server, "100017") // a user of its own: the sockets of the class's earlier screens keep their topics
        // Ids 7 and 8 for user 100017; their createTime grows with the id, so 8 is the newer.
        listOf(7 to "Deposit arrived", 8 to "Withdrawal sent").forEach { (id, title) -> notification(id, title) }
        // Must come before the home opens, so the socket's events are delivered to it.
        releaseMainThreadDeliveries()
        val home = openHome()
        // The publish further down reaches the screens only after the home has subscribed to this
        // user's topic.
        waitFor { server.topics.subscribed("/topic/notify_v1/100017") }
        val bell = home.requireView().findViewById<android.widget.ImageView>(R.id.iv_bell)
        val info = openFrom(home, bell, com.prinoren.app.information.CommunityInfoActivity::class.java)
        // Row 4 of the info screen's list is the notice entry.
        val notices = open(NotifyActivity::class.java, started(info, info.findViewById(R.id.rv_item), 4))
        val list = notices.findViewById<RecyclerView>(R.id.rv_notice)
        // Unchecked cast: the adapter's item type is taken as NoticeList.Notice so titles can be
        // read.
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<com.prinoren.app.main.entity.NoticeList.Notice, *>
        val titles = { adapter.data.map { it.title } }
        waitFor { adapter.data.size == 2 }
        // Newest first: id 8 before id 7.
        assertEquals(listOf("Withdrawal sent", "Deposit arrived"), titles())
        // a notice with no OTC order offers no "more"
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.tv_more).visibility)
        // Row 0 is id 8, so only that notification must become read.
        list.row(0).findViewById<View>(R.id.tv_read).tap()
        waitFor { server.store.table("notifications").first { it["id"].asInt == 8 }["read"].asBoolean }
        assertFalse(server.store.table("notifications").first { it["id"].asInt == 7 }["read"].asBoolean)
        // a notice that arrives is pushed alone and goes on top; the rows listed are not pushed again
        notification(9, "Order paid")
        // Row 9 is added before the publish, so the server has it when the app asks.
        server.publish("/topic/notify_v1/100017")
        waitFor { titles() == listOf("Order paid", "Withdrawal sent", "Deposit arrived") }
        // "read all": once none is left unread the push carries none, and the home's bell goes quiet
        notices.findViewById<View>(R.id.iv_image).tap()
        // The bell is compared by the resource its drawable was made from, icon_bell being the
        // quiet icon.
        waitFor { bell.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.icon_bell }
        assertTrue(server.store.table("notifications").all { it["read"].asBoolean })
        // Read all marks the rows read but keeps all three in the list.
        assertEquals(3, adapter.data.size)
    }

    /**
     * Rows for user 100017, type 1, unread. The id is written as the last digit of the createTime
     * day, so only single-digit ids make a well-formed time.
     */
    private fun notification(id: Int, title: String) = server.store.table("notifications").add(JsonObject().apply {
        addProperty("userId", "100017")
        addProperty("id", id)
        addProperty("title", title)
        addProperty("content", title)
        addProperty("type", 1)
        addProperty("createTime", "2026-12-0$id 09:00:00")
        addProperty("read", false)
    })

    // the event bus outlives the test before: a main-thread delivery it left pending (Robolectric drops it) holds back the socket's events
    private fun releaseMainThreadDeliveries() {
        // Reflection on the default bus: it reads the private mainThreadPoster, so a rename inside
        // EventBus makes this throw NoSuchFieldException.
        val poster = EventBus::class.java.getDeclaredField("mainThreadPoster").apply { isAccessible = true }.get(EventBus.getDefault())
        // With handlerActive back to false, the next main-thread post sends a fresh handler
        // message instead of waiting on the one that was dropped.
        poster.javaClass.getDeclaredField("handlerActive").apply { isAccessible = true }.setBoolean(poster, false)
    }

    @Test
    fun priceAlertsOpenTheirPairAndAreSwitchedOff() {
        signIn(server, "100001")
        // Alert a1 is on market 1, which the markets hold; a2 is on market 99, which they do not.
        for ((id, market) in listOf("a1" to 1, "a2" to 99)) {
            server.store.table("priceAlerts").add(JsonObject().apply {
                addProperty("userId", "100001")
                addProperty("id", id)
                addProperty("marketId", market)
                addProperty("title", "Alert $id")
                addProperty("content", "Moved")
                addProperty("titleEn", "Alert $id")
                addProperty("contentEn", "Moved")
                addProperty("createTime", "2026-12-01 10:00:00")
            })
        }
        val home = openHome()
        // Waits until the four markets have loaded, so market 1 can be found when its alert is
        // tapped.
        waitFor { com.prinoren.app.utils.MarketUtil.coinMap.size == 4 }
        val info = openFrom(home, home.requireView().findViewById(R.id.iv_bell), com.prinoren.app.information.CommunityInfoActivity::class.java)
        // Row 5 of the info screen's list is the price-alert entry.
        val alerts = open(MarketWarningActivity::class.java, started(info, info.findViewById(R.id.rv_item), 5))
        val list = alerts.findViewById<RecyclerView>(R.id.rv_warning)
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        // an alert of a pair the markets don't hold opens nothing; one they hold opens its chart
        clickRow(list, 1)
        assertEquals(null, screenOrNull(alerts))
        clickRow(list, 0)
        assertEquals(1, nextScreen(alerts).getIntExtra("market_id", 0))
        // the settings icon's switch turns the alerts off on the server
        alerts.findViewById<View>(R.id.iv_image).tap()
        // Idles the looper so the settings popup is in the window before its switch is looked for.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // single() fails unless exactly one switch_button is in the window.
        val switch = views(alerts.window.decorView) { it.id == R.id.switch_button }.single() as android.widget.CompoundButton
        assertTrue(switch.isChecked)
        switch.tap()
        // The last users row is the signed-in user; turning the switch off must save
        // coinNotifyOpen as false.
        waitFor { server.store.table("users").last().let { it.has("coinNotifyOpen") && !it["coinNotifyOpen"].asBoolean } }
    }

    @Test
    fun shortcutGridOpensItsFeaturesAndTheirWebPages() {
        val home = openHome()
        // Waits until h5_host is saved before the NFT tile is tapped.
        waitFor { SPUtils.getParamString(app, "h5_host", "").isNotEmpty() }
        // a guest's tap on a feature that needs an account goes to the login
        tile(home, IndexIconCategory.NFT).tap()
        assertEquals(com.prinoren.app.account.LoginActivity::class.java.name,
            nextScreen(home.requireActivity()).component!!.className)
        signIn(server, "100001")
        val page = openFrom(home, tile(home, IndexIconCategory.NFT), WebViewActivity::class.java)
        // The token and userId come from signIn for 100001; theme=1 ends the query.
        val url = server.root() + "/en/nft?accessToken=token-100001&userId=100001&theme=1"
        assertEquals(url, page.intent.getStringExtra("web_view_url"))
        // the web screen loads the page in the app's language
        val web = page.findViewById<android.webkit.WebView>(R.id.web_view)
        // The URL actually loaded gains &lang=en on top of the one in the intent.
        assertEquals("$url&lang=en", shadowOf(web).lastLoadedUrl)
        // the page reaches the app through its bridge (called as the page's script would): a chat opens;
        // a page from elsewhere, reached from a link, doesn't reach it
        val bridge = shadowOf(web).getJavascriptInterface("Android") as WebViewActivity.JsInterface
        val chat = """{"type":"userChat","userName":"Bob","userAvatar":"","userId":"100002"}"""
        // Reporting the app's own URL as started makes the bridge treat the current page as the
        // app's.
        shadowOf(web).webViewClient.onPageStarted(web, "$url&lang=en", null)
        bridge.action(chat)
        assertEquals(com.prinoren.app.chat.PrivateChatActivity::class.java.name, nextScreen(page).component!!.className)
        // Once a URL from another host has started, the same chat JSON starts nothing.
        shadowOf(web).webViewClient.onPageStarted(web, "https://example.org/", null)
        bridge.action(chat)
        assertEquals(null, screenOrNull(page))
        // back steps back through the page's own links, the menu copies its address less the signed-in query, close leaves
        shadowOf(web).pushEntryToHistory("$url&lang=en")
        shadowOf(web).pushEntryToHistory(server.root() + "/en/nft/1")
        page.findViewById<View>(R.id.iv_back).tap()
        assertEquals("$url&lang=en", web.url)
        assertFalse(page.isFinishing)
        page.findViewById<View>(R.id.iv_dot).tap()
        views(page.window.decorView) { it.id == R.id.tv_copy }.single().tap()
        val clip = app.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!
        // The copied address is the current page's path, /en/nft, with the whole query dropped.
        assertEquals(server.root() + "/en/nft", clip.getItemAt(0).text.toString())
        page.findViewById<View>(R.id.iv_close).tap()
        assertTrue(page.isFinishing)
        // the turnover tab, last of hot, gainers, losers, new listings and turnover, lists by turnover
        home.requireView().findViewById<com.angcyo.tablayout.DslTabLayout>(R.id.tab_layout).getChildAt(4).tap()
        // All four coins, listed by turnover.
        assertEquals(listOf("BTC", "ETH", "SOL", "DOGE"),
            (home.requireView().findViewById<RecyclerView>(R.id.rv_market).adapter as com.prinoren.app.main.adapter.IndexAdapter).data.map { it.coinName })
    }

    @Test
    fun pairChartLoadsItsCandlesAndItsStarKeepsTheFavourite() {
        signIn(server, "100001")
        // Two 240-minute candles for market 1, 14,400,000 ms apart, which is four hours; a
        // 60-minute candle is added that must not appear.
        candle(1, 240, 1_700_000_000_000, "59000", "60000")
        candle(1, 240, 1_700_014_400_000, "60000", "60200")
        candle(1, 60, 1_700_000_000_000, "59900", "60000")
        val home = openHome()
        val markets = home.requireView().findViewById<RecyclerView>(R.id.rv_market)
        // Three rows on the home list; row 0 is BTC/USDT, market 1.
        waitFor { (markets.adapter?.itemCount ?: 0) == 3 }
        clickRow(markets, 0)
        // Read straight from the shadow, with no skipping of permission requests as nextScreen
        // does.
        val intent = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(1, intent.getIntExtra("market_id", 0))
        val chart = open(com.prinoren.app.kline.KLineActivity::class.java, intent)
        val data = chart.supportFragmentManager.fragments.first { it is com.prinoren.app.kline.fragment.KLineDataFragment }
        // the four-hour candles of BTC/USDT, oldest first
        val candles = data.javaClass.getDeclaredField("kList").apply { isAccessible = true }.get(data) as List<*>
        waitFor { candles.size == 2 }
        // The closes of the two four-hour candles, oldest first.
        assertEquals(listOf(60000f, 60200f), candles.map { (it as com.github.fujianlian.klinechart.KLineEntity).close })
        // the star adds the pair to the favourites and takes it off again
        chart.findViewById<View>(R.id.iv_star).tap()
        // The favourite must appear both in MarketUtil's list and in the server's favorites table.
        waitFor { MarketUtil.getCollectList().map { it.marketId } == listOf(1) }
        assertEquals(listOf(1), favourites("100001"))
        // the star takes one tap in two seconds
        Thread.sleep(2000)
        chart.findViewById<View>(R.id.iv_star).tap()
        waitFor { favourites("100001").isEmpty() }
        // ETH/USDT picked from the pairs drawer: the star keeps that pair
        chart.findViewById<View>(R.id.iv_select).tap()
        lateinit var pairs: RecyclerView
        // pairs is set inside the wait, once a drawer's market list holds ETH; lateinit fails if
        // read before that.
        waitFor { chart.supportFragmentManager.fragments.firstNotNullOfOrNull { (it as? SpotDrawerFragment)?.view?.findViewById<RecyclerView>(R.id.rv_market) }
            ?.takeIf { list -> (list.adapter as MarketAdapter).data.any { it.coinName == "ETH" } }?.also { pairs = it } != null }
        // Taps the row of ETH wherever it sits in the drawer's list.
        pairs.row((pairs.adapter as MarketAdapter).data.indexOfFirst { it.coinName == "ETH" }).tap()
        Thread.sleep(2000)
        chart.findViewById<View>(R.id.iv_star).tap()
        // Market 2 is ETH/USDT, the pair chosen from the drawer.
        waitFor { favourites("100001") == listOf(2) }
    }

    @Test
    fun favouritesAreReorderedAndDeletedFromTheHomeStar() {
        // offline, the screen reports the network error and puts its rows back before sending
        markOnline()
        signIn(server, "100001")
        // Seeded in the order 4, 1, 2, which the edit screen lists as DOGE, BTC, ETH.
        listOf(4, 1, 2).forEach { favourite("100001", it) }
        val home = openHome()
        val tabs = home.requireView().findViewById<DslTabLayout>(R.id.tab_layout)
        // Six tabs once the favourites tab has loaded.
        waitFor { tabs.childCount == 6 }
        // iv_options on the home opens the favourites editor.
        home.requireView().findViewById<View>(R.id.iv_options).tap()
        val intent = nextScreen(home.requireActivity())
        val edit = open(com.prinoren.app.quote.FavoriteEditActivity::class.java, intent)
        val rows = edit.findViewById<RecyclerView>(R.id.rv_item)
        assertEquals(listOf("DOGE/USDT", "BTC/USDT", "ETH/USDT"), (rows.adapter as com.prinoren.app.quote.adapter.FavoriteEditAdapter).data.map { it.second })
        // nothing chosen: delete sends nothing
        edit.findViewById<View>(R.id.tv_delete).tap()
        // The reorder endpoint must get no request for an empty selection.
        assertEquals(0, server.requests().count { it == "POST /userMaket/updateSort" })
        // ETH to the top, then done
        rows.row(2).findViewById<View>(R.id.iv_top).tap()
        edit.findViewById<View>(R.id.tv_finish).tap()
        waitFor { edit.isFinishing }
        assertEquals(listOf(2, 4, 1), favourites("100001"))
        // the home's tabs still pair up with their lists: the second tab is the hot list, not the favourites again
        assertEquals(6, tabs.childCount)
        tabs.getChildAt(1).tap()
        val markets = home.requireView().findViewById<RecyclerView>(R.id.rv_market).adapter as com.prinoren.app.main.adapter.IndexAdapter
        // The second tab lists BTC, ETH and SOL, not the three favourites.
        waitFor { markets.data.map { it.coinName } == listOf("BTC", "ETH", "SOL") }
        // one chosen and deleted
        val again = open(com.prinoren.app.quote.FavoriteEditActivity::class.java, intent)
        // Row 1 in 2, 4, 1 is market 4, DOGE; deleting it leaves 2, 1.
        clickRow(again.findViewById(R.id.rv_item), 1)
        again.findViewById<View>(R.id.tv_delete).tap()
        waitFor { MarketUtil.getCollectList().map { it.marketId } == listOf(2, 1) }
        assertEquals(listOf(2, 1), favourites("100001"))
    }

    @Test
    fun recommendedPairsAreAddedToTheFavouritesInOneGo() {
        markOnline()
        signIn(server, "100001")
        // Page 0 of the markets holds the favourites view, with the recommended picks while none
        // are saved.
        val optional = page(openMarkets(), 0).requireView()
        val picks = optional.findViewById<RecyclerView>(R.id.rv_default)
        val recommended = picks.adapter as com.prinoren.app.quote.adapter.DefaultMarketAdapter
        // no favourites yet: the recommended pairs show, each chosen
        assertEquals(View.VISIBLE, optional.findViewById<View>(R.id.default_collect).visibility)
        assertEquals(listOf("BTC" to true, "ETH" to true), recommended.data.map { it.coinName to it.isSelect })
        // none chosen: nothing is sent
        clickRow(picks, 0)
        clickRow(picks, 1)
        optional.findViewById<View>(R.id.tv_all).tap()
        // No save request when nothing is chosen.
        assertEquals(0, server.requests().count { it == "POST /userMaket/saveListByMarketId" })
        // the button takes one tap in two seconds
        Thread.sleep(2000)
        // Only ETH, row 1, is chosen again, so only market 2 is saved.
        clickRow(picks, 1)
        optional.findViewById<View>(R.id.tv_all).tap()
        val rows = optional.findViewById<RecyclerView>(R.id.rv_market).adapter as com.prinoren.app.quote.adapter.QuoteAdapter
        waitFor { rows.data.map { it.coinName } == listOf("ETH") }
        assertEquals(listOf(2), favourites("100001"))
        // With a favourite saved, the recommendation block hides.
        assertEquals(View.GONE, optional.findViewById<View>(R.id.default_collect).visibility)
    }

    /**
     * One favorites row linking the user to a market id; rows keep the order they were added in.
     */
    private fun favourite(userId: String, marketId: Int) {
        server.store.table("favorites").add(JsonObject().apply {
            addProperty("userId", userId)
            addProperty("marketId", marketId)
        })
    }

    @Test
    fun aPairsScreenshotIsSharedToTheChatRoom() {
        markOnline()
        // User 7 is a member of room 1, which allows speaking, and is signed into the chat as well
        // as the app.
        signIn(server, "7")
        server.row("chatRooms", """{"id":"1","name":"Lobby","peer_id":"p1","user_count":1,"can_speak":1}""")
        server.row("chatMembers", """{"room_id":"1","user_id":"7","name":"me","is_admin":0,"is_master":0}""")
        server.chatSignIn("7", "me")
        val home = openHome()
        val markets = home.requireView().findViewById<RecyclerView>(R.id.rv_market)
        waitFor { (markets.adapter?.itemCount ?: 0) > 0 }
        clickRow(markets, 0)
        // The chart opens straight from the intent the home started.
        val chart = open(com.prinoren.app.kline.KLineActivity::class.java, shadowOf(home.requireActivity()).nextStartedActivity)
        // a second tap within two seconds opens no second sheet
        chart.findViewById<View>(R.id.iv_share).tap()
        // The second tap falls inside the two seconds, so only one sheet may open.
        chart.findViewById<View>(R.id.iv_share).tap()
        val window = chart.window.decorView
        waitFor { window.find<com.prinoren.app.customView.SharePopup>() != null }
        // Counts every SharePopup in the window; exactly one must be there.
        assertEquals(1, views(window) { it is com.prinoren.app.customView.SharePopup }.size)
        val share = window.find<com.prinoren.app.customView.SharePopup>()!!
        // the sheet shows the screenshot; the chat room's share shows it too, ready to send
        assertNotNull(share.findViewById<android.widget.ImageView>(R.id.iv_share).drawable)
        // Row 1 of the sheet's list is taken as the chat room target.
        clickRow(share.findViewById(R.id.rv_share), 1)
        waitFor { window.find<com.prinoren.app.customView.ShareToPopup>() != null }
        val to = window.find<com.prinoren.app.customView.ShareToPopup>()!!
        assertNotNull(to.findViewById<android.widget.ImageView>(R.id.iv_picture).drawable)
        to.findViewById<View>(R.id.tvSend).tap()
        // the picture is uploaded and posted to the room as an image message naming it
        val posted = { server.store.table("chatMessages").filter { it.get("room_id").asString == "1" && it.get("content_type").asInt == 1 } }
        waitFor { posted().isNotEmpty() }
        assertEquals(1, server.store.table("files").size)
        // The message content must hold the id of the single uploaded file.
        assertTrue(posted()[0].get("content").toString().contains(server.store.table("files")[0].get("id").asString))
    }

    /**
     * High and low are the larger and smaller of open and close: 59000 and 60000 give high 60000
     * and low 59000. qty is always 3.
     */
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

    /**
     * Market ids for one user in the order the table holds them, so order assertions check the
     * stored order.
     */
    private fun favourites(userId: String) =
        server.store.table("favorites").filter { it["userId"].asString == userId }.map { it["marketId"].asInt }

    @Test
    fun profileOpensFromTheDrawerAndTheNameIsChanged() {
        signIn(server, "100001")
        // The name is set on the last users row, the row that the later checks read back.
        server.store.table("users").last().addProperty("nickName", "Alice")
        val home = openHome()
        // iv_head opens the drawer, where iv_head_login is the signed-in avatar.
        home.requireView().findViewById<View>(R.id.iv_head).tap()
        val activity = home.requireActivity()
        // the drawer's avatar, as a signed-in user sees it
        activity.findViewById<View>(R.id.iv_head_login).tap()
        val intent = nextScreen(activity)
        assertEquals(UserDataActivity::class.java.name, intent.component!!.className)
        val profile = open(UserDataActivity::class.java, intent)
        val name = profile.findViewById<TextView>(R.id.tvName)
        waitFor { name.text.toString() == "Alice" }
        // The community profile must be stored before the rename, so the later check shows it was
        // replaced.
        waitFor { SPUtils.getParamString(app, "community_user_info", "").isNotEmpty() }
        // a blank name is refused before anything is sent
        rename(profile, "  ")
        assertEquals(0, server.requests().count { it == "POST /user/updateUserInfo" })
        // the popup takes one confirm in two seconds
        Thread.sleep(2000)
        rename(profile, "Bob")
        waitFor { name.text.toString() == "Bob" }
        assertEquals("Bob", server.store.table("users").last()["nickName"].asString)
        // the community profile kept for the other screens carries the new name
        waitFor(5) { SPUtils.getParamString(app, "community_user_info", "").contains("\"name\":\"Bob\"") }
    }

    @Test
    fun spotMarketsFilterByCategoryAndSearchAndSortByPrice() {
        val place = openMarkets()
        // Page 0 is the spot list, a CoinFragment; it shows all four markets at first.
        val spot = page(place, 0) as com.prinoren.app.quote.fragment.CoinFragment
        val list = spot.requireView().findViewById<RecyclerView>(R.id.rv_market)
        val rows = list.adapter as com.prinoren.app.quote.adapter.QuoteAdapter
        waitFor { rows.data.size == 4 }
        // the category tabs: all markets, then the "Main" category
        clickRow(spot.requireView().findViewById(R.id.rv_tab), 1)
        assertEquals(listOf("BTC", "ETH", "SOL"), rows.data.map { it.coinName })
        // price: highest first, lowest first, then the category's own order again
        val price = spot.requireView().findViewById<View>(R.id.tv_price)
        price.tap()
        // Highest price first is the same order as the category's own, so the first tap leaves the
        // rows as they were.
        assertEquals(listOf("BTC", "ETH", "SOL"), rows.data.map { it.coinName })
        price.tap()
        assertEquals(listOf("SOL", "ETH", "BTC"), rows.data.map { it.coinName })
        price.tap()
        assertEquals(listOf("BTC", "ETH", "SOL"), rows.data.map { it.coinName })
        // the search box filters the page shown; a name no market has leaves it empty
        val search = place.requireView().findViewById<android.widget.EditText>(R.id.et_search)
        // Lowercase "et" matches ETH.
        search.setText("et")
        assertEquals(listOf("ETH"), rows.data.map { it.coinName })
        search.setText("zzz")
        assertEquals(View.VISIBLE, spot.requireView().findViewById<View>(R.id.tv_empty).visibility)
        search.setText("")
        // With the search cleared, row 0 is BTC, market 1.
        clickRow(list, 0)
        assertEquals(1, shadowOf(place.requireActivity()).nextStartedActivity.getIntExtra("market_id", 0))
    }

    @Test
    fun sectorsAreListedSortedAndOpenWithTheirCoins() {
        val place = openMarkets()
        // Page 2 is the sectors list.
        val plates = page(place, 2)
        val list = plates.requireView().findViewById<RecyclerView>(R.id.rv_market)
        val adapter = list.adapter as com.prinoren.app.quote.adapter.PlateAdapter
        waitFor { adapter.data.size == 2 }
        // each sector is led by its coin of the highest change
        assertEquals(listOf("SOL", "DOGE"), adapter.data.map { it.coinName })
        // by change, lowest first after the highest first
        val top = plates.requireView().findViewById<View>(R.id.tv_top)
        top.tap()
        // Two taps: highest change first, then lowest first.
        top.tap()
        assertEquals(listOf("Meme", "Layer 1"), adapter.data.map { it.categoryName })
        // a search that names no sector shows the empty view
        place.requireView().findViewById<android.widget.EditText>(R.id.et_search).setText("ZZZ")
        assertEquals(View.VISIBLE, plates.requireView().findViewById<View>(R.id.tv_empty).visibility)
        place.requireView().findViewById<android.widget.EditText>(R.id.et_search).setText("")
        // Row 0 once the search is cleared; its id must be "1" and its coins BTC, ETH and SOL.
        clickRow(list, 0)
        val intent = shadowOf(place.requireActivity()).nextStartedActivity
        assertEquals("1", intent.getStringExtra("plate_id"))
        val detail = open(com.prinoren.app.quote.PlateDetailActivity::class.java, intent)
        val coins = detail.findViewById<RecyclerView>(R.id.rv_market).adapter as com.prinoren.app.quote.adapter.QuoteAdapter
        waitFor { coins.data.size == 3 }
        assertEquals(listOf("BTC", "ETH", "SOL"), coins.data.map { it.coinName })
        // Two of the sector's coins are up and one is down.
        assertEquals("2", detail.findViewById<android.widget.TextView>(R.id.tv_increase).text.toString())
        assertEquals("1", detail.findViewById<android.widget.TextView>(R.id.tv_decrease).text.toString())
    }

    @Test
    fun futuresMarketsAreSortedSearchedAndFollowTheTicker() {
        // Must run before the markets open, so the ticker push reaches the futures list.
        releaseMainThreadDeliveries()
        val place = openMarkets()
        val futures = page(place, 1).requireView()
        val list = futures.findViewById<RecyclerView>(R.id.rv_market)
        val rows = list.adapter as com.prinoren.app.quote.adapter.ContractMarketAdapter
        // Two contracts: BTCUSDT and ETHUSDT.
        waitFor { rows.data.size == 2 }
        val symbols = { rows.data.map { it.symbol } }
        // price: highest first, lowest first, then the list's own order; change: lowest first on the second tap
        // the headers stand beside the list, whose rows hold a tv_price of their own
        val header = { id: Int -> (list.parent as ViewGroup).children.first { it.id == id } }
        val price = header(R.id.tv_price)
        price.tap()
        assertEquals(listOf("BTCUSDT", "ETHUSDT"), symbols())
        price.tap()
        assertEquals(listOf("ETHUSDT", "BTCUSDT"), symbols())
        price.tap()
        assertEquals(listOf("BTCUSDT", "ETHUSDT"), symbols())
        header(R.id.tv_increase).tap()
        header(R.id.tv_increase).tap()
        assertEquals(listOf("ETHUSDT", "BTCUSDT"), symbols())
        // the search box keeps the symbols that hold its text; one that none holds shows the empty view
        val search = place.requireView().findViewById<android.widget.EditText>(R.id.et_search)
        search.setText("BTC")
        assertEquals(listOf("BTCUSDT"), symbols())
        search.setText("ZZZ")
        assertEquals(View.VISIBLE, futures.findViewById<View>(R.id.tv_empty).visibility)
        search.setText("")
        // a ticker moves ETH; the rows show it at the next market push
        server.store.table("contracts").first { it.get("symbol").asString == "ETHUSDT" }.addProperty("lastPrice", 3100)
        server.publish("!ticker@arr")
        // ContractUtil's map holds the new price first; compareTo ignores scale, so 3100 and
        // 3100.00 both match.
        waitFor { com.prinoren.app.utils.ContractUtil.getContractMap()["ETHUSDT"]!!.lastPrice.compareTo(java.math.BigDecimal("3100")) == 0 }
        // A trade on market 1 at 61000 is the next market push after which the rows must show the
        // new price.
        standin.CommonRoutes.trade(server, 1, java.math.BigDecimal("61000"))
        // Commas are stripped before the prefix check, so a grouped "$ 3,100" also matches.
        waitFor { list.row(0).findViewById<TextView>(R.id.tv_price).text.toString().replace(",", "").startsWith("$ 3100") }
        clickRow(list, 0)
        // Row 0 carries its symbol to the next screen as contract_symbol.
        assertEquals("ETHUSDT", shadowOf(place.requireActivity()).nextStartedActivity.getStringExtra("contract_symbol"))
    }

    private fun openMarkets(): androidx.fragment.app.Fragment {
        // Built without an intent and kept in main; it waits for the four coins before switching
        // tabs.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { this.main = it }.get()
        waitFor { MarketUtil.coinMap.size == 4 }
        // the bar of MainActivity itself: the home page holds a tab_layout of its own, found first
        (main.findViewById<android.view.ViewGroup>(R.id.main_content).children.first { it.id == R.id.tab_layout } as DslTabLayout).getChildAt(1).tap()
        // Waits until the markets fragment has a view, not just until it is added.
        waitFor { main.supportFragmentManager.fragments.any { it is com.prinoren.app.quote.fragment.MarketPlaceFragment && it.view != null } }
        return main.supportFragmentManager.fragments.first { it is com.prinoren.app.quote.fragment.MarketPlaceFragment }
    }

    /** The market page at this tab, once the pager has made it. */
    private fun page(place: androidx.fragment.app.Fragment, index: Int): androidx.fragment.app.Fragment {
        // the pager follows a tap on its tab, not a tab set from code
        place.requireView().findViewById<DslTabLayout>(R.id.tabLayout).getChildAt(index).tap()
        // Index 0 is the spot list, 1 futures, 2 sectors; any other index throws
        // IndexOutOfBoundsException.
        val type = listOf(com.prinoren.app.quote.fragment.CoinFragment::class.java, com.prinoren.app.quote.fragment.ContractMarketFragment::class.java,
            com.prinoren.app.quote.fragment.PlateFragment::class.java)[index]
        waitFor {
            // The layout pass is repeated on each round, since the pager makes its pages only when
            // laid out.
            layOut(place.requireView())
            // the pager scrolls to the page frame by frame
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // isShown needs the page's view and every ancestor to be visible, not just added.
            place.childFragmentManager.fragments.any { type.isInstance(it) && it.view?.isShown == true }
        }
        return place.childFragmentManager.fragments.first { type.isInstance(it) }
    }

    /**
     * Tap the name, idle so the popup shows, type the name, confirm, idle again so the request
     * goes out.
     */
    private fun rename(profile: Activity, to: String) {
        profile.findViewById<View>(R.id.tvName).tap()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // single() fails unless the popup put exactly one et_name in the window.
        val popup = views(profile.window.decorView) { it.id == R.id.et_name }.single() as android.widget.EditText
        popup.setText(to)
        views(profile.window.decorView) { it.id == R.id.tv_confirm }.single().tap()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Depth first, parent before children, root included; every match is returned in that order.
     */
    private fun views(root: View, match: (View) -> Boolean): List<View> {
        val found = mutableListOf<View>()
        fun walk(v: View) {
            if (match(v)) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    /**
     * Walks up from the view itself, so a view counts as inside itself; it stops at the first
     * parent that is not a View.
     */
    private fun isInside(view: View, parent: View): Boolean {
        var v: View? = view
        while (v != null) {
            if (v === parent) return true
            v = v.parent as? View
        }
        return false
    }

    /** The next screen the activity opened (by itself or through a context that wraps it), past permission requests. */
    private fun nextScreen(activity: Activity): Intent = screenOrNull(activity) ?: throw AssertionError("no screen opened")

    /**
     * Each call takes intents off the queue: the activity's first, then the application's.
     * Permission requests are skipped, and it returns null when both are empty.
     */
    private fun screenOrNull(activity: Activity): Intent? {
        while (true) {
            val intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: return null
            if (intent.action != "android.content.pm.action.REQUEST_PERMISSIONS") return intent
        }
    }

    /**
     * The splash is built from the package's launch intent, as a start from the launcher would be.
     */
    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()

    /**
     * A released notice of the given type; its content is its name wrapped in a paragraph tag.
     */
    private fun notice(id: String, name: String, type: Int) {
        server.store.table("notices").add(JsonObject().apply {
            addProperty("id", id)
            addProperty("name", name)
            addProperty("type", type)
            addProperty("releaseTime", "2026-12-01 10:00:00")
            addProperty("content", "<p>$name</p>")
        })
    }

    private fun openHome(): IndexFragment {
        // Recorded in main; returns the IndexFragment only once its view exists.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { this.main = it }.get()
        waitFor { main.supportFragmentManager.fragments.any { it is IndexFragment && it.view != null } }
        return main.supportFragmentManager.fragments.first { it is IndexFragment } as IndexFragment
    }

    /** Hands the scanner's text back to the screen that asked for the scan. */
    private fun scan(home: IndexFragment, text: String) {
        val activity = home.requireActivity()
        // Waits for the scan request the tap made, and fails unless that request targets
        // ScanActivity.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, request.intent.component!!.className)
        // The result comes back as RESULT_OK with the text under scan_result, then the looper is
        // idled so the screen handles it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("scan_result", text))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The home grid's cell of one symbol, on the page that holds it. */
    private fun tile(home: IndexFragment, symbol: Int): View {
        val pager = home.requireView().findViewById<GridPagerView>(R.id.grid_pager)
        // The pager shows five cells a page: index 7 is on page 1, the page index / 5.
        val index = IndexIconCategory.generateIndexIconCategory().indexOfFirst { it.symbol == symbol }
        pager.setCurrentItem(index / 5, false)
        layOut(pager)
        // A cell is recognised by the category stored in its tag, not by its place on the page.
        return find(pager) { (it.getTag(R.id.tag_clickable_grid_view_adapter_data) as? IndexIconCategory)?.symbol == symbol }
            ?: throw AssertionError("no tile $symbol")
    }

    /**
     * Taps the view, checks the next screen is of the expected class, and builds it.
     */
    private fun <T : Activity> openFrom(home: IndexFragment, view: View, screen: Class<T>): T {
        view.tap()
        val intent = nextScreen(home.requireActivity())
        assertEquals(screen.name, intent.component!!.className)
        return open(screen, intent)
    }

    /**
     * Taps the row and returns the intent it started, skipping permission requests.
     */
    private fun started(from: Activity, list: RecyclerView, position: Int): Intent {
        clickRow(list, position)
        return nextScreen(from)
    }

    /**
     * Needs at least one row to return, so it is not used for an empty list.
     */
    private fun articles(from: Activity, list: RecyclerView, position: Int): List<String> {
        val screen = open(AnnouncementActivity::class.java, started(from, list, position))
        val rows = screen.findViewById<RecyclerView>(R.id.rv_announcement)
        waitFor { (rows.adapter?.itemCount ?: 0) > 0 }
        @Suppress("UNCHECKED_CAST")
        return ((rows.adapter as com.chad.library.adapter.base.BaseQuickAdapter<com.prinoren.app.main.entity.Announcement, *>).data).map { it.name }
    }

    /**
     * Returns the first match, depth first with the root before its children, or null.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}

/** Lays the view's window out at the screen's size, as shown: a pager makes its pages then. */
internal fun layOut(view: View) {
    // The root is measured and laid out, not the view itself, so every view in the window gets a
    // size.
    val root = view.rootView
    val screen = root.resources.displayMetrics
    // EXACTLY at the display's width and height, whatever the views ask for.
    root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, screen.widthPixels, screen.heightPixels)
}

/** Taps one row of a list, as a finger does. */
internal fun clickRow(list: RecyclerView, position: Int) = list.row(position).tap()
