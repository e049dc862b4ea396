/*
 * Robolectric tests for sending USDT from a private chat. The setup seeds a fake server with two
 * users, a balance of 100 for user 7, a mutual follow between community user 8 and user 7, and one
 * chat message, then signs in as 7. The first test opens the chat and picks the transfer function.
 * It is refused an amount over the balance, then pays 30 and checks the stored transfer, both
 * balances, the chat's transfer bubble and the detail screen it opens. The second test empties the
 * coin table and checks that the transfer screen shows no coin and asks for no coin data.
 */
package com.prinoren.app.assets

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.prinoren.app.R
import com.prinoren.app.chat.PrivateChatActivity
import com.prinoren.app.chat.close
import com.prinoren.app.chat.function
import com.prinoren.app.chat.next
import com.prinoren.app.chat.openChat
import com.prinoren.app.chat.row
import com.prinoren.app.chat.signIn
import com.prinoren.app.findText
import com.prinoren.app.row
import com.prinoren.app.tap
import com.prinoren.app.information.CommunityTransferActivity
import com.prinoren.app.information.CommunityTransferDetailActivity
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.markOnline
import com.prinoren.app.requestsAnswered
import com.prinoren.app.startServer
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A transfer to the contact of a private chat, from the chat's functions. */
@RunWith(RobolectricTestRunner::class)
class ChatTransferTest {
    /**
     * Each test instance gets its own server, which stop closes after the test.
     */
    private val server = startServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun rows() {
        markOnline()
        server.row("users", """{"userId":"7","phone":"13800000007","password":"secret1","payPassword":"654321"}""")
        server.row("users", """{"userId":"100008","phone":"13800000008"}""")
        server.row("balances", """{"userId":"7","coinName":"USDT","qty":100}""")
        // ex_id ties community user 8 to account 100008, which the stored transfer must name as
        // toUserId.
        server.row("communityUsers", """{"id":"8","name":"ann","avatar":"","ex_id":"100008"}""")
        server.row("communityFollows", """{"userId":"7","followId":"8"}""")
        server.row("communityFollows", """{"userId":"8","followId":"7"}""")
        // their chat, listed by its message
        server.row("chatMessages", """{"id":"1","peer_id":"u7_8","user_id":"8","content":"hello","content_type":0,"created_time":1700000000,"session_index":1}""")
        server.signIn("7", "me")
    }

    @After
    fun stop() = server.close()

    @Test
    fun userTransfersUsdtToTheChatsContact() {
        val chat: PrivateChatActivity = openChat("ann")
        // The chat's functions are used only after its status has loaded.
        waitFor { chat.chatStatus != null }
        chat.function(R.string.chat_room_function_transfer)
        val transfer: CommunityTransferActivity = next(chat)
        // Amounts are entered only once the seeded balance of 100 is on screen, so the
        // over-balance check has a balance to compare against.
        waitFor { transfer.findViewById<TextView>(R.id.tv_balance).text.contains("100") }
        val quantity = transfer.findViewById<EditText>(R.id.et_quantity)
        // more than the balance
        quantity.setText("120")
        transfer.findViewById<View>(R.id.tv_continue).tap()
        waitFor { transfer.window.decorView.findText(app.getString(R.string.balance_not_enough)) != null }
        quantity.setText("30")
        Thread.sleep(2100)
        server.payAfterLoginPassword(transfer, "secret1")
        val sent = server.store.table("payTransfers").single()
        // Trace: user 7 starts with 100 and sends 30, leaving 70. User 100008 had no balance row,
        // so single requires the transfer to have created exactly one, holding 30.
        assertEquals(listOf("100008", "30", "u7_8"), listOf("toUserId", "qty", "communityPeerId").map { sent.get(it).asString })
        assertEquals(listOf("70", "30"), listOf("7", "100008").map { user ->
            server.store.table("balances").single { it.get("userId").asString == user }.get("qty").asBigDecimal.toPlainString() })
        // the chat shows the transfer, whose bubble opens its detail
        val messages = chat.findViewById<RecyclerView>(R.id.rv_chat)
        lateinit var bubble: View
        // Scans every row for the first one that holds a transfer view. bubble is lateinit because
        // it is set inside the waited lambda.
        waitFor { (0 until messages.adapter!!.itemCount).firstNotNullOfOrNull { messages.row(it).findViewById<View>(R.id.transfer) }?.also { bubble = it } != null }
        assertEquals("30 USDT", bubble.findViewById<TextView>(R.id.tv_quantity).text.toString())
        bubble.tap()
        // The detail screen receives the transfer as a JSON string extra, and its orderNo must
        // match the server's stored row.
        assertEquals(sent.get("orderNo").asString, com.google.gson.JsonParser.parseString(opened(chat, CommunityTransferDetailActivity::class.java)
            .intent.getStringExtra("transfer_detail")).asJsonObject.get("orderNo").asString)
    }

    @Test
    fun transferOpensWhenNoCoinIsOffered() {
        // With the flash coin table empty, the pay index has no coin to name.
        server.store.table("flashCoins").clear()
        val chat: PrivateChatActivity = openChat("ann")
        waitFor { chat.chatStatus != null }
        chat.function(R.string.chat_room_function_transfer)
        val transfer: CommunityTransferActivity = next(chat)
        // the pay index names no coin: none is shown, and no coin's data is asked
        waitFor { server.requests().contains("POST /yibiPay/indexV1") && requestsAnswered() }
        // Runs the main looper's pending tasks, so the screen has applied the index answer before
        // the coin field is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", transfer.findViewById<TextView>(R.id.tv_coin).text.toString())
        assertEquals(0, server.requests().count { it == "POST /yibiPay/selectUserCoinInfo" })
    }
}
