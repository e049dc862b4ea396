/*
 * Robolectric tests that drive the app's asset screens against a local StandInServer and read its
 * store afterwards. Most tests seed the server's tables, launch the app and reach a screen through
 * taps, then poll with waitFor until a view or a stored row shows the expected state. Each test
 * starts from the same state: the device is marked online, a fresh server is started and user
 * 100001 is signed in. The server is stopped after each test. Screens opened for a result are
 * built with Robolectric.buildActivity, and their result is handed back by hand with
 * receiveResult, because the test, not Android, builds them. The private helpers at the end seed
 * balances, look up quantities, make direct HTTP calls and open the pay screens that several tests
 * share.
 */
package com.prinoren.app.assets

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.Intent
import android.view.View
import com.angcyo.tablayout.DslTabLayout
import com.prinoren.app.assets.custom.PayCoinPopup
import com.prinoren.app.assets.custom.TransferTipPopup
import com.prinoren.app.assets.custom.WithdrawBottomPopup
import com.prinoren.app.assets.fragment.AssetFragment
import com.prinoren.app.assets.fragment.FundAccountFragment
import com.prinoren.app.assets.fragment.AssetDetailFragment
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.JsonObject
import com.prinoren.app.R
import com.prinoren.app.ext.saveSpInt
import com.prinoren.app.find
import com.prinoren.app.onFirstScreen
import com.prinoren.app.findText
import com.prinoren.app.findHint
import com.prinoren.app.latestToast
import com.prinoren.app.launchApp
import com.prinoren.app.readsBeside
import com.prinoren.app.requestsAnswered
import com.prinoren.app.row
import com.prinoren.app.tap
import com.prinoren.app.main.ScanActivity
import com.prinoren.app.markOnline
import com.prinoren.app.startServer
import com.prinoren.app.utils.SPUtils
import com.prinoren.app.utils.UnitSymbol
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
import sh.tyy.wheelpicker.core.WheelPickerRecyclerView
import standin.StandInServer

/** The app against the stand-in server: the assets a signed-in user moves and sees. */
@RunWith(RobolectricTestRunner::class)
class AssetsTest {

    /**
     * Replaced for each test in start(), so no store contents carry over from one test to the
     * next.
     */
    private lateinit var server: StandInServer
    /**
     * A getter rather than a stored value, so it reads the current Robolectric application on each
     * use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Marks the device online, starts the server, then signs in; the server must exist before
     * signIn, which is given the server.
     */
    @Before
    fun start() {
        markOnline()
        server = startServer()
        signIn("100001")
    }

    /**
     * Stops the server each test started, so the next test's start() can begin a fresh one.
     */
    @After
    fun stop() {
        server.stop()
    }

    /**
     * Moves 40 USDT from the fund account to the futures account (100 becomes 60 and 40), then
     * swaps direction and moves 15 back (futures 40 becomes 25, fund 60 becomes 75).
     */
    @Test
    fun transferMovesUsdtFromFundToFuturesAccount() {
        // Seeds the fund account with 100 USDT for user 100001; balance() always writes for that
        // user.
        balance("balances", "USDT", "100")
        val assets = launchApp().get().assetsTab()
        assets.openFund().findViewById<View>(R.id.tv_transfer).tap()
        // opened() fails at once if the started screen is not TransferActivity, so a wrong
        // destination names itself.
        val transfer = opened(assets.requireActivity(), TransferActivity::class.java)
        val shown = transfer.findViewById<TextView>(R.id.tv_balance)
        // The balance comes from the server, so the test polls until it reads 100 USDT before
        // typing the amount.
        waitFor { shown.text.contains("100 USDT") }
        transfer.findViewById<EditText>(R.id.et_amount).setText("40")
        transfer.findViewById<TextView>(R.id.tv_confirm).tap()
        // A stored transfer row means the server has handled the request, so the balance rows can
        // be read afterwards.
        waitFor { server.store.table("transfers").isNotEmpty() }
        // The futures row exists only after the server creates it; qty() throws if it finds no
        // matching row or more than one.
        assertEquals("40", qty("futuresBalances", "USDT"))
        assertEquals("60", qty("balances", "USDT"))
        // The screen refreshes its balance after the transfer: 100 − 40 = 60.
        waitFor { shown.text.contains("60 USDT") }
        // the notice closed, the direction swapped: from the futures account back to the fund account
        transfer.window.decorView.find<TransferTipPopup>()!!.findViewById<View>(R.id.iv_close).tap()
        transfer.findViewById<View>(R.id.iv_exchange).tap()
        // After the swap, the source is the futures account, which now holds 40.
        waitFor { shown.text.contains("40 USDT") }
        transfer.findViewById<EditText>(R.id.et_amount).setText("15")
        Thread.sleep(2100)
        transfer.findViewById<TextView>(R.id.tv_confirm).tap()
        // Waits for a second stored transfer, not just a non-empty table, because the first one is
        // already there.
        waitFor { server.store.table("transfers").size == 2 }
        // Futures 40 − 15 = 25 and fund 60 + 15 = 75, both read back through qty() with trailing
        // zeros stripped.
        assertEquals(listOf("25", "75"), listOf(qty("futuresBalances", "USDT"), qty("balances", "USDT")))
    }

    /**
     * Deposit addresses come from the server's depositAddresses table. The test checks that the
     * shown address matches the stored row for the picked network, first for USDT and then for
     * BTC.
     */
    @Test
    fun depositShowsTheAddressOfTheNetworkPicked() {
        app.saveSpInt("type_deposit", 1)
        val assets = launchApp().get().assetsTab()
        coinRow(assets, "USDT").findViewById<View>(R.id.tv_deposit).tap()
        // Started from the coin row's Deposit button in the fund account, not from the coin's
        // detail.
        val deposit = opened(assets.requireActivity(), DepositActivity::class.java)
        // the coin's networks have come with its addresses
        waitFor { deposit.findViewById<TextView>(R.id.tv_limit).text.isNotEmpty() }
        // no network picked yet
        deposit.findViewById<View>(R.id.tv_copy_address).tap()
        // Copying before a network is picked should only raise the select-network toast.
        waitFor { latestToast() == app.getString(R.string.select_main_net_first) }
        deposit.findViewById<View>(R.id.tv_main_net).tap()
        // The network menu is a dialog, so its entries are searched in the latest dialog's window,
        // not in the activity.
        val menu = ShadowDialog.getLatestDialog().window!!.decorView
        menu.findText("Tron(TRC20)")!!.tap()
        // single() also proves that there is exactly one TRC20 address row in the store.
        val address = server.store.table("depositAddresses").single { it.get("type").asString == "TRC20" }.get("address").asString
        assertEquals(address, deposit.findViewById<TextView>(R.id.tv_address).text.toString())
        // Checks that the stored address has the shape of a Tron address, a leading T followed by
        // 33 characters.
        assertTrue(address.matches(Regex("^T[1-9A-HJ-NP-Za-km-z]{33}$")))
        // another coin from the coin chooser: its own network and address
        deposit.findViewById<View>(R.id.ll_coin).tap()
        lateinit var coins: RecyclerView
        // The coin chooser is a popup inside the activity's window; the test polls until its list
        // has been laid out.
        waitFor { deposit.window.decorView.find<WithdrawBottomPopup>()?.findViewById<RecyclerView>(R.id.rv_coin)?.also { coins = it } != null }
        // Looks up the BTC row by its text rather than its position, because the chooser's order
        // is not fixed by the test.
        coins.row((0 until coins.adapter!!.itemCount).first { coins.row(it).findViewById<TextView>(R.id.tv_name).text.toString() == "BTC" }).tap()
        // The picked coin must show before its networks are asked for; otherwise the menu could
        // still list USDT's networks.
        waitFor { deposit.findViewById<TextView>(R.id.tv_coin).text.toString() == "BTC" }
        Thread.sleep(2100)
        deposit.findViewById<View>(R.id.tv_main_net).tap()
        ShadowDialog.getLatestDialog().window!!.decorView.findText("Bitcoin")!!.tap()
        // Like TRC20 above, single() requires exactly one BTC address row.
        assertEquals(server.store.table("depositAddresses").single { it.get("type").asString == "BTC" }.get("address").asString,
            deposit.findViewById<TextView>(R.id.tv_address).text.toString())
    }

    /**
     * Pays 30 USDT from user 100001 to user 200002 through a scanned code. The payer needs the
     * login password, secret1, at the check; 100 − 30 = 70 stays with the payer and 30 reaches the
     * payee.
     */
    @Test
    fun userPaysAScannedPayeeAfterTheLoginPassword() {
        balance("balances", "USDT", "100")
        // The signed-in user is the only row in users, so single() reaches it; both of its
        // passwords are set here.
        server.store.table("users").single().apply { addProperty("password", "secret1"); addProperty("payPassword", "654321") }
        // The payee must exist in users so that the scanned userId resolves to a person.
        server.store.table("users").add(JsonObject().apply { addProperty("userId", "200002"); addProperty("phone", "13900000000") })
        val index = openPayIndex()
        index.findViewById<View>(R.id.iv_scan).tap()
        // the camera reads the payee's code
        val scan = shadowOf(index).nextStartedActivityForResult
        // The scan screen is only checked by class; its result is given directly, without running
        // the camera.
        assertEquals(ScanActivity::class.java.name, scan.intent.component!!.className)
        // The scan result carries the payee (userId=200002) and the coin (coinId=21) as query
        // parameters on the server's own root.
        shadowOf(index).receiveResult(scan.intent, android.app.Activity.RESULT_OK, Intent().putExtra("scan_result", "${server.root()}/yibi_pay?userId=200002&coinId=21"))
        // The scan result leads the pay index to start ScanPayActivity, which opened() then
        // builds.
        val pay = opened(index, ScanPayActivity::class.java)
        // the payer's balance has come (the check against it runs at the tap)
        waitFor { pay.findViewById<TextView>(R.id.tv_balance).text.contains("100") }
        // no amount entered
        pay.findViewById<View>(R.id.tv_continue).tap()
        // The empty-amount message is found as text anywhere in the window, since it is not tied
        // to a known view id.
        waitFor { pay.window.decorView.findText(app.getString(R.string.pay_quantity_empty)) != null }
        pay.findViewById<EditText>(R.id.et_quantity).setText("30")
        Thread.sleep(2100)
        // Taps continue, gives secret1 at the popup and waits for a payTransfers row; see
        // payAfterLoginPassword.
        server.payAfterLoginPassword(pay, "secret1")
        // The payer's 100 USDT less the 30 paid.
        assertEquals("70", qty("balances", "USDT", "100001"))
        // The payee had no USDT row before the payment, so this row is created by the server and
        // holds exactly the 30 paid.
        assertEquals("30", qty("balances", "USDT", "200002"))
    }

    /**
     * Three deposits are seeded (50 USDT, 1 BTC, 20 USDT), and two red packets are sent through
     * the server's own endpoints. The test then checks the record list, a deposit's detail and the
     * gift tabs.
     */
    @Test
    fun recordsListTheCoinsDepositsAndGiftPayments() {
        // the user sends a red packet of 10 USDT and takes the whole of one of 5 USDT that another user sent
        balance("balances", "USDT", "100")
        // The red packet calls below pass checkKey 654321, which must match each sender's
        // payPassword.
        server.store.table("users").single().addProperty("payPassword", "654321")
        server.store.table("users").add(JsonObject().apply { addProperty("userId", "200002"); addProperty("payPassword", "654321") })
        // call() sends the header "token-" plus the user id, so user 200002 needs this token in
        // the store to be accepted.
        server.store.tokens["200002"] = "token-200002"
        // 200002 needs a USDT balance of its own to fund the 5 USDT packet it sends.
        server.store.table("balances").add(JsonObject().apply { addProperty("userId", "200002"); addProperty("coinName", "USDT"); addProperty("qty", 50) })
        // 100001 sends one packet of 10 USDT, which the sent gift tab later shows as -10 USDT.
        call("/redPacket/award", "100001", """{"coinId":"100","totalCoinQty":"10","totalPacketQty":"1","type":"1","checkType":"6","checkKey":"654321"}""")
        // 200002's packet code is read from the reply so that 100001 can grab it.
        val code = call("/redPacket/award", "200002", """{"coinId":"100","totalCoinQty":"5","totalPacketQty":"1","type":"1","checkType":"6","checkKey":"654321"}""")
            .getAsJsonObject("data").getAsJsonObject("redPacket").get("code").asString
        // With totalPacketQty 1, this grab takes the whole 5 USDT, which the received gift tab
        // later shows as +5.
        call("/redPacket/grab", "100001", """{"code":"$code"}""")
        // Seeds the deposits in order, so the 20 USDT one is added last.
        for ((coin, qty) in listOf("USDT" to 50, "BTC" to 1, "USDT" to 20)) {
            server.store.table("deposits").add(JsonObject().apply {
                // The id is computed before the add, so the three rows get ids 1, 2 and 3.
                addProperty("id", server.store.table("deposits").size + 1); addProperty("userId", "100001"); addProperty("shortName", coin)
                addProperty("image", ""); addProperty("qty", qty); addProperty("toAddress", "0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAed")
                addProperty("status", "2"); addProperty("fee", 0); addProperty("txId", "0xabc"); addProperty("createTime", "2026-12-15 08:00:00")
            })
        }
        val assets = launchApp().get().assetsTab()
        assets.openFund().findViewById<View>(R.id.iv_record).tap()
        val records = opened(assets.requireActivity(), AssetRecordActivity::class.java)
        // Three rows means all deposits are listed, across coins.
        waitFor { records.findViewById<RecyclerView>(R.id.rv_record)?.adapter?.itemCount == 3 }
        // Read only after the wait, because the list view may not exist until the records page is
        // in place.
        val list = records.findViewById<RecyclerView>(R.id.rv_record)
        // every coin's, newest first; a credited deposit reads as done in the list and in its detail
        val row = list.row()
        // The top row is the last seeded deposit (id 3, 20 USDT); its status 2 is expected to read
        // as success.
        assertEquals(listOf("USDT", "20", app.getString(R.string.success)), listOf(R.id.tvCoinName, R.id.tvNumber, R.id.tvStatus).map { row.findViewById<TextView>(it).text.toString() })
        row.tap()
        val detail = opened(records, RecordDetailActivity::class.java)
        // The detail names the record a deposit and signs the amount: +20 USDT.
        assertEquals(app.getString(R.string.deposit_assets), detail.findViewById<TextView>(R.id.tv_type).text.toString())
        assertEquals("+20 USDT", detail.findViewById<TextView>(R.id.tv_quantity).text.toString())
        assertEquals(app.getString(R.string.success), detail.findViewById<TextView>(R.id.tv_status).text.toString())
        // the gift payments: sent, then received
        val tabs = records.findViewById<DslTabLayout>(R.id.tab_layout)
        // Holds whichever gift list was found last, so after the loop it is tab 4's list, the
        // received one.
        lateinit var gifts: RecyclerView
        // Tab 3 lists sent gifts and tab 4 received ones; each is expected to hold exactly one
        // row.
        for ((tab, amount) in listOf(3 to "-10 USDT", 4 to "+5 USDT")) {
            tabs.getChildAt(tab).tap()
            // The page fragment is looked up by its tag, "f" followed by the tab index, and must
            // be resumed with one loaded row before its text is read.
            waitFor { records.supportFragmentManager.fragments.firstOrNull { it.isResumed && it.tag == "f$tab" }?.view?.findViewById<RecyclerView>(R.id.rv_record)
                ?.takeIf { it.adapter?.itemCount == 1 }?.also { gifts = it } != null }
            assertEquals(amount, gifts.row().findViewById<TextView>(R.id.tv_reward).text.toString())
        }
        // The received gift's row opens a detail that calls it a gift receipt.
        gifts.row().tap()
        assertEquals(app.getString(R.string.gift_receipt), opened(records, GiftTurnoverDetailActivity::class.java).findViewById<TextView>(R.id.tv_detail).text.toString())
    }

    /** A call to the server as the user's app makes it (a gift payment done elsewhere). */
    private fun call(path: String, user: String, body: String): JsonObject {
        // Posts straight to the server, outside the app, so the gift payments exist before the app
        // asks for records.
        val connection = java.net.URL(server.root() + path).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // Identifies the caller by id and by the token "token-" plus the id, the same form the
        // store keeps for 200002.
        connection.setRequestProperty("userid", user)
        connection.setRequestProperty("accesstoken", "token-$user")
        connection.setRequestProperty("Content-Type", "application/json")
        // use closes the output stream, which completes the body before the reply is read.
        connection.outputStream.use { it.write(body.toByteArray()) }
        // Reading the input stream sends the request and waits for the whole reply.
        val reply = com.google.gson.JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
        // A failed call stops the test here, with the whole reply as its message.
        assertTrue(reply.toString(), reply.get("success").asBoolean)
        return reply
    }

    /**
     * Checks the receive code screen with one seeded receipt from 200002. It covers saving and
     * sharing the code, setting an amount that converts at the coin's price, clearing it, and
     * switching coins before the new price has arrived.
     */
    @Test
    fun receiveCodeShowsWithTheLatestPaymentsWhichOpen() {
        // The sender of the seeded receipt must exist as a user.
        server.store.table("users").add(JsonObject().apply { addProperty("userId", "200002"); addProperty("phone", "13900000000") })
        // A payment from 200002 to the signed-in user, so it appears in the latest payments as
        // received.
        server.store.table("payTransfers").add(JsonObject().apply {
            addProperty("transfer_id", "1"); addProperty("orderNo", "1765785600000"); addProperty("from_user_id", "200002")
            addProperty("from_user_name", "13900000000"); addProperty("toUserId", "100001"); addProperty("toUserName", "13800000000")
            addProperty("qty", 30); addProperty("coinName", "USDT"); addProperty("coinId", "21"); addProperty("image", "")
            addProperty("createTime", "2026-12-15 08:00:00"); addProperty("status", 1); addProperty("remark", ""); addProperty("avatar", "")
        })
        val index = openPayIndex()
        val records = index.findViewById<RecyclerView>(R.id.rv_record)
        // The latest payments list holds only the seeded receipt.
        waitFor { records.adapter!!.itemCount == 1 }
        // the code is drawn from the pay index, which answers apart from the records
        waitFor { index.findViewById<android.widget.ImageView>(R.id.iv_code).drawable != null }
        // The row starts PayDetailActivity directly, so its intent is read rather than the screen
        // built.
        records.row().tap()
        val detail = shadowOf(index).nextStartedActivity
        assertEquals(PayDetailActivity::class.java.name, detail.component!!.className)
        // received by this user
        assertTrue(detail.getStringExtra("pay_detail")!!.contains("\"type\":2"))
        // the code is saved to the gallery, drawn around the user's picture (the server's default one), and shared
        index.findViewById<View>(R.id.tv_save).tap()
        // Saving reports success as text on the screen.
        waitFor { index.window.decorView.findText(app.getString(R.string.success)) != null }
        index.findViewById<View>(R.id.tv_share).tap()
        var shared: Intent? = null
        waitFor { nextScreen(index)?.also { shared = it } != null }
        // nextScreen skips the permission request that saving may start, and reaches the share
        // screen.
        assertEquals("share_type_qr", shared!!.getStringExtra("share_type"))
        // a code with an amount: "Set an amount", found by its word, asks for the amount on a screen of its own
        index.window.decorView.findText(app.getString(R.string.pay_set_quantity))!!.tap()
        // Holds the amount screen's request, so its result can be fed back to the index.
        var asked: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // The amount screen is started for its result, so the index can show the amount it
        // returns.
        waitFor { shadowOf(index).nextStartedActivityForResult?.also { asked = it } != null }
        val amount = Robolectric.buildActivity(PayQuantityActivity::class.java, asked!!.intent).setup().get()
        // The coin name comes from the server, so the test polls until it shows.
        waitFor { amount.findViewById<TextView>(R.id.tv_coin).text.isNotEmpty() }
        // the amount converts once the coin's price has come: typed until it shows its value
        val field = amount.window.decorView.findHint(app.getString(R.string.input_pay_quantity)) as EditText
        // The text is set again on each poll, so a change fires again once the price has arrived
        // and tv_convert fills.
        waitFor { field.setText("5"); amount.findViewById<TextView>(R.id.tv_convert).text.isNotEmpty() }
        amount.findViewById<View>(R.id.tv_confirm).tap()
        // Hands the amount screen's result back to the index, which Robolectric does not do
        // between screens the test built itself.
        shadowOf(index).receiveResult(asked!!.intent, android.app.Activity.RESULT_OK, shadowOf(amount).resultIntent)
        // The index shows the amount set, 5, ahead of the coin.
        waitFor { index.findViewById<TextView>(R.id.tv_coin).text.startsWith("5 ") }
        // the same button clears the amount again
        index.window.decorView.findText(app.getString(R.string.pay_reset))!!.tap()
        // Clearing the amount puts back the set-amount label.
        assertEquals(app.getString(R.string.pay_set_quantity), index.findViewById<TextView>(R.id.tv_quantity).text.toString())
        // another coin picked, its amount typed before its price has come: converted at its own price once it comes
        index.window.decorView.findText(app.getString(R.string.pay_set_quantity))!!.tap()
        // Reuses asked for the second amount screen.
        waitFor { shadowOf(index).nextStartedActivityForResult?.also { asked = it } != null }
        val again = Robolectric.buildActivity(PayQuantityActivity::class.java, asked!!.intent).setup().get()
        val convert = again.findViewById<TextView>(R.id.tv_convert)
        val typed = again.window.decorView.findHint(app.getString(R.string.input_pay_quantity)) as EditText
        // Types 5 for the first coin until it converts, so the first coin's price is known to the
        // screen.
        waitFor { typed.setText("5"); convert.text.isNotEmpty() }
        // Opens the coin wheel popup.
        again.findViewById<View>(R.id.tv_coin).tap()
        // the coin wheel settles with BTC, the second coin, at its centre
        waitFor { again.window.decorView.find<PayCoinPopup>()?.findViewById<WheelPickerRecyclerView>(R.id.wheel_view)?.getCurrentPosition() == 1 }
        // the server busy (its store held) while the coin is picked and its amount typed: the price is still on its way
        synchronized(server.store) {
            // Confirms BTC while the server is held, so BTC's price cannot arrive yet.
            again.window.decorView.find<PayCoinPopup>()!!.findViewById<View>(R.id.tv_confirm).tap()
            assertEquals("BTC", again.findViewById<TextView>(R.id.tv_coin).text.toString())
            // Typing 1 while the price is pending must not convert at the old coin's price.
            typed.setText("1")
            // not converted at the previous coin's price meanwhile
            assertEquals("", convert.text.toString())
        }
        // Once the store is released, 1 BTC converts at BTC's own price and reads 426000 in the
        // app's unit.
        waitFor { convert.text.toString() == "≈ 426000 ${UnitSymbol.unit}" }
    }

    /**
     * With no flash coins offered, both the amount screen and the pay screen open and show an
     * empty coin. Each screen's answer from the pay index is awaited by counting the requests made
     * to it.
     */
    @Test
    fun payScreensOpenWhenNoCoinIsOffered() {
        // Clears the offered coins, so every answer from the pay index names none.
        server.store.table("flashCoins").clear()
        val index = openPayIndex()
        // The code drawn means the index's first answer has been taken in.
        waitFor { index.findViewById<android.widget.ImageView>(R.id.iv_code).drawable != null }
        // the amount's screen asks the index again: no coin to show
        val asks = indexAsks()
        // Opening the amount screen asks the pay index once more, so asks + 1 is expected.
        index.window.decorView.findText(app.getString(R.string.pay_set_quantity))!!.tap()
        var asked: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor { shadowOf(index).nextStartedActivityForResult?.also { asked = it } != null }
        val amount = Robolectric.buildActivity(PayQuantityActivity::class.java, asked!!.intent).setup().get()
        // Waits for that extra answer to be taken in before the empty coin is asserted.
        indexAnswered(asks + 1)
        // An empty coin, not a crash or a leftover name, when the answer holds no coin.
        assertEquals("", amount.findViewById<TextView>(R.id.tv_coin).text.toString())
        // a payee's code that names no coin: the pay screen opens, with none to pay
        server.store.table("users").add(JsonObject().apply { addProperty("userId", "200002"); addProperty("phone", "13900000000") })
        index.findViewById<View>(R.id.iv_scan).tap()
        val scan = shadowOf(index).nextStartedActivityForResult
        // This code has no coinId, so the pay screen has no coin to start from.
        shadowOf(index).receiveResult(scan.intent, android.app.Activity.RESULT_OK, Intent().putExtra("scan_result", "${server.root()}/yibi_pay?userId=200002"))
        val pay = opened(index, ScanPayActivity::class.java)
        // The pay screen asks the index again, the second ask after the count was taken.
        indexAnswered(asks + 2)
        assertEquals("", pay.findViewById<TextView>(R.id.tv_coin).text.toString())
    }

    /**
     * Counts the calls the server has logged, by method and path, to the pay index.
     */
    private fun indexAsks() = server.requests().count { it == "POST /yibiPay/indexV1" }

    /** The pay index has been asked this many times, and the app has taken its answers in. */
    private fun indexAnswered(times: Int) {
        // Both a matching count and no pending answer are needed; the count alone is reached
        // before the reply arrives.
        waitFor { indexAsks() == times && requestsAnswered() }
        // Runs whatever the answer posted to the main thread, so the views hold its result.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * With 100 USDT in the fund account and nothing in futures, the total reads about 100.00 USDT.
     * Two accounts are listed until the small balances are hidden, which leaves one.
     */
    @Test
    fun assetsTabShowsTheTotalOfBothAccountsAndHidesEmptyOnes() {
        balance("balances", "USDT", "100")
        val assets = launchApp().get().assetsTab()
        val total = assets.requireView().findViewById<TextView>(R.id.tv_total_count)
        waitFor { total.text.contains("≈ 100.00 USDT") }
        val accounts = assets.requireView().findViewById<RecyclerView>(R.id.rv_account)
        // One row each for the fund account and the futures account.
        assertEquals(2, accounts.adapter!!.itemCount)
        // the futures account holds nothing: hidden with the small balances
        assets.requireView().findViewById<View>(R.id.tv_hide).tap()
        // Hiding the small balances removes the empty futures row.
        assertEquals(1, accounts.adapter!!.itemCount)
        // The remaining row is the fund account, with its balance without decimals.
        assertEquals("100 USDT", accounts.row().findViewById<TextView>(R.id.tv_balance).text.toString())
        // the eye hides the amounts
        assets.requireView().findViewById<View>(R.id.tv_total).tap()
        // The eye swaps the total for asterisks without changing the data.
        assertTrue(total.text.contains("******"))
    }

    /**
     * The list puts the most valued coin first and filters by a search that ignores case. Tapping
     * a coin row starts a screen with the coin's id.
     */
    @Test
    fun fundAccountListsTheCoinsBySearchAndOpensOne() {
        // 100 USDT and 0.5 BTC are seeded; the list still shows three coins, so one is listed with
        // no seeded balance.
        balance("balances", "USDT", "100")
        balance("balances", "BTC", "0.5")
        val assets = launchApp().get().assetsTab()
        val fund = assets.openFund()
        val coins = fund.findViewById<RecyclerView>(R.id.rv_coin)
        // The fund account's coins come from the server, so the test polls until all three are
        // listed.
        waitFor { coins.adapter!!.itemCount == 3 }
        // the most valued first
        assertEquals("BTC", coins.row(0).findViewById<TextView>(R.id.tv_short_name).text.toString())
        // a name no coin holds
        fund.findViewById<EditText>(R.id.et_search).setText("xyz")
        // If the empty view is hidden, takeIf gives null and the text reads "null", so the
        // assertion fails.
        assertEquals(app.getString(R.string.no_data), fund.findViewById<TextView>(R.id.tv_empty).takeIf { it.isShown }?.text.toString())
        // Lower-case "usd" is expected to match USDT, so the search ignores case.
        fund.findViewById<EditText>(R.id.et_search).setText("usd")
        assertEquals(1, coins.adapter!!.itemCount)
        coins.row(0).tapCoin()
        // USDT is coin 21 here, the same id the coin detail asks the server for.
        assertEquals(21, shadowOf(assets.requireActivity()).nextStartedActivity.getIntExtra("coin_id", 0))
    }

    /**
     * The USDT detail shows the seeded holding and the one seeded withdrawal on its second tab.
     */
    @Test
    fun coinDetailShowsTheHoldingAndItsWithdrawals() {
        balance("balances", "USDT", "100")
        // A USDT withdrawal of user 100001, the one row expected on the detail's withdrawal tab.
        server.store.table("withdrawals").add(JsonObject().apply {
            addProperty("id", 1); addProperty("userId", "100001"); addProperty("shortName", "USDT"); addProperty("image", "")
            addProperty("qty", 29); addProperty("fee", 1); addProperty("toAddress", "TXYZabcdefghijkmnopqrstuvwxyz12345")
            addProperty("status", "1"); addProperty("txId", "0xdef"); addProperty("createTime", "2026-12-15 08:00:00")
        })
        val assets = launchApp().get().assetsTab()
        coinRow(assets, "USDT").tapCoin()
        val detail = opened(assets.requireActivity(), AssetDetailActivity::class.java)
        // The detail has asked for coin 21's data, so the balance is in place.
        waitFor { server.requests().contains("POST /userCoin/rechargeShow/21") }
        // The holding is 100, with trailing zeros stripped.
        assertEquals("100", detail.findViewById<TextView>(R.id.tv_balance).text.toString())
        // the screen opens at its top: the holding on the first screen
        assertTrue(detail.findViewById<View>(R.id.tv_balance).onFirstScreen())
        // The cost amount comes in its own answer; the test waits for it before reading the labels
        // beside it.
        waitFor { detail.findViewById<TextView>(R.id.tv_cost_amount).text.isNotEmpty() }
        // Each pair of text views is expected to read its label next to its value; readsBeside
        // checks this.
        detail.readsBeside(listOf(Triple(R.id.tv_new_price_text, R.id.tv_new_price, R.string.newest_price), Triple(R.id.tv_cost_amount_text, R.id.tv_cost_amount, R.string.cost_amount)))
        // USDT is no market's coin: there is nothing to trade it in
        detail.findViewById<View>(R.id.tv_spot).tap()
        // Trading USDT is refused with the forbid_transfer message.
        waitFor { detail.window.decorView.findText(app.getString(R.string.forbid_transfer)) != null }
        // The second tab holds the coin's withdrawals.
        detail.findViewById<DslTabLayout>(R.id.tab_layout).getChildAt(1).tap()
        // Any resumed detail page whose list holds one row counts, since more than one
        // AssetDetailFragment exists.
        waitFor { detail.supportFragmentManager.fragments.filterIsInstance<AssetDetailFragment>().any { it.isResumed && it.view?.findViewById<RecyclerView>(R.id.rv_record)?.adapter?.itemCount == 1 } }
    }

    /**
     * With fewer days of income than the chart's range, the chart draws only the days it has.
     */
    @Test
    fun coinDetailDrawsAnIncomeShorterThanTheRange() {
        balance("balances", "USDT", "100")
        val assets = launchApp().get().assetsTab()
        coinRow(assets, "USDT").tapCoin()
        val detail = opened(assets.requireActivity(), AssetDetailActivity::class.java)
        // the server keeps one day of income, fewer than the seven days the chart opens on: that day is drawn
        waitFor { detail.findViewById<TextView>(R.id.tv_cost_amount).text.isNotEmpty() }
        // One entry for the one day the server keeps; data is null if the chart drew nothing.
        assertEquals(1, detail.findViewById<LineChart>(R.id.chart).data?.entryCount)
    }

    /**
     * Withdraws 20 USDT to a Tron address: the fund account drops from 100 to 80, and the stored
     * withdrawal is 19 after the 1 USDT fee.
     */
    @Test
    fun withdrawalToATronAddressLeavesTheFundAccount() {
        balance("balances", "USDT", "100")
        // A trade password is required for the withdrawal and checked at the final dialog.
        server.store.table("users").single().apply { addProperty("transactionPassword", "123456"); addProperty("needTransactionPassword", 1) }
        // openWithdraw goes through the fund account's USDT row to WithdrawActivity.
        val withdraw = launchApp().get().assetsTab().openWithdraw()
        waitFor { withdraw.findViewById<TextView>(R.id.tv_balance).text.contains("100 USDT") }
        withdraw.findViewById<EditText>(R.id.et_amount).setText("20")
        // no network picked yet
        withdraw.findViewById<View>(R.id.tv_withdraw).tap()
        // The withdrawal is refused until a network is picked.
        waitFor { withdraw.window.decorView.findText(app.getString(R.string.select_main_net_first)) != null }
        withdraw.findViewById<View>(R.id.tv_main_net).tap()
        // The network list is shown in the window; the test waits for its Tron entry.
        waitFor { withdraw.window.decorView.findText("Tron(TRC20)") != null }
        (withdraw.window.decorView.findText("Tron(TRC20)")!!.parent as View).tap()
        // A Tron address to send to, later expected in the stored withdrawal.
        val address = "TJRabPrwbZy45sbavfcjinPJC18kjpRTv8"
        withdraw.findViewById<EditText>(R.id.et_address).setText(address)
        // The fee's label is expected beside its value.
        withdraw.readsBeside(listOf(Triple(R.id.tv_fee_text, R.id.tv_fee, R.string.fee)))
        // a tap elsewhere hands the typed address to the screen
        withdraw.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0f, 5000f, 0))
        // Real time passes before the withdrawal is submitted.
        Thread.sleep(2100)
        // Submits, agrees to the risk notice, gives the trade password and waits for a stored
        // withdrawal.
        server.confirmWithdrawal(withdraw, "123456")
        // the fee of 1 USDT comes out of the amount
        assertEquals("80", qty("balances", "USDT"))
        // single() requires that exactly one withdrawal was stored.
        val done = server.store.table("withdrawals").single()
        // The stored quantity is the 20 typed less the 1 fee, 19.
        assertEquals(listOf(address, "19"), listOf(done.get("toAddress").asString, done.get("qty").asBigDecimal.stripTrailingZeros().toPlainString()))
        // After the withdrawal, the app opens its record detail.
        waitFor { shadowOf(withdraw).nextStartedActivity?.component?.className == RecordDetailActivity::class.java.name }
    }

    /**
     * Adds an address to the empty book, with a remark longer than 10 characters refused first,
     * then deletes it. Both the stored row and the list are checked.
     */
    @Test
    fun addressBookAddsAnAddressAndDeletesIt() {
        val withdraw = launchApp().get().assetsTab().openWithdraw()
        waitFor { withdraw.findViewById<TextView>(R.id.tv_balance).text.isNotEmpty() }
        withdraw.findViewById<View>(R.id.tv_address).tap()
        // The book is started for its result; the test builds it from the intent the withdrawal
        // screen started.
        val book = Robolectric.buildActivity(AddressActivity::class.java, shadowOf(withdraw).nextStartedActivityForResult.intent).setup().get()
        // The empty view is checked only after the book has asked for its list.
        waitFor { server.requests().contains("POST /coinAddress/list") }
        assertEquals(View.VISIBLE, book.findViewById<View>(R.id.tv_empty).visibility)
        book.findViewById<View>(R.id.tv_add).tap()
        // Holds the add screen's request, so its result can be given back to the book later.
        val adding = shadowOf(book).nextStartedActivityForResult
        val add = Robolectric.buildActivity(AddAddressActivity::class.java, adding.intent).setup().get()
        add.findViewById<EditText>(R.id.et_address).setText("0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAed")
        add.findViewById<EditText>(R.id.et_remark).setText("my cold wallet")
        // the remark is over 10 characters
        add.findViewById<View>(R.id.tv_commit).tap()
        waitFor { add.window.decorView.findText(app.getString(R.string.remark_hint)) != null }
        // "cold" is 4 characters and is accepted.
        add.findViewById<EditText>(R.id.et_remark).setText("cold")
        Thread.sleep(2100)
        add.findViewById<View>(R.id.tv_commit).tap()
        // Saving asks for a confirmation in a dialog; the test waits for its submit button.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_submit) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_submit).tap()
        // The add screen finishes once the server has stored the address.
        waitFor { add.isFinishing }
        // The address is stored under USDT's coin id 21 with the remark as typed.
        assertEquals(listOf("21", "cold"), server.store.table("withdrawAddresses").single().let { listOf(it.get("coinId").asString, it.get("remark").asString) })
        // Hands the add screen's result back to the book, which then lists the new address.
        shadowOf(book).receiveResult(adding.intent, android.app.Activity.RESULT_OK, shadowOf(add).resultIntent)
        val list = book.findViewById<RecyclerView>(R.id.rv_address)
        waitFor { list.adapter!!.itemCount == 1 }
        list.row().findViewById<View>(R.id.iv_delete).tap()
        // Deleting removes both the stored row and the listed one.
        waitFor { server.store.table("withdrawAddresses").isEmpty() && list.adapter!!.itemCount == 0 }
    }

    /**
     * Seeds one payment from 100001, two receipts from 200002 and one withdrawal. The pay
     * history's four tabs list them in the order payments, receipts, deposits, withdrawals, and a
     * withdrawal opens its detail.
     */
    @Test
    fun paymentHistoryListsPaymentsReceiptsAndWithdrawals() {
        server.store.table("users").add(JsonObject().apply { addProperty("userId", "200002"); addProperty("phone", "13900000000") })
        // One sent and two received, giving the counts 1 and 2 on the first two tabs.
        for ((from, to) in listOf("100001" to "200002", "200002" to "100001", "200002" to "100001")) {
            server.store.table("payTransfers").add(JsonObject().apply {
                // The ids and order numbers use the table's size before each add, so the three
                // rows differ (ids 1, 2 and 3).
                addProperty("transfer_id", server.store.table("payTransfers").size + 1); addProperty("orderNo", "176578560000${server.store.table("payTransfers").size}")
                addProperty("from_user_id", from); addProperty("from_user_name", from); addProperty("toUserId", to); addProperty("toUserName", to)
                addProperty("qty", 5); addProperty("coinName", "USDT"); addProperty("coinId", "21"); addProperty("image", "")
                addProperty("createTime", "2026-12-15 08:00:00"); addProperty("status", 1); addProperty("remark", ""); addProperty("avatar", "")
            })
        }
        // The one withdrawal, expected on tab 3 and in its detail as -29 USDT.
        server.store.table("withdrawals").add(JsonObject().apply {
            addProperty("id", 1); addProperty("userId", "100001"); addProperty("shortName", "USDT"); addProperty("image", "")
            addProperty("qty", 29); addProperty("fee", 1); addProperty("toAddress", "TJRabPrwbZy45sbavfcjinPJC18kjpRTv8")
            addProperty("status", "1"); addProperty("txId", "0xdef"); addProperty("createTime", "2026-12-15 08:00:00")
        })
        val index = openPayIndex()
        // More in the pay index opens the full history.
        index.findViewById<View>(R.id.tv_more).tap()
        val history = opened(index, PayRecordActivity::class.java)
        val tabs = history.findViewById<DslTabLayout>(R.id.tab_layout)
        // one payment, two receipts, no deposit (its empty view shows), one withdrawal
        listOf(1, 2, 0, 1).forEachIndexed { tab, count ->
            tabs.getChildAt(tab).tap()
            // A count of 0 is also true before the list loads, so an empty tab also needs the
            // deposit request made and its empty view shown.
            waitFor {
                // Pages are looked up by the tag "f" followed by the tab index.
                val page = history.supportFragmentManager.fragments.firstOrNull { it.isResumed && it.tag == "f$tab" }?.view
                page?.findViewById<RecyclerView>(R.id.rv_record)?.adapter?.itemCount == count
                    && (count > 0 || server.requests().contains("POST /property/recharge") && page.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE)
            }
        }
        // The withdrawal tab's page, the last one visited.
        val withdrawals = history.supportFragmentManager.fragments.first { it.tag == "f3" }.requireView()
        withdrawals.findViewById<RecyclerView>(R.id.rv_record).row().tap()
        val detail = opened(history, RecordDetailActivity::class.java)
        assertEquals(app.getString(R.string.withdraw_assets), detail.findViewById<TextView>(R.id.tv_type).text.toString())
        // The withdrawal's detail shows its quantity of 29 as a debit; the fee is not added.
        assertEquals("-29 USDT", detail.findViewById<TextView>(R.id.tv_quantity).text.toString())
    }

    /**
     * Reads the one row of the table for this coin and user; single throws if there is none or
     * more than one. The quantity is shown as plain text without trailing zeros: 60.00 reads "60",
     * not "6E+1".
     */
    private fun qty(table: String, coin: String, user: String = "100001"): String =
        server.store.table(table).single { it.get("coinName").asString == coin && it.get("userId").asString == user }.get("qty").asBigDecimal.stripTrailingZeros().toPlainString()

    /** A finger on the row where its coin's name stands, which reaches the row (its middle holds the row's Deposit). */
    private fun View.tapCoin() = findViewById<View>(R.id.tv_short_name).tap()

    /** The coin's row in the fund account of the Assets tab. */
    private fun coinRow(assets: AssetFragment, coin: String): View {
        // Opens the fund account anew each time it is called.
        val coins = assets.openFund().findViewById<RecyclerView>(R.id.rv_coin)
        // Three coins are listed; the row is looked up by its short name, and first throws if none
        // matches.
        waitFor { coins.adapter!!.itemCount == 3 }
        return coins.row((0 until 3).first { coins.row(it).findViewById<TextView>(R.id.tv_short_name).text.toString() == coin })
    }

    /** The receive code, opened from the pay row of the Assets tab. */
    private fun openPayIndex(): PayIndexActivity {
        // Launches the app and goes through the Assets tab each time, so each call gives a fresh
        // screen.
        val assets = launchApp().get().assetsTab()
        assets.requireView().findViewById<View>(R.id.pay_layout).tap()
        // The pay row starts PayIndexActivity, which opened() builds and returns.
        return opened(assets.requireActivity(), PayIndexActivity::class.java)
    }

    /**
     * Signs in against this test's server, so it must run after the server has started.
     */
    private fun signIn(userId: String) = com.prinoren.app.signIn(server, userId)

    /**
     * Always adds a row for user 100001; other users' balances are added inline in the tests.
     */
    private fun balance(table: String, coin: String, qty: String) {
        server.store.table(table).add(JsonObject().apply {
            addProperty("userId", "100001")
            addProperty("coinName", coin)
            // The quantity is stored as a BigDecimal, so qty() reads it back without rounding.
            addProperty("qty", qty.toBigDecimal())
        })
    }
}
