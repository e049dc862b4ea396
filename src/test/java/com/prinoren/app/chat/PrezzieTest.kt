package com.prinoren.app.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.R
import com.prinoren.app.chat.adapter.ChatPrezzieAdapter
import com.prinoren.app.chat.adapter.PrezzieRecordAdapter
import com.prinoren.app.chat.custom.PrezzieUsePopup
import com.prinoren.app.chat.fragment.PrezzieRecordFragment
import com.prinoren.app.information.StandInTest
import com.prinoren.app.information.fragment
import com.prinoren.app.information.popup
import com.prinoren.app.information.row
import com.prinoren.app.information.started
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

    private fun scan(record: Activity, code: String) {
        record.findViewById<View>(R.id.head_view).findViewById<View>(R.id.iv_image).performClick()
        shadowOf(record).receiveResult(started(ScanActivity::class.java), Activity.RESULT_OK, Intent().putExtra("scan_result", code))
        waitFor { true }
    }
}
