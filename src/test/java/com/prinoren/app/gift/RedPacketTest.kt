package com.prinoren.app.gift

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import android.widget.TextView
import com.prinoren.app.R
import com.prinoren.app.gift.custom.GiftConfirmPopup
import com.prinoren.app.gift.fragment.GiftFragment
import com.prinoren.app.gift.fragment.ReceiveGiftFragment
import com.prinoren.app.gift.fragment.SendGiftFragment
import com.prinoren.app.information.fragment.CommunicationFragment
import com.prinoren.app.main.MainActivity
import com.prinoren.app.information.fragment
import com.prinoren.app.information.passTime
import com.prinoren.app.information.popup
import com.prinoren.app.information.row
import com.prinoren.app.information.StandInTest
import com.prinoren.app.information.showsMessage
import com.prinoren.app.information.started
import com.prinoren.app.information.tapTab
import com.prinoren.app.signIn
import com.prinoren.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** N1-N3: red packets on the community tab's gift page. */
@RunWith(RobolectricTestRunner::class)
class RedPacketTest : StandInTest() {
    /** MainActivity's tab 3, its gift page, and that page's send or receive page. */
    private fun <T : Fragment> giftPage(page: Class<T>): View {
        val activity = openMain()
        activity.tapTab(3)
        activity.fragment(CommunicationFragment::class.java).requireView().findViewById<TextView>(R.id.tv_gift).performClick()
        // the page's "receive" tab shows the receive page
        if (page == ReceiveGiftFragment::class.java) activity.fragment(GiftFragment::class.java).requireView().findViewById<View>(R.id.tv_receive).performClick()
        return activity.fragment(page).requireView()
    }

    /** N1: a red packet sent from the gift page, confirmed with the login password, leaves the balance. */
    @Test
    fun aSentPacketIsPaidFromTheBalance() {
        signIn(server, "7")
        server.store.table("users").single().addProperty("password", "pw7")
        server.row("balances", """{"userId":"7","coinName":"USDT","qty":10}""")
        giftPage(SendGiftFragment::class.java).findViewById<TextView>(R.id.tv_send).performClick()
        val send = Robolectric.buildActivity(SendGiftActivity::class.java, started(SendGiftActivity::class.java)).setup().get()
        assertEquals("USDT", send.findViewById<TextView>(R.id.tv_name).text.toString())

        // no count: the count is refused before anything is sent
        send.findViewById<EditText>(R.id.et_quantity).setText("5")
        send.findViewById<TextView>(R.id.tv_next).performClick()
        send.showsMessage(send.getString(R.string.gift_quantity_error))

        passTime(2100)
        send.findViewById<EditText>(R.id.et_count).setText("2")
        send.findViewById<EditText>(R.id.et_quantity).setText("5")
        send.findViewById<EditText>(R.id.et_wish).setText("Cheers")
        send.findViewById<TextView>(R.id.tv_next).performClick()
        send.popup(GiftConfirmPopup::class.java).findViewById<View>(R.id.tv_next).performClick()
        val validate = Robolectric.buildActivity(GiftValidateActivity::class.java, started(GiftValidateActivity::class.java)).setup().get()
        validate.findViewById<EditText>(R.id.et_password).setText("pw7")
        validate.findViewById<TextView>(R.id.tv_confirm).performClick()
        waitFor { validate.isFinishing }

        val packet = server.store.table("redPackets").single()
        assertEquals(0, packet.get("totalCoinQty").asBigDecimal.compareTo(5.toBigDecimal()))
        assertEquals(2, packet.get("totalPacketQty").asInt)
        assertEquals("Cheers", packet.get("wishWords").asString)
        val balance = server.store.table("balances").first { it.get("userId").asString == "7" }
        assertEquals(0, balance.get("qty").asBigDecimal.compareTo(5.toBigDecimal()))
    }

    /** N2, N3: a packet's code typed on the receive page opens it; opening takes an equal share. */
    @Test
    fun aTypedCodeOpensThePacketAndTakesAShare() {
        signIn(server, "7")
        server.row("users", """{"userId":"9","phone":"13900000009","checkStatus":2}""")
        // 3 USDT in 3 shares, one already taken by user 9
        server.row("redPackets", """{"id":"1","code":"ABCD2345","userId":"9","accountNumber":"139***09","avatar":"","type":1,"coinId":"100",
            "coinName":"USDT","totalCoinQty":3,"totalPacketQty":3,"grabCoinQty":1,"grabPacketQty":1,"surplusCoinQty":2,"wishWords":"Happy new year",
            "createTime":"2026-01-01 00:00:00","expireTime":"2099-01-01 00:00:00","expireFlag":0,"takeFlag":0,"image":"","shareImage":"",
            "url":"","isActivity":0,"peerId":""}""")
        server.row("redPacketGrabs", """{"code":"ABCD2345","userId":"9","accountNumber":"139***09","avatar":"","coinQty":1,"coinName":"USDT","createTime":"2026-01-01 00:00:01","isHigh":0}""")
        val receive = giftPage(ReceiveGiftFragment::class.java)

        // a blank code asks nothing of the server
        receive.findViewById<TextView>(R.id.tv_receive).performClick()
        passTime(2100)
        assertFalse(server.requests().contains("POST /redPacket/takeRedPacketDetails"))

        receive.findViewById<EditText>(R.id.et_code).setText("ABCD2345")
        receive.findViewById<TextView>(R.id.tv_receive).performClick()
        val open = Robolectric.buildActivity(OpenGiftActivity::class.java, started(OpenGiftActivity::class.java)).setup().get()
        open.findViewById<TextView>(R.id.tv_open).performClick()
        val received = Robolectric.buildActivity(GiftReceivedActivity::class.java, started(GiftReceivedActivity::class.java)).setup().get()

        // an equal share: 1 of the 2 USDT left, now on user 7's balance
        assertEquals("1 USDT", received.findViewById<TextView>(R.id.tv_quantity).text.toString())
        val packet = server.store.table("redPackets").first()
        assertEquals(2, packet.get("grabPacketQty").asInt)
        assertEquals(0, packet.get("surplusCoinQty").asBigDecimal.compareTo(1.toBigDecimal()))
        val balance = server.store.table("balances").first { it.get("userId").asString == "7" }
        assertEquals(0, balance.get("qty").asBigDecimal.compareTo(1.toBigDecimal()))

        // the sender can be followed from the result
        received.findViewById<TextView>(R.id.tv_follow).performClick()
        waitFor { server.store.table("communityFollows").any { it.get("userId").asString == "7" && it.get("followId").asString == "9" } }
    }
}
