/*
 * Drives the app's C2C trading screens under Robolectric against a StandInServer whose store
 * tables are filled with JSON rows before each screen opens, then checks both what the screens
 * show and what the server's tables hold afterwards. Each test builds its data with helpers such
 * as sellAd and order, enters through openMarket, fromMenu or openOrders, taps views and waits for
 * the screen or the store to settle. The user's and merchant's accounts are both registered in
 * start, and the app's saved preferences pick which of them the screens act as, so actAs switches
 * sides within a test. Taps meant to reach the server a second time on the same screen come after
 * a pause of just over two seconds.
 */
package com.prinoren.app.otc

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils as Prefs
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prinoren.app.R
import com.prinoren.app.find
import com.prinoren.app.onFirstScreen
import com.prinoren.app.findText
import com.prinoren.app.findHint
import com.prinoren.app.readsBeside
import com.prinoren.app.latestToast
import com.prinoren.app.markOnline
import com.prinoren.app.row
import com.prinoren.app.swipe
import com.prinoren.app.tap
import com.prinoren.app.assets.assetsTab
import com.prinoren.app.chat.closeApp
import com.prinoren.app.assets.nextScreen
import com.prinoren.app.assets.opened
import com.prinoren.app.launchApp
import com.prinoren.app.startServer
import com.prinoren.app.utils.SPUtils
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.prinoren.app.otc.adapter.MerchantAdapter
import com.prinoren.app.otc.adapter.AdAdapter
import com.prinoren.app.otc.custom.ApplyPopup
import com.lxj.xpopup.impl.AttachListPopupView
import com.prinoren.app.otc.custom.DeletePaymentPopup
import com.prinoren.app.otc.fragment.TipFragment
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** The app against the stand-in server: the C2C market, an order taken from an ad, and the order's own steps. */
@RunWith(RobolectricTestRunner::class)
class OtcTest {

    /**
     * Made anew in each start and stopped in stop, so every test begins with only the rows start
     * and its own helpers add.
     */
    private lateinit var server: StandInServer
    /**
     * A getter, so each use reads the application of the test now running rather than one kept
     * from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        markOnline()
        // The server must run before the users and tokens below are written into its store.
        server = startServer()
        // Both accounts exist on the server in every test; the app's own preferences below decide
        // which one the screens act as, starting as the user.
        signIn(USER)
        signIn(MERCHANT)
        // These two preferences are the same pair actAs rewrites, so a test that calls
        // actAs(MERCHANT) turns every later request into the merchant's.
        SPUtils.setParam(app, "user_id", USER)
        SPUtils.setParam(app, "user_token", "token-$USER")
        // the screens' first-visit guides are seen
        listOf("guide_buy", "guide_order_one", "guide_order_two").forEach { Prefs.getInstance().put(it, true) }
        // The only currency row: its symbol and two decimals are what the screens print, as in the
        // chat's "¥ 144" for an amount of 144.
        server.store.table("otcCurrencies").add(json("""{"currencyId":1,"displayName":"Yuan","image":"","isoCode":"CNY","qtyDecimal":2,"symbol":"¥"}"""))
    }

    @After
    fun stop() {
        // the screens opened go, as a user leaving them: an order's detail polls it every 2 s into the next test otherwise
        closeApp()
        // Comes after closeApp, so the server goes only once the screens the test opened are
        // closed.
        server.stop()
    }

    @Test
    fun marketListsTheMerchantsSellAdsOnTheBuySide() {
        // One sell ad (type 2) from the merchant, so the buy side, which the market opens on by
        // default, lists exactly one row.
        sellAd()
        val market = openMarket()
        val ads = market.findViewById<RecyclerView>(R.id.rv_ad)
        // Waiting for the tip as well keeps the name check from reading the list before the page
        // has finished loading.
        waitFor { ads.adapter!!.itemCount == 1 && market.findViewById<TextView>(R.id.tv_tip).text.isNotEmpty() }
        assertEquals("Merchant", rowText(ads, R.id.tv_name))
        // the sell side lists the merchants' buy ads: there are none
        market.findViewById<View>(R.id.tv_sell).tap()
        waitFor { ads.adapter!!.itemCount == 0 }
    }

    @Test
    fun marketLoadsItsNextPageAsTheListIsSwipedPastItsEnd() {
        sellAd()
        // Adds 24 copies of ad 1 with ids 2 to 25, so the store holds 25 ads: 20 on the first page
        // and 5 left for the next.
        for (id in 2..25) server.store.table("otcAds").add(server.store.table("otcAds")[0].deepCopy().apply { addProperty("id", id) })
        val market = openMarket()
        val ads = market.findViewById<RecyclerView>(R.id.rv_ad)
        // the page settles as a user sees it: the tip over the list, when it comes after the ads, takes the list's room
        waitFor { ads.adapter!!.itemCount == 20 && market.findViewById<TextView>(R.id.tv_tip).text.isNotEmpty() }
        // Row 19 is the 20th and last row of the first page, fetched before the swipe that pulls
        // past the list's end.
        row(ads, 19)
        ads.swipe(0.8f, 0.2f)
        // the list's footer springs to its loading place over the next frames
        waitFor { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); ads.adapter!!.itemCount == 25 }
    }

    @Test
    fun userBuysFromABankCardAdAndTheOrderOpens() {
        // Both the merchant's payment row from sellAd and the bank card below exist, but the ad is
        // edited to accept the card only.
        sellAd()
        // the ad is paid by the merchant's bank card only, at 7.18
        server.store.table("otcPayments").add(json("""{"id":"5","userId":$MERCHANT,"type":3,"username":"Merchant","account":"6222000011112222","qrcodeOrBankname":"Bank"}"""))
        server.store.table("otcAds")[0].apply {
            // With price 7.18 and a quantity of 45, the order's amount is 45 × 7.18 = 323.10, the
            // value asserted below.
            addProperty("price", 7.18); addProperty("useWx", 0); addProperty("useBankcards", 1); add("payments", json("""{"useBankcards":"5"}"""))
        }
        // the user's first buy: the screen's guide is shown until it is closed
        Prefs.getInstance().put("guide_buy", false)
        val market = openMarket()
        val ads = market.findViewById<RecyclerView>(R.id.rv_ad)
        waitFor { ads.adapter!!.itemCount == 1 }
        row(ads).findViewById<View>(R.id.tv_operate).tap()
        val buy = opened(market, BuyActivity::class.java)
        buy.closeGuide()
        buy.findViewById<EditText>(R.id.et_quantity).setText("45")
        // no payment method chosen yet
        buy.findViewById<View>(R.id.tv_confirm).tap()
        // The tap is refused before any order is made, which is why the store's order table can be
        // read with single further down.
        assertEquals(app.getString(R.string.un_select_payment), latestToast())
        // The row at position 2 of the buy screen's payment list is the one tapped; the order that
        // follows carries paymentType 3, the bank card's type.
        row(buy.findViewById(R.id.rv_pay), 2).tap()
        // Keeps the second confirm more than two seconds after the first.
        Thread.sleep(2100)
        buy.findViewById<View>(R.id.tv_confirm).tap()
        val detail = opened(buy, OrderDetailActivity::class.java)
        val order = server.store.table("otcOrders").single()
        // Quantity 45, amount 323.10, paymentType 3, orderType 2, and the merchant's card number
        // as the account to pay.
        assertEquals(listOf("45", "323.10", "3", "2", "6222000011112222"), listOf(order.get("qty").asBigDecimal.toPlainString(), order.get("amount").asString,
            order.get("paymentType").asString, order.get("orderType").asString, order.get("bussAccount").asString))
        waitFor { detail.findViewById<TextView>(R.id.tv_status).text.toString() == app.getString(R.string.please_pay) }
    }

    @Test
    fun buyersQuantityTypedFromALoneDecimalPointIsPriced() {
        sellAd()
        val market = openMarket()
        val ads = market.findViewById<RecyclerView>(R.id.rv_ad)
        waitFor { ads.adapter!!.itemCount == 1 }
        row(ads).findViewById<View>(R.id.tv_operate).tap()
        val buy = opened(market, BuyActivity::class.java)
        val quantity = buy.findViewById<EditText>(R.id.et_quantity)
        // the decimal point comes first, then its digit: 0.5 at 7.2
        quantity.setText(".")
        quantity.append("5")
        // 0.5 × 7.2 = 3.6.
        assertEquals("3.6", buy.findViewById<EditText>(R.id.et_amount).text.toString())
    }

    @Test
    fun quickBuyIsMatchedToAnAdByAmount() {
        sellAd()
        // Quick buy is reached from the market's menu rather than from an ad row.
        val quick = fromMenu(openMarket(), R.string.quick_transaction, QuickTransactionActivity::class.java)
        // the first visit's guide, in two steps
        quick.closeGuide()
        quick.closeGuide()
        waitFor { quick.findViewById<RecyclerView>(R.id.rv_coin).adapter!!.itemCount == 1 }
        // the form takes the window below the status bar, not a strip of its height
        assertTrue(quick.findViewById<View>(R.id.refreshLayout).also { it.onFirstScreen() }.height > quick.window.decorView.height / 2)
        val amount = quick.findViewById<EditText>(R.id.et_amount)
        // An amount of zero is refused by toast before any order is made.
        amount.setText("0")
        quick.findViewById<View>(R.id.tv_operate).tap()
        assertEquals(app.getString(R.string.transaction_amount_error), latestToast())
        // Choosing the payment that sellAd's ad accepts, so the matching ad can be found by
        // amount.
        quick.findViewById<View>(R.id.ll_we_chat).tap()
        amount.setText("144")
        // Keeps the second tap on tv_operate more than two seconds after the first.
        Thread.sleep(2100)
        quick.findViewById<View>(R.id.tv_operate).tap()
        val detail = opened(quick, OrderDetailActivity::class.java)
        val order = server.store.table("otcOrders").single()
        // An amount of 144 at the ad's price of 7.2 gives a quantity of 144 / 7.2 = 20;
        // paymentType 1 matches the one payment row the ad uses.
        assertEquals(listOf("20", "1"), listOf(order.get("qty").asBigDecimal.stripTrailingZeros().toPlainString(), order.get("paymentType").asString))
        // The detail screen is opened for the order the server just created, by its id passed as
        // the intent's otc_order_id extra.
        assertEquals(order.get("id").asString, detail.intent.getStringExtra("otc_order_id"))
    }

    @Test
    fun userSellsToABuyAdWithTheirPaymentMethod() {
        sellAd()
        // Type 1 turns the merchant's ad into a buy ad, which the sell side lists.
        server.store.table("otcAds")[0].addProperty("type", 1)
        server.store.table("otcPayments").add(json("""{"id":"2","userId":$USER,"type":1,"username":"User","account":"user@wx","qrcodeOrBankname":""}"""))
        server.store.table("balances").add(json("""{"userId":$USER,"coinName":"USDT","qty":50}"""))
        // The withdraw shortcut opens the market on its sell side instead of the default buy side.
        val market = openMarket(R.id.tv_withdraw_fund)
        val ads = market.findViewById<RecyclerView>(R.id.rv_ad)
        waitFor { ads.adapter!!.itemCount == 1 }
        row(ads).findViewById<View>(R.id.tv_operate).tap()
        val sell = opened(market, SellActivity::class.java)
        // the seller's balance has come (the check against it runs at the tap)
        waitFor { sell.findViewById<TextView>(R.id.tv_hold).text.endsWith(": 50") }
        sell.findViewById<EditText>(R.id.et_quantity).setText("10")
        // no payment method chosen yet
        sell.findViewById<View>(R.id.tv_confirm).tap()
        // Waited for, not read at once, since on the sell screen the toast may come after the tap
        // returns.
        waitFor { latestToast() == app.getString(R.string.un_select_payment) }
        sell.findViewById<View>(R.id.ll_payment).tap()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's first row is the user's only payment row, added above.
        row(dialog.findViewById(R.id.rv_payment)).tap()
        dialog.findViewById<View>(R.id.tv_confirm).tap()
        // Keeps the second confirm more than two seconds after the first.
        Thread.sleep(2100)
        sell.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { server.store.table("otcOrders").isNotEmpty() }
        val order = server.store.table("otcOrders").single()
        // orderType 1 here against 2 for a purchase; the user's own account is stored as the one
        // the buyer pays.
        assertEquals(listOf("1", "1", "user@wx"), listOf(order.get("orderType").asString, order.get("paymentType").asString, order.get("userAccount").asString))
        // the 10 USDT sold are held, 40 left free; the merchant, who buys, cancels the unpaid order (in the market
        // still open) and frees them
        val usdt = server.store.table("balances").single { it.get("userId").asString == USER && it.get("coinName").asString == "USDT" }
        // A local function, so each call reads the same balance row again, before and after the
        // cancel, as stripped plain strings.
        fun held() = listOf("qty", "freezingQty").map { usdt.get(it).asBigDecimal.stripTrailingZeros().toPlainString() }
        // Selling 10 of the 50 moves them from qty to freezingQty: 50 − 10 = 40 free and 10 held.
        assertEquals(listOf("40", "10"), held())
        // Confirms the sell screen went on to the order's detail before the test switches to the
        // merchant.
        opened(sell, OrderDetailActivity::class.java)
        actAs(MERCHANT)
        // Passing the market still open reuses it rather than launching the app again.
        val orders = openOrders(market)
        val list = orders.findViewById<RecyclerView>(R.id.rv_order)
        waitFor { list.adapter!!.itemCount == 1 }
        row(list).tap()
        val detail = opened(orders, OrderDetailActivity::class.java)
        waitFor { detail.findViewById<TextView>(R.id.tv_status).text.toString() == app.getString(R.string.please_pay) }
        // On an unpaid order, tv_left is the cancel button; the cancel itself happens at this tap,
        // before any reason is given.
        detail.findViewById<View>(R.id.tv_left).tap()
        opened(detail, CancelReasonActivity::class.java)
        // After the cancel the held 10 return to qty: back to 50 free and 0 held.
        assertEquals(listOf("50", "0"), held())
    }

    @Test
    fun userDeletesAPaymentMethodOnceIdentityIsChecked() {
        server.store.table("otcPayments").add(json("""{"id":"3","userId":$USER,"type":1,"username":"User","account":"user@wx","qrcodeOrBankname":""}"""))
        // identity still under review
        user(USER).addProperty("checkStatus", 1)
        val methods = fromMenu(openMarket(), R.string.payment_set, PaymentMethodActivity::class.java)
        val list = methods.findViewById<RecyclerView>(R.id.rv_payment)
        // The list holds 8 rows whether or not a method is stored, as the next test shows with
        // none; row 0 carries the stored account.
        waitFor { list.adapter!!.itemCount == 8 }
        assertEquals("user@wx", rowText(list, R.id.tv_account))
        // identity still under review: no method can be added
        row(list, 3).findViewById<View>(R.id.tv_operate).tap()
        waitFor { methods.window.decorView.findText(app.getString(R.string.identity_reviewing)) != null }
        row(list, 0).findViewById<View>(R.id.tv_delete).tap()
        // The confirm lives in a DeletePaymentPopup laid into the window, found by type rather
        // than as a dialog.
        methods.window.decorView.find<DeletePaymentPopup>()!!.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { server.store.table("otcPayments").isEmpty() }
        // Once the row is gone from the store, row 0 no longer holds an account view.
        waitFor { row(list, 0).findViewById<TextView>(R.id.tv_account) == null }
    }

    @Test
    fun userAddsACashPaymentMethod() {
        // Starts with no payment rows, yet the list still shows 8 rows.
        val methods = fromMenu(openMarket(), R.string.payment_set, PaymentMethodActivity::class.java)
        val list = methods.findViewById<RecyclerView>(R.id.rv_payment)
        waitFor { list.adapter!!.itemCount == 8 }
        // The row at position 3 leads to the form whose saved method has type 4, the cash type
        // this test is named for.
        row(list, 3).findViewById<View>(R.id.tv_operate).tap()
        val add = opened(methods, PaymentActivity::class.java)
        // the name is left empty
        add.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { add.window.decorView.findText(app.getString(R.string.information_error)) != null }
        add.findViewById<EditText>(R.id.et_name).setText("User")
        // Keeps the second confirm more than two seconds after the first.
        Thread.sleep(2100)
        add.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { server.store.table("otcPayments").isNotEmpty() }
        val payment = server.store.table("otcPayments").single()
        // The new row's type is 4 and its name is the one typed.
        assertEquals(listOf("4", "User"), listOf(payment.get("type").asString, payment.get("username").asString))
    }

    @Test
    fun paymentCodeHelpKeepsItsPicturesWhenMadeAgain() {
        val methods = fromMenu(openMarket(), R.string.payment_set, PaymentMethodActivity::class.java)
        val list = methods.findViewById<RecyclerView>(R.id.rv_payment)
        waitFor { list.adapter!!.itemCount == 8 }
        // Row 0's form is the one that offers tv_code_tip, opened in the following steps.
        row(list, 0).findViewById<View>(R.id.tv_operate).tap()
        val add = opened(methods, PaymentActivity::class.java)
        waitFor { add.findViewById<View>(R.id.tv_code_tip) != null }
        add.findViewById<View>(R.id.tv_code_tip).tap()
        // the help as the system makes it again after a rotation: its pages come back from their saved state
        val help = Robolectric.buildActivity(PromptActivity::class.java, nextScreen(add)).setup().recreate()
        // Every TipFragment restored must have a view whose picture holds a drawable, so a page
        // that comes back empty fails.
        waitFor { help.get().supportFragmentManager.fragments.filterIsInstance<TipFragment>().let { pages ->
            pages.isNotEmpty() && pages.all { it.view?.findViewById<ImageView>(R.id.iv_picture)?.drawable != null } } }
        // This activity was built by its own controller, so the test takes it through pause, stop
        // and destroy before ending.
        help.pause().stop().destroy()
    }

    @Test
    fun myOrdersOpenTheirDetailUnlessCancelled() {
        // Two orders, id 7 unpaid and id 8 cancelled; the list shows the higher id first.
        order(7, 0)
        order(8, -1)
        val orders = openOrders()
        val list = orders.findViewById<RecyclerView>(R.id.rv_order)
        waitFor { list.adapter!!.itemCount == 2 }
        // newest first: the cancelled order, which opens nothing
        assertEquals(app.getString(R.string.order_cancel), rowText(list, R.id.tv_status))
        row(list, 0).tap()
        // Tapping a cancelled order starts no new screen.
        assertEquals(null, nextScreen(orders))
        assertEquals(app.getString(R.string.order_unpaid), row(list, 1).findViewById<TextView>(R.id.tv_status).text.toString())
        row(list, 1).tap()
        // The unpaid order opens its detail with its own id 7.
        assertEquals("7", shadowOf(orders).nextStartedActivity.getStringExtra("otc_order_id"))
    }

    @Test
    fun buyerCancelsTheOrderAndGivesTheReason() {
        val detail = openOrder()
        detail.findViewById<View>(R.id.tv_left).tap()
        val reason = opened(detail, CancelReasonActivity::class.java)
        // Read before the reason is sent: cancelStatus is already -1 while the reason screen is
        // open.
        assertEquals(-1, server.store.table("otcOrders").single().get("cancelStatus").asInt)
        // The other-reason text must be visible within the same row as iv_five.
        assertTrue((reason.findViewById<View>(R.id.iv_five).parent as View).findText(app.getString(R.string.other_reason))!!.isShown)
        // no reason picked
        submitAfterMistake(reason, R.string.reason_type) { reason.findViewById<View>(R.id.ll_one).tap() }
        // Picking ll_one sends the first stock reason, whose text is what the server stores as
        // cancelReason.
        assertEquals(app.getString(R.string.cancel_reason_one), server.store.table("otcOrders").single().get("cancelReason").asString)
    }

    @Test
    fun buyerAppealsAPaidOrder() {
        // A paid order (cancelStatus 1) shows wait_pay_coin to the buyer.
        val detail = openOrder(1, R.string.wait_pay_coin)
        detail.findViewById<View>(R.id.tv_appeal).tap()
        val dialog = ShadowDialog.getLatestDialog()
        // ll_black and then tv_two are picked in the dialog the appeal button opens, leading on to
        // the appeal form.
        dialog.findViewById<View>(R.id.ll_black).tap()
        dialog.findViewById<View>(R.id.tv_two).tap()
        val appeal = opened(detail, AppealActivity::class.java)
        appeal.findViewById<EditText>(R.id.et_appeal_detail).setText("Paid, no coins yet")
        // no appeal type picked
        submitAfterMistake(appeal, R.string.select_appeal_type) { appeal.findViewById<View>(R.id.ll_uncoin).tap() }
        // Appealing moves the order's cancelStatus from 1 to 3 and stores the typed text as the
        // appeal's reason.
        assertEquals(3, server.store.table("otcOrders").single().get("cancelStatus").asInt)
        assertEquals("Paid, no coins yet", server.store.table("otcAppeals").single().get("reason").asString)
    }

    @Test
    fun buyerChatsWithTheMerchantOfAPaidOrder() {
        // One earlier message from the merchant on order 7, the id openOrder always uses.
        server.store.table("otcChats").add(json("""{"id":1,"userId":$MERCHANT,"otcOrder":7,"message":"<p>Got it?</p>","chatTime":"2026-12-15 08:01:00","username":"Merchant"}"""))
        // Clearing this flag brings back the paid-order guide for this test only.
        Prefs.getInstance().put("guide_order_two", false)
        val detail = openOrder(1, R.string.wait_pay_coin)
        detail.closeGuide()
        detail.findViewById<View>(R.id.ll_chat).tap()
        val chat = opened(detail, ChatActivity::class.java)
        assertEquals(app.getString(R.string.order_already_paid), chat.findViewById<TextView>(R.id.tv_status).text.toString())
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.tv_appeal).visibility)
        // The currency's symbol, a space, then the order's amount of 144.
        assertEquals("¥ 144", chat.findViewById<TextView>(R.id.tv_money).text.toString())
        waitFor { chat.findViewById<RecyclerView>(R.id.rv_chat).adapter!!.itemCount == 1 }
        // the merchant's message reads on the merchant's side alone
        val first = row(chat.findViewById(R.id.rv_chat), 0)
        // A message whose userId is the other side's shows in the left bubble, with the right one
        // hidden.
        assertEquals(listOf(true, false), listOf(R.id.tv_message_left, R.id.tv_message_right).map { first.findViewById<View>(it).isShown })
        // a blank message is not sent
        chat.findViewById<View>(R.id.tv_send).tap()
        assertEquals(app.getString(R.string.content_blank), latestToast())
        // The message box is found by its hint text.
        chat.window.decorView.findHint(app.getString(R.string.message_hint))!!.setText("Sent by bank")
        // Keeps the second send more than two seconds after the first.
        Thread.sleep(2100)
        chat.findViewById<View>(R.id.tv_send).tap()
        waitFor { chat.findViewById<RecyclerView>(R.id.rv_chat).adapter!!.itemCount == 2 }
        // The server stores the sent text wrapped in a paragraph tag, as the merchant's message
        // is.
        assertEquals("<p>Sent by bank</p>", server.store.table("otcChats").last().get("message").asString)
    }

    @Test
    fun merchantTakesOffAListedAd() {
        sellAd()
        // Ad 2 starts with status 3, the status a take-off gives, and has the higher id, so it
        // sits above ad 1 in the list.
        server.store.table("otcAds").add(server.store.table("otcAds")[0].deepCopy().apply { addProperty("id", 2); addProperty("status", 3) })
        actAs(MERCHANT)
        val ads = fromMenu(openMarket(), R.string.my_ad, AdActivity::class.java)
        val list = ads.findViewById<RecyclerView>(R.id.rv_ad)
        waitFor { list.adapter!!.itemCount == 2 }
        // newest first: the ad already taken off, which can't be taken off again
        row(list, 0).findViewById<View>(R.id.tv_status).tap()
        row(list, 1).findViewById<View>(R.id.tv_status).tap()
        // Ad 1, row 1, is the one taken off.
        waitFor { server.store.table("otcAds")[0].get("status").asInt == 3 }
        waitFor { row(list, 1).findViewById<TextView>(R.id.tv_status).text.toString() == app.getString(R.string.off_shelf) }
        // Exactly one pulloff request across both taps.
        assertEquals(1, server.requests().count { it.startsWith("GET /ad/pulloff/") })
    }

    @Test
    fun merchantTakesOffAnAdOnceMoreAreLoaded() {
        sellAd()
        // Ids 2 to 25 copied from ad 1: 25 ads, 20 on the first page.
        for (id in 2..25) server.store.table("otcAds").add(server.store.table("otcAds")[0].deepCopy().apply { addProperty("id", id) })
        actAs(MERCHANT)
        val ads = fromMenu(openMarket(), R.string.my_ad, AdActivity::class.java)
        val list = ads.findViewById<RecyclerView>(R.id.rv_ad)
        waitFor { list.adapter!!.itemCount == 20 }
        row(list, 19)
        list.swipe(0.8f, 0.2f)
        // Moves the main looper on by 20 ms per check until the second page's 5 ads arrive.
        waitFor { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); list.adapter!!.itemCount == 25 }
        // the newest ad
        row(list, 0).findViewById<View>(R.id.tv_status).tap()
        // Row 0, the newest ad, is the store's 25th row, index 24, whose id is 25.
        waitFor { server.store.table("otcAds")[24].get("status").asInt == 3 }
        // the list reads it taken off, and each ad once
        waitFor { row(list, 0).findViewById<TextView>(R.id.tv_status).text.toString() == app.getString(R.string.off_shelf) }
        val ids = (list.adapter as AdAdapter).data.map { it.id }
        // The list refreshed after a take-off past the first page must not hold an ad twice.
        assertEquals(ids.distinct(), ids)
    }

    @Test
    fun merchantPublishesASellAdFromTheMarketMenu() {
        // The merchant's one payment method, which becomes the single row of the ad form's payment
        // list.
        server.store.table("otcPayments").add(json("""{"id":"1","userId":$MERCHANT,"type":1,"username":"Merchant","account":"merchant@wx","qrcodeOrBankname":""}"""))
        // A USDT balance of 500, which the form shows and which becomes the ad's quantity.
        server.store.table("balances").add(json("""{"userId":$MERCHANT,"coinName":"USDT","qty":500}"""))
        actAs(MERCHANT)
        // the ad screen closes when its coin list can't be had
        markOnline()
        val place = fromMenu(openMarket(), R.string.release_ad, PlaceAdActivity::class.java)
        val methods = place.findViewById<RecyclerView>(R.id.rv_pay)
        waitFor { methods.adapter!!.itemCount == 1 }
        // The sell side makes the published ad a sell ad, stored as type 2.
        place.findViewById<View>(R.id.ll_sell).tap()
        // the coin list is loaded once the menu offers it
        waitFor {
            place.findViewById<View>(R.id.ll_select).tap()
            ShadowDialog.getLatestDialog()?.window?.decorView?.findText("USDT") != null
        }
        ShadowDialog.getLatestDialog().window!!.decorView.findText("USDT")!!.tap()
        assertEquals("${app.getString(R.string.balance)} 500", place.findViewById<TextView>(R.id.tv_balance).text.toString())
        assertEquals(" ¥7.05", place.findViewById<TextView>(R.id.tv_price).text.toString())
        // tv_total fills the quantity with the whole balance, 500, the qty asserted at the end.
        place.findViewById<View>(R.id.tv_total).tap()
        place.findViewById<EditText>(R.id.et_price).setText("7.1")
        place.findViewById<EditText>(R.id.et_min).setText("100")
        place.findViewById<View>(R.id.tv_max).tap()
        // The maximum filled from the whole quantity at the typed price: 500 × 7.1 = 3550.
        assertEquals("3550", place.findViewById<EditText>(R.id.et_max).text.toString())
        // no payment method chosen yet
        place.findViewById<View>(R.id.tv_confirm).tap()
        assertEquals(app.getString(R.string.un_select_payment), latestToast())
        row(methods).tap()
        // Keeps the second confirm more than two seconds after the first.
        Thread.sleep(2100)
        place.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { place.isFinishing }
        assertEquals(app.getString(R.string.ad_publish_success), latestToast())
        val ad = server.store.table("otcAds").single()
        // Type 2, quantity 500, price 7.1, maximum 3550, the one payment method used, and currency
        // 1; each is stripped so 500.0 and 500 compare the same.
        assertEquals(listOf("2", "500", "7.1", "3550", "1", "1"), listOf("type", "qty", "price", "singleMaxQty", "useWx", "currencyId")
            .map { ad.get(it).asBigDecimal.stripTrailingZeros().toPlainString() })
    }

    @Test
    fun merchantPageShowsItsAdsBySide() {
        sellAd()
        // Ad 2 is a copy of ad 1 made type 1, so the merchant has one ad on each side.
        server.store.table("otcAds").add(server.store.table("otcAds")[0].deepCopy().apply { addProperty("id", 2); addProperty("type", 1) })
        user(MERCHANT).addProperty("businessName", "Fast Coins")
        actAs(MERCHANT)
        val page = fromMenu(openMarket(), R.string.merchant_message, MerchantActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.rv_ad)
        // The page first shows only the type 1 ad, id 2, with the business name set just above.
        waitFor { page.findViewById<TextView>(R.id.tv_merchant_name).text.toString() == "Fast Coins" && list.adapter!!.itemCount == 1 }
        assertEquals(2, (list.adapter as MerchantAdapter).data.single().id)
        // The phone-verified label sits in the same row as iv_phone and is visible.
        assertTrue((page.findViewById<View>(R.id.iv_phone).parent as View).findText(app.getString(R.string.phone_verify))!!.isShown)
        page.findViewById<View>(R.id.ll_sell).tap()
        // The sell side shows only ad 1, the type 2 ad.
        waitFor { list.adapter!!.itemCount == 1 && (list.adapter as MerchantAdapter).data.single().id == 1 }
    }

    @Test
    fun userAppliesToBeAMerchant() {
        server.store.table("balances").add(json("""{"userId":$USER,"coinName":"USDT","qty":1500}"""))
        val apply = fromMenu(openMarket(), R.string.apply_merchant, ApplicationActivity::class.java)
        // The third step names the 1000 USDT the application asks for, checked before the form is
        // used.
        waitFor { apply.findViewById<TextView>(R.id.tv_step_three).text.contains("1000 USDT") }
        // the agreement is not ticked
        apply.findViewById<View>(R.id.tv_confirm).tap()
        assertEquals(app.getString(R.string.un_agree), latestToast())
        // Ticking the agreement opens an ApplyPopup where the business name is typed.
        apply.findViewById<View>(R.id.ll_agree).tap()
        val popup = apply.window.decorView.find<ApplyPopup>()!!
        popup.findViewById<EditText>(R.id.et_name).setText("Fast Coins")
        popup.findViewById<View>(R.id.tv_confirm).tap()
        // Keeps the second confirm more than two seconds after the first.
        Thread.sleep(2100)
        apply.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { apply.isFinishing }
        val user = user(USER)
        assertEquals("Fast Coins", user.get("businessName").asString)
        // The application takes 1000 of the 1500: 1500 − 1000 = 500 left.
        assertEquals("500", server.store.table("balances").single { it.get("userId").asString == USER && it.get("coinName").asString == "USDT" }.get("qty").asBigDecimal.toPlainString())
    }

    @Test
    fun buyerMarksTheOrderPaid() {
        // Clearing this flag brings back the unpaid-order guide for this test only.
        Prefs.getInstance().put("guide_order_one", false)
        val detail = openOrder()
        detail.closeGuide()
        // the order's figures read beside their names
        detail.readsBeside(listOf(Triple(R.id.tv_price_text, R.id.tv_price, R.string.ad_price), Triple(R.id.tv_quantity_text, R.id.tv_quantity, R.string.total_quantity),
            Triple(R.id.tv_amount_text, R.id.tv_money, R.string.total_transaction), Triple(R.id.tv_my_name_text, R.id.tv_my_name, R.string.order_my_name),
            Triple(R.id.tv_other_name_text, R.id.tv_other_name, R.string.order_other_name), Triple(R.id.tv_order_no_text, R.id.tv_order_no, R.string.order_no),
            Triple(R.id.tv_pay_no_text, R.id.tv_pay_no, R.string.order_pay_no)))
        // the safety banner opens the tips
        detail.findViewById<View>(R.id.ll_safe).tap()
        // The tips screen must show its text, not merely open.
        assertTrue(opened(detail, SafeTipActivity::class.java).window.decorView.findText(app.getString(R.string.safe_tip_text))!!.isShown)
        // unpaid: the account to pay to stands in the payer's panel
        val account = detail.findViewById<TextView>(R.id.tv_account_no)
        // The order's bussAccount is the account to pay to, visible while the order is unpaid.
        assertEquals(listOf("merchant@pay", true), listOf(account.text.toString(), account.isShown))
        detail.findViewById<View>(R.id.tv_right).tap()
        waitFor { detail.findViewById<TextView>(R.id.tv_status).text.toString() == app.getString(R.string.wait_pay_coin) }
        // Marking paid sets the order's cancelStatus from 0 to 1.
        assertEquals(1, server.store.table("otcOrders").single().get("cancelStatus").asInt)
        // paid: the panel goes with it, and the account paid to and the order's time read beside their names
        assertFalse(account.isShown)
        detail.readsBeside(listOf(Triple(R.id.tv_receive_text, R.id.tv_receive, R.string.paid_to), Triple(R.id.tv_create_time_text, R.id.tv_create_time, R.string.create_time)))
    }

    @Test
    fun merchantReleasesThePaidCoinsWhenTheAccountAsksNoPassword() {
        server.store.table("balances").add(json("""{"userId":$MERCHANT,"coinName":"USDT","qty":500}"""))
        actAs(MERCHANT)
        // The merchant on the paid order sees other_paid, not the buyer's wait_pay_coin.
        val detail = openOrder(1, R.string.other_paid)
        detail.findViewById<View>(R.id.tv_right).tap()
        waitFor { detail.findViewById<TextView>(R.id.tv_status).text.toString() == app.getString(R.string.order_finish) }
        // Releasing the order's 20 coins leaves the merchant 500 − 20 = 480.
        assertEquals("480", server.store.table("balances").single { it.get("userId").asString == MERCHANT && it.get("coinName").asString == "USDT" }
            .get("qty").asBigDecimal.toPlainString())
    }

    /** The user's order bought from the merchant, in the state given (0 unpaid, 1 paid, -1 cancelled). */
    private fun order(id: Int, cancelStatus: Int) {
        // outOfTime lies 900,000 ms, 15 minutes, past now, so the order is not out of time while
        // the test runs; USER is the buyer, MERCHANT the seller, with quantity 20 at 7.2 for 144.
        server.store.table("otcOrders").add(json("""{"id":$id,"orderNo":"202612150000$id","userId":$USER,"businessUserId":$MERCHANT,
            "qty":20,"price":7.2,"amount":144,"shortName":"USDT","image":"","currencyId":1,"cancelStatus":$cancelStatus,"status":0,
            "outOfTime":${System.currentTimeMillis() + 900_000},"type":1,"orderType":2,"appeal":0,"paymentType":2,"createTime":"2026-12-15 08:00:00",
            "userUsername":"User","bussUsername":"Merchant","idName":"User Real","paySerialNum":"0000$id","bussAccount":"merchant@pay","bussQrcodeOrBankname":"","isLock":0,"mark":""}"""))
    }

    /** The order open on its detail screen, tapped in the order list, once it shows the status given. */
    private fun openOrder(cancelStatus: Int = 0, status: Int = R.string.please_pay): Activity {
        // Always order 7, so any test using this helper relies on that id, as the chat test's
        // message does.
        order(7, cancelStatus)
        val orders = openOrders()
        val list = orders.findViewById<RecyclerView>(R.id.rv_order)
        waitFor { list.adapter!!.itemCount == 1 }
        row(list).tap()
        val detail = opened(orders, OrderDetailActivity::class.java)
        // The wait on the status keeps callers from acting before the detail has loaded the order.
        waitFor { detail.findViewById<TextView>(R.id.tv_status).text.toString() == app.getString(status) }
        return detail
    }

    /** Submits once with the mistake, which the toast names, then mends it and submits again: the screen closes. */
    private fun submitAfterMistake(screen: Activity, mistake: Int, mend: () -> Unit) {
        // The first submit must be refused with the mistake's toast before mend runs.
        screen.findViewById<View>(R.id.tv_submit).tap()
        assertEquals(app.getString(mistake), latestToast())
        mend()
        // Keeps the second submit more than two seconds after the first.
        Thread.sleep(2100)
        screen.findViewById<View>(R.id.tv_submit).tap()
        waitFor { screen.isFinishing }
    }

    /** The merchant's ad selling 100 USDT at 7.2 CNY, paid by the merchant's WeChat. */
    private fun sellAd() {
        // Payment row id 1 is the id the ad's payments map points to.
        server.store.table("otcPayments").add(json("""{"id":"1","userId":$MERCHANT,"type":1,"username":"Merchant","account":"merchant@wx","qrcodeOrBankname":""}"""))
        // 100 USDT at 7.2 with single limits of 50 and 5000; tests edit this row in place by
        // reading table("otcAds")[0].
        server.store.table("otcAds").add(json("""{"id":1,"businessUserId":$MERCHANT,"businessUserName":"Merchant","coinId":100,"coinName":"USDT",
            "image":"","type":2,"currencyId":1,"price":7.2,"qty":100,"tradeQty":0,"freezingQty":0,"singleMinQty":50,"singleMaxQty":5000,
            "useWx":1,"useZfb":0,"useBankcards":0,"useCash":0,"payments":{"useWx":"1"},"mark":"","cnName":"USDT","createTime":"2026-12-15 08:00:00","monthOrderCounts":0,
            "monthOrderTotalCounts":0,"version":0,"status":1}"""))
    }

    /** The C2C market, from the app's start by the Assets tab's shortcut: buy (its buy side) or sell. */
    private fun openMarket(shortcut: Int = R.id.tv_deposit_fund): Activity {
        // Launches the app afresh at each call and goes through the Assets tab, so each call opens
        // a new market.
        val assets = launchApp().get().assetsTab()
        assets.requireView().findViewById<View>(shortcut).tap()
        // Fails unless the tap started the market screen.
        return opened(assets.requireActivity(), OptionalTransactionActivity::class.java)
    }

    /** The market menu's page of this name. */
    private fun <T : Activity> fromMenu(market: Activity, name: Int, page: Class<T>): T {
        // The menu is an AttachListPopupView laid into the market's window, not a dialog.
        market.findViewById<View>(R.id.iv_menu).tap()
        lateinit var menu: AttachListPopupView
        // The popup is caught into menu once it appears, so the tap below runs on the same view
        // the wait found.
        waitFor { market.window.decorView.find<AttachListPopupView>()?.also { menu = it } != null }
        // The menu entry is found by its text, so name must be a string resource that the menu
        // shows.
        menu.findText(app.getString(name))!!.tap()
        // Fails unless the entry started the page's class.
        return opened(market, page)
    }

    /** The user's orders, from the market's order icon. */
    private fun openOrders(market: Activity = openMarket()): Activity {
        // Works from any market given, so a test can reuse one it already opened.
        market.findViewById<View>(R.id.iv_order).tap()
        return opened(market, OrderActivity::class.java)
    }

    /**
     * Defaults to the first row, the newest one in the lists these tests read.
     */
    private fun row(list: RecyclerView, position: Int = 0): View = list.row(position)

    /** The screen's first-visit guide, laid over the window's content (the topmost such view), closed by its I know. */
    private fun Activity.closeGuide() {
        // Set inside the wait once the button is found, then tapped after it.
        lateinit var know: View
        waitFor {
            (window.decorView as ViewGroup).run { (childCount - 1 downTo 1).firstNotNullOfOrNull { getChildAt(it).findText(app.getString(R.string.i_know)) } }
                ?.also { know = it } != null
        }
        know.tap()
    }

    /**
     * Always reads row 0.
     */
    private fun rowText(list: RecyclerView, id: Int) = row(list).findViewById<TextView>(id).text.toString()

    /**
     * Fails if the user is missing or listed twice; the users table stores userId as a string,
     * matched as one here.
     */
    private fun user(userId: String) = server.store.table("users").single { it.get("userId").asString == userId }

    /**
     * Changes only the app's preferences; both accounts already have tokens on the server from
     * start.
     */
    private fun actAs(userId: String) {
        SPUtils.setParam(app, "user_id", userId)
        SPUtils.setParam(app, "user_token", "token-$userId")
    }

    private fun signIn(userId: String) {
        // The userId is quoted, stored as a string, while other tables store these ids as JSON
        // numbers; asString reads both as the same digits, such as "100001".
        server.store.table("users").add(json("""{"userId":"$userId","phone":"1380000$userId","checkStatus":2,"registerType":1}"""))
        // The token the app sends, "token-" plus the id, is the one the server holds for that
        // user.
        server.store.tokens[userId] = "token-$userId"
        // Written on each call; both calls leave the app signed in.
        SPUtils.setParam(app, "login_state", true)
    }

    /**
     * Gson's parser; asJsonObject fails if the text is not a JSON object.
     */
    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    companion object {
        /**
         * The id the tests act as unless actAs changes it.
         */
        const val USER = "100001"
        /**
         * The owner of every ad, payment row and order these tests add for the other side.
         */
        const val MERCHANT = "200002"
    }
}
