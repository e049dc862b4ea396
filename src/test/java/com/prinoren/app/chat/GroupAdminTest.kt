/*
 * Checks what the owner of group 5 can do. The @Before seeds the room and its members: me (7,
 * owner and admin), ann (8, admin), bob (9) and cy (10). It also seeds one message and signs 7 in.
 * settings reaches the group's settings through the chat's dot, and manage goes on from there to
 * the management screen. pick taps its button once with nothing picked, then taps every row whose
 * text holds one of the names, and taps the button again. Each test then reads the server's
 * tables, and often the chat socket's log, to check that one command made the change: removing,
 * handing over, making admins, muting, dismissing, reviewing requests, writing the announcement,
 * renaming and changing the picture.
 */
package com.prinoren.app.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.R
import com.prinoren.app.chat.custom.GroupDismissPopup
import com.prinoren.app.findText
import com.prinoren.app.row
import com.prinoren.app.startServer
import com.prinoren.app.swipe
import com.prinoren.app.tap
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The owner of a group of four manages it. */
@RunWith(RobolectricTestRunner::class)
class GroupAdminTest {
    private val server = startServer()

    @Before
    fun rows() {
        server.row("chatRooms", """{"id":"5","name":"Desk","peer_id":"g5","is_public":2,"can_speak":1,"invite_confirm":2,"can_user_change_name":1}""")
        // signIn adds me's community row, so only the other three get one here. Users 7 and 8 are
        // admins, and only 7 is master.
        for ((id, name) in listOf("7" to "me", "8" to "ann", "9" to "bob", "10" to "cy")) {
            if (id != "7") server.row("communityUsers", """{"id":"$id","name":"$name","avatar":""}""")
            server.row("chatMembers", """{"room_id":"5","user_id":"$id","name":"","is_admin":${if (id == "7" || id == "8") 1 else 0},"is_master":${if (id == "7") 1 else 0}}""")
        }
        server.row("chatMessages", """{"id":"1","room_id":"5","peer_id":"g5","user_id":"8","content":"morning","content_type":0,"created_time":1700000000,"session_index":1}""")
        server.signIn("7", "me")
    }

    @After
    fun stop() = server.close()

    /** a 1x1 picture */
    private val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="

    /**
     * Searches the whole members table for this user. It returns null once the member is removed.
     */
    private fun member(id: String) = server.store.table("chatMembers").firstOrNull { it.get("user_id").asString == id }

    /**
     * Null once the group is dismissed.
     */
    private fun room() = server.store.table("chatRooms").firstOrNull { it.get("id").asString == "5" }

    private fun members() = server.store.table("chatMembers").filter { it.get("room_id").asString == "5" }.map { it.get("user_id").asString }

    /** The group's settings, from its chat's dot in the app's chats list. */
    private fun settings(chat: GroupChatActivity = openChat("Desk")): GroupSetActivity {
        // Taps the dot only after it shows.
        waitFor { chat.findViewById<View>(R.id.iv_dot).isShown }
        chat.findViewById<View>(R.id.iv_dot).tap()
        val set: GroupSetActivity = next(chat)
        // Waits for the member tiles, so the settings have loaded before a caller taps anything.
        waitFor { set.findViewById<RecyclerView>(R.id.rv_member).rows().isNotEmpty() }
        return set
    }

    /** The management screen, from the settings' entry that shows to admins. */
    private fun manage(chat: GroupChatActivity = openChat("Desk")): GroupManageActivity {
        val set = settings(chat)
        waitFor { set.findViewById<View>(R.id.tv_manager).isShown }
        set.findViewById<View>(R.id.tv_manager).tap()
        val screen: GroupManageActivity = next(set)
        // Waits for a second request of the group's detail, then lets its answer reach the screen.
        waitFor { server.requests().count { it == "GET /chat/group/detail" } >= 2 }
        settle()
        return screen
    }

    /** Picks the members by name in the screen's list and taps its button. */
    private fun pick(screen: android.app.Activity, list: Int, button: Int, vararg names: String) {
        val rv = screen.findViewById<RecyclerView>(list)
        // nothing picked: the button sends nothing
        screen.findViewById<View>(button).tap()
        // row(i) scrolls each row into view before it is tested. A row matches when any view in it
        // has text containing one of the names, and each matching row is tapped once.
        for (i in 0 until rv.adapter!!.itemCount) if (names.any { name -> rv.row(i).findViewsWith(name) }) rv.row(i).tap()
        Thread.sleep(2000)
        screen.findViewById<View>(button).tap()
    }

    private fun View.findViewsWith(text: String): Boolean {
        val found = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches text that contains the string, ignoring case, in this view
        // and its descendants.
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.isNotEmpty()
    }

    @Test
    fun ownerRemovesMembers() {
        // the members' last tile removes
        val tiles = settings().findViewById<RecyclerView>(R.id.rv_member)
        tiles.row(tiles.adapter!!.itemCount - 1).tap()
        val screen: DeleteMemberActivity = next(tiles.context as android.app.Activity)
        // Three rows: every member but the owner.
        waitFor { screen.findViewById<RecyclerView>(R.id.rv_member).rows().size == 3 }
        pick(screen, R.id.rv_member, R.id.tv_delete, "bob", "cy")
        waitFor { screen.isFinishing }
        // Only 7 and 8 remain, both removals made by a single kickUser command.
        assertEquals(listOf("7", "8"), members())
        assertEquals(1, server.chat.log().count { it.startsWith("chatAdmin:kickUser") })
    }

    @Test
    fun ownerRemovesAMemberListedOnTheSecondPage() {
        // Twenty more members, 20 to 39, bring the group to twenty-four, so the list pages.
        for (id in 20..39) {
            server.row("communityUsers", """{"id":"$id","name":"User $id","avatar":""}""")
            server.row("chatMembers", """{"room_id":"5","user_id":"$id","name":"","is_admin":0,"is_master":0}""")
        }
        val tiles = settings().findViewById<RecyclerView>(R.id.rv_member)
        tiles.row(tiles.adapter!!.itemCount - 1).tap()
        val screen: DeleteMemberActivity = next(tiles.context as android.app.Activity)
        val rows = screen.findViewById<RecyclerView>(R.id.rv_member)
        // a page of twenty, less the owner; pulled up past its last row, the four after it
        waitFor { rows.adapter!!.itemCount == 19 }
        // Asking for row 18 scrolls the list to its end before the swipe pulls it up.
        rows.row(18)
        rows.swipe(0.8f, 0.2f)
        // 19 rows plus the four of the next page gives 23: every member but the owner.
        waitFor { frame(); rows.adapter!!.itemCount == 23 }
        pick(screen, R.id.rv_member, R.id.tv_delete, "User 39")
        waitFor { screen.isFinishing }
        // 24 members less User 39 leaves 23.
        assertEquals(23, members().size)
        assertNull(member("39"))
    }

    @Test
    fun ownerHandsTheGroupOn() {
        val manage = manage()
        manage.findViewById<View>(R.id.tv_transfer).tap()
        val screen: DeleteMemberActivity = next(manage)
        waitFor { screen.findViewById<RecyclerView>(R.id.rv_member).rows().size == 3 }
        // On this screen tv_delete hands the group to the member picked.
        pick(screen, R.id.rv_member, R.id.tv_delete, "ann")
        waitFor { screen.isFinishing }
        assertEquals(1, member("8")!!.get("is_master").asInt)
        assertEquals(0, member("7")!!.get("is_master").asInt)
        assertEquals(1, server.chat.log().count { it.startsWith("chatAdmin:transferMaster") })
    }

    @Test
    fun ownerMakesMembersAdmins() {
        // the admins' screen from the management's entry, and its add tile
        val manage = manage()
        manage.findViewById<View>(R.id.tv_manager).tap()
        val admins: GroupAdminActivity = next(manage)
        // Opens and closes a second copy of the screen, then checks the socket's config listeners
        // are back to their count.
        admins.closedAgainLeavesNoListener("config")
        val tiles = admins.findViewById<RecyclerView>(R.id.rv_admin)
        // ann's tile, then the add tile and the remove tile; ann's opens her page
        waitFor { tiles.rows().size == 3 }
        tiles.row(0).tap()
        // The started intent is read for ann's id and not opened.
        assertEquals("8", admins.startedScreen()!!.getStringExtra("community_user_id"))
        tiles.row(1).tap()
        val screen: SelectFriendActivity = next(admins)
        screen.closedAgainLeavesNoListener("config")
        // the members not yet admins
        waitFor { screen.findViewById<RecyclerView>(R.id.rv_friend).rows().size == 2 }
        pick(screen, R.id.rv_friend, R.id.tv_finish, "bob", "cy")
        waitFor { member("9")!!.get("is_admin").asInt == 1 }
        assertEquals(1, member("10")!!.get("is_admin").asInt)
        // Both new admins come from one toggleAdmin command.
        assertEquals(1, server.chat.log().count { it.startsWith("chatAdmin:toggleAdmin") })
    }

    @Test
    fun ownerMutesEveryoneThenDismissesTheGroup() {
        // the chat's "+" panel mutes everyone and lets them speak again, as the management's switch does
        val chat: GroupChatActivity = openChat("Desk")
        // The same label both mutes and unmutes, so the server's can_speak goes from 1 to 0 and
        // back.
        chat.function(R.string.all_speaking_not_allowed)
        waitFor { room()!!.get("can_speak").asString == "0" }
        Thread.sleep(2000)
        chat.function(R.string.all_speaking_not_allowed)
        waitFor { room()!!.get("can_speak").asString == "1" }
        // manage reuses this open chat rather than opening another.
        val screen = manage(chat)
        // the rename switch says what it does when checked
        assertNotNull(screen.window.decorView.findText(screen.getString(R.string.group_name_admins_only)))
        // The estoppel switch mutes everyone again, this time from the management screen.
        screen.findViewById<View>(R.id.estoppel).tap()
        waitFor { frame(); room()!!.get("can_speak").asString == "0" }
        // the manager's queue lets the acknowledged command go
        waitFor { server.chat.log().count { it.startsWith("chatAdmin:roomInfo") } == 3 }
        screen.findViewById<View>(R.id.tv_dismiss).tap()
        val decor = screen.window.decorView as ViewGroup
        // The popup is looked for among the decor view's direct children, where it is added.
        val popup = { (0 until decor.childCount).map { decor.getChildAt(it) }.firstOrNull { it is GroupDismissPopup } }
        waitFor { popup() != null }
        popup()!!.findViewById<View>(R.id.tv_dismiss).tap()
        // Dismissing removes the room row, and the next assertion checks that no member of room 5
        // is left.
        waitFor { room() == null }
        assertEquals(listOf<String>(), members())
    }

    @Test
    fun ownerLetsOneRequestInAndTurnsOneAway() {
        // Two waiting requests, status -1, both invited by ann: dee (11) and eve (12).
        for ((id, name) in listOf("11" to "dee", "12" to "eve")) {
            server.row("communityUsers", """{"id":"$id","name":"$name","avatar":""}""")
            server.row("chatJoinRequests", """{"id":"$id","room_id":"5","user_id":"$id","inviter_id":"8","status":"-1"}""")
        }
        // the group chat's notice of waiting requests opens the review
        val chat: GroupChatActivity = openChat("Desk")
        // Waits until the chat has asked for its unread notices before the notice is tapped.
        waitFor { server.chat.log().any { it.startsWith("chat:getUnreadAt") } }
        chat.findViewById<View>(R.id.tv_notify).tap()
        val review: GroupExamineActivity = next(chat)
        val requests = review.findViewById<RecyclerView>(R.id.rv_record)
        // the requests settle as a user sees them: the inviters' pictures, as they come in, grow the rows
        waitFor { requests.rows().size == 2 && requests.rows().all { it.findViewById<ImageView>(R.id.iv_avatar).drawable != null } }
        requests.row(0).findViewById<View>(R.id.tv_agree).tap()
        waitFor { member("11") != null }
        requests.row(1).findViewById<View>(R.id.tv_reject).tap()
        // Rejecting sets eve's request status to "0" and adds no member.
        waitFor { server.store.table("chatJoinRequests")[1].get("status").asString == "0" }
        assertNull(member("12"))
    }

    /** The owner writes the group's announcement; the room's push names its editor, and the screen confirms and closes. */
    @Test
    fun ownerWritesTheAnnouncement() {
        val set = settings()
        set.findViewById<View>(R.id.tv_group_notice).tap()
        val notice: GroupNoticeActivity = next(set)
        notice.findViewById<EditText>(R.id.et_notice).setText("Be kind")
        // The screen finishes only after its confirmation.
        notice.findViewById<View>(R.id.tv_operate).tap()
        // the confirmation stays two seconds
        waitFor { frame(); notice.isFinishing }
        assertEquals("Be kind", room()!!.get("announcement").asString)
    }

    @Test
    fun ownerRenamesTheGroupButNotToABlankNameAndChangesItsPicture() {
        val set = settings()
        waitFor { set.findViewById<TextView>(R.id.tv_group_name_text).text.toString() == "Desk" }
        val decor = set.window.decorView
        // A blank name first, then a real one. The sleep lets each dialog finish before the next
        // tap.
        for (name in listOf(" ", "Front desk")) {
            set.findViewById<View>(R.id.tv_group_name).tap()
            waitFor { decor.findViewById<EditText>(R.id.et_name) != null }
            decor.findViewById<EditText>(R.id.et_name).setText(name)
            decor.findViewById<View>(R.id.tv_confirm).tap()
            Thread.sleep(2000)
        }
        waitFor { room()!!.get("name").asString == "Front desk" }
        // A single roomInfo command, so the blank name sent nothing.
        assertEquals(1, server.chat.log().count { it.startsWith("chatAdmin:roomInfo") })
        // a photo from the album becomes the group's picture, and the group's code is drawn around it
        set.findViewById<View>(R.id.tv_avatar).tap()
        val picture: GroupAvatarActivity = next(set)
        picture.closedAgainLeavesNoListener("config")
        picture.findViewById<View>(R.id.tv_change).tap()
        // The photo choice is found by its label in the latest dialog.
        ShadowDialog.getLatestDialog().window!!.decorView.findText(picture.getString(R.string.choose_photos))!!.tap()
        var pick: Intent? = null
        waitFor { shadowOf(picture).nextStartedActivityForResult?.intent?.also { pick = it } != null }
        val photo = java.io.File(picture.cacheDir, "desk.png").apply { writeBytes(java.util.Base64.getDecoder().decode(PNG)) }
        shadowOf(picture).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The uploaded picture's url is the server root followed by /uniex/.
        waitFor { room()!!.get("avatar").asString.startsWith(server.root() + "/uniex/") }
        // the room's push of its new picture reaches the settings
        settle()
        // Back from the picture screen to the settings.
        picture.findViewById<View>(R.id.head_view).findViewById<View>(R.id.iv_back).tap()
        set.findViewById<View>(R.id.tv_code).tap()
        val card: GroupCodeActivity = next(set)
        // The code card gets the new picture's url in its intent.
        assertEquals(room()!!.get("avatar").asString, card.intent.getStringExtra("group_avatar"))
        waitFor { card.findViewById<ImageView>(R.id.iv_code).drawable != null }
    }
}
