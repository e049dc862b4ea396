package com.prinoren.app.otc

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils as Prefs
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prinoren.app.R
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
import standin.StandInServer

/** I6 against the stand-in server: the buyer marks an order paid on its detail screen. */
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
    fun buyerMarksTheOrderPaid() {
        val detail = openOrder()
        detail.findViewById<View>(R.id.tv_right).performClick()
        waitFor { detail.findViewById<TextView>(R.id.tv_status).text.toString() == app.getString(R.string.wait_pay_coin) }
        assertEquals(1, server.store.table("otcOrders").single().get("cancelStatus").asInt)
    }

    /** An unpaid order the user bought from the merchant, open on its detail screen. */
    private fun openOrder(): Activity {
        server.store.table("otcOrders").add(json("""{"id":7,"orderNo":"2026121500007","userId":$USER,"businessUserId":$MERCHANT,
            "qty":20,"price":7.2,"amount":144,"shortName":"USDT","image":"","currencyId":1,"cancelStatus":0,"status":0,
            "outOfTime":${System.currentTimeMillis() + 900_000},"type":1,"orderType":2,"appeal":0,"paymentType":2,
            "userUsername":"User","bussUsername":"Merchant","bussAccount":"merchant@pay","bussQrcodeOrBankname":"","isLock":0,"mark":""}"""))
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java,
            Intent(app, OrderDetailActivity::class.java).putExtra("otc_order_id", "7")).setup().get()
        waitFor { detail.findViewById<TextView>(R.id.tv_status).text.toString() == app.getString(R.string.please_pay) }
        return detail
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
