package com.prinoren.app.assets

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.google.gson.JsonObject
import com.prinoren.app.R
import com.prinoren.app.assets.custom.PayValidatePopup
import com.prinoren.app.utils.PayScanUtil
import com.prinoren.app.ext.saveSpInt
import com.prinoren.app.find
import com.prinoren.app.findText
import com.prinoren.app.latestToast
import com.prinoren.app.row
import com.prinoren.app.markOnline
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
        markOnline()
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
            Intent(app, DepositActivity::class.java).putExtra("coin_id", 21)).setup().get()
        // the coin's networks have come with its addresses
        waitFor { deposit.findViewById<TextView>(R.id.tv_limit).text.isNotEmpty() }
        // no network picked yet
        deposit.findViewById<View>(R.id.tv_copy_address).performClick()
        waitFor { latestToast() == app.getString(R.string.select_main_net_first) }
        deposit.findViewById<View>(R.id.tv_main_net).performClick()
        val menu = ShadowDialog.getLatestDialog().window!!.decorView
        menu.findText("Tron(TRC20)")!!.performClick()
        val address = server.store.table("depositAddresses").single { it.get("type").asString == "TRC20" }.get("address").asString
        assertEquals(address, deposit.findViewById<TextView>(R.id.tv_address).text.toString())
        assertTrue(address.matches(Regex("^T[1-9A-HJ-NP-Za-km-z]{33}$")))
    }

    @Test
    fun userPaysAScannedPayeeAfterTheLoginPassword() {
        balance("balances", "USDT", "100")
        server.store.table("users").single().apply { addProperty("password", "secret1"); addProperty("payPassword", "654321") }
        server.store.table("users").add(JsonObject().apply { addProperty("userId", "200002"); addProperty("phone", "13900000000") })
        PayScanUtil.toUserId = "200002"
        PayScanUtil.coinId = 21
        val pay = Robolectric.buildActivity(ScanPayActivity::class.java).setup().get()
        waitFor { server.requests().contains("POST /yibiPay/selectUserCoinInfo") }
        // no amount entered
        pay.findViewById<View>(R.id.tv_continue).performClick()
        waitFor { pay.window.decorView.findText(app.getString(R.string.pay_quantity_empty)) != null }
        pay.findViewById<EditText>(R.id.et_quantity).setText("30")
        Thread.sleep(2100)
        pay.findViewById<View>(R.id.tv_continue).performClick()
        val popup = pay.window.decorView.find<PayValidatePopup>()!!
        popup.findViewById<EditText>(R.id.et_validate).setText("secret1")
        popup.findViewById<View>(R.id.tv_continue).performClick()
        waitFor { server.store.table("payTransfers").isNotEmpty() }
        assertEquals("70", qty("balances", "USDT", "100001"))
        assertEquals("30", qty("balances", "USDT", "200002"))
    }

    @Test
    fun depositRecordsListTheCoinsDepositsAndOpenOne() {
        for ((coin, qty) in listOf("USDT" to 50, "BTC" to 1, "USDT" to 20)) {
            server.store.table("deposits").add(JsonObject().apply {
                addProperty("id", server.store.table("deposits").size + 1); addProperty("userId", "100001"); addProperty("shortName", coin)
                addProperty("image", ""); addProperty("qty", qty); addProperty("toAddress", "0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAed")
                addProperty("status", "1"); addProperty("fee", 0); addProperty("txId", "0xabc"); addProperty("createTime", "2026-12-15 08:00:00")
            })
        }
        val records = Robolectric.buildActivity(AssetRecordActivity::class.java, Intent(app, AssetRecordActivity::class.java)
            .putExtra("record_tab", 0).putExtra("coin_id", 21).putExtra("coin_name", "USDT")).setup().get()
        waitFor { records.findViewById<RecyclerView>(R.id.rv_record)?.adapter?.itemCount == 2 }
        val list = records.findViewById<RecyclerView>(R.id.rv_record)
        // newest first, the BTC deposit left out
        val row = list.row()
        assertEquals("20", row.findViewById<TextView>(R.id.tvNumber).text.toString())
        row.performClick()
        val detail = Robolectric.buildActivity(RecordDetailActivity::class.java, shadowOf(records).nextStartedActivity).setup().get()
        assertEquals(app.getString(R.string.deposit_assets), detail.findViewById<TextView>(R.id.tv_type).text.toString())
        assertEquals("+20 USDT", detail.findViewById<TextView>(R.id.tv_quantity).text.toString())
    }

    @Test
    fun receiveCodeShowsWithTheLatestPaymentsWhichOpen() {
        server.store.table("users").add(JsonObject().apply { addProperty("userId", "200002"); addProperty("phone", "13900000000") })
        server.store.table("payTransfers").add(JsonObject().apply {
            addProperty("transfer_id", "1"); addProperty("orderNo", "1765785600000"); addProperty("from_user_id", "200002")
            addProperty("from_user_name", "13900000000"); addProperty("toUserId", "100001"); addProperty("toUserName", "13800000000")
            addProperty("qty", 30); addProperty("coinName", "USDT"); addProperty("coinId", "21"); addProperty("image", "")
            addProperty("createTime", "2026-12-15 08:00:00"); addProperty("status", 1); addProperty("remark", ""); addProperty("avatar", "")
        })
        val index = Robolectric.buildActivity(PayIndexActivity::class.java).setup().get()
        val records = index.findViewById<RecyclerView>(R.id.rv_record)
        waitFor { records.adapter!!.itemCount == 1 }
        assertTrue(index.findViewById<android.widget.ImageView>(R.id.iv_code).drawable != null)
        records.row().performClick()
        val detail = shadowOf(index).nextStartedActivity
        assertEquals(PayDetailActivity::class.java.name, detail.component!!.className)
        // received by this user
        assertTrue(detail.getStringExtra("pay_detail")!!.contains("\"type\":2"))
    }

    private fun qty(table: String, coin: String, user: String = "100001"): String =
        server.store.table(table).single { it.get("coinName").asString == coin && it.get("userId").asString == user }.get("qty").asBigDecimal.stripTrailingZeros().toPlainString()

    private fun signIn(userId: String) = com.prinoren.app.signIn(server, userId)

    private fun balance(table: String, coin: String, qty: String) {
        server.store.table(table).add(JsonObject().apply {
            addProperty("userId", "100001")
            addProperty("coinName", coin)
            addProperty("qty", qty.toBigDecimal())
        })
    }
}
