package com.prinoren.app.assets

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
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

    private fun qty(table: String, coin: String): String =
        server.store.table(table).single { it.get("coinName").asString == coin }.get("qty").asBigDecimal.stripTrailingZeros().toPlainString()

    private fun signIn(userId: String) = com.prinoren.app.signIn(server, userId)

    private fun balance(table: String, coin: String, qty: String) {
        server.store.table(table).add(JsonObject().apply {
            addProperty("userId", "100001")
            addProperty("coinName", coin)
            addProperty("qty", qty.toBigDecimal())
        })
    }
}
