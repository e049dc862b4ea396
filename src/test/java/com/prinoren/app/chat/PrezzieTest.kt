/*
 * Checks the prezzie flows that start from a chat or the prezzie list, against the StandInTest
 * server seeded with packet, card, balance and message rows. The first test lists prezzies, reads
 * the sent and received histories, and redeems one card's check code twice by scanning; only the
 * first scan succeeds. The second test sends a prezzie from a private chat's menu. It checks the
 * refusals for an empty choice and for a card that costs more than the balance, then checks the
 * packet, the chat message and the balance left. The third test opens a red packet and a prezzie
 * from their bubbles as the receiver, then looks at the same prezzie as its sender. closeScreens()
 * runs closeApp() after each test.
 */
package com.prinoren.app.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.prinoren.app.chat.adapter.PrivateChatAdapter
import com.prinoren.app.chat.custom.PrezzieStatusPopup
import com.prinoren.app.gift.GiftReceivedActivity
import com.prinoren.app.gift.OpenGiftActivity
import android.widget.EditText
import com.prinoren.app.findText
import com.prinoren.app.onFirstScreen
import com.prinoren.app.gift.GiftValidateActivity
import com.prinoren.app.gift.SendGiftActivity
import com.prinoren.app.gift.custom.GiftConfirmPopup
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.tap
import com.prinoren.app.R
import com.prinoren.app.chat.adapter.ChatPrezzieAdapter
import com.prinoren.app.chat.adapter.PrezzieRecordAdapter
import com.prinoren.app.chat.custom.PrezzieUsePopup
import com.prinoren.app.chat.custom.SelectPrezziePopup
import com.prinoren.app.chat.fragment.PrezzieRecordFragment
import com.prinoren.app.information.StandInTest
import com.prinoren.app.information.fragment
import com.prinoren.app.information.popup
import com.prinoren.app.information.row
import com.prinoren.app.information.started
import com.prinoren.app.information.showsMessage
import com.prinoren.app.information.passTime
import com.prinoren.app.row
import com.prinoren.app.main.ScanActivity
import com.prinoren.app.signIn
import com.prinoren.app.markOnline
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** From a chat: a prezzie sent into a chat, a packet and a prezzie opened from the chat's bubbles, the prezzie list, the histories, and a won card's code redeemed by a scan once. */
@RunWith(RobolectricTestRunner::class)
class PrezzieTest : StandInTest() {
    /** The screens the chat helpers opened go with the test. */
    @After
    fun closeScreens() = closeApp()

    /**
     * Run with native graphics, so the layout assertions below measure text with real fonts.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured with real fonts: a squeezed status breaks its words
    fun listHistoryAndRedeemByScan() {
        signIn(server, "7")
        // Packet 1 is sent by user 7 for two players, so it is the only row in user 7's sent
        // history. Its card belongs to user 9, is won and is unused, and its check code CHK12345
        // is the one scanned below.
        server.row("prezziePackets", """{"id":"1","code":"PZ000001","userId":"7","giftId":"1","giftQty":1,"giftTotalPlayer":2,"type":"2","selfPlay":"0",
            "toUserId":"","fromName":"me","toName":"Lobby","giftComment":"Enjoy","peerId":"p1","createTime":1767225600000}""")
        server.row("prezzieCards", """{"code":"PZ000001","userId":"9","won":true,"checkCode":"CHK12345","used":false,"createTime":1767225700000}""")
        // Packet 2 is from user 9 to user 7.
        server.row("prezziePackets", """{"id":"2","code":"PZ000002","userId":"9","giftId":"2","giftQty":1,"giftTotalPlayer":1,"type":"1","selfPlay":"0",
            "toUserId":"7","fromName":"bob","toName":"me","giftComment":"For you","peerId":"p7","createTime":1767225800000}""")
        // This card is user 7's own, won and unused, so it is the single row of the received
        // history and opens code CHK67890.
        server.row("prezzieCards", """{"code":"PZ000002","userId":"7","won":true,"checkCode":"CHK67890","used":false,"createTime":1767225900000}""")
        // The list screen is built directly from an explicit Intent, not started from another
        // screen.
        val list = Robolectric.buildActivity(ChatPrezzieListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ChatPrezzieListActivity::class.java)).setup().get()
        val prezzies = list.findViewById<RecyclerView>(R.id.rv_prezzie).adapter as ChatPrezzieAdapter
        waitFor { prezzies.data.size == 3 }
        // None of these three names appears in the seeded rows. Packet 1's gift 1 is later shown
        // with the first row's name, and the second test stores gift 2 after picking row 1.
        assertEquals(listOf("Coffee card 5", "Coffee card 10", "Book card 20"), prezzies.data.map { it.name })

        // The header image fires the Intent for the record screen; started() returns that Intent,
        // and the screen is built from it on the next line.
        list.findViewById<View>(R.id.head_view).findViewById<View>(R.id.iv_image).tap()
        val record = Robolectric.buildActivity(PrezzieRecordActivity::class.java, started(PrezzieRecordActivity::class.java)).setup().get()
        // The first PrezzieRecordFragment found is the sent tab, which holds only PZ000001.
        val sent = record.fragment(PrezzieRecordFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_record).adapter as PrezzieRecordAdapter
        waitFor { sent.data.size == 1 }
        assertEquals("PZ000001", sent.data[0].code)

        // a card the user won in another's packet, not redeemed yet, opens its code
        record.findViewById<View>(R.id.tv_receive).tap()
        // After the tab switch the fragment is chosen by isResumed, so the received tab is read
        // and not the sent one.
        val received = record.fragment(PrezzieRecordFragment::class.java) { it.isResumed }.requireView().findViewById<RecyclerView>(R.id.rv_record)
        waitFor { received.adapter!!.itemCount == 1 }
        // A won card that has not been redeemed shows the unrecognized status string.
        assertEquals(record.getString(R.string.prezzie_record_unrecognized), received.row(0).findViewById<TextView>(R.id.tv_content).text.toString())
        received.row(0).tap()
        // The code screen receives the card's check code, not the packet code PZ000002.
        assertEquals("CHK67890", started(PrezzieCodeActivity::class.java).getStringExtra("prezzie_code"))

        // a card's code scanned: redeemed once, refused the second time
        scan(record, "CHK12345")
        // The use screen receives the prezzie as a JSON string; its name matches the list's first
        // row, which is gift 1 of packet 1.
        assertEquals("Coffee card 5", started(PrezzieUseActivity::class.java).getStringExtra("prezzie_data")!!.let { org.json.JSONObject(it).getString("name") })
        // The same code scanned a second time shows PrezzieUsePopup instead of a new use screen.
        scan(record, "CHK12345")
        val used = record.popup(PrezzieUsePopup::class.java)
        // its message, then its button
        assertTrue(used.findViewById<View>(R.id.tv_confirm).onFirstScreen() && used.findViewById<View>(R.id.tv_content).bottom <= used.findViewById<View>(R.id.tv_confirm).top)
        // The first scan set the card's used flag in the store.
        assertEquals(true, server.store.table("prezzieCards").single { it.get("checkCode").asString == "CHK12345" }.get("used").asBoolean)
    }

    /** A prezzie sent into a private chat from its "+" menu: one must be chosen, the value of the row chosen, and paid for. */
    @Test
    fun aPrezzieSentToAFriendIsPaidFromTheBalance() {
        // Row 169 gives the user with id 8 (ann) an ex_id. The one message in peer u7_8 gives the
        // chat with ann a history.
        server.annAndBob()
        server.store.table("communityUsers").single { it.get("id").asString == "8" }.addProperty("ex_id", "8") // ann's exchange account
        server.row("chatMessages", """{"id":"1","peer_id":"u7_8","user_id":"8","content":"hello","content_type":0,"created_time":1700000000,"session_index":1}""")
        // A balance of 12 USDT is less than the 20 USDT card and more than the 10 USDT card.
        // Paying 10 should leave 2.
        server.row("balances", """{"userId":"7","coinName":"USDT","qty":12}""")
        server.signIn("7", "me")
        val chat: PrivateChatActivity = openChat("ann")
        // The function menu is used only after the chat's status has loaded.
        waitFor { chat.chatStatus != null }
        chat.function(R.string.chat_room_function_gift)
        val send: ChatPrezzieActivity = next(chat)
        // Confirming with no prezzie chosen only shows the not-select message. The packet checked
        // below is the only row in the table.
        send.findViewById<View>(R.id.tv_confirm).tap() // nothing chosen yet
        send.showsMessage(send.getString(R.string.chat_prezzie_not_select_prezzie))
        send.findViewById<View>(R.id.select_layout).tap()
        // The Intent fired by select_layout is kept for two uses: to build the list screen and to
        // send the list's result back to the send screen.
        val pick = started(ChatPrezzieListActivity::class.java)
        val list = Robolectric.buildActivity(ChatPrezzieListActivity::class.java, pick).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv_prezzie)
        waitFor { rows.adapter!!.itemCount == 3 }
        // Row 2 costs 20 USDT, more than the 12 in the balance, so confirming shows
        // balance_not_enough and the popup stays open to be closed.
        rows.row(2).findViewById<View>(R.id.tv_send).tap() // a 20 USDT card: more than the balance
        list.popup(SelectPrezziePopup::class.java).findViewById<View>(R.id.tv_confirm).tap()
        list.showsMessage(list.getString(R.string.balance_not_enough))
        list.popup(SelectPrezziePopup::class.java).findViewById<View>(R.id.tv_close).tap()
        // Time is moved on 2.1 seconds between the two picks.
        passTime(2100)
        rows.row(1).findViewById<View>(R.id.tv_send).tap() // the 10 USDT coffee card
        waitFor { true }
        list.popup(SelectPrezziePopup::class.java).findViewById<View>(R.id.tv_confirm).tap()
        waitFor { list.isFinishing }
        // Robolectric does not hand a finished screen's result to the screen that started it, so
        // receiveResult passes the list's result code and Intent to the send screen for the pick
        // request.
        shadowOf(send).receiveResult(pick, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        passTime(2100)
        send.findViewById<View>(R.id.tv_confirm).tap()
        send.showsMessage(send.getString(R.string.success))
        // The packet holds gift 2 (the coffee card from row 1) for ann (id 8) in chat u7_8,
        // quantity 1.
        val packet = server.store.table("prezziePackets").first()
        assertEquals(listOf("2", "8", "u7_8", "1"), listOf("giftId", "toUserId", "peerId", "giftQty").map { packet.get(it).asString })
        // it went into the chat as its prezzie message
        assertEquals(packet.get("code").asString, org.json.JSONObject(server.store.table("chatMessages").single { it.get("content_type").asInt == 16 }.get("content").asString).getString("code"))
        // BigDecimal compareTo ignores scale, so 2 and 2.00 both pass; the expected value is 12
        // minus 10 equals 2.
        assertEquals(0, server.store.table("balances").single().get("qty").asBigDecimal.compareTo(2.toBigDecimal()))
    }

    /**
     * From a chat: a friend opens the red packet and claims the prezzie that came into their private chat, from
     * the bubbles; the sender's own bubble opens the sender's page, whose Details shows the prezzie's order.
     */
    @Test
    fun aPacketAndAPrezzieAreOpenedFromTheirBubbles() {
        server.annAndBob()
        server.row("users", """{"userId":"7","phone":"13800000007","checkStatus":2}""")
        server.row("communityUsers", """{"id":"7","name":"me","avatar":""}""")
        // The red packet holds 2 USDT in a single packet, with nothing grabbed yet, and belongs to
        // chat u7_8. When ann opens it, she should get the whole 2 USDT.
        server.row("redPackets", """{"id":"1","code":"RPCHAT23","userId":"7","accountNumber":"me","avatar":"","type":1,"coinId":"100","coinName":"USDT",
            "totalCoinQty":2,"totalPacketQty":1,"grabCoinQty":0,"grabPacketQty":0,"surplusCoinQty":2,"wishWords":"For ann","createTime":"2026-01-01 00:00:00",
            "expireTime":"2099-01-01 00:00:00","expireFlag":0,"takeFlag":0,"image":"","shareImage":"","url":"","isActivity":0,"peerId":"u7_8"}""")
        // This prezzie is for one player, from user 7 to ann (id 8), in the same chat.
        server.row("prezziePackets", """{"id":"1","code":"PZCHAT01","userId":"7","giftId":"1","giftQty":1,"giftTotalPlayer":1,"type":"1","selfPlay":"0",
            "toUserId":"8","fromName":"me","toName":"ann","giftComment":"Best wishes","peerId":"u7_8","createTime":1767225600000}""")
        // Both bubbles come from user 7. The content_type 14 message carries the red packet's
        // code, and the content_type 16 message carries the prezzie's code, in session order 1 and
        // 2.
        server.row("chatMessages", """{"id":"1","peer_id":"u7_8","user_id":"7","content":"{\"thumb\":\"\",\"code\":\"RPCHAT23\",\"title\":\"For ann\"}",
            "content_type":14,"created_time":1767225600,"session_index":1}""")
        server.row("chatMessages", """{"id":"2","peer_id":"u7_8","user_id":"7","content":"{\"code\":\"PZCHAT01\",\"title\":\"Best wishes\"}",
            "content_type":16,"created_time":1767225660,"session_index":2}""")
        signIn(server, "8")
        server.signIn("8", "ann")
        markOnline()
        val chat: PrivateChatActivity = openChat("me")
        val rows = chat.findViewById<RecyclerView>(R.id.rv_chat)
        // The list is awaited in exactly this order, so row 0 is the red packet bubble and row 1
        // is the prezzie bubble.
        waitFor { (rows.adapter as PrivateChatAdapter).dataList.map { it.content_type } == listOf(14, 16) }
        rows.row(0).findViewById<View>(R.id.red_packet).tap()
        val packet: OpenGiftActivity = next(chat)
        packet.findViewById<View>(R.id.tv_open).tap()
        // The single packet's whole 2 USDT goes to ann.
        assertEquals("2 USDT", next<GiftReceivedActivity>(packet).findViewById<TextView>(R.id.tv_quantity).text.toString())
        rows.row(1).findViewById<View>(R.id.prezzie_layout).tap()
        // The claim button is kept so that its text can be polled after the claim; it then changes
        // to the view-code label.
        val claim = chat.popup(PrezzieStatusPopup::class.java).findViewById<TextView>(R.id.tv_confirm)
        claim.tap()
        // the status reads: the sender's name on a line, the wish on the next
        assertEquals(2, chat.popup(PrezzieStatusPopup::class.java).findViewById<TextView>(R.id.tv_title).lineCount)
        // won: the button now shows the card's code
        waitFor { claim.text.toString() == chat.getString(R.string.chat_prezzie_view_code) }
        // A one-player packet makes one card. It is ann's, and the claim marked it as won.
        assertEquals(true, server.store.table("prezzieCards").single().get("won").asBoolean)
        val status = chat.popup(PrezzieStatusPopup::class.java)
        status.findViewById<View>(R.id.iv_close).tap()
        // Closing the popup removes it from its parent view.
        assertEquals(null, status.parent)

        // the sender, on their own bubble, is offered no claim: their page's Details opens the order, all claimed
        closeApp()
        // After ann's screens are closed, the same chat is reopened as its sender, user 7.
        server.signIn("7", "me")
        val own: PrivateChatActivity = openChat("ann")
        val mine = own.findViewById<RecyclerView>(R.id.rv_chat)
        waitFor { (mine.adapter as PrivateChatAdapter).dataList.any { it.content_type == 16 } }
        // The prezzie bubble is found by its content_type, not by a fixed row index.
        mine.row((mine.adapter as PrivateChatAdapter).dataList.indexOfFirst { it.content_type == 16 }).findViewById<View>(R.id.prezzie_layout).tap()
        val page = own.popup(PrezzieStatusPopup::class.java)
        waitFor { page.findViewById<View>(R.id.tv_detail) != null }
        // The sender's page has no tv_confirm, so the sender is offered no claim.
        assertEquals(null, page.findViewById<View>(R.id.tv_confirm))
        // its name and wish, painted white, stand on the page's dark card
        assertEquals(page.findViewById<View>(R.id.popup_layout), page.findViewById<View>(R.id.tv_title).parent)
        page.findViewById<View>(R.id.tv_detail).tap()
        // The Details label must fit on one line.
        assertEquals(1, page.findViewById<TextView>(R.id.tv_detail).lineCount)
        val order: PrezzieOrderActivity = next(own)
        // The order status shows the all-drawn string because ann has already claimed the only
        // card.
        waitFor { order.findViewById<TextView>(R.id.tv_status).text.contains(order.getString(R.string.chat_prezzie_order_all_draw)) }
    }

    /**
     * Taps the record screen's header image to start ScanActivity, then gives that request back
     * RESULT_OK with the code in scan_result, as a scan would.
     */
    private fun scan(record: Activity, code: String) {
        record.findViewById<View>(R.id.head_view).findViewById<View>(R.id.iv_image).tap()
        shadowOf(record).receiveResult(started(ScanActivity::class.java), Activity.RESULT_OK, Intent().putExtra("scan_result", code))
        waitFor { true }
    }
}
