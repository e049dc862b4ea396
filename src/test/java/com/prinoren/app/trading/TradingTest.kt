package com.prinoren.app.trading

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.prinoren.app.R
import com.prinoren.app.main.FlashExchangeActivity
import com.prinoren.app.main.custom.FlashExchangePopup
import com.prinoren.app.markOnline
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandInServer
import java.math.BigDecimal

/** Areas D and F against the stand-in server: a spot order placed from the trade screen, a flash exchange. */
@RunWith(RobolectricTestRunner::class)
class TradingTest {

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        markOnline()
        server = startServer()
        signIn("100001")
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun flashExchangeConvertsAtTheQuotedPrice() {
        // the screen opens on the coins with ids 21 (from) and 2 (to): USDT and BTC
        balance("USDT", "1000")
        val flash = Robolectric.buildActivity(FlashExchangeActivity::class.java).setup().get()
        waitFor { flash.findViewById<TextView>(R.id.tv_from).text.toString() == "USDT" }
        flash.findViewById<EditText>(R.id.et_from).setText("600")
        flash.findViewById<View>(R.id.tv_confirm).performClick()
        var popup: FlashExchangePopup? = null
        waitFor { flash.window.decorView.find<FlashExchangePopup>()?.also { popup = it } != null }
        waitFor { popup!!.findViewById<View>(R.id.tv_confirm).isShown }
        popup!!.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { server.store.table("flashOrders").isNotEmpty() }
        // 600 USDT at 60000 is 0.01 BTC
        assertEquals("0.01", held("BTC").stripTrailingZeros().toPlainString())
        assertEquals("400", held("USDT").stripTrailingZeros().toPlainString())
    }

    private fun signIn(userId: String) {
        server.store.table("users").add(JsonObject().apply {
            addProperty("userId", userId)
            addProperty("phone", "13800000000")
            addProperty("checkStatus", 2)
        })
        server.store.tokens[userId] = "token-$userId"
        SPUtils.setParam(app, "login_state", true)
        SPUtils.setParam(app, "user_id", userId)
        SPUtils.setParam(app, "user_token", "token-$userId")
    }

    private fun balance(coin: String, qty: String) {
        server.store.table("balances").add(JsonObject().apply {
            addProperty("userId", "100001")
            addProperty("coinName", coin)
            addProperty("qty", qty.toBigDecimal())
        })
    }

    private fun held(coin: String): BigDecimal =
        server.store.table("balances").first { it.get("coinName").asString == coin }.get("qty").asBigDecimal

    private inline fun <reified T : View> View.find(): T? = find(T::class.java) as T?

    private fun View.find(type: Class<*>): View? {
        if (type.isInstance(this)) return this
        if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).find(type)?.let { return it }
        return null
    }
}
