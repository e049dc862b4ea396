package com.prinoren.app.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.prinoren.app.chat.adapter.PrivateChatAdapter
import com.prinoren.app.chat.custom.PrezzieStatusPopup
import com.prinoren.app.findText
import com.prinoren.app.gift.GiftReceivedActivity
import com.prinoren.app.gift.GiftValidateActivity
import com.prinoren.app.gift.OpenGiftActivity
import com.prinoren.app.gift.SendGiftActivity
import com.prinoren.app.gift.custom.GiftConfirmPopup
import com.prinoren.app.information.open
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
import com.prinoren.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** N8-N12: prezzies sent into a chat and claimed there, the prezzie list, the histories, and a won card's code redeemed by a scan once. */
@RunWith(RobolectricTestRunner::class)
class PrezzieTest : StandInTest() {

    @Test
    fun listHistoryAndRedeemByScan() {
        signIn(server, "7")
        server.row("prezziePackets", """{"id":"1","code":"PZ000001","userId":"7","giftId":"1","giftQty":1,"giftTotalPlayer":2,"type":"2","selfPlay":"0",
            "toUserId":"","fromName":"me","toName":"Lobby","giftComment":"Enjoy","peerId":"p1","createTime":1767225600000}""")
        server.row("prezzieCards", """{"code":"PZ000001","userId":"9","won":true,"checkCode":"CHK12345","used":false,"createTime":1767225700000}""")
        server.row("prezziePackets", """{"id":"2","code":"PZ000002","userId":"9","giftId":"2","giftQty":1,"giftTotalPlayer":1,"type":"1","selfPlay":"0",
            "toUserId":"7","fromName":"bob","toName":"me","giftComment":"For you","peerId":"p7","createTime":1767225800000}""")
        server.row("prezzieCards", """{"code":"PZ000002","userId":"7","won":true,"checkCode":"CHK67890","used":false,"createTime":1767225900000}""")
        val list = Robolectric.buildActivity(ChatPrezzieListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ChatPrezzieListActivity::class.java)).setup().get()
        val prezzies = list.findViewById<RecyclerView>(R.id.rv_prezzie).adapter as ChatPrezzieAdapter
        waitFor { prezzies.data.size == 3 }
        assertEquals(listOf("Coffee card 5", "Coffee card 10", "Book card 20"), prezzies.data.map { it.name })

        list.findViewById<View>(R.id.head_view).findViewById<View>(R.id.iv_image).tap()
        val record = Robolectric.buildActivity(PrezzieRecordActivity::class.java, started(PrezzieRecordActivity::class.java)).setup().get()
        val sent = record.fragment(PrezzieRecordFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_record).adapter as PrezzieRecordAdapter
        waitFor { sent.data.size == 1 }
        assertEquals("PZ000001", sent.data[0].code)

        // N11: a card the user won in another's packet, not redeemed yet, opens its code
        record.findViewById<View>(R.id.tv_receive).tap()
        val received = record.fragment(PrezzieRecordFragment::class.java) { it.isResumed }.requireView().findViewById<RecyclerView>(R.id.rv_record)
        waitFor { received.adapter!!.itemCount == 1 }
        assertEquals(record.getString(R.string.prezzie_record_unrecognized), received.row(0).findViewById<TextView>(R.id.tv_content).text.toString())
        received.row(0).tap()
        assertEquals("CHK67890", started(PrezzieCodeActivity::class.java).getStringExtra("prezzie_code"))

        // a card's code scanned: redeemed once, refused the second time
        scan(record, "CHK12345")
        assertEquals("Coffee card 5", started(PrezzieUseActivity::class.java).getStringExtra("prezzie_data")!!.let { org.json.JSONObject(it).getString("name") })
        scan(record, "CHK12345")
        record.popup(PrezzieUsePopup::class.java)
        assertEquals(true, server.store.table("prezzieCards").single { it.get("checkCode").asString == "CHK12345" }.get("used").asBoolean)
    }

    /** N8: a prezzie sent into a private chat, as the chat's "+" menu opens the screen: one must be chosen and paid for. */
    @Test
    fun aPrezzieSentToAFriendIsPaidFromTheBalance() {
        signIn(server, "7")
        server.row("chatContacts", """{"id":"40","user_id":"7","to_user_id":"9","to_room_id":"","peer_id":"u7_9","is_top":0,"is_notify":1,"is_hidden":0}""")
        server.row("balances", """{"userId":"7","coinName":"USDT","qty":12}""")
        val app = RuntimeEnvironment.getApplication()
        val send = Robolectric.buildActivity(ChatPrezzieActivity::class.java, Intent(app, ChatPrezzieActivity::class.java)
            .putExtra("from", ChatPrezzieActivity.PRIVATE_CHAT).putExtra("user_id", "9").putExtra("chat_peer_id", "u7_9")
            .putExtra("from_name", "me").putExtra("to_name", "Ann")).setup().get()
        send.findViewById<View>(R.id.tv_confirm).tap() // nothing chosen yet
        send.showsMessage(send.getString(R.string.chat_prezzie_not_select_prezzie))
        send.findViewById<View>(R.id.select_layout).tap()
        val pick = started(ChatPrezzieListActivity::class.java)
        val list = Robolectric.buildActivity(ChatPrezzieListActivity::class.java, pick).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv_prezzie)
        waitFor { rows.adapter!!.itemCount == 3 }
        rows.row(2).findViewById<View>(R.id.tv_send).tap() // a 20 USDT card: more than the balance
        list.popup(SelectPrezziePopup::class.java).findViewById<View>(R.id.tv_confirm).tap()
        list.showsMessage(list.getString(R.string.balance_not_enough))
        list.popup(SelectPrezziePopup::class.java).findViewById<View>(R.id.tv_close).tap()
        passTime(2100)
        rows.row(0).findViewById<View>(R.id.tv_send).tap()
        waitFor { true }
        list.popup(SelectPrezziePopup::class.java).findViewById<View>(R.id.tv_confirm).tap()
        waitFor { list.isFinishing }
        shadowOf(send).receiveResult(pick, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        passTime(2100)
        send.findViewById<View>(R.id.tv_confirm).tap()
        send.showsMessage(send.getString(R.string.success))
        val packet = server.store.table("prezziePackets").first()
        assertEquals(listOf("1", "9", "u7_9", "1"), listOf("giftId", "toUserId", "peerId", "giftQty").map { packet.get(it).asString })
        // it went into the chat as its prezzie message
        assertEquals(packet.get("code").asString, org.json.JSONObject(server.store.table("chatMessages").single { it.get("peer_id").asString == "u7_9" }.get("content").asString).getString("code"))
        assertEquals(0, server.store.table("balances").single().get("qty").asBigDecimal.compareTo(7.toBigDecimal()))
    }

    private fun scan(record: Activity, code: String) {
        record.findViewById<View>(R.id.head_view).findViewById<View>(R.id.iv_image).tap()
        shadowOf(record).receiveResult(started(ScanActivity::class.java), Activity.RESULT_OK, Intent().putExtra("scan_result", code))
        waitFor { true }
    }
}
