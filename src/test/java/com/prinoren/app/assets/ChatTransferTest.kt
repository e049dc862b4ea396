package com.prinoren.app.assets

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.prinoren.app.R
import com.prinoren.app.chat.PrivateChatActivity
import com.prinoren.app.chat.close
import com.prinoren.app.chat.open
import com.prinoren.app.chat.row
import com.prinoren.app.chat.signIn
import com.prinoren.app.findText
import com.prinoren.app.information.CommunityTransferActivity
import com.prinoren.app.markOnline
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

/** H3: a transfer to the contact of a private chat, from the chat's functions. */
@RunWith(RobolectricTestRunner::class)
class ChatTransferTest {
    private val server = startServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun rows() {
        markOnline()
        server.row("users", """{"userId":"7","phone":"13800000007","password":"secret1","payPassword":"654321"}""")
        server.row("users", """{"userId":"100008","phone":"13800000008"}""")
        server.row("balances", """{"userId":"7","coinName":"USDT","qty":100}""")
        server.row("communityUsers", """{"id":"8","name":"ann","avatar":"","ex_id":"100008"}""")
        server.row("communityFollows", """{"userId":"7","followId":"8"}""")
        server.row("communityFollows", """{"userId":"8","followId":"7"}""")
        server.signIn("7", "me")
    }

    @After
    fun stop() = server.close()

    @Test
    fun userTransfersUsdtToTheChatsContact() {
        val chat: PrivateChatActivity = open(Intent(app, PrivateChatActivity::class.java)
            .putExtra("chat_user_id", "8").putExtra("chat_name", "ann").putExtra("chat_avatar", ""))
        waitFor { chat.chatStatus != null }
        chat.findViewById<View>(R.id.toolbox_btn_more).performClick()
        val transferName = app.getString(R.string.chat_room_function_transfer)
        // the panel shows a moment after the tap
        waitFor { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); chat.window.decorView.findText(transferName) != null }
        (chat.window.decorView.findText(transferName)!!.parent.parent as View).performClick()
        val transfer: CommunityTransferActivity = open(shadowOf(chat).nextStartedActivity)
        waitFor { transfer.findViewById<TextView>(R.id.tv_balance).text.contains("100") }
        val quantity = transfer.findViewById<EditText>(R.id.et_quantity)
        // more than the balance
        quantity.setText("120")
        transfer.findViewById<View>(R.id.tv_continue).performClick()
        waitFor { transfer.window.decorView.findText(app.getString(R.string.balance_not_enough)) != null }
        quantity.setText("30")
        Thread.sleep(2100)
        server.payAfterLoginPassword(transfer, "secret1")
        val sent = server.store.table("payTransfers").single()
        assertEquals(listOf("100008", "30", "u7_8"), listOf("toUserId", "qty", "communityPeerId").map { sent.get(it).asString })
        assertEquals(listOf("70", "30"), listOf("7", "100008").map { user ->
            server.store.table("balances").single { it.get("userId").asString == user }.get("qty").asBigDecimal.toPlainString() })
    }
}

