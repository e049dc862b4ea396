package com.prinoren.app.chat

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.R
import com.prinoren.app.chat.custom.GroupDismissPopup
import com.prinoren.app.startServer
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** M23, M25, M27-M31: the owner of a group of four manages it. */
@RunWith(RobolectricTestRunner::class)
class GroupAdminTest {
    private val server = startServer()

    @Before
    fun rows() {
        server.row("chatRooms", """{"id":"5","name":"Desk","peer_id":"g5","is_public":2,"can_speak":1,"invite_confirm":2,"can_user_change_name":1}""")
        for ((id, name) in listOf("7" to "me", "8" to "ann", "9" to "bob", "10" to "cy")) {
            if (id != "7") server.row("communityUsers", """{"id":"$id","name":"$name","avatar":""}""")
            server.row("chatMembers", """{"room_id":"5","user_id":"$id","name":"","is_admin":${if (id == "7" || id == "8") 1 else 0},"is_master":${if (id == "7") 1 else 0}}""")
        }
        server.signIn("7", "me")
    }

    @After
    fun stop() = server.close()

    private fun member(id: String) = server.store.table("chatMembers").firstOrNull { it.get("user_id").asString == id }

    private fun <T : android.app.Activity> open(type: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtra("group_room_id", "5")
        extras.forEach { intent.putExtra(it.first, it.second) }
        return open(intent)
    }

    /** Picks the members by name in the screen's list and taps its button. */
    private fun pick(screen: android.app.Activity, list: Int, button: Int, vararg names: String) {
        val rv = screen.findViewById<RecyclerView>(list)
        // nothing picked: the button sends nothing
        screen.findViewById<View>(button).performClick()
        for (row in rv.rows()) if (names.any { name -> row.findViewsWith(name) }) row.performClick()
        Thread.sleep(2000)
        screen.findViewById<View>(button).performClick()
    }

    private fun View.findViewsWith(text: String): Boolean {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.isNotEmpty()
    }

    @Test
    fun ownerRemovesMembers() {
        val screen = open(DeleteMemberActivity::class.java, "type" to DeleteMemberActivity.TYPE_DELETE_MEMBER, "group_identity" to "master")
        waitFor { screen.findViewById<RecyclerView>(R.id.rv_member).rows().size == 3 }
        pick(screen, R.id.rv_member, R.id.tv_delete, "bob", "cy")
        waitFor { screen.isFinishing }
        assertEquals(listOf("7", "8"), server.store.table("chatMembers").map { it.get("user_id").asString })
        assertEquals(1, server.chat.log().count { it.startsWith("chatAdmin:kickUser") })
    }

    @Test
    fun ownerHandsTheGroupOn() {
        val screen = open(DeleteMemberActivity::class.java, "type" to DeleteMemberActivity.TYPE_TRANSFER_MASTER)
        waitFor { screen.findViewById<RecyclerView>(R.id.rv_member).rows().size == 3 }
        pick(screen, R.id.rv_member, R.id.tv_delete, "ann")
        waitFor { screen.isFinishing }
        assertEquals(1, member("8")!!.get("is_master").asInt)
        assertEquals(0, member("7")!!.get("is_master").asInt)
        assertEquals(1, server.chat.log().count { it.startsWith("chatAdmin:transferMaster") })
    }

    @Test
    fun ownerMakesMembersAdmins() {
        val screen = open(SelectFriendActivity::class.java, SelectFriendActivity.TYPE to SelectFriendActivity.TYPE_ADD_ADMIN)
        // the members not yet admins
        waitFor { screen.findViewById<RecyclerView>(R.id.rv_friend).rows().size == 2 }
        pick(screen, R.id.rv_friend, R.id.tv_finish, "bob", "cy")
        waitFor { member("9")!!.get("is_admin").asInt == 1 }
        assertEquals(1, member("10")!!.get("is_admin").asInt)
        assertEquals(1, server.chat.log().count { it.startsWith("chatAdmin:toggleAdmin") })
    }

    @Test
    fun ownerMutesEveryoneThenDismissesTheGroup() {
        val screen = open(GroupManageActivity::class.java, "group_identity" to "master")
        waitFor { server.requests().contains("GET /chat/group/detail") }
        settle()
        screen.findViewById<View>(R.id.estoppel).performClick()
        waitFor { server.store.table("chatRooms").single().get("can_speak").asString == "0" }
        // the manager's queue lets the acknowledged command go
        waitFor { server.chat.log().count { it.startsWith("chatAdmin:roomInfo") } == 1 }
        screen.findViewById<View>(R.id.tv_dismiss).performClick()
        val decor = screen.window.decorView as ViewGroup
        val popup = { (0 until decor.childCount).map { decor.getChildAt(it) }.firstOrNull { it is GroupDismissPopup } }
        waitFor { popup() != null }
        popup()!!.findViewById<View>(R.id.tv_dismiss).performClick()
        waitFor { server.store.table("chatRooms").isEmpty() }
        assertEquals(0, server.store.table("chatMembers").size)
    }

    @Test
    fun ownerLetsOneRequestInAndTurnsOneAway() {
        for ((id, name) in listOf("11" to "dee", "12" to "eve")) {
            server.row("communityUsers", """{"id":"$id","name":"$name","avatar":""}""")
            server.row("chatJoinRequests", """{"id":"$id","room_id":"5","user_id":"$id","inviter_id":"8","status":"-1"}""")
        }
        // the group chat's notice of waiting requests opens the review
        val chat = open(GroupChatActivity::class.java)
        waitFor { server.chat.log().any { it.startsWith("chat:getUnreadAt") } }
        chat.findViewById<View>(R.id.tv_notify).performClick()
        val review: GroupExamineActivity = open(shadowOf(chat).nextStartedActivity)
        val requests = review.findViewById<RecyclerView>(R.id.rv_record)
        waitFor { requests.rows().size == 2 }
        requests.rows()[0].findViewById<View>(R.id.tv_agree).performClick()
        waitFor { member("11") != null }
        requests.rows()[1].findViewById<View>(R.id.tv_reject).performClick()
        waitFor { server.store.table("chatJoinRequests")[1].get("status").asString == "0" }
        assertNull(member("12"))
    }

    @Test
    fun ownerRenamesTheGroupButNotToABlankName() {
        val set = open(GroupSetActivity::class.java)
        waitFor { set.findViewById<TextView>(R.id.tv_group_name_text).text.toString() == "Desk" }
        val decor = set.window.decorView
        for (name in listOf(" ", "Front desk")) {
            set.findViewById<View>(R.id.tv_group_name).performClick()
            waitFor { decor.findViewById<EditText>(R.id.et_name) != null }
            decor.findViewById<EditText>(R.id.et_name).setText(name)
            decor.findViewById<View>(R.id.tv_confirm).performClick()
            Thread.sleep(2000)
        }
        waitFor { server.store.table("chatRooms").single().get("name").asString == "Front desk" }
        assertEquals(1, server.chat.log().count { it.startsWith("chatAdmin:roomInfo") })
    }
}
