package com.prinoren.app.trading

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.prinoren.app.R
import com.prinoren.app.ext.getSpInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.main.FlashExchangeActivity
import com.prinoren.app.main.MainActivity
import com.prinoren.app.assets.assetsTab
import com.prinoren.app.assets.openFund
import com.prinoren.app.trading.adapter.CurrentEntrustAdapter
import com.prinoren.app.trading.adapter.EntrustRecordAdapter
import com.prinoren.app.trading.adapter.HistoryAdapter
import com.prinoren.app.trading.adapter.MarketAdapter
import com.prinoren.app.trading.fragment.SpotDrawerFragment
import com.prinoren.app.assets.fragment.ContractListFragment
import com.prinoren.app.trading.adapter.ContractEntrustAdapter
import com.prinoren.app.trading.fragment.ContractEntrustFragment
import com.prinoren.app.trading.fragment.ContractFragment
import com.prinoren.app.trading.fragment.SpotFragment
import com.prinoren.app.utils.ContractUtil
import com.prinoren.app.https.ContractSocketManger
import com.prinoren.app.utils.MarketUtil
import com.prinoren.app.main.custom.FlashExchangePopup
import com.prinoren.app.find
import com.prinoren.app.findText
import com.prinoren.app.findHint
import com.prinoren.app.markOnline
import com.prinoren.app.onFirstScreen
import com.prinoren.app.readsBeside
import com.prinoren.app.row
import com.prinoren.app.launchApp
import com.prinoren.app.tap
import com.prinoren.app.swipe
import com.prinoren.app.signIn
import com.prinoren.app.startServer
import com.prinoren.app.utils.SPUtils
import com.prinoren.app.requestsAnswered
import com.prinoren.app.waitFor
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.math.BigDecimal

/** The app against the stand-in server: spot and futures orders from the trade tab, a flash exchange. */
@RunWith(RobolectricTestRunner::class)
class TradingTest {

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()
    private var main: ActivityController<MainActivity>? = null

    @Before
    fun start() {
        markOnline()
        server = startServer()
        signIn(server, "100001")
    }

    // the utilities' activity stack outlives the test: MainActivity left in it would stop later launches
    @After
    fun stop() {
        main?.pause()?.stop()?.destroy()
        // the app's sockets are static: closed with the server, so the next test's screens open their own
        com.prinoren.app.https.CoinWebSocketManager.destroySocket()
        com.prinoren.app.https.ChatWebSocketManager.closeSocket()
        server.stop()
    }

    private fun startApp(): MainActivity = launchApp().also { main = it }.get()

    /** The trade tab's flash exchange, tapped. */
    private fun openFlash(): FlashExchangeActivity {
        val main = startApp()
        main.tab(2)
        main.supportFragmentManager.shown(SpotFragment::class.java)
        main.findViewById<View>(R.id.tv_flash).tap()
        return Robolectric.buildActivity(FlashExchangeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** The amount typed in the coin given, and the quote asked: its popup, once it offers to confirm. */
    private fun FlashExchangeActivity.quote(amount: String): FlashExchangePopup {
        findViewById<EditText>(R.id.et_from).setText(amount)
        findViewById<View>(R.id.tv_confirm).tap()
        val popup = popup(FlashExchangePopup::class.java)
        waitFor { popup.findViewById<View>(R.id.tv_confirm).isShown }
        return popup
    }

    @Test
    fun flashHistoryListsTheUsersConversions() {
        for ((id, user) in listOf("1" to "100001", "2" to "100002", "3" to "100001")) server.store.table("flashOrders").add(JsonObject().apply {
            addProperty("id", id)
            addProperty("userId", user)
            addProperty("fromCoinName", "USDT")
            addProperty("toCoinName", "BTC")
            addProperty("fromQty", 600)
            addProperty("toQty", 0.01)
            addProperty("status", 2)
            addProperty("updateTime", "2026-01-0$id 10:00:00")
        })
        balance("BTC", "0.01")
        val flash = openFlash()
        // 0.01 BTC, the coins swapped, is quoted as the 600 USDT it gives (not 600.24, by a price of USDT cut to 8 places)
        waitFor { flash.findViewById<TextView>(R.id.tv_from).text.toString() == "USDT" }
        flash.findViewById<View>(R.id.iv_convert).tap()
        val popup = flash.quote("0.01")
        assertEquals("600", popup.findViewById<TextView>(R.id.tv_receive).text.toString())
        popup.findViewById<View>(R.id.iv_fork).tap()
        flash.findViewById<View>(R.id.head_view).findViewById<View>(R.id.iv_image).tap()
        val record = Robolectric.buildActivity(com.prinoren.app.main.FlashRecordActivity::class.java, shadowOf(flash).nextStartedActivity).setup().get()
        val list = record.findViewById<RecyclerView>(R.id.rv_record)
        waitFor { list.adapter!!.itemCount == 2 }
    }

    @Test
    fun spotLimitOrdersRestAndHoldWhatTheyMayPay() {
        val spot = openSpot()
        // the order's total says what it is
        assertEquals(app.getString(R.string.total_transaction), spot.requireView().findViewById<EditText>(R.id.et_amount).hint.toString())
        val open = spot.limits("50000" to "0.01", "40000" to "0.005")
        assertEquals(listOf("40000", "50000"), open.data.map { it.price.toPlainString() })
        // 700 USDT are held by the two buys: 300 are left, and 0.01 at 50000 asks for 500
        assertEquals("300", held("USDT").stripTrailingZeros().toPlainString())
        spot.shows(R.id.tv_usdt_balance, "300")
        spot.order("50000", "0.01")
        waitFor { toast(R.string.balance_not_enough) }
        assertEquals(2, server.store.table("spotOrders").count { it.get("userId").asString == "100001" })
        // ETH/USDT picked from the pairs drawer opens on its price, and a buy rests there
        spot.requireView().findViewById<View>(R.id.iv_select).tap()
        val pairs = main!!.get().supportFragmentManager.shown(SpotDrawerFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_market)
        waitFor { (pairs.adapter as MarketAdapter).data.any { it.coinName == "ETH" } }
        pairs.row((pairs.adapter as MarketAdapter).data.indexOfFirst { it.coinName == "ETH" }).tap()
        val form = spot.requireView()
        waitFor { form.findViewById<EditText>(R.id.et_price).text.toString() == "3000" }
        // the price steps by the pair's tick and the amount by its lot; 50 % of the 300 USDT free buys 0.05 at 2999.99
        listOf(R.id.ll_price_reduce, R.id.ll_price_reduce, R.id.ll_price_increase).forEach { form.findViewById<View>(it).tap() }
        assertEquals("2999.99", form.findViewById<EditText>(R.id.et_price).text.toString())
        form.findViewById<View>(R.id.ll_quantity_increase).tap()
        assertEquals("0.0001", form.findViewById<EditText>(R.id.et_quantity).text.toString())
        form.findViewById<View>(R.id.ll_quantity_reduce).tap()
        form.findViewById<View>(R.id.tv_percent50).tap()
        assertEquals("0.05", form.findViewById<EditText>(R.id.et_quantity).text.toString())
        Thread.sleep(2100)
        form.findViewById<View>(R.id.tv_operate).tap()
        var eth: com.google.gson.JsonObject? = null
        waitFor { server.store.table("spotOrders").firstOrNull { it.get("marketId").asInt == 2 && it.get("userId").asString == "100001" }?.also { eth = it } != null }
        assertEquals(listOf("2999.99", "0.05"), listOf("price", "qty").map { eth!!.get(it).asBigDecimal.stripTrailingZeros().toPlainString() })
        // the open orders of every pair, asked again once the order is placed, then of this pair only
        waitFor { open.data.size == 3 && server.requests().let { it.subList(it.lastIndexOf("POST /orders/add"), it.size) }.contains("GET /orders/showTotal/2/1") }
        // as a user sees the list settle: that answer has come back (on a busy machine, one still on its way after the
        // filter's own would list every pair again)
        waitFor { requestsAnswered() }
        form.findViewById<View>(R.id.tv_hide).tap()
        waitFor { open.data.size == 1 }
        assertEquals("ETH/USDT", open.data.single().marketName)
        // after the % order, no percent is shown and none is chosen: a typed price and quantity make the order as typed
        spot.order("2990", "0.01")
        fun ethOrders() = server.store.table("spotOrders").filter { it.get("marketId").asInt == 2 && it.get("userId").asString == "100001" }
        waitFor { ethOrders().size == 2 }
        assertEquals(listOf("2990", "0.01"), listOf("price", "qty").map { ethOrders().last().get(it).asBigDecimal.stripTrailingZeros().toPlainString() })
    }

    @Test
    fun spotPriceTakesOneDecimalPoint() {
        val price = openSpot().requireView().findViewById<EditText>(R.id.et_price)
        price.setText("12.5")
        // a second point typed inside the number is not taken
        price.text.insert(1, ".")
        assertEquals("12.5", price.text.toString())
    }

    @Test
    fun aDepthStepPickedTwiceSumsEachPriceOnce() {
        // an ETH sell of 1 at 3000.95 beside the 3 at 3001: a step of 0.1 puts both at 3001.0
        val orders = server.store.table("spotOrders")
        orders.add(orders.single { it.get("id").asString == "6" }.deepCopy().apply { addProperty("id", "7"); addProperty("price", BigDecimal("3000.95")); addProperty("qty", 1) })
        val spot = openSpot()
        // ETH/USDT picked from the pairs drawer, its depth steps offered
        spot.requireView().findViewById<View>(R.id.iv_select).tap()
        val pairs = main!!.get().supportFragmentManager.shown(SpotDrawerFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_market)
        waitFor { (pairs.adapter as MarketAdapter).data.any { it.coinName == "ETH" } }
        pairs.row((pairs.adapter as MarketAdapter).data.indexOfFirst { it.coinName == "ETH" }).tap()
        val sells = spot.requireView().findViewById<RecyclerView>(R.id.rv_sell).adapter as com.prinoren.app.trading.adapter.TradeAdapter
        waitFor { sells.data.map { it.price.toPlainString() } == listOf("3001", "3000.95") && requestsAnswered() }
        var popup: View? = null
        repeat(2) {
            // the depth button takes a tap each 2 s
            Thread.sleep(2100)
            spot.requireView().findViewById<View>(R.id.tv_depth).tap()
            popup = spot.requireActivity().popup(com.lxj.xpopup.impl.BottomListPopupView::class.java, popup)
            popup!!.findText("0.1")!!.tap()
        }
        assertEquals(listOf("4"), sells.data.map { it.qty.stripTrailingZeros().toPlainString() })
    }

    @Test
    fun spotMarketOrdersFillAtTheLastPrice() {
        val spot = openSpot()
        spot.toMarket()
        // a market order has no price to type: the price row hides, its market price shows instead
        assertTrue(!spot.requireView().findViewById<View>(R.id.et_price).isShown)
        assertTrue(spot.requireView().findText(app.getString(R.string.buy_market_price))!!.isShown)
        spot.order(null, "")
        waitFor { toast(R.string.quantity_error) }
        // 300 USDT buy 0.005 BTC at 60000, less the 0.1 % fee
        spot.order(null, "300")
        waitFor { held("BTC").signum() > 0 }
        assertEquals("0.004995", held("BTC").stripTrailingZeros().toPlainString())
        spot.shows(R.id.tv_currency_balance, "0.0049")
        spot.requireView().findViewById<View>(R.id.tv_sell).tap()
        spot.order(null, "0.004")
        waitFor { held("USDT").compareTo(BigDecimal("939.76")) == 0 }
        assertEquals("0.000995", held("BTC").stripTrailingZeros().toPlainString())
    }

    @Test
    fun flashExchangeConvertsAtTheQuotedPrice() {
        balance("USDT", "1000")
        val flash = openFlash()
        val main = main!!.get()
        // the screen opens on the coins with ids 21 (from) and 2 (to): USDT and BTC
        waitFor { flash.findViewById<TextView>(R.id.tv_from).text.toString() == "USDT" }
        // below USDT's minimum of 1 no quote is asked
        flash.findViewById<EditText>(R.id.et_from).setText("0.5")
        flash.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { flash.window.decorView.findText(app.getString(R.string.exchange_low, "1", "USDT")) != null }
        Thread.sleep(2100)
        val popup = flash.quote("600")
        // the rate in the coin received, at its decimals
        assertEquals("1USDT≈0.00001666BTC", popup.findViewById<TextView>(R.id.tv_rate).text.toString())
        popup.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { server.store.table("flashOrders").isNotEmpty() }
        // 600 USDT at 60000 is 0.01 BTC
        assertEquals("0.01", held("BTC").stripTrailingZeros().toPlainString())
        assertEquals("400", held("USDT").stripTrailingZeros().toPlainString())
        // the finished conversion's button leads to the assets tab
        waitFor { popup.clickType == 1 }
        Thread.sleep(2100)
        popup.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { flash.isFinishing && main.supportFragmentManager.find(com.prinoren.app.assets.fragment.AssetFragment::class.java) != null }
    }

    @Test
    fun openSpotOrdersAreCancelledOneOrAll() {
        val spot = openSpot()
        // with nothing open, cancel-all is not offered
        assertTrue(!spot.requireView().findViewById<View>(R.id.tv_cancel_total).isShown)
        val open = spot.limits("50000" to "0.002", "49000" to "0.002")
        // the newest, 0.002 at 49000, is listed first: its cancel frees its 98 USDT
        spot.requireView().findViewById<RecyclerView>(R.id.rv_entrust).row().findViewById<View>(R.id.tv_cancel).tap()
        // the list settles: an answer still on its way, sent before cancel-all, would list the order again after it
        waitFor { open.data.size == 1 && requestsAnswered() }
        assertEquals("50000", open.data.single().price.toPlainString())
        assertEquals("900", held("USDT").stripTrailingZeros().toPlainString())
        spot.requireView().findViewById<View>(R.id.tv_cancel_total).tap()
        val confirm = spot.requireActivity().popup(com.prinoren.app.trading.custom.ContractOperateAllPopup::class.java)
        confirm.findViewById<View>(R.id.tv_confirm).tap()
        // every order leaves the list, and all that was held is free again
        waitFor { open.data.isEmpty() && held("USDT").compareTo(BigDecimal("1000")) == 0 }
        assertEquals(listOf(-1, -1), server.store.table("spotOrders").filter { it.get("userId").asString == "100001" }.map { it.get("status").asInt })
    }

    @Test
    fun spotOrderAndTradeRecordsFollowTheFilters() {
        val spot = openSpot()
        spot.limits("50000" to "0.002")
        spot.toMarket()
        spot.order(null, "100")
        waitFor { held("BTC").signum() > 0 }
        spot.requireView().findViewById<View>(R.id.tv_total).tap()
        val intent = shadowOf(spot.requireActivity()).nextStartedActivity
        assertEquals(EntrustActivity::class.java.name, intent.component!!.className)
        val entrust = Robolectric.buildActivity(EntrustActivity::class.java, intent).setup().get()
        val list = entrust.findViewById<RecyclerView>(R.id.rv_record)
        waitFor { (list.adapter as? CurrentEntrustAdapter)?.data?.size == 1 }
        val tabs = entrust.findViewById<android.view.ViewGroup>(R.id.tab_layout)
        // the records: the market buy filled, the limit buy still open
        tabs.getChildAt(1).tap()
        waitFor { (list.adapter as? EntrustRecordAdapter)?.data?.size == 1 }
        assertEquals(3, (list.adapter as EntrustRecordAdapter).data.single().type)
        // the market buy lists the amount it was sent, in USDT
        assertEquals(listOf(app.getString(R.string.entrust_quantity) + "(USDT)", "100"), listOf(R.id.tv_quantity_text, R.id.tv_quantity).map { list.row().findViewById<TextView>(it).text.toString() })
        entrust.findViewById<View>(R.id.head_view).findViewById<View>(R.id.iv_image).tap()
        entrust.drawFrames()
        entrust.findViewById<View>(R.id.tv_limit_buy).tap()
        entrust.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { (list.adapter as EntrustRecordAdapter).data.isEmpty() }
        tabs.getChildAt(2).tap()
        waitFor { (list.adapter as? HistoryAdapter)?.data?.size == 1 }
        assertEquals("100", (list.adapter as HistoryAdapter).data.single().money.stripTrailingZeros().toPlainString())
        // a date range chosen in the drawer, each box found by its word: January 2020 holds no trade, up to today the one made
        val today = java.util.Calendar.getInstance()
        for ((end, trades) in listOf(Triple(2020, 0, 31) to 0, Triple(today.get(1), today.get(2), today.get(5)) to 1)) {
            entrust.findViewById<View>(R.id.head_view).findViewById<View>(R.id.iv_image).tap()
            entrust.drawFrames()
            for ((box, day) in listOf(R.string.begin_date to Triple(2020, 0, 1), R.string.end_date to end)) {
                entrust.window.decorView.findHint(app.getString(box))!!.tap()
                val picker = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
                picker.updateDate(day.first, day.second, day.third)
                picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).tap()
            }
            entrust.findViewById<View>(R.id.tv_confirm).tap()
            waitFor { (list.adapter as HistoryAdapter).data.size == trades && requestsAnswered() }
            if (trades == 0) assertEquals(app.getString(R.string.no_data), entrust.findViewById<TextView>(R.id.tv_empty).takeIf { it.isShown }?.text.toString())
        }
    }

    @Test
    fun recordsFilteredToTenWithTheSameNewestShowOnlyTheFilteredRows() {
        val spot = openSpot()
        spot.limits("50000" to "0.001")
        // eleven filled orders, the second newest a limit sell: ten a page
        val orders = server.store.table("spotOrders")
        val first = orders.single { it.get("userId").asString == "100001" }
        repeat(11) { orders.add(first.deepCopy().apply { addProperty("id", (2000 + it).toString()); addProperty("status", 3); addProperty("type", if (it == 9) 2 else 1) }) }
        spot.requireView().findViewById<View>(R.id.tv_total).tap()
        val entrust = Robolectric.buildActivity(EntrustActivity::class.java, shadowOf(spot.requireActivity()).nextStartedActivity).setup()
        val list = entrust.get().findViewById<RecyclerView>(R.id.rv_record)
        entrust.get().findViewById<android.view.ViewGroup>(R.id.tab_layout).getChildAt(1).tap()
        fun types() = (list.adapter as? EntrustRecordAdapter)?.data?.map { it.type }
        waitFor { types()?.count { it == 2 } == 1 && requestsAnswered() }
        // the limit buys only: ten again, the same newest first, and the sell no longer listed
        entrust.get().findViewById<View>(R.id.head_view).findViewById<View>(R.id.iv_image).tap()
        entrust.get().drawFrames()
        entrust.get().findViewById<View>(R.id.tv_limit_buy).tap()
        fun asked() = server.requests().count { it == "POST /ordersRecord/findListByPage" }
        val before = asked()
        entrust.get().findViewById<View>(R.id.tv_confirm).tap()
        waitFor { asked() > before && requestsAnswered() }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(List(10) { 1 }, types())
        entrust.pause()
    }

    @Test
    fun openOrdersLoadedFurtherAreListedOnce() {
        val spot = openSpot()
        spot.limits("50000" to "0.001")
        // twelve open orders: a page of ten, then two more
        val orders = server.store.table("spotOrders")
        val first = orders.single { it.get("userId").asString == "100001" }
        repeat(11) { orders.add(first.deepCopy().apply { addProperty("id", (2000 + it).toString()) }) }
        spot.requireView().findViewById<View>(R.id.tv_total).tap()
        val entrust = Robolectric.buildActivity(EntrustActivity::class.java, shadowOf(spot.requireActivity()).nextStartedActivity).setup()
        val list = entrust.get().findViewById<RecyclerView>(R.id.rv_record)
        fun listed() = (list.adapter as? CurrentEntrustAdapter)?.data?.size
        // the list asks again every two seconds: more is loaded just after an answer
        fun asked() = server.requests().count { it == "POST /ordersRecord/findListByPage" }
        val polls = asked()
        waitFor { listed() == 10 && asked() > polls && requestsAnswered() }
        // the finger pulls up past the last row
        list.row(9)
        list.swipe(0.8f, 0.2f)
        entrust.get().drawFrames()
        waitFor { listed() == 12 }
        // the polls that follow list no row twice
        Thread.sleep(4500)
        waitFor { requestsAnswered() }
        assertEquals(12, listed())
        entrust.pause()
    }

    @Test
    fun spotOrderDetailShowsItsFill() {
        val spot = openSpot()
        spot.toMarket()
        spot.order(null, "120")
        waitFor { held("BTC").signum() > 0 }
        spot.requireView().findViewById<View>(R.id.tv_history).tap()
        val list = spot.requireView().findViewById<RecyclerView>(R.id.rv_entrust)
        waitFor { (list.adapter as? EntrustRecordAdapter)?.data?.size == 1 && list.findViewHolderForAdapterPosition(0) != null }
        list.row(0).tap()
        val intent = shadowOf(spot.requireActivity()).nextStartedActivity
        val detail = Robolectric.buildActivity(EntrustDetailActivity::class.java, intent).setup().get()
        val order = server.store.table("spotOrders").single { it.get("userId").asString == "100001" }
        assertEquals(order.get("id").asString, detail.findViewById<TextView>(R.id.tv_order_no).text.toString())
        assertEquals("BTC/USDT", detail.findViewById<TextView>(R.id.tv_pair).text.toString())
        detail.readsBeside(Triple(R.id.tv_transfer_text, R.id.tv_transfer, R.string.total_transaction))
        // the fill's figures have their names beside them, and its list takes no more than its row
        val fills = detail.findViewById<RecyclerView>(R.id.rv_detail)
        val fill = fills.row()
        assertEquals(listOf(R.string.total_transaction, R.string.fee, R.string.price, R.string.quantity, R.string.mark_time).map(app::getString), listOf(R.id.tv_amount, R.id.tv_fee, R.id.tv_price, R.id.tv_quantity, R.id.tv_time)
            .map { ((fill.findViewById<View>(it).parent as android.view.ViewGroup).getChildAt(0) as TextView).text.toString() })
        assertTrue(fills.height < fill.height * 2)
    }

    /** The spot order detail's figures read beside their names, and the ones given. */
    private fun Activity.readsBeside(vararg more: Triple<Int, Int, Int>): Unit = readsBeside(listOf(Triple(R.id.tv_create_text, R.id.tv_create, R.string.create_time),
            Triple(R.id.tv_fee_text, R.id.tv_fee, R.string.fee), Triple(R.id.tv_order_no_text, R.id.tv_order_no, R.string.order_no),
            Triple(R.id.tv_price_text, R.id.tv_price, R.string.price), Triple(R.id.tv_quantity_text, R.id.tv_quantity, R.string.filled_quantity),
            Triple(R.id.tv_type_text, R.id.tv_type, R.string.order_type), Triple(R.id.tv_update_text, R.id.tv_update, R.string.update_time)) + more)

    @Test
    fun futuresAccountOpensFromTheFirstVisit() {
        val futures = openFutures(false)
        val popup = futures.requireActivity().popup(com.prinoren.app.trading.custom.OpenContractPopup::class.java)
        popup.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { app.getSpInt("contract_open_status", 0) == 1 }
        assertEquals(1, server.store.table("users").single().get("contractAccountStatus").asInt)
    }

    @Test
    fun futuresOrdersRestOrFillIntoAPosition() {
        val futures = openFutures()
        val view = futures.requireView()
        val price = view.findViewById<EditText>(R.id.et_price)
        // a limit buy opens on the best bid the book holds
        waitFor { price.text.toString() == "59990.0" }
        // a limit order shows its price field, not the market price in its place
        assertTrue(price.isShown && !view.findViewById<View>(R.id.tv_market_price).isShown)
        // the balance leads to the transfer between accounts
        view.findViewById<View>(R.id.tv_balance).tap()
        waitFor { shadowOf(futures.requireActivity()).peekNextStartedActivity()?.component?.className == com.prinoren.app.assets.TransferActivity::class.java.name }
        // 590 USDT at 59000 is 0.01 BTC: it rests below the held price 60000
        futures.futuresOrder("59000", "590")
        waitFor { futuresOrders().size == 1 }
        assertEquals("NEW", futuresOrders()[0].get("status").asString)
        assertEquals("0.01", futuresOrders()[0].get("origQty").asBigDecimal.stripTrailingZeros().toPlainString())
        // an amount that makes no whole step is refused with the server's message
        futures.futuresOrder("59000", "")
        waitFor { ShadowToast.getLatestToast()?.view?.findText("Quantity less than or equal to zero, or off the step size.") != null }
        // no price at all is refused with the server's message too
        futures.futuresOrder("", "590")
        waitFor { ShadowToast.getLatestToast()?.view?.findText("Mandatory parameter was not sent, was empty/null, or malformed.") != null }
        // at 61000 the buy reaches the held price and fills there: 0.01 BTC long at 60000
        futures.futuresOrder("61000", "610")
        waitFor { futuresOrders().size == 2 }
        assertEquals("FILLED", futuresOrders()[1].get("status").asString)
        assertEquals("0.01", held("BTCUSDT", "positionAmt"))
        assertEquals("60000", held("BTCUSDT", "entryPrice"))
        // a short opened by touch: "Open short" found by its word, then a sell of 0.02 at 59000 fills at 60000 past the long
        view.findText(app.getString(R.string.contract_order_sell))!!.tap()
        futures.futuresOrder("59000", "1180")
        waitFor { futuresOrders().size == 3 }
        assertEquals("SELL", futuresOrders()[2].get("side").asString)
        assertEquals("-0.01", held("BTCUSDT", "positionAmt"))
    }

    @Test
    fun aFuturesBookWithNoSellsStillOpens() {
        val futures = noSells()
        // a limit buy opens on the best bid all the same
        waitFor { futures.requireView().findViewById<EditText>(R.id.et_price).text.toString() == "59990.0" }
    }

    @Test
    fun aShortTurnedToLimitWithNoSellsKeepsItsPrice() {
        val view = noSells().requireView()
        val price = view.findViewById<EditText>(R.id.et_price)
        waitFor { price.text.toString() == "59990.0" }
        view.findText(app.getString(R.string.contract_order_sell))!!.tap()
        price.setText("60100")
        view.findViewById<View>(R.id.tv_type).tap()
        pick(app.getString(R.string.market_order))
        Thread.sleep(2100)
        view.findViewById<View>(R.id.tv_type).tap()
        pick(app.getString(R.string.limit_order))
        assertEquals("60100", price.text.toString())
    }

    @Test
    fun aLimitBuyWithNoSellsTakesItsAmountAtItsPrice() {
        val futures = noSells()
        waitFor { futures.requireView().findViewById<EditText>(R.id.et_price).text.toString() == "59990.0" }
        // 590 USDT at 59000 is 0.01 BTC
        futures.futuresOrder("59000", "590")
        waitFor { futuresOrders().size == 1 }
        assertEquals("0.01", futuresOrders()[0].get("origQty").asBigDecimal.stripTrailingZeros().toPlainString())
    }

    /** The futures page while the BTCUSDT book holds bids only. */
    private fun noSells(): ContractFragment {
        server.store.table("futuresOrders").removeIf { it.get("symbol").asString == "BTCUSDT" && it.get("side").asString == "SELL" }
        return openFutures()
    }

    @Test
    fun openFuturesOrdersAreCancelledOneOrAll() {
        val futures = openFutures()
        waitFor { futures.requireView().findViewById<EditText>(R.id.et_price).text.toString() == "59990.0" }
        val page = futures.requireActivity().supportFragmentManager.shown(ContractEntrustFragment::class.java)
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_entrust)
        futures.futuresOrder("59000", "590")
        waitFor { list.adapter!!.itemCount == 1 }
        futures.futuresOrder("58000", "580")
        waitFor { list.adapter!!.itemCount == 2 }
        val first = (list.adapter as ContractEntrustAdapter).data[0].orderId
        list.row().findViewById<View>(R.id.tv_status).tap()
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals("CANCELED", futuresOrders().single { it.get("orderId").asString == first }.get("status").asString)
        page.requireView().findViewById<View>(R.id.tv_cancel_total).tap()
        val confirm = futures.requireActivity().popup(com.prinoren.app.trading.custom.ContractOperateAllPopup::class.java)
        confirm.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { list.adapter!!.itemCount == 0 }
        assertEquals(listOf("CANCELED", "CANCELED"), futuresOrders().map { it.get("status").asString })
    }

    @Test
    fun anotherContractPickedDropsTheStreamsOfTheLast() {
        val futures = openFutures()
        val btc = listOf("@depth20@500ms", "@aggTrade").map { "btcusdt" to it }
        waitFor { btc.all { ContractSocketManger.isSubscribe(it) } }
        futures.requireView().findViewById<View>(R.id.iv_select).tap()
        val drawer = main!!.get().supportFragmentManager.shown(com.prinoren.app.trading.fragment.ContractDrawerFragment::class.java)
        val pairs = drawer.requireView().findViewById<RecyclerView>(R.id.rv_contract)
        val adapter = pairs.adapter as com.prinoren.app.trading.adapter.ContractAdapter
        waitFor { adapter.data.any { it.symbol == "ETHUSDT" } }
        pairs.row(adapter.data.indexOfFirst { it.symbol == "ETHUSDT" }).tap()
        waitFor { ContractSocketManger.isSubscribe("ethusdt" to "@aggTrade") }
        assertTrue(btc.none { ContractSocketManger.isSubscribe(it) })
    }

    @Test
    fun futuresLeverageIsSetFromThePopup() {
        val futures = openFutures()
        val lever = futures.requireView().findViewById<TextView>(R.id.tv_lever)
        waitFor { lever.text.toString() == "20X" }
        lever.tap()
        val popup = futures.requireActivity().popup(com.prinoren.app.trading.custom.LeverPopup::class.java)
        popup.findViewById<View>(R.id.iv_decrease).tap()
        popup.findViewById<View>(R.id.iv_decrease).tap()
        popup.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { server.store.table("futuresPositions").any { it.get("userId").asString == "100001" && it.get("leverage").asInt == 18 } }
        // the button follows the user stream's ACCOUNT_CONFIG_UPDATE, joined after a start with a saved session
        waitFor { lever.text.toString() == "18X" }
    }

    @Test
    fun positionPnlFollowsTheMarkPrice() {
        val rows = onePosition("60000").second
        val pnl = rows.row().findViewById<TextView>(R.id.tv_pnl)
        assertEquals("0", pnl.text.toString().trim())
        // the held price moves to 61000: 0.02 BTC long gain 20 USDT
        server.store.table("contracts").first { it.get("symbol").asString == "BTCUSDT" }.addProperty("lastPrice", 61000)
        server.publish("!markPrice@arr@1s")
        waitFor { rows.row().findViewById<TextView>(R.id.tv_pnl).text.toString().trim() == "+ 20" }
    }

    @Test
    fun closeAllEndsEveryPosition() {
        position("BTCUSDT", "0.02", "60000")
        position("ETHUSDT", "-0.5", "3100")
        val futures = openFutures()
        val rows = positions(futures, 2)
        futures.requireActivity().findViewById<View>(R.id.tv_close_total).tap()
        val confirm = futures.requireActivity().popup(com.prinoren.app.trading.custom.ContractOperateAllPopup::class.java)
        // the question reads first, then Cancel and Confirm side by side
        val (question, cancel, ok) = listOf(R.id.tv_content, R.id.tv_cancel, R.id.tv_confirm).map { confirm.findViewById<View>(it) }
        assertTrue(question.onFirstScreen() && question.bottom <= (cancel.parent as View).top && cancel.top == ok.top && cancel.right <= ok.left)
        confirm.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { rows.adapter!!.itemCount == 0 }
        assertEquals(listOf("0", "0"), listOf(held("BTCUSDT", "positionAmt"), held("ETHUSDT", "positionAmt")))
        // both closed at the held prices: the long at its entry, the short 50 USDT in profit
        val pnl = server.store.table("futuresIncome").filter { it.get("incomeType").asString == "REALIZED_PNL" }
        assertEquals(listOf("ETHUSDT" to "50"), pnl.map { it.get("symbol").asString to it.get("income").asBigDecimal.stripTrailingZeros().toPlainString() })
    }

    @Test
    fun futuresRecordsListOrdersFillsAndCashFlow() {
        val futures = openFutures()
        waitFor { futures.requireView().findViewById<EditText>(R.id.et_price).text.toString() == "59990.0" }
        futures.futuresOrder("61000", "610")
        futures.futuresOrder("59000", "590")
        waitFor { futuresOrders().size == 2 }
        futures.requireView().findViewById<View>(R.id.entrust).tap()
        val intent = shadowOf(futures.requireActivity()).nextStartedActivity
        val records = Robolectric.buildActivity(com.prinoren.app.trading.ContractRecordActivity::class.java, intent).setup().get()
        val tabs = records.findViewById<android.view.ViewGroup>(R.id.tab_layout)
        // the open order, then the filled one, its fill and its commission
        val pages = listOf(1, 1, 1, 1).mapIndexed { index, size ->
            tabs.getChildAt(index).tap()
            var list: RecyclerView? = null
            waitFor {
                records.supportFragmentManager.fragments.mapNotNull { it.view }.filter { it.isShown }
                    .firstNotNullOfOrNull { it.findViewById<RecyclerView>(if (index < 2) R.id.rv_data else R.id.rv_history) }
                    ?.takeIf { it.adapter!!.itemCount == size }?.also { list = it } != null
            }
            list!!
        }
        assertEquals("NEW", (pages[0].adapter as ContractEntrustAdapter).data.single().status)
        assertEquals("FILLED", (pages[1].adapter as ContractEntrustAdapter).data.single().status)
        // the filled order's detail: its fill's fee and PnL, each figure beside its name under the title
        tabs.getChildAt(1).tap()
        pages[1].row().tap()
        val detail = Robolectric.buildActivity(ContractEntrustDetailActivity::class.java, shadowOf(records).nextStartedActivity).setup().get()
        waitFor { detail.findViewById<TextView>(R.id.tv_pnl).text.isNotEmpty() }
        assertTrue(detail.findViewById<View>(R.id.head_view).bottom <= detail.findViewById<View>(R.id.rv_detail).top)
        detail.readsBeside(Triple(R.id.tv_pnl_text, R.id.tv_pnl, R.string.realized_pnl))
        // the fill's figures have their names beside them too
        val fill = detail.findViewById<RecyclerView>(R.id.rv_detail).row()
        assertEquals(listOf(R.string.price, R.string.realized_pnl, R.string.fee).map(app::getString), listOf(R.id.tv_price, R.id.tv_pnl, R.id.tv_fee)
            .map { ((fill.findViewById<View>(it).parent as android.view.ViewGroup).getChildAt(0) as TextView).text.toString() })
    }

    @Test
    fun aPositionClosesInPart() {
        val (futures, rows) = onePosition("60000")
        rows.row().findViewById<View>(R.id.tv_close_position).tap()
        var popup = futures.requireActivity().popup(com.prinoren.app.trading.custom.ClosePositionPopup::class.java)
        // the price type's choices stay folded until it is tapped
        assertTrue(!popup.findViewById<View>(R.id.tv_limit).isShown)
        // the amount is typed in USDT: 1 USDT is below the lot step and is refused before anything is sent
        popup.findViewById<EditText>(R.id.et_quantity).setText("1")
        popup.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { futures.requireActivity().window.decorView.findText(app.getString(R.string.position_quantity_small)) != null }
        // no amount at all: its message takes the place of the first, not over it
        popup.findViewById<EditText>(R.id.et_quantity).setText("")
        popup.findViewById<View>(R.id.tv_confirm).tap()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000))
        assertEquals(listOf(app.getString(R.string.quantity_error)), futures.requireActivity().window.decorView.messages())
        // 300 USDT at the entry price 60000 is 0.005 BTC
        popup.findViewById<EditText>(R.id.et_quantity).setText("300")
        popup.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { held("BTCUSDT", "positionAmt") == "0.015" }
        // the list shows the smaller position before its next close is opened
        waitFor { (rows.adapter as com.prinoren.app.assets.adapter.ContractPositionAdapter).data[0].positionAmt.compareTo(BigDecimal("0.015")) == 0 }
        rows.row().findViewById<View>(R.id.tv_close_position).tap()
        popup = futures.requireActivity().popup(com.prinoren.app.trading.custom.ClosePositionPopup::class.java, popup)
        popup.findViewById<View>(R.id.tv_percent50).tap()
        popup.findViewById<View>(R.id.tv_confirm).tap()
        // half of 0.015 is cut to the lot step: 0.007 closes
        waitFor { held("BTCUSDT", "positionAmt") == "0.008" }
    }

    @Test
    fun closingAtMarketAgainShowsThePnlAtTheMarkPrice() {
        val (futures, rows) = onePosition("59000")
        rows.row().findViewById<View>(R.id.tv_close_position).tap()
        val popup = futures.requireActivity().popup(com.prinoren.app.trading.custom.ClosePositionPopup::class.java)
        val pnl = popup.findViewById<TextView>(R.id.tv_pnl)
        // 0.02 BTC bought at 59000, the mark price 60000: 20 USDT gained
        waitFor { pnl.text.startsWith("+20") }
        val atMark = pnl.text.toString()
        // a limit price picked, then the market price again
        popup.findViewById<View>(R.id.tv_price_type).tap()
        popup.findViewById<View>(R.id.tv_limit).tap()
        popup.findViewById<View>(R.id.tv_price_type).tap()
        popup.findViewById<View>(R.id.tv_market).tap()
        assertEquals(atMark, pnl.text.toString())
    }

    @Test
    fun theFuturesPageOpensAgainAfterACoinIsTakenToSpot() {
        val futures = openFutures()
        val main = futures.requireActivity() as MainActivity
        val coins = main.assetsTab().openFund().findViewById<RecyclerView>(R.id.rv_coin)
        waitFor { coins.adapter!!.itemCount == 3 }
        // BTC's one pair: the trade tab opens on its spot page
        coins.row((0 until 3).first { coins.row(it).findViewById<TextView>(R.id.tv_short_name).text.toString() == "BTC" }).findViewById<View>(R.id.tv_spot).tap()
        val trade = main.supportFragmentManager.shown(com.prinoren.app.trading.fragment.TradeFragment::class.java)
        val pages = trade.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager)
        waitFor { pages.currentItem == 0 }
        Thread.sleep(2100)
        trade.requireView().findViewById<View>(R.id.tv_contract).tap()
        waitFor { pages.currentItem == 1 }
    }

    @Test
    fun aPositionIsSharedWithTheFuturesInviteCode() {
        val (futures, rows) = onePosition("59000")
        rows.row().findViewById<View>(R.id.iv_share).tap()
        var share = futures.requireActivity().popup(com.prinoren.app.assets.custom.PositionSharePopup::class.java)
        // the user's futures invite code, made on this first ask
        val futuresCode = { server.store.table("inviteCodes").singleOrNull { it.get("userId").asString == "100001" && it.has("accountType") && it.get("accountType").asInt == 2 } }
        waitFor { futuresCode() != null }
        val code = futuresCode()!!.get("code").asString
        waitFor { share.findViewById<TextView>(R.id.tv_code).text.endsWith(code) }
        // 0.02 BTC bought at 59000 stand 20 USDT up at 60000, on a margin of 60 USDT at 20X
        assertEquals("+ 33.33%", share.findViewById<TextView>(R.id.tv_rate).text.toString())
        assertTrue(share.findViewById<TextView>(R.id.tv_open).text.endsWith("59,000"))
        // the poster's blue stands behind all its light words, down to the time
        assertEquals(app.getColor(R.color.df_1B4584), (share.findViewById<View>(R.id.download_view).background as android.graphics.drawable.ColorDrawable).color)
        // shared again, the popup shows the code the app kept
        share.findViewById<View>(R.id.tv_cancel).tap()
        rows.row().findViewById<View>(R.id.iv_share).tap()
        share = futures.requireActivity().popup(com.prinoren.app.assets.custom.PositionSharePopup::class.java, share)
        waitFor { share.findViewById<TextView>(R.id.tv_code).text.endsWith(code) }
    }

    @Test
    fun futuresAccountShowsItsBalanceAndPnl() {
        futuresBalance("1000")
        position("BTCUSDT", "0.02", "59000")
        openedAccount()
        val main = startApp()
        main.tab(5)
        val assets = main.supportFragmentManager.shown(com.prinoren.app.assets.fragment.AssetFragment::class.java)
        assets.requireView().findViewById<View>(R.id.tv_contract).tap()
        val account = main.supportFragmentManager.shown(com.prinoren.app.assets.fragment.ContractAccountFragment::class.java)
        // 0.02 BTC bought at 59000 stand 20 USDT up at 60000: 1020 USDT of margin balance
        waitFor { account.requireView().findViewById<TextView>(R.id.tv_margin_balance).text.contains("1,020.0000 USDT") }
        assertTrue(account.requireView().findViewById<TextView>(R.id.tv_pnl).text.contains("20.0000 USDT"))
        // the "All" row: a wallet balance of 1000 USDT, a margin balance of 1020
        account.requireView().findViewById<android.view.ViewGroup>(R.id.tab_layout).getChildAt(1).tap()
        fun View.assets(): RecyclerView? = (this as? RecyclerView)?.takeIf { it.adapter is com.prinoren.app.assets.adapter.ContractAssetAdapter }
            ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).assets() } }
        var all: RecyclerView? = null
        waitFor { account.requireView().assets()?.takeIf { it.adapter!!.itemCount == 1 }?.also { all = it } != null }
        assertEquals(listOf("1,000", "1,020"), listOf(R.id.tv_balance, R.id.tv_margin).map { all!!.row().findViewById<TextView>(it).text.lines().last() })
    }

    /** The futures screen's positions page, tapped as a user does, once it lists so many. */
    private fun positions(futures: ContractFragment, listed: Int): RecyclerView {
        futures.requireView().findViewById<android.view.ViewGroup>(R.id.tab_layout).getChildAt(1).tap()
        var page: ContractListFragment? = null
        waitFor { futures.requireActivity().supportFragmentManager.find(ContractListFragment::class.java)?.also { page = it }?.isVisible == true }
        val rows = page!!.requireView().findViewById<RecyclerView>(R.id.rv_data)
        waitFor { rows.adapter!!.itemCount == listed }
        return rows
    }

    /** The futures screen with its positions page listing the one position held: 0.02 BTC bought at the entry price. */
    private fun onePosition(entry: String): Pair<ContractFragment, RecyclerView> {
        position("BTCUSDT", "0.02", entry)
        val futures = openFutures()
        return futures to positions(futures, 1)
    }

    private fun position(symbol: String, amount: String, entry: String) {
        server.store.table("futuresPositions").add(JsonObject().apply {
            addProperty("userId", "100001")
            addProperty("symbol", symbol)
            addProperty("positionAmt", amount.toBigDecimal())
            addProperty("entryPrice", entry.toBigDecimal())
            addProperty("leverage", 20)
            addProperty("marginType", "cross")
        })
    }

    private fun held(symbol: String, field: String): String = server.store.table("futuresPositions")
        .single { it.get("userId").asString == "100001" && it.get("symbol").asString == symbol }.get(field).asBigDecimal.stripTrailingZeros().toPlainString()

    /** The futures page of the trade tab, the user holding 1000 USDT there; an account opened before unless told otherwise. */
    private fun openFutures(opened: Boolean = true): ContractFragment {
        futuresBalance("1000")
        if (opened) openedAccount()
        val main = startApp()
        waitFor { ContractUtil.getDecimalMap().isNotEmpty() && MarketUtil.coinMap.isNotEmpty() }
        main.tab(2)
        waitFor { main.supportFragmentManager.find(SpotFragment::class.java) != null }
        main.findViewById<View>(R.id.tv_contract).tap()
        val futures = main.supportFragmentManager.shown(ContractFragment::class.java)
        return futures
    }

    /** The user's futures account was opened before: the server's user row says so, and the home page keeps it. */
    private fun openedAccount() {
        server.store.table("users").single().addProperty("contractAccountStatus", 1)
        SPUtils.setParam(app, "contract_open_status", 1)
    }

    private fun ContractFragment.futuresOrder(price: String, amount: String) {
        Thread.sleep(2100)
        requireView().findViewById<EditText>(R.id.et_price).setText(price)
        requireView().findViewById<EditText>(R.id.et_quantity).setText(amount)
        val toasts = ShadowToast.shownToastCount()
        requireView().findViewById<View>(R.id.tv_operate).tap()
        // the answer's toast: an order placed also empties the amount, which must not fall on the next one typed
        waitFor { ShadowToast.shownToastCount() > toasts }
    }

    private fun futuresOrders() = server.store.table("futuresOrders").filter { it.get("userId").asString == "100001" }

    private fun futuresBalance(qty: String) {
        server.store.table("futuresBalances").add(JsonObject().apply {
            addProperty("userId", "100001")
            addProperty("coinName", "USDT")
            addProperty("qty", qty.toBigDecimal())
        })
    }

    /** MainActivity's trade tab, tapped as a user does once the home page has the markets; the user holds 1000 USDT. */
    private fun openSpot(): SpotFragment {
        balance("USDT", "1000")
        val main = startApp()
        waitFor { MarketUtil.coinMap.isNotEmpty() }
        main.tab(2)
        val spot = main.supportFragmentManager.shown(SpotFragment::class.java)
        val price = spot.requireView().findViewById<EditText>(R.id.et_price)
        waitFor { price.text.toString() == "60000" }
        return spot
    }

    /** Taps the bottom bar's tab (the home page holds a tab_layout of its own before it). */
    private fun MainActivity.tab(index: Int) {
        val bar = findViewById<View>(R.id.iv_logo).parent as android.view.ViewGroup
        ((0 until bar.childCount).map(bar::getChildAt).single { it.id == R.id.tab_layout } as android.view.ViewGroup).getChildAt(index).tap()
    }

    /** Types the order and taps the operate button; the first order passes the disclaimer, and the button takes a tap each 2 s. */
    private fun SpotFragment.order(price: String?, qty: String) {
        Thread.sleep(2100)
        // the form is reset (amount emptied, price the last) when the pair's data comes again after an order placed
        waitFor { requireView().findViewById<EditText>(R.id.et_quantity).text.isEmpty() }
        price?.let { requireView().findViewById<EditText>(R.id.et_price).setText(it) }
        requireView().findViewById<EditText>(R.id.et_quantity).setText(qty)
        requireView().findViewById<View>(R.id.tv_operate).tap()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        if (app.getSpInt("check_disclaimer", 0) == 0) {
            val disclaimer = requireActivity().popup(com.prinoren.app.trading.custom.DisclaimerPopup::class.java)
            assertTrue(disclaimer.findText(app.getString(R.string.disclaimer_text))!!.isShown)
            disclaimer.findViewById<View>(R.id.tv_check).tap()
            disclaimer.findViewById<View>(R.id.tv_confirm).tap()
        }
    }

    /** Waits until the screen shows the balance that the next order is checked against (it is asked again after each order). */
    private fun SpotFragment.shows(balance: Int, qty: String) = waitFor { requireView().findViewById<TextView>(balance).text.endsWith(" $qty") }

    /**
     * Places limit orders one by one, each listed among the open orders before the next, and the screen settled (an answer
     * still on its way lists the orders again, and a row listed again under the finger takes no tap).
     */
    private fun SpotFragment.limits(vararg orders: Pair<String, String>): CurrentEntrustAdapter {
        val open = requireView().findViewById<RecyclerView>(R.id.rv_entrust).adapter as CurrentEntrustAdapter
        for ((price, qty) in orders) {
            val before = open.data.size
            order(price, qty)
            waitFor { open.data.size == before + 1 && requestsAnswered() }
        }
        return open
    }

    /** Switches the order type to market through its menu. */
    private fun SpotFragment.toMarket() {
        requireView().findViewById<View>(R.id.ll_type).tap()
        pick(app.getString(R.string.market_order))
    }

    private fun pick(text: String) {
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().window!!.decorView.findText(text)!!.tap()
    }

    /** The texts of the messages shown at the top of the screen. */
    private fun View.messages(): List<String> = if (id == R.id.tv_message && isShown) listOf((this as TextView).text.toString())
        else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).messages() } } ?: listOf()

    private fun toast(text: Int): Boolean = ShadowToast.getLatestToast()?.view?.findText(app.getString(text)) != null

    /** Robolectric draws nothing, and a drawer slides open as it is drawn (DrawerLayout.computeScroll): its frames are drawn here. */
    private fun Activity.drawFrames() {
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.decorView.width, window.decorView.height, android.graphics.Bitmap.Config.ARGB_8888))
        repeat(40) {
            window.decorView.draw(canvas)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
    }

    /** The popup of this type once XPopup has added it to the window, other than the one given. */
    private fun <T : View> Activity.popup(type: Class<T>, other: View? = null): T {
        var shown: T? = null
        waitFor { window.decorView.find(type)?.takeIf { it !== other }?.also { shown = it } != null }
        return shown!!
    }

    /** The fragment of this type once its view is made. */
    private fun <T : Fragment> FragmentManager.shown(type: Class<T>): T {
        var shown: T? = null
        waitFor { find(type)?.also { shown = it } != null }
        return shown!!
    }

    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? {
        for (f in fragments) {
            if (type.isInstance(f) && f.view != null) return type.cast(f)
            f.childFragmentManager.find(type)?.let { return it }
        }
        return null
    }

    private fun balance(coin: String, qty: String) {
        server.store.table("balances").add(JsonObject().apply {
            addProperty("userId", "100001")
            addProperty("coinName", coin)
            addProperty("qty", qty.toBigDecimal())
        })
    }

    private fun held(coin: String): BigDecimal =
        server.store.table("balances").firstOrNull { it.get("coinName").asString == coin }?.get("qty")?.asBigDecimal ?: BigDecimal.ZERO
}
