package com.prinoren.app.main

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.tap
import com.prinoren.app.R
import com.prinoren.app.information.StandInTest
import com.prinoren.app.information.fragment
import com.prinoren.app.information.open
import com.prinoren.app.main.fragment.IndexFragment
import android.app.Activity
import com.prinoren.app.information.passTime
import com.prinoren.app.information.popup
import com.prinoren.app.information.row
import com.prinoren.app.information.showsMessage
import com.prinoren.app.information.started
import com.prinoren.app.main.adapter.GiftAdapter
import com.prinoren.app.main.adapter.RewardRecordAdapter
import com.prinoren.app.main.custom.DrawRewardPopup
import com.prinoren.app.main.custom.DrawTipPopup
import com.prinoren.app.main.custom.GiftIdentityPopup
import com.prinoren.app.main.custom.GiftRewardPopup
import com.prinoren.app.main.fragment.TaskFragment
import com.prinoren.app.row
import com.prinoren.app.findText
import com.prinoren.app.onFirstScreen
import com.prinoren.app.signIn
import com.prinoren.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The points page's tasks and its lucky draw. */
@RunWith(RobolectricTestRunner::class)
class RewardsTest : StandInTest() {

    /** The tasks show the user's progress; a finished task's points are claimed once, and the history names its kind. */
    @Test
    fun finishedTaskPaysItsPointsOnce() {
        signIn(server, "7")
        // the activity page's sharing task, shared once: claimable
        server.row("missionProgress", """{"userId":"7","missionId":"3","nowQty":1,"status":1}""")
        val points = fromHome(0, IntegralActivity::class.java)
        val page = points.fragment(TaskFragment::class.java) { it.taskAdapter.data.isNotEmpty() }
        val tasks = page.requireView().findViewById<RecyclerView>(R.id.rv_task)
        assertEquals(listOf("Share an article"), page.taskAdapter.data.map { it.enName })
        // each tab shows its own tasks: the one-off verification under growth, the reading under daily
        for ((tab, task) in listOf(R.string.tab_growth_tasks to "Identity verification", R.string.tab_daily_tasks to "Read the news")) {
            points.window.decorView.findText(points.getString(tab))!!.tap()
            waitFor { points.fragment(TaskFragment::class.java) { it.isResumed }.taskAdapter.data.map { it.enName } == listOf(task) }
        }
        points.window.decorView.findText(points.getString(R.string.tab_events))!!.tap()
        val row = tasks.row(0)
        val claim = listOf(R.id.tv_status1, R.id.tv_status2).map { row.findViewById<View>(it) }.first { it.visibility == View.VISIBLE }
        claim.tap()
        points.showsMessage(points.getString(R.string.receive_success))
        val user = server.store.table("users").single()
        assertEquals(20, user.get("points").asInt)
        // a claimed task asks nothing more (the page came back with it claimed)
        val claimed = points.fragment(TaskFragment::class.java) { it.isResumed && it.taskAdapter.data.firstOrNull()?.status == 2 }
        val asked = server.requests().count { it == "POST /lottery/getPoint" }
        val again = claimed.requireView().findViewById<RecyclerView>(R.id.rv_task).row(0)
        listOf(R.id.tv_status1, R.id.tv_status2).map { again.findViewById<View>(it) }.first { it.visibility == View.VISIBLE }.tap()
        waitFor { true }
        assertEquals(asked, server.requests().count { it == "POST /lottery/getPoint" })
        assertEquals(20, user.get("points").asInt)
        // the question link opens the points article the server holds
        points.findViewById<View>(R.id.tv_question).tap()
        val web = shadowOf(open(WebActivity::class.java).findViewById<WebView>(R.id.web_view))
        waitFor { web.lastLoadDataWithBaseURL != null }
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("Tasks pay points"))
        // the points history names the claimed task's kind
        points.findViewById<View>(R.id.tv_reward).tap()
        val history = points.popup(DrawRewardPopup::class.java).findViewById<RecyclerView>(R.id.rv_record)
        waitFor { (history.adapter as RewardRecordAdapter).data.isNotEmpty() }
        assertEquals(points.getString(R.string.activity_task_reward), history.row(0).findViewById<TextView>(R.id.tv_community_type).text.toString())
    }

    /** A draw opened from the points page costs its price and pays what the server drew; without enough points it offers ways to earn them. */
    @Test
    fun drawCostsItsPriceAndPaysThePrize() {
        signIn(server, "7")
        val user = server.store.table("users").single()
        user.addProperty("points", 50)
        val poor = drawPage()
        center(poor).tap()
        poor.popup(DrawTipPopup::class.java)
        assertFalse(server.requests().contains("GET /lottery/getReward"))

        user.addProperty("points", 100)
        val draw = drawPage()
        center(draw).tap()
        waitFor { server.store.table("pointHistory").any { it.get("type").asInt == 2 } }
        val prize = server.store.table("pointHistory").first { it.get("type").asInt == 2 }
        assertEquals(prize.get("rewardPointQty").asInt, user.get("points").asInt)
        passTime(4500)
        val won = draw.popup(DrawTipPopup::class.java)
        // the prize's words, 280 dp wide, then Continue
        val (words, button) = listOf(R.id.tv_tip, R.id.tv_confirm).map { won.findViewById<View>(it) }
        assertTrue(button.onFirstScreen() && words.bottom <= button.top)
        assertEquals((280 * draw.resources.displayMetrics.density).toInt(), words.width)
    }

    /** The home's activity tile at this position (0 the points page, 2 the new-user pack) and the screen it opens. */
    private fun <T : Activity> fromHome(position: Int, type: Class<T>): T {
        val home = (main?.get() ?: startApp()).fragment(IndexFragment::class.java)
        home.requireView().findViewById<RecyclerView>(R.id.rv_activity_tab).row(position).tap()
        return open(type)
    }

    /** The points page, once its index is in, and the draw page its "draw" button opens. */
    private fun drawPage(): LuckyDrawActivity {
        val points = fromHome(0, IntegralActivity::class.java)
        points.fragment(TaskFragment::class.java) { it.taskAdapter.data.isNotEmpty() }
        points.findViewById<View>(R.id.tv_draw).tap()
        return open(LuckyDrawActivity::class.java)
    }

    /** The draw grid's centre cell, the one showing the draws left. */
    private fun center(draw: LuckyDrawActivity): View {
        val grid = draw.findViewById<RecyclerView>(R.id.lucky_draw)
        return (0 until 9).map { grid.row(it) }
            .first { it.findViewById<TextView>(R.id.tv_count).text.startsWith("X") }.findViewById(R.id.item)
    }

    /** A finished new-user pack is claimed into the balance once the user is verified; before, the claim asks for verification. */
    @Test
    fun aFinishedNewUserPackIsClaimedOnceVerified() {
        signIn(server, "7")
        val user = server.store.table("users").single()
        user.addProperty("checkStatus", 0)
        // the first pack's 100 USDT of trading done
        server.row("packProgress", """{"userId":"7","packId":"1","nowQty":150,"playDays":0,"claimed":false}""")
        fun claim(): GiftActivity {
            val gift = fromHome(2, GiftActivity::class.java)
            val rows = gift.findViewById<RecyclerView>(R.id.rv_experience)
            waitFor { rows.adapter!!.itemCount == 1 }
            rows.row(0).findViewById<View>(R.id.tv_status).tap()
            return gift
        }
        claim().popup(GiftIdentityPopup::class.java)
        assertTrue(server.requests().none { it.endsWith("/newUserPack/getReward") })
        user.addProperty("checkStatus", 2)
        val gift = claim()
        gift.popup(GiftRewardPopup::class.java)
        assertEquals(0, server.store.table("balances").single().get("qty").asBigDecimal.compareTo(5.toBigDecimal()))
        waitFor { (gift.findViewById<RecyclerView>(R.id.rv_experience).adapter as GiftAdapter).data[0].second.status == 2 }
    }
}
