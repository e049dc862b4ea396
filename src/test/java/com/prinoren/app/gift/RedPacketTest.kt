package com.prinoren.app.gift

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CacheDiskStaticUtils
import android.widget.TextView
import com.prinoren.app.tap
import com.prinoren.app.R
import com.prinoren.app.gift.adapter.GiftDetailAdapter
import com.prinoren.app.gift.adapter.GiftRecordAdapter
import com.prinoren.app.gift.custom.GiftBoxPopup
import com.prinoren.app.gift.custom.GiftConfirmPopup
import com.prinoren.app.gift.fragment.GiftFragment
import com.prinoren.app.gift.fragment.ReceiveGiftFragment
import com.prinoren.app.gift.fragment.ReceiveGiftRecordFragment
import com.prinoren.app.gift.fragment.SendGiftFragment
import com.prinoren.app.gift.fragment.SendGiftRecordFragment
import com.prinoren.app.information.SelfShareActivity
import com.prinoren.app.information.fragment.CommunicationFragment
import com.prinoren.app.main.MainActivity
import com.prinoren.app.information.fragment
import com.prinoren.app.information.open
import com.prinoren.app.row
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Red packets on the community tab's gift page. */
@RunWith(RobolectricTestRunner::class)
class RedPacketTest : StandInTest() {
    /** MainActivity's tab 3, its gift page, and that page's send or receive page. */
    private fun <T : Fragment> giftPage(page: Class<T>): View {
        val activity = startApp()
        activity.tapTab(3)
        activity.fragment(CommunicationFragment::class.java).requireView().findViewById<TextView>(R.id.tv_gift).tap()
        // the page's "receive" tab shows the receive page
        if (page == ReceiveGiftFragment::class.java) activity.fragment(GiftFragment::class.java).requireView().findViewById<View>(R.id.tv_receive).tap()
        return activity.fragment(page).requireView()
    }

    /** A red packet sent from the gift page or into a chat, confirmed with the login password, leaves the balance. */
    @Test
    fun aSentPacketIsPaidFromTheBalance() {
        signIn(server, "7")
        server.store.table("users").single().addProperty("password", "pw7")
        server.row("balances", """{"userId":"7","coinName":"USDT","qty":10}""")
        giftPage(SendGiftFragment::class.java).findViewById<TextView>(R.id.tv_send).tap()
        val send = Robolectric.buildActivity(SendGiftActivity::class.java, started(SendGiftActivity::class.java)).setup().get()
        assertEquals("USDT", send.findViewById<TextView>(R.id.tv_name).text.toString())

        // no count: the count is refused before anything is sent
        send.findViewById<EditText>(R.id.et_quantity).setText("5")
        send.findViewById<TextView>(R.id.tv_next).tap()
        send.showsMessage(send.getString(R.string.gift_quantity_error))

        passTime(2100)
        send.findViewById<EditText>(R.id.et_count).setText("2")
        send.findViewById<EditText>(R.id.et_quantity).setText("5")
        send.findViewById<EditText>(R.id.et_wish).setText("Cheers")
        send.findViewById<TextView>(R.id.tv_next).tap()
        send.popup(GiftConfirmPopup::class.java).findViewById<View>(R.id.tv_next).tap()
        val validate = Robolectric.buildActivity(GiftValidateActivity::class.java, started(GiftValidateActivity::class.java)).setup().get()
        validate.findViewById<EditText>(R.id.et_password).setText("pw7")
        validate.findViewById<TextView>(R.id.tv_confirm).tap()
        waitFor { validate.isFinishing }
        // the send page shows the packet's gift box to share; its close takes the sheet down
        val box = send.popup(GiftBoxPopup::class.java)
        // the code's pale yellow stands on the packet's red
        assertTrue(box.findViewById<View>(R.id.packet).background != null)
        box.findViewById<View>(R.id.iv_close).tap()
        assertTrue(box.parent == null)

        val packet = server.store.table("redPackets").single()
        assertEquals(0, packet.get("totalCoinQty").asBigDecimal.compareTo(5.toBigDecimal()))
        assertEquals(2, packet.get("totalPacketQty").asInt)
        assertEquals("Cheers", packet.get("wishWords").asString)
        val balance = server.store.table("balances").first { it.get("userId").asString == "7" }
        assertEquals(0, balance.get("qty").asBigDecimal.compareTo(5.toBigDecimal()))

        // from a private chat: its "+" opens the send page for the chat (one packet); the packet goes into the chat as its message
        server.row("chatContacts", """{"id":"40","user_id":"7","to_user_id":"9","to_room_id":"","peer_id":"u7_9","is_top":0,"is_notify":1,"is_hidden":0}""")
        val inChat = Robolectric.buildActivity(SendGiftActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SendGiftActivity::class.java)
            .putExtra("from", 2).putExtra("chat_peer_id", "u7_9").putExtra("gift_max_count", 100)).setup().get()
        inChat.findViewById<EditText>(R.id.et_quantity).setText("1")
        inChat.findViewById<TextView>(R.id.tv_next).tap()
        inChat.popup(GiftConfirmPopup::class.java).findViewById<View>(R.id.tv_next).tap()
        val confirm = open(GiftValidateActivity::class.java)
        confirm.findViewById<EditText>(R.id.et_password).setText("pw7")
        confirm.findViewById<TextView>(R.id.tv_confirm).tap()
        waitFor { server.store.table("redPackets").size == 2 && confirm.isFinishing }
        val message = server.store.table("chatMessages").single { it.get("peer_id").asString == "u7_9" }
        assertEquals(listOf(14, "7"), listOf(message.get("content_type").asInt, message.get("user_id").asString))
        assertEquals(server.store.table("redPackets").first().get("code").asString, org.json.JSONObject(message.get("content").asString).getString("code"))
        assertEquals(0, balance.get("qty").asBigDecimal.compareTo(4.toBigDecimal()))
    }

    /** A packet's code typed on the receive page opens it; opening takes an equal share. */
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
        receive.findViewById<TextView>(R.id.tv_receive).tap()
        passTime(2100)
        assertFalse(server.requests().contains("POST /redPacket/takeRedPacketDetails"))

        receive.findViewById<EditText>(R.id.et_code).setText("ABCD2345")
        receive.findViewById<TextView>(R.id.tv_receive).tap()
        val open = Robolectric.buildActivity(OpenGiftActivity::class.java, started(OpenGiftActivity::class.java)).setup().get()
        open.findViewById<TextView>(R.id.tv_open).tap()
        val received = Robolectric.buildActivity(GiftReceivedActivity::class.java, started(GiftReceivedActivity::class.java)).setup().get()

        // an equal share: 1 of the 2 USDT left, now on user 7's balance
        assertEquals("1 USDT", received.findViewById<TextView>(R.id.tv_quantity).text.toString())
        val packet = server.store.table("redPackets").first()
        assertEquals(2, packet.get("grabPacketQty").asInt)
        assertEquals(0, packet.get("surplusCoinQty").asBigDecimal.compareTo(1.toBigDecimal()))
        val balance = server.store.table("balances").first { it.get("userId").asString == "7" }
        assertEquals(0, balance.get("qty").asBigDecimal.compareTo(1.toBigDecimal()))

        // the sender can be followed from the result
        received.findViewById<TextView>(R.id.tv_follow).tap()
        waitFor { server.store.table("communityFollows").any { it.get("userId").asString == "7" && it.get("followId").asString == "9" } }
    }

    /** A packet's detail, opened from the gift page, lists who took a share, and the sender may share it while shares are left; an expired one says so. */
    @Test
    fun detailListsTheShares() {
        signIn(server, "7")
        server.row("redPackets", packet("ABCD2345", "2099-01-01 00:00:00"))
        server.row("redPackets", packet("EFGH6789", "2020-01-01 00:00:00"))
        for ((code, user) in listOf("ABCD2345" to "9", "ABCD2345" to "5", "EFGH6789" to "9")) {
            server.row("redPacketGrabs", """{"code":"$code","userId":"$user","accountNumber":"user $user","avatar":"","coinQty":1,"coinName":"USDT","createTime":"2026-01-01 00:00:01","isHigh":0}""")
        }
        // each opened from the gift page's preview of the latest sent packets
        giftPage(SendGiftFragment::class.java)
        val preview = main!!.get().fragment(GiftFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_record)
        waitFor { preview.adapter!!.itemCount == 2 }
        preview.row(0).tap()
        val detail = open(GiftDetailActivity::class.java)
        val list = detail.findViewById<RecyclerView>(R.id.rv_record).adapter as GiftDetailAdapter
        waitFor { list.data.size == 2 }
        assertEquals(listOf("user 9", "user 5"), list.data.map { it.accountNumber })
        assertEquals(detail.getString(R.string.gift_in_progress), detail.findViewById<TextView>(R.id.tv_status).text.toString())
        assertTrue(detail.findViewById<View>(R.id.tv_share).isVisible)
        // its gift box's first share row hands the box's picture to the share screen
        detail.findViewById<View>(R.id.tv_share).tap()
        detail.popup(GiftBoxPopup::class.java).findViewById<RecyclerView>(R.id.rv_share).row(0).tap()
        assertEquals("share_type_financial", started(SelfShareActivity::class.java).getStringExtra("share_type"))
        assertTrue(CacheDiskStaticUtils.getBitmap("share_image_bitmap") != null)

        preview.row(1).tap()
        val expired = open(GiftDetailActivity::class.java)
        waitFor { expired.findViewById<TextView>(R.id.tv_status).text.toString() == expired.getString(R.string.gift_expire) }
        assertFalse(expired.findViewById<View>(R.id.tv_share).isVisible)
    }

    private fun packet(code: String, expires: String) = """{"id":"$code","code":"$code","userId":"7","accountNumber":"me","avatar":"","type":1,"coinId":"100",
        "coinName":"USDT","totalCoinQty":3,"totalPacketQty":3,"grabCoinQty":2,"grabPacketQty":2,"surplusCoinQty":1,"wishWords":"Hi",
        "createTime":"2019-01-01 00:00:00","expireTime":"$expires","expireFlag":0,"takeFlag":0,"image":"","shareImage":"","url":"${server.root()}/h5/redpacket/$code","isActivity":0,"peerId":""}"""

    /** The gift page previews the latest sent and received packets; its record screens list them all. */
    @Test
    fun recordsListSentAndReceivedPackets() {
        signIn(server, "7")
        server.row("redPackets", packet("ABCD2345", "2099-01-01 00:00:00"))
        server.row("redPackets", packet("EFGH6789", "2099-01-01 00:00:00"))
        server.row("redPackets", packet("JKLM2345", "2099-01-01 00:00:00").replace("\"userId\":\"7\"", "\"userId\":\"9\""))
        server.row("redPacketGrabs", """{"code":"JKLM2345","userId":"7","accountNumber":"me","avatar":"","coinQty":0.5,"coinName":"USDT","createTime":"2026-01-02 00:00:00","isHigh":0}""")
        giftPage(SendGiftFragment::class.java)
        val activity = main!!.get()
        val gift = activity.fragment(GiftFragment::class.java).requireView()
        val preview = gift.findViewById<RecyclerView>(R.id.rv_record).adapter as GiftRecordAdapter
        waitFor { preview.data.size == 2 }
        gift.findViewById<View>(R.id.iv_record).tap()
        val sent = Robolectric.buildActivity(GiftRecordActivity::class.java, started(GiftRecordActivity::class.java)).setup().get()
        val sentList = sent.fragment(SendGiftRecordFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_record).adapter as GiftRecordAdapter
        waitFor { sentList.data.size == 2 }
        assertEquals(listOf("ABCD2345", "EFGH6789"), sentList.data.map { it.code })

        gift.findViewById<View>(R.id.tv_receive).tap()
        waitFor { preview.data.map { it.code } == listOf("JKLM2345") }
        gift.findViewById<View>(R.id.tv_total).tap()
        val received = Robolectric.buildActivity(GiftRecordActivity::class.java, started(GiftRecordActivity::class.java)).setup().get()
        val receivedList = received.fragment(ReceiveGiftRecordFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_record).adapter as GiftRecordAdapter
        waitFor { receivedList.data.size == 1 }
        assertEquals(0, receivedList.data[0].grabCoinQty.compareTo("0.5".toBigDecimal()))
    }

    /** A sent packet's record reads what was taken of its total. */
    @Test
    fun sentRecordsReadTheTakenOfTheTotal() {
        signIn(server, "7")
        server.row("redPackets", packet("ABCD2345", "2099-01-01 00:00:00"))
        giftPage(SendGiftFragment::class.java)
        val preview = main!!.get().fragment(GiftFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_record)
        waitFor { preview.adapter!!.itemCount == 1 }
        assertEquals("2/3 USDT", preview.row().findViewById<TextView>(R.id.tv_quantity).text.toString())
    }

    /** The campaign page shows its levels and the user's grabs; a campaign code opens its packet until the user's campaign grabs are used up. */
    @Test
    fun campaignCodesOpenUntilTheUsersGrabsAreUsedUp() {
        signIn(server, "7")
        server.row("users", """{"userId":"9","phone":"13900000009","checkStatus":2}""")
        // user 9's campaign packets, two of them already opened by user 7
        for (code in listOf("CAMP2345", "CAMP3456", "CAMP4567", "CAMP5678")) {
            server.row("redPackets", packet(code, "2099-01-01 00:00:00").replace("\"userId\":\"7\"", "\"userId\":\"9\"").replace("\"isActivity\":0", "\"isActivity\":1"))
        }
        for (code in listOf("CAMP2345", "CAMP3456")) {
            server.row("redPacketGrabs", """{"code":"$code","userId":"7","accountNumber":"me","avatar":"","coinQty":1,"coinName":"USDT","createTime":"2026-01-02 00:00:00","isHigh":0}""")
        }
        giftPage(SendGiftFragment::class.java).findViewById<View>(R.id.share_layout).tap()
        val page = Robolectric.buildActivity(WebGiftActivity::class.java, started(WebGiftActivity::class.java)).setup().get()
        waitFor { page.findViewById<RecyclerView>(R.id.rv_level).adapter!!.itemCount == 4 }
        // each level's tile names its level above its reward
        val tile = page.findViewById<RecyclerView>(R.id.rv_level).row(0)
        assertTrue(tile.findViewById<View>(R.id.tv_level).bottom <= tile.findViewById<View>(R.id.tv_content).top)
        // nothing sent yet: three of the user's packets opened by others pay the first level
        assertTrue(page.findViewById<View>(R.id.tv_send_empty).isVisible && !page.findViewById<View>(R.id.tv_share).isShown)
        assertTrue(page.findViewById<TextView>(R.id.tv_receive_count).text.contains(page.getString(R.string.web_gift_receive_people_count2, "3")))
        assertEquals(page.getString(R.string.web_gift_receive_tip, "2", "3"), page.findViewById<TextView>(R.id.tv_receive_tip).text.toString())

        page.findViewById<EditText>(R.id.et_password).setText("CAMP4567")
        page.findViewById<View>(R.id.tv_receive).tap()
        val open = Robolectric.buildActivity(OpenGiftActivity::class.java, started(OpenGiftActivity::class.java)).setup().get()
        open.findViewById<View>(R.id.tv_open).tap()
        started(GiftReceivedActivity::class.java)
        waitFor { page.findViewById<TextView>(R.id.tv_receive_tip).text.toString() == page.getString(R.string.web_gift_receive_tip, "3", "3") }
        // the sender's third packet opened by others paid the sender the first level
        val reward = server.store.table("balances").first { it.get("userId").asString == "9" }
        assertEquals(0, reward.get("qty").asBigDecimal.compareTo(5.toBigDecimal()))

        // the user's campaign grabs are used up
        passTime(2100)
        page.findViewById<EditText>(R.id.et_password).setText("CAMP5678")
        page.findViewById<View>(R.id.tv_receive).tap()
        page.showsMessage(page.getString(R.string.web_gift_exhaustion))
    }
}
