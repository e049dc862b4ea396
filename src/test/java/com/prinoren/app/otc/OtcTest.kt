package com.prinoren.app.otc

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils as Prefs
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prinoren.app.R
import com.prinoren.app.find
import com.prinoren.app.findText
import com.prinoren.app.latestToast
import com.prinoren.app.markOnline
import com.prinoren.app.row
import com.prinoren.app.startServer
import com.prinoren.app.utils.SPUtils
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
import com.prinoren.app.otc.adapter.MerchantAdapter
import com.prinoren.app.otc.custom.ApplyPopup
import com.prinoren.app.otc.custom.DeletePaymentPopup
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** Area I against the stand-in server: the C2C market, an order taken from an ad, and the order's own steps. */
@RunWith(RobolectricTestRunner::class)
class OtcTest {

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = startServer()
        signIn(USER)
        signIn(MERCHANT)
        SPUtils.setParam(app, "user_id", USER)
        SPUtils.setParam(app, "user_token", "token-$USER")
        // the screens' first-visit guides are seen
        listOf("guide_buy", "guide_order_one", "guide_order_two").forEach { Prefs.getInstance().put(it, true) }
        server.store.table("otcCurrencies").add(json("""{"currencyId":1,"displayName":"Yuan","image":"","isoCode":"CNY","qtyDecimal":2,"symbol":"¥"}"""))
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun marketListsTheMerchantsSellAdsOnTheBuySide() {
        sellAd()
        val market = openMarket()
        val ads = market.findViewById<RecyclerView>(R.id.rv_ad)
        waitFor { ads.adapter!!.itemCount == 1 && market.findViewById<TextView>(R.id.tv_tip).text.isNotEmpty() }
        assertEquals("Merchant", rowText(ads, R.id.tv_name))
        // the sell side lists the merchants' buy ads: there are none
        market.findViewById<View>(R.id.tv_sell).performClick()
        waitFor { ads.adapter!!.itemCount == 0 }
    }

    @Test
    fun userBuysFromAnAdAndTheOrderOpens() {
        sellAd()
        val market = openMarket()
        val ads = market.findViewById<RecyclerView>(R.id.rv_ad)
        waitFor { ads.adapter!!.itemCount == 1 }
        row(ads).findViewById<View>(R.id.tv_operate).performClick()
        val buy = Robolectric.buildActivity(BuyActivity::class.java, shadowOf(market).nextStartedActivity).setup().get()
        buy.findViewById<EditText>(R.id.et_quantity).setText("10")
        // no payment method chosen yet
        buy.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(app.getString(R.string.un_select_payment), latestToast())
        row(buy.findViewById(R.id.rv_pay)).performClick()
        Thread.sleep(2100)
        buy.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { shadowOf(buy).nextStartedActivity?.also { opened = it } != null }
        val order = server.store.table("otcOrders").single()
        assertEquals(listOf("10", "1", "2", "merchant@wx"), listOf(order.get("qty").asBigDecimal.toPlainString(),
            order.get("paymentType").asString, order.get("orderType").asString, order.get("bussAccount").asString))
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, opened).setup().get()
        waitFor { detail.findViewById<TextView>(R.id.tv_status).text.toString() == app.getString(R.string.please_pay) }
    }

    @Test
    fun quickBuyIsMatchedToAnAdByAmount() {
        sellAd()
        Prefs.getInstance().put("guide_quick", true)
        val quick = Robolectric.buildActivity(QuickTransactionActivity::class.java).setup().get()
        waitFor { quick.findViewById<RecyclerView>(R.id.rv_coin).adapter!!.itemCount == 1 }
        val amount = quick.findViewById<EditText>(R.id.et_amount)
        amount.setText("0")
        quick.findViewById<View>(R.id.tv_operate).performClick()
        assertEquals(app.getString(R.string.transaction_amount_error), latestToast())
        quick.findViewById<View>(R.id.ll_we_chat).performClick()
        amount.setText("144")
        Thread.sleep(2100)
        quick.findViewById<View>(R.id.tv_operate).performClick()
        waitFor { shadowOf(quick).nextStartedActivity?.also { opened = it } != null }
        val order = server.store.table("otcOrders").single()
        assertEquals(listOf("20", "1"), listOf(order.get("qty").asBigDecimal.stripTrailingZeros().toPlainString(), order.get("paymentType").asString))
        assertEquals(order.get("id").asString, opened!!.getStringExtra("otc_order_id"))
    }

    @Test
    fun userSellsToABuyAdWithTheirPaymentMethod() {
        sellAd()
        server.store.table("otcAds")[0].addProperty("type", 1)
        server.store.table("otcPayments").add(json("""{"id":"2","userId":$USER,"type":1,"username":"User","account":"user@wx","qrcodeOrBankname":""}"""))
        server.store.table("balances").add(json("""{"userId":$USER,"coinName":"USDT","qty":50}"""))
        val market = Robolectric.buildActivity(OptionalTransactionActivity::class.java,
            Intent(app, OptionalTransactionActivity::class.java).putExtra(OTC_TYPE, 2)).setup().get()
        val ads = market.findViewById<RecyclerView>(R.id.rv_ad)
        waitFor { ads.adapter!!.itemCount == 1 }
        row(ads).findViewById<View>(R.id.tv_operate).performClick()
        val sell = Robolectric.buildActivity(SellActivity::class.java, shadowOf(market).nextStartedActivity).setup().get()
        // the seller's balance has come (the check against it runs at the tap)
        waitFor { sell.findViewById<TextView>(R.id.tv_hold).text.endsWith(": 50") }
        sell.findViewById<EditText>(R.id.et_quantity).setText("10")
        // no payment method chosen yet
        sell.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { latestToast() == app.getString(R.string.un_select_payment) }
        sell.findViewById<View>(R.id.ll_payment).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        row(dialog.findViewById(R.id.rv_payment)).performClick()
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        Thread.sleep(2100)
        sell.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { server.store.table("otcOrders").isNotEmpty() }
        val order = server.store.table("otcOrders").single()
        assertEquals(listOf("1", "1", "user@wx"), listOf(order.get("orderType").asString, order.get("paymentType").asString, order.get("userAccount").asString))
    }

    @Test
    fun userDeletesAPaymentMethodOnceIdentityIsChecked() {
        server.store.table("otcPayments").add(json("""{"id":"3","userId":$USER,"type":1,"username":"User","account":"user@wx","qrcodeOrBankname":""}"""))
        SPUtils.setParam(app, "identity_result", 1)
        val methods = Robolectric.buildActivity(PaymentMethodActivity::class.java).setup().get()
        val list = methods.findViewById<RecyclerView>(R.id.rv_payment)
        waitFor { list.adapter!!.itemCount == 8 }
        assertEquals("user@wx", rowText(list, R.id.tv_account))
        // identity still under review: no method can be added
        row(list, 3).findViewById<View>(R.id.tv_operate).performClick()
        waitFor { methods.window.decorView.findText(app.getString(R.string.identity_reviewing)) != null }
        row(list, 0).findViewById<View>(R.id.tv_delete).performClick()
        methods.window.decorView.find<DeletePaymentPopup>()!!.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { server.store.table("otcPayments").isEmpty() }
        waitFor { row(list, 0).findViewById<TextView>(R.id.tv_account) == null }
    }

    @Test
    fun userAddsACashPaymentMethod() {
        SPUtils.setParam(app, "identity_result", 2)
        val methods = Robolectric.buildActivity(PaymentMethodActivity::class.java).setup().get()
        val list = methods.findViewById<RecyclerView>(R.id.rv_payment)
        waitFor { list.adapter!!.itemCount == 8 }
        row(list, 3).findViewById<View>(R.id.tv_operate).performClick()
        val add = Robolectric.buildActivity(PaymentActivity::class.java, shadowOf(methods).nextStartedActivity).setup().get()
        // the name is left empty
        add.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { add.window.decorView.findText(app.getString(R.string.information_error)) != null }
        add.findViewById<EditText>(R.id.et_name).setText("User")
        Thread.sleep(2100)
        add.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { server.store.table("otcPayments").isNotEmpty() }
        val payment = server.store.table("otcPayments").single()
        assertEquals(listOf("4", "User"), listOf(payment.get("type").asString, payment.get("username").asString))
    }

    @Test
    fun myOrdersOpenTheirDetailUnlessCancelled() {
        order(7, 0)
        order(8, -1)
        val market = openMarket()
        market.findViewById<View>(R.id.iv_order).performClick()
        val orders = Robolectric.buildActivity(OrderActivity::class.java, shadowOf(market).nextStartedActivity).setup().get()
        val list = orders.findViewById<RecyclerView>(R.id.rv_order)
        waitFor { list.adapter!!.itemCount == 2 }
        // newest first: the cancelled order, which opens nothing
        assertEquals(app.getString(R.string.order_cancel), rowText(list, R.id.tv_status))
        row(list, 0).performClick()
        assertEquals(null, shadowOf(orders).nextStartedActivity)
        assertEquals(app.getString(R.string.order_unpaid), row(list, 1).findViewById<TextView>(R.id.tv_status).text.toString())
        row(list, 1).performClick()
        assertEquals("7", shadowOf(orders).nextStartedActivity.getStringExtra("otc_order_id"))
    }

    @Test
    fun buyerCancelsTheOrderAndGivesTheReason() {
        val detail = openOrder()
        detail.findViewById<View>(R.id.tv_left).performClick()
        waitFor { shadowOf(detail).nextStartedActivity?.also { opened = it } != null }
        assertEquals(-1, server.store.table("otcOrders").single().get("cancelStatus").asInt)
        val reason = Robolectric.buildActivity(CancelReasonActivity::class.java, opened).setup().get()
        // no reason picked
        submitAfterMistake(reason, R.string.reason_type) { reason.findViewById<View>(R.id.ll_one).performClick() }
        assertEquals(app.getString(R.string.cancel_reason_one), server.store.table("otcOrders").single().get("cancelReason").asString)
    }

    @Test
    fun buyerAppealsAPaidOrder() {
        val detail = openOrder(1, R.string.wait_pay_coin)
        detail.findViewById<View>(R.id.tv_appeal).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.ll_black).performClick()
        dialog.findViewById<View>(R.id.tv_two).performClick()
        val appeal = Robolectric.buildActivity(AppealActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        appeal.findViewById<EditText>(R.id.et_appeal_detail).setText("Paid, no coins yet")
        // no appeal type picked
        submitAfterMistake(appeal, R.string.select_appeal_type) { appeal.findViewById<View>(R.id.ll_uncoin).performClick() }
        assertEquals(3, server.store.table("otcOrders").single().get("cancelStatus").asInt)
        assertEquals("Paid, no coins yet", server.store.table("otcAppeals").single().get("reason").asString)
    }

    @Test
    fun buyerChatsWithTheMerchantOfAPaidOrder() {
        server.store.table("otcChats").add(json("""{"id":1,"userId":$MERCHANT,"otcOrder":7,"message":"<p>Got it?</p>","chatTime":"2026-12-15 08:01:00","username":"Merchant"}"""))
        val detail = openOrder(1, R.string.wait_pay_coin)
        detail.findViewById<View>(R.id.ll_chat).performClick()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        assertEquals(app.getString(R.string.order_already_paid), chat.findViewById<TextView>(R.id.tv_status).text.toString())
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.tv_appeal).visibility)
        assertEquals("¥ 144", chat.findViewById<TextView>(R.id.tv_money).text.toString())
        waitFor { chat.findViewById<RecyclerView>(R.id.rv_chat).adapter!!.itemCount == 1 }
        // a blank message is not sent
        chat.findViewById<View>(R.id.tv_send).performClick()
        assertEquals(app.getString(R.string.content_blank), latestToast())
        chat.findViewById<EditText>(R.id.et_chat).setText("Sent by bank")
        Thread.sleep(2100)
        chat.findViewById<View>(R.id.tv_send).performClick()
        waitFor { chat.findViewById<RecyclerView>(R.id.rv_chat).adapter!!.itemCount == 2 }
        assertEquals("<p>Sent by bank</p>", server.store.table("otcChats").last().get("message").asString)
    }

    @Test
    fun merchantTakesOffAListedAd() {
        sellAd()
        server.store.table("otcAds").add(server.store.table("otcAds")[0].deepCopy().apply { addProperty("id", 2); addProperty("status", 3) })
        actAs(MERCHANT)
        val ads = Robolectric.buildActivity(AdActivity::class.java).setup().get()
        val list = ads.findViewById<RecyclerView>(R.id.rv_ad)
        waitFor { list.adapter!!.itemCount == 2 }
        // newest first: the ad already taken off, which can't be taken off again
        row(list, 0).findViewById<View>(R.id.tv_status).performClick()
        row(list, 1).findViewById<View>(R.id.tv_status).performClick()
        waitFor { server.store.table("otcAds")[0].get("status").asInt == 3 }
        waitFor { row(list, 1).findViewById<TextView>(R.id.tv_status).text.toString() == app.getString(R.string.off_shelf) }
        assertEquals(1, server.requests().count { it.startsWith("GET /ad/pulloff/") })
    }

    @Test
    fun merchantPublishesASellAdFromTheMarketMenu() {
        server.store.table("otcPayments").add(json("""{"id":"1","userId":$MERCHANT,"type":1,"username":"Merchant","account":"merchant@wx","qrcodeOrBankname":""}"""))
        server.store.table("balances").add(json("""{"userId":$MERCHANT,"coinName":"USDT","qty":500}"""))
        actAs(MERCHANT)
        // the ad screen closes when its coin list can't be had
        markOnline()
        val market = openMarket()
        market.findViewById<View>(R.id.iv_menu).performClick()
        waitFor { market.window.decorView.findText(app.getString(R.string.release_ad)) != null }
        market.window.decorView.findText(app.getString(R.string.release_ad))!!.performClick()
        val place = Robolectric.buildActivity(PlaceAdActivity::class.java, shadowOf(market).nextStartedActivity).setup().get()
        val methods = place.findViewById<RecyclerView>(R.id.rv_pay)
        waitFor { methods.adapter!!.itemCount == 1 }
        place.findViewById<View>(R.id.ll_sell).performClick()
        // the coin list is loaded once the menu offers it
        waitFor {
            place.findViewById<View>(R.id.ll_select).performClick()
            ShadowDialog.getLatestDialog()?.window?.decorView?.findText("USDT") != null
        }
        ShadowDialog.getLatestDialog().window!!.decorView.findText("USDT")!!.performClick()
        assertEquals("${app.getString(R.string.balance)} 500", place.findViewById<TextView>(R.id.tv_balance).text.toString())
        assertEquals(" ¥7.05", place.findViewById<TextView>(R.id.tv_price).text.toString())
        place.findViewById<View>(R.id.tv_total).performClick()
        place.findViewById<EditText>(R.id.et_price).setText("7.1")
        place.findViewById<EditText>(R.id.et_min).setText("100")
        place.findViewById<View>(R.id.tv_max).performClick()
        assertEquals("3550", place.findViewById<EditText>(R.id.et_max).text.toString())
        // no payment method chosen yet
        place.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(app.getString(R.string.un_select_payment), latestToast())
        row(methods).performClick()
        Thread.sleep(2100)
        place.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { place.isFinishing }
        assertEquals(app.getString(R.string.ad_publish_success), latestToast())
        val ad = server.store.table("otcAds").single()
        assertEquals(listOf("2", "500", "7.1", "3550", "1", "1"), listOf("type", "qty", "price", "singleMaxQty", "useWx", "currencyId")
            .map { ad.get(it).asBigDecimal.stripTrailingZeros().toPlainString() })
    }

    @Test
    fun merchantPageShowsItsAdsBySide() {
        sellAd()
        server.store.table("otcAds").add(server.store.table("otcAds")[0].deepCopy().apply { addProperty("id", 2); addProperty("type", 1) })
        user(MERCHANT).addProperty("businessName", "Fast Coins")
        actAs(MERCHANT)
        val page = Robolectric.buildActivity(MerchantActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_ad)
        waitFor { page.findViewById<TextView>(R.id.tv_merchant_name).text.toString() == "Fast Coins" && list.adapter!!.itemCount == 1 }
        assertEquals(2, (list.adapter as MerchantAdapter).data.single().id)
        page.findViewById<View>(R.id.ll_sell).performClick()
        waitFor { list.adapter!!.itemCount == 1 && (list.adapter as MerchantAdapter).data.single().id == 1 }
    }

    @Test
    fun userAppliesToBeAMerchant() {
        server.store.table("balances").add(json("""{"userId":$USER,"coinName":"USDT","qty":1500}"""))
        val apply = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        waitFor { apply.findViewById<TextView>(R.id.tv_step_three).text.contains("1000 USDT") }
        // the agreement is not ticked
        apply.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(app.getString(R.string.un_agree), latestToast())
        apply.findViewById<View>(R.id.ll_agree).performClick()
        val popup = apply.window.decorView.find<ApplyPopup>()!!
        popup.findViewById<EditText>(R.id.et_name).setText("Fast Coins")
        popup.findViewById<View>(R.id.tv_confirm).performClick()
        Thread.sleep(2100)
        apply.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { apply.isFinishing }
        val user = user(USER)
        assertEquals("Fast Coins", user.get("businessName").asString)
        assertEquals("500", server.store.table("balances").single().get("qty").asBigDecimal.toPlainString())
    }

    @Test
    fun buyerMarksTheOrderPaid() {
        val detail = openOrder()
        detail.findViewById<View>(R.id.tv_right).performClick()
        waitFor { detail.findViewById<TextView>(R.id.tv_status).text.toString() == app.getString(R.string.wait_pay_coin) }
        assertEquals(1, server.store.table("otcOrders").single().get("cancelStatus").asInt)
    }

    /** The user's order bought from the merchant, in the state given (0 unpaid, 1 paid, -1 cancelled). */
    private fun order(id: Int, cancelStatus: Int) {
        server.store.table("otcOrders").add(json("""{"id":$id,"orderNo":"202612150000$id","userId":$USER,"businessUserId":$MERCHANT,
            "qty":20,"price":7.2,"amount":144,"shortName":"USDT","image":"","currencyId":1,"cancelStatus":$cancelStatus,"status":0,
            "outOfTime":${System.currentTimeMillis() + 900_000},"type":1,"orderType":2,"appeal":0,"paymentType":2,"createTime":"2026-12-15 08:00:00",
            "userUsername":"User","bussUsername":"Merchant","bussAccount":"merchant@pay","bussQrcodeOrBankname":"","isLock":0,"mark":""}"""))
    }

    /** The order open on its detail screen, as the order list opens it, once it shows the status given. */
    private fun openOrder(cancelStatus: Int = 0, status: Int = R.string.please_pay): Activity {
        order(7, cancelStatus)
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java,
            Intent(app, OrderDetailActivity::class.java).putExtra("otc_order_id", "7")).setup().get()
        waitFor { detail.findViewById<TextView>(R.id.tv_status).text.toString() == app.getString(status) }
        return detail
    }

    private var opened: Intent? = null

    /** Submits once with the mistake, which the toast names, then mends it and submits again: the screen closes. */
    private fun submitAfterMistake(screen: Activity, mistake: Int, mend: () -> Unit) {
        screen.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals(app.getString(mistake), latestToast())
        mend()
        Thread.sleep(2100)
        screen.findViewById<View>(R.id.tv_submit).performClick()
        waitFor { screen.isFinishing }
    }

    /** The merchant's ad selling 100 USDT at 7.2 CNY, paid by the merchant's WeChat. */
    private fun sellAd() {
        server.store.table("otcPayments").add(json("""{"id":"1","userId":$MERCHANT,"type":1,"username":"Merchant","account":"merchant@wx","qrcodeOrBankname":""}"""))
        server.store.table("otcAds").add(json("""{"id":1,"businessUserId":$MERCHANT,"businessUserName":"Merchant","coinId":100,"coinName":"USDT",
            "image":"","type":2,"currencyId":1,"price":7.2,"qty":100,"tradeQty":0,"freezingQty":0,"singleMinQty":50,"singleMaxQty":5000,
            "useWx":1,"useZfb":0,"useBankcards":0,"useCash":0,"payments":{"useWx":"1"},"mark":"","cnName":"USDT","createTime":"2026-12-15 08:00:00","monthOrderCounts":0,
            "monthOrderTotalCounts":0,"version":0,"status":1}"""))
    }

    /** The C2C market on its buy side, as the Trade tab opens it. */
    private fun openMarket(): Activity = Robolectric.buildActivity(OptionalTransactionActivity::class.java,
        Intent(app, OptionalTransactionActivity::class.java).putExtra(OTC_TYPE, 1)).setup().get()

    private fun row(list: RecyclerView, position: Int = 0): View = list.row(position)

    private fun rowText(list: RecyclerView, id: Int) = row(list).findViewById<TextView>(id).text.toString()

    private fun user(userId: String) = server.store.table("users").single { it.get("userId").asString == userId }

    private fun actAs(userId: String) {
        SPUtils.setParam(app, "user_id", userId)
        SPUtils.setParam(app, "user_token", "token-$userId")
    }

    private fun signIn(userId: String) {
        server.store.table("users").add(json("""{"userId":"$userId","phone":"1380000$userId","checkStatus":2,"registerType":1}"""))
        server.store.tokens[userId] = "token-$userId"
        SPUtils.setParam(app, "login_state", true)
    }

    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    companion object {
        const val USER = "100001"
        const val MERCHANT = "200002"
    }
}
