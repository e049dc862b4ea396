package com.prinoren.app.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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

/** N10-N12: the prezzie list, its send history, and a won card's code redeemed by a scan once. */
@RunWith(RobolectricTestRunner::class)
class PrezzieTest : StandInTest() {

    @Test
    fun listHistoryAndRedeemByScan() {
        signIn(server, "7")
        server.row("prezziePackets", """{"id":"1","code":"PZ000001","userId":"7","giftId":"1","giftQty":1,"giftTotalPlayer":2,"type":"2","selfPlay":"0",
            "toUserId":"","fromName":"me","toName":"Lobby","giftComment":"Enjoy","peerId":"p1","createTime":1767225600000}""")
        server.row("prezzieCards", """{"code":"PZ000001","userId":"9","won":true,"checkCode":"CHK12345","used":false,"createTime":1767225700000}""")
        val list = Robolectric.buildActivity(ChatPrezzieListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ChatPrezzieListActivity::class.java)).setup().get()
        val prezzies = list.findViewById<RecyclerView>(R.id.rv_prezzie).adapter as ChatPrezzieAdapter
        waitFor { prezzies.data.size == 3 }
        assertEquals(listOf("Coffee card 5", "Coffee card 10", "Book card 20"), prezzies.data.map { it.name })

        list.findViewById<View>(R.id.head_view).findViewById<View>(R.id.iv_image).performClick()
        val record = Robolectric.buildActivity(PrezzieRecordActivity::class.java, started(PrezzieRecordActivity::class.java)).setup().get()
        val sent = record.fragment(PrezzieRecordFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_record).adapter as PrezzieRecordAdapter
        waitFor { sent.data.size == 1 }
        assertEquals("PZ000001", sent.data[0].code)

        // a card's code scanned: redeemed once, refused the second time
        scan(record, "CHK12345")
        assertEquals("Coffee card 5", started(PrezzieUseActivity::class.java).getStringExtra("prezzie_data")!!.let { org.json.JSONObject(it).getString("name") })
        scan(record, "CHK12345")
        record.popup(PrezzieUsePopup::class.java)
        assertEquals(true, server.store.table("prezzieCards").single().get("used").asBoolean)
    }

    /** N8: a prezzie sent into a private chat, as the chat's "+" menu opens the screen: one must be chosen and paid for. */
    @Test
    fun aPrezzieSentToAFriendIsPaidFromTheBalance() {
        signIn(server, "7")
        server.row("balances", """{"userId":"7","coinName":"USDT","qty":12}""")
        val app = RuntimeEnvironment.getApplication()
        val send = Robolectric.buildActivity(ChatPrezzieActivity::class.java, Intent(app, ChatPrezzieActivity::class.java)
            .putExtra("from", ChatPrezzieActivity.PRIVATE_CHAT).putExtra("user_id", "9").putExtra("chat_peer_id", "p9")
            .putExtra("from_name", "me").putExtra("to_name", "Ann")).setup().get()
        send.findViewById<View>(R.id.tv_confirm).performClick() // nothing chosen yet
        send.showsMessage(send.getString(R.string.chat_prezzie_not_select_prezzie))
        send.findViewById<View>(R.id.select_layout).performClick()
        val pick = started(ChatPrezzieListActivity::class.java)
        val list = Robolectric.buildActivity(ChatPrezzieListActivity::class.java, pick).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv_prezzie)
        waitFor { rows.adapter!!.itemCount == 3 }
        rows.row(2).findViewById<View>(R.id.tv_send).performClick() // a 20 USDT card: more than the balance
        list.popup(SelectPrezziePopup::class.java).findViewById<View>(R.id.tv_confirm).performClick()
        list.showsMessage(list.getString(R.string.balance_not_enough))
        list.popup(SelectPrezziePopup::class.java).findViewById<View>(R.id.tv_close).performClick()
        passTime(2100)
        rows.row(0).findViewById<View>(R.id.tv_send).performClick()
        waitFor { true }
        list.popup(SelectPrezziePopup::class.java).findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { list.isFinishing }
        shadowOf(send).receiveResult(pick, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        passTime(2100)
        send.findViewById<View>(R.id.tv_confirm).performClick()
        send.showsMessage(send.getString(R.string.success))
        val packet = server.store.table("prezziePackets").first()
        assertEquals(listOf("1", "9", "p9", "1"), listOf("giftId", "toUserId", "peerId", "giftQty").map { packet.get(it).asString })
        assertEquals(0, server.store.table("balances").single().get("qty").asBigDecimal.compareTo(7.toBigDecimal()))
    }

    private fun scan(record: Activity, code: String) {
        record.findViewById<View>(R.id.head_view).findViewById<View>(R.id.iv_image).performClick()
        shadowOf(record).receiveResult(started(ScanActivity::class.java), Activity.RESULT_OK, Intent().putExtra("scan_result", code))
        waitFor { true }
    }
}
