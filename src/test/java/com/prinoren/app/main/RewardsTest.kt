package com.prinoren.app.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.R
import com.prinoren.app.information.StandInTest
import com.prinoren.app.information.fragment
import com.prinoren.app.information.passTime
import com.prinoren.app.information.popup
import com.prinoren.app.information.row
import com.prinoren.app.information.showsMessage
import com.prinoren.app.information.started
import com.prinoren.app.main.adapter.GiftAdapter
import com.prinoren.app.main.custom.DrawTipPopup
import com.prinoren.app.main.custom.GiftIdentityPopup
import com.prinoren.app.main.custom.GiftRewardPopup
import com.prinoren.app.main.fragment.TaskFragment
import com.prinoren.app.row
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

/** O1, O2: the points page's tasks and its lucky draw. */
@RunWith(RobolectricTestRunner::class)
class RewardsTest : StandInTest() {

    /** O1: the tasks show the user's progress; a finished task's points are claimed once. */
    @Test
    fun finishedTaskPaysItsPointsOnce() {
        signIn(server, "7")
        // the activity page's sharing task, shared once: claimable
        server.row("missionProgress", """{"userId":"7","missionId":"3","nowQty":1,"status":1}""")
        val points = Robolectric.buildActivity(IntegralActivity::class.java, Intent(RuntimeEnvironment.getApplication(), IntegralActivity::class.java)).setup().get()
        val page = points.fragment(TaskFragment::class.java) { it.taskAdapter.data.isNotEmpty() }
        val tasks = page.requireView().findViewById<RecyclerView>(R.id.rv_task)
        assertEquals(listOf("Share an article"), page.taskAdapter.data.map { it.enName })
        tasks.measure(0, 0)
        tasks.layout(0, 0, 1000, 2000)
        val row = tasks.findViewHolderForAdapterPosition(0)!!.itemView
        val claim = listOf(R.id.tv_status1, R.id.tv_status2).map { row.findViewById<View>(it) }.first { it.visibility == View.VISIBLE }
        claim.performClick()
        points.showsMessage(points.getString(R.string.receive_success))
        val user = server.store.table("users").single()
        assertEquals(20, user.get("points").asInt)
        waitFor { page.taskAdapter.data[0].status == 2 }
        // a claimed task asks nothing more
        val asked = server.requests().count { it == "POST /lottery/getPoint" }
        claim.performClick()
        waitFor { true }
        assertEquals(asked, server.requests().count { it == "POST /lottery/getPoint" })
        assertEquals(20, user.get("points").asInt)
    }

    /** O2: a draw opened from the points page costs its price and pays what the server drew; without enough points it offers ways to earn them. */
    @Test
    fun drawCostsItsPriceAndPaysThePrize() {
        signIn(server, "7")
        val user = server.store.table("users").single()
        user.addProperty("points", 50)
        val poor = drawPage()
        center(poor).performClick()
        poor.popup(DrawTipPopup::class.java)
        assertFalse(server.requests().contains("GET /lottery/getReward"))

        user.addProperty("points", 100)
        val draw = drawPage()
        center(draw).performClick()
        waitFor { server.store.table("pointHistory").any { it.get("type").asInt == 2 } }
        val prize = server.store.table("pointHistory").first { it.get("type").asInt == 2 }
        assertEquals(prize.get("rewardPointQty").asInt, user.get("points").asInt)
        passTime(4500)
        draw.popup(DrawTipPopup::class.java)
    }

    /** The points page, once its index is in, and the draw page its "draw" button opens. */
    private fun drawPage(): LuckyDrawActivity {
        val points = Robolectric.buildActivity(IntegralActivity::class.java, Intent(RuntimeEnvironment.getApplication(), IntegralActivity::class.java)).setup().get()
        points.fragment(TaskFragment::class.java) { it.taskAdapter.data.isNotEmpty() }
        points.findViewById<View>(R.id.tv_draw).performClick()
        return Robolectric.buildActivity(LuckyDrawActivity::class.java, started(LuckyDrawActivity::class.java)).setup().get()
    }

    /** The draw grid's centre cell, the one showing the draws left. */
    private fun center(draw: LuckyDrawActivity): View {
        val grid = draw.findViewById<RecyclerView>(R.id.lucky_draw)
        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 1000)
        return (0 until 9).map { grid.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.tv_count).text.startsWith("X") }.findViewById(R.id.item)
    }

    /** O3: a finished new-user pack is claimed into the balance once the user is verified; before, the claim asks for verification. */
    @Test
    fun aFinishedNewUserPackIsClaimedOnceVerified() {
        signIn(server, "7")
        val user = server.store.table("users").single()
        user.addProperty("checkStatus", 0)
        // the first pack's 100 USDT of trading done
        server.row("packProgress", """{"userId":"7","packId":"1","nowQty":150,"playDays":0,"claimed":false}""")
        fun claim(): GiftActivity {
            val gift = Robolectric.buildActivity(GiftActivity::class.java, Intent(RuntimeEnvironment.getApplication(), GiftActivity::class.java)).setup().get()
            val rows = gift.findViewById<RecyclerView>(R.id.rv_experience)
            waitFor { rows.adapter!!.itemCount == 1 }
            rows.row(0).findViewById<View>(R.id.tv_status).performClick()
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
