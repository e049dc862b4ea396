package com.prinoren.app.utils

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.JPushInterface
import com.prinoren.app.tap
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.toObject
import com.prinoren.app.gift.OpenGiftActivity
import com.prinoren.app.gift.entity.Gift
import com.prinoren.app.information.UserDetailActivity
import com.prinoren.app.information.row
import com.prinoren.app.information.showsMessage
import com.prinoren.app.information.StandInTest
import com.prinoren.app.information.CommunityInfoActivity
import com.prinoren.app.information.fragment
import com.prinoren.app.information.started
import com.prinoren.app.main.MainActivity
import com.prinoren.app.main.NotifyActivity
import com.prinoren.app.main.fragment.IndexFragment
import com.prinoren.app.row
import com.prinoren.app.main.SplashActivity
import com.prinoren.app.main.WebViewActivity
import com.prinoren.app.main.WebActivity
import com.prinoren.app.otc.OrderDetailActivity
import com.prinoren.app.signIn
import com.prinoren.app.waitFor
import com.prinoren.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tapped push notification, or an app link, opens the page it names. */
@RunWith(RobolectricTestRunner::class)
class PushTest : StandInTest() {
    private val app = RuntimeEnvironment.getApplication()
    private fun push(extras: String) {
        app.sendBroadcast(Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.packageName)
            .addCategory(app.packageName).putExtra(JPushInterface.EXTRA_EXTRA, extras))
        waitFor { true }
    }

    @Test
    fun tappedPushOpensItsPage() {
        signIn(server, "7")
        app.saveSpString("login_time", "1000")
        startApp()
        while (shadowOf(app).nextStartedActivity != null) Unit

        // an OTC order's change, sent after this login
        push("""{"data":{"type":1002,"id":"55","time":2000}}""")
        assertEquals("55", started(OrderDetailActivity::class.java).getStringExtra("otc_order_id"))
        // a web page notice
        push("""{"type":1,"url":"https://example.org/notice"}""")
        assertEquals("https://example.org/notice", started(WebViewActivity::class.java).getStringExtra("web_view_url"))
        // an article notice
        push("""{"type":4,"notice_id":"3","notice_type":1,"release_time":"2026-12-01 10:00:00"}""")
        assertEquals("3", started(WebActivity::class.java).getStringExtra("article_id"))
        // one sent before this login is dropped
        push("""{"data":{"type":1002,"id":"56","time":500}}""")
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** While the app runs, a link's user opens their profile and its red packet code opens the packet. */
    @Test
    fun appLinkOpensItsPage() {
        signIn(server, "7")
        server.row("redPackets", """{"id":"1","code":"ABCD2345","userId":"9","accountNumber":"139***09","avatar":"","type":1,"coinId":"100",
            "coinName":"USDT","totalCoinQty":2,"totalPacketQty":2,"grabCoinQty":0,"grabPacketQty":0,"surplusCoinQty":2,"wishWords":"Hi",
            "createTime":"2026-01-01 00:00:00","expireTime":"2099-01-01 00:00:00","expireFlag":0,"takeFlag":0,"image":"","shareImage":"",
            "url":"","isActivity":0,"peerId":""}""")
        app.saveSpString("login_time", "1000")
        startApp()
        while (shadowOf(app).nextStartedActivity != null) Unit

        link("prinoren://open?userId=9")
        assertEquals("9", started(UserDetailActivity::class.java).getStringExtra("community_user_id"))
        link("prinoren://open?code=ABCD2345")
        assertEquals("ABCD2345", started(OpenGiftActivity::class.java).getStringExtra("gift_data")!!.toObject(Gift::class.java).code)
        // a code the server doesn't hold says so
        link("prinoren://open?code=NOSUCH99")
        main!!.get().showsMessage("no such red packet")
    }

    /** A notice pushed on the notice topic rings the home bell; read on the notices screen, the bell goes quiet at once. */
    @Test
    fun liveNoticeRingsTheBellUntilRead() {
        signIn(server, "17") // a user of its own: the socket keeps the topics it subscribed for the class's other tests
        val home = startApp().fragment(IndexFragment::class.java).requireView()
        val bell = home.findViewById<ImageView>(R.id.iv_bell)
        waitFor { server.topics.subscribed("/topic/notify_v1/17") }
        // a notice arrives while the home shows: the server pushes the topic's new state
        server.row("notifications", """{"userId":"17","id":1,"title":"Order paid","content":"Your order was paid","type":1,
            "otcOrderId":"","createTime":"2026-12-01 10:00:00","read":false}""")
        server.publish("/topic/notify_v1/17")
        waitFor { bell.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.icon_bell_dot }
        bell.tap()
        val info = Robolectric.buildActivity(CommunityInfoActivity::class.java, started(CommunityInfoActivity::class.java)).setup().get()
        info.findViewById<RecyclerView>(R.id.rv_item).row(4).tap() // the system notices
        val notices = Robolectric.buildActivity(NotifyActivity::class.java, started(NotifyActivity::class.java)).setup().get()
        val list = notices.findViewById<RecyclerView>(R.id.rv_notice)
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.tv_more).visibility) // no order to open
        assertEquals(false, server.store.table("notifications").single().get("read").asBoolean)
        list.row(0).findViewById<View>(R.id.tv_read).tap()
        waitFor { bell.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.icon_bell }
        assertEquals(true, server.store.table("notifications").single().get("read").asBoolean)
    }

    private fun link(uri: String) {
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup()
        waitFor { true }
    }
}
