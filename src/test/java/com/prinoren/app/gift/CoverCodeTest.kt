package com.prinoren.app.gift

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.prinoren.app.tap
import com.prinoren.app.findHint
import com.prinoren.app.R
import com.prinoren.app.gift.fragment.GiftFragment
import com.prinoren.app.main.MainActivity
import com.prinoren.app.utils.GiftUtil
import com.prinoren.app.gift.fragment.SendGiftFragment
import com.prinoren.app.ext.isLogin
import com.prinoren.app.information.open
import com.prinoren.app.information.row
import com.prinoren.app.waitFor
import org.junit.Assert.assertFalse
import com.prinoren.app.information.StandInTest
import com.prinoren.app.information.fragment
import com.prinoren.app.information.fragment.CommunicationFragment
import com.prinoren.app.information.passTime
import com.prinoren.app.information.showsMessage
import com.prinoren.app.information.started
import com.prinoren.app.information.tapTab
import com.prinoren.app.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The cover codes, and the send data across a logout, in a JVM of their own: the send page's screens it opens stay registered on the
 * app's event bus and keep the gift page's cached send data, which RedPacketTest's send would otherwise meet.
 */
@RunWith(RobolectricTestRunner::class)
class CoverCodeTest : StandInTest() {
    /** A cover's code, typed from the send page's cover picker, gives the cover; "send one" goes back to the send page. */
    @Test
    fun aCoverCodeGivesTheCover() {
        signIn(server, "7")
        val home = startApp()
        home.tapTab(3)
        home.fragment(CommunicationFragment::class.java).requireView().findViewById<TextView>(R.id.tv_gift).tap()
        home.fragment(SendGiftFragment::class.java).requireView().findViewById<TextView>(R.id.tv_send).tap()
        fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type, started(type)).setup().get()
        val send = open(SendGiftActivity::class.java)
        send.findViewById<View>(R.id.background).tap()
        val covers = open(GiftBackgroundActivity::class.java)
        val before = covers.backgroundList.size
        covers.findViewById<View>(R.id.tv_right_text).tap()
        val receive = open(ReceiveBackgroundActivity::class.java)
        receive.window.decorView.findHint(receive.getString(R.string.receive_background_code_hint))!!.setText("LANTERN2025") // no cover has this code
        receive.findViewById<View>(R.id.tv_confirm).tap()
        receive.showsMessage("no such cover code")
        passTime(2100)
        receive.findViewById<EditText>(R.id.et_code).setText("LANTERN2026")
        receive.findViewById<View>(R.id.tv_confirm).tap()
        val success = open(ReceiveSuccessActivity::class.java)
        assertEquals("Lantern", success.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(before + 1, covers.backgroundList.size)
        success.findViewById<View>(R.id.tv_send).tap()
        assertTrue(success.isFinishing && receive.isFinishing && covers.isFinishing)
    }

    /** After a logout: the send page's cached coins go with the user; the next user's send page checks the amount against that user's balance. */
    @Test
    fun theNextUsersSendPageHoldsTheirOwnBalance() {
        signIn(server, "7")
        server.row("balances", """{"userId":"7","coinName":"USDT","qty":10}""")
        server.row("balances", """{"userId":"8","coinName":"USDT","qty":100}""")
        fun tooMuch(home: MainActivity): Boolean {
            home.tapTab(3)
            home.fragment(CommunicationFragment::class.java).requireView().findViewById<View>(R.id.tv_gift).tap()
            home.fragment(SendGiftFragment::class.java).requireView().findViewById<View>(R.id.tv_send).tap()
            val send = open(SendGiftActivity::class.java)
            send.findViewById<EditText>(R.id.et_quantity).setText("50")
            return send.findViewById<View>(R.id.tv_error).isShown
        }
        assertTrue(tooMuch(startApp()))
        // the session ends on the server: the app's next request hears so and logs out
        server.store.tokens.remove("7")
        main!!.get().fragment(GiftFragment::class.java).requireView().findViewById<View>(R.id.tv_receive).tap()
        waitFor { !main!!.get().isLogin() }
        main!!.pause().stop().destroy()
        // user 8 signs in, and the home the login returns to finds them verified before the send
        signIn(server, "8")
        val home = openMain()
        waitFor { GiftUtil.isKYC }
        assertFalse(tooMuch(home))
    }
}
