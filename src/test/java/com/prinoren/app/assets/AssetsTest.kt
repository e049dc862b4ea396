package com.prinoren.app.assets

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.prinoren.app.R
import com.prinoren.app.ext.saveSpInt
import com.prinoren.app.latestToast
import com.prinoren.app.startServer
import com.prinoren.app.utils.SPUtils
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandInServer

/** Area G of the app against the stand-in server: the assets a signed-in user moves and sees. */
@RunWith(RobolectricTestRunner::class)
class AssetsTest {

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // the device is online: NetWork reports a network error before each request otherwise
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        server = startServer()
        signIn("100001")
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun transferMovesUsdtFromFundToFuturesAccount() {
        balance("balances", "USDT", "100")
        val transfer = Robolectric.buildActivity(TransferActivity::class.java).setup().get()
        val shown = transfer.findViewById<TextView>(R.id.tv_balance)
        waitFor { shown.text.contains("100 USDT") }
        transfer.findViewById<EditText>(R.id.et_amount).setText("40")
        transfer.findViewById<TextView>(R.id.tv_confirm).performClick()
        waitFor { server.store.table("transfers").isNotEmpty() }
        assertEquals("40", qty("futuresBalances", "USDT"))
        assertEquals("60", qty("balances", "USDT"))
        waitFor { shown.text.contains("60 USDT") }
    }

    @Test
    fun depositShowsTheAddressOfTheNetworkPicked() {
        app.saveSpInt("type_deposit", 1)
        val deposit = Robolectric.buildActivity(DepositActivity::class.java,
            Intent(app, DepositActivity::class.java).putExtra("coin_id", 100)).setup().get()
        waitFor { server.requests().contains("GET /userCoin/recharge/100") }
        // no network picked yet
        deposit.findViewById<View>(R.id.tv_copy_address).performClick()
        waitFor { latestToast() == app.getString(R.string.select_main_net_first) }
        deposit.findViewById<View>(R.id.tv_main_net).performClick()
        val menu = ShadowDialog.getLatestDialog().window!!.decorView
        menu.findText("Tron(TRC20)")!!.performClick()
        val address = server.store.table("depositAddresses").single().get("address").asString
        assertEquals(address, deposit.findViewById<TextView>(R.id.tv_address).text.toString())
        assertTrue(address.matches(Regex("^T[1-9A-HJ-NP-Za-km-z]{33}$")))
    }

    private fun View.findText(text: String): View? = if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findText(text) } }

    private fun qty(table: String, coin: String): String =
        server.store.table(table).single { it.get("coinName").asString == coin }.get("qty").asBigDecimal.stripTrailingZeros().toPlainString()

    private fun signIn(userId: String) {
        server.store.table("users").add(JsonObject().apply {
            addProperty("userId", userId)
            addProperty("phone", "13800000000")
            addProperty("checkStatus", 2)
            addProperty("registerType", 1)
        })
        server.store.tokens[userId] = "token-$userId"
        SPUtils.setParam(app, "login_state", true)
        SPUtils.setParam(app, "user_id", userId)
        SPUtils.setParam(app, "user_token", "token-$userId")
    }

    private fun balance(table: String, coin: String, qty: String) {
        server.store.table(table).add(JsonObject().apply {
            addProperty("userId", "100001")
            addProperty("coinName", coin)
            addProperty("qty", qty.toBigDecimal())
        })
    }
}
