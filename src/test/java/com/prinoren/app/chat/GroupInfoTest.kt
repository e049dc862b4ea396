/*
 * Checks a member's side of group 5 (Desk) under Robolectric against a local test server, from the
 * settings screen behind the chat's dot through invites, pins, searches, reports and leaving.
 * Every test starts from the same seed: the signed-in user 7 and the admin and owner 8 as members,
 * two messages, and user 10 outside the group. Most tests reach settings through settings(), which
 * waits for the history before tapping the dot and for three member tiles before returning. Tests
 * change roles or flags by editing the server's store rows directly, then read the outcome from
 * store tables, the request list, the chat log and toasts.
 */
package com.prinoren.app.chat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.R
import com.prinoren.app.chat.adapter.ChatAdapter
import com.prinoren.app.chat.adapter.PrivateChatAdapter
import com.prinoren.app.information.CommunitySearchActivity
import com.prinoren.app.information.CommunitySearchRecordActivity
import com.prinoren.app.information.fragment.ChatFragment
import com.prinoren.app.find
import com.prinoren.app.findHint
import com.prinoren.app.latestToast
import com.prinoren.app.row
import com.prinoren.app.startServer
import com.prinoren.app.tap
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A member's view of a group of three, its invite link and its pins. */
@RunWith(RobolectricTestRunner::class)
class GroupInfoTest {
    /**
     * A fresh server for each test method, because JUnit 4 builds a new instance per test; stop()
     * closes it afterwards.
     */
    private val server = startServer()

    @Before
    fun rows() {
        server.row("communityUsers", """{"id":"8","name":"ann","avatar":""}""")
        server.row("communityUsers", """{"id":"10","name":"cy","avatar":""}""")
        // invite_confirm starts at 2. The first test sets it to 1, which that test treats as join
        // approval being switched on.
        server.row("chatRooms", """{"id":"5","name":"Desk","peer_id":"g5","is_public":2,"can_speak":1,"invite_confirm":2,"can_user_change_name":1}""")
        server.row("chatMembers", """{"room_id":"5","user_id":"7","name":"","is_admin":0,"is_master":0}""")
        // The owner's nickname is blank, so ann's tile and search rows show her profile name.
        server.row("chatMembers", """{"room_id":"5","user_id":"8","name":"","is_admin":1,"is_master":1}""")
        server.row("chatMessages", """{"id":"1","room_id":"5","peer_id":"g5","user_id":"8","content":"rules","content_type":0,"created_time":1700000000,"session_index":1}""")
        // Message 2 is from the signed-in user, so only message 1, "rules", matches the "rul"
        // searches.
        server.row("chatMessages", """{"id":"2","room_id":"5","peer_id":"g5","user_id":"7","content":"ok","content_type":0,"created_time":1700000060,"session_index":2}""")
        server.signIn("7", "me")
    }

    @After
    fun stop() = server.close()

    /**
     * Opens Desk from the given chats page. Passing the same fragment lets a test open the group
     * twice from one chats page.
     */
    private fun group(chats: ChatFragment = startChats()): GroupChatActivity = chats.openChat("Desk")

    private fun list(chat: GroupChatActivity) = chat.findViewById<RecyclerView>(R.id.rv_chat).adapter as ChatAdapter

    /** The group's settings, from the chat's dot. */
    private fun settings(chat: GroupChatActivity = group()): GroupSetActivity {
        // Tapping the dot before the history loads could race the screen's setup, so the wait
        // comes first.
        waitFor { list(chat).dataList.size == 2 }
        chat.findViewById<View>(R.id.iv_dot).tap()
        val set: GroupSetActivity = next(chat)
        // Three tiles: the two members plus the add tile, which another test finds at the end of
        // the list.
        waitFor { set.findViewById<RecyclerView>(R.id.rv_member).rows().size == 3 }
        return set
    }

    @Test
    fun settingsShowTheGroupItsMembersAndKeepTheAvatarToAdmins() {
        // join requests need approval in this group
        server.store.table("chatRooms").first { it.get("id").asString == "5" }.addProperty("invite_confirm", 1)
        val set = settings()
        // The nickname shows "me": user 7's blank group nickname falls back to the signed-in name.
        assertEquals("Desk", set.findViewById<TextView>(R.id.tv_group_name_text).text.toString())
        assertEquals("me", set.findViewById<TextView>(R.id.tv_nick_name_text).text.toString())
        // a member can't change the avatar
        set.findViewById<View>(R.id.tv_avatar).tap()
        // No screen was started for a plain member's avatar tap.
        assertNull(set.startedScreen())
        // a member's tile shows the member's picture and opens the member's page; the owner's first, then one's own
        for ((position, id) in listOf(0 to "8", 1 to "7")) {
            // Tile 0 is the owner 8 and tile 1 is user 7; each tap's started intent carries that
            // user's id.
            set.findViewById<RecyclerView>(R.id.rv_member).row(position).tap()
            assertEquals(id, set.startedScreen()!!.getStringExtra("community_user_id"))
        }
        // with approval on, the group code's entry tells why there's no code, and its button closes it
        set.findViewById<View>(R.id.tv_code).tap()
        val closed: ForbiddenCodeActivity = next(set)
        // With approval on, the forbidden screen's error text is the group_code_forbidden string.
        assertEquals(set.getString(R.string.group_code_forbidden), closed.findViewById<TextView>(R.id.tv_error).text.toString())
        closed.findViewById<View>(R.id.tv_confirm).tap()
        assertTrue(closed.isFinishing)
    }

    @Test
    fun aNicknameIsSetAndABlankOneRefused() {
        val set = settings()
        set.findViewById<View>(R.id.tv_nick_name).tap()
        val screen: GroupNickNameActivity = next(set)
        screen.closedAgainLeavesNoListener("message")
        // A blank nickname. The single userInfo call counted below shows that this confirm sent
        // nothing.
        screen.findViewById<EditText>(R.id.et_name).setText(" ")
        screen.findViewById<View>(R.id.tv_confirm).tap()
        Thread.sleep(2000)
        screen.findViewById<EditText>(R.id.et_name).setText("Neo")
        screen.findViewById<View>(R.id.tv_confirm).tap()
        waitFor { screen.isFinishing }
        // Exactly one userInfo command, the one for "Neo".
        assertEquals(1, server.chat.log().count { it.startsWith("chat:userInfo") })
        // The nickname lands on user 7's row in chatMembers.
        assertEquals("Neo", server.store.table("chatMembers").first { it.get("user_id").asString == "7" }.get("name").asString)
    }

    @Test
    fun theInviteCodeIsDrawnWhenTheGroupPictureWontLoad() {
        // a group picture the server can't give still leaves a code to scan
        server.store.table("chatRooms").first { it.get("id").asString == "5" }.addProperty("avatar", server.root() + "/nothing/here.png")
        val set = settings()
        set.findViewById<View>(R.id.tv_code).tap()
        val card: GroupCodeActivity = next(set)
        // The code is still drawn although the avatar path points at nothing the server serves.
        waitFor { card.findViewById<android.widget.ImageView>(R.id.iv_code).drawable != null }
    }

    @Test
    fun theInviteLinkLetsAnotherUserJoin() {
        val set = settings()
        set.findViewById<View>(R.id.tv_code).tap()
        val card: GroupCodeActivity = next(set)
        // the code is drawn around the group's picture (the server's default one) and saved
        waitFor { card.findViewById<android.widget.ImageView>(R.id.iv_code).drawable != null }
        card.findViewById<View>(R.id.tv_save).tap()
        // The saved card is confirmed by the save_success toast.
        waitFor { latestToast() == card.getString(R.string.save_success) }
        // the card is shared as a picture
        card.findViewById<View>(R.id.tv_share).tap()
        waitFor { card.window.decorView.find<com.prinoren.app.chat.custom.GroupSharePopup>() != null }
        // Sharing creates the group's invite row, and the test reads its single code from it.
        waitFor { server.store.table("chatInvites").isNotEmpty() }
        val code = server.store.table("chatInvites").single().get("code").asString
        // cy, user 10, isn't a member and is the one who tries the codes.
        server.signIn("10", "cy")
        // a code no group has is refused; the group's own lets cy in
        for (invite in listOf("nothing", code)) {
            // Clears toasts so latestToast only sees this round's messages.
            ShadowToast.reset()
            // as the home screen's scanner opens it
            val join: JoinGroupActivity = open(Intent(RuntimeEnvironment.getApplication(), JoinGroupActivity::class.java)
                .putExtra("group_invite_code", invite).putExtra("from", "from_scan"))
            // The request list isn't reset between rounds, so the accept count is 1 after the bad
            // code and 2 after the group's code.
            waitFor { server.requests().count { it == "GET /chat/group/invite/accept" } == if (invite == code) 2 else 1 }
            settle()
            // nothing here marks the device online: the screen tells of the network error as it looks the code up
            assertEquals(join.getString(R.string.http_network_error), latestToast())
            if (invite == code) {
                ShadowToast.reset()
                join.findViewById<View>(R.id.tv_join).tap()
                waitFor { join.isFinishing }
                // and as it joins
                assertEquals(join.getString(R.string.http_network_error), latestToast())
            } else {
                // the error panel alone, with the server's word, no Join and no group picture
                assertEquals("this invitation is no longer valid", join.findViewById<TextView>(R.id.tv_error).text.toString())
                // Only the error text is shown; the Join button and the group picture are not.
                assertTrue(join.findViewById<View>(R.id.tv_error).isShown && !join.findViewById<View>(R.id.tv_join).isShown && !join.findViewById<View>(R.id.iv_picture).isShown)
            }
            settle()
            // cy becomes a member only on the group's own code.
            assertEquals(invite == code, server.store.table("chatMembers").any { it.get("user_id").asString == "10" })
        }
    }

    /** Long-presses the first message and returns the menu's entries. */
    private fun menu(chat: GroupChatActivity): List<View> {
        // a long press while the list still refreshes opens nothing
        waitFor { list(chat).dataList.size == 2 && !chat.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refresh).isRefreshing }
        // Long-presses message 1, "rules", at row 0.
        chat.findViewById<RecyclerView>(R.id.rv_chat).row(0).findViewById<View>(R.id.chat_item_content_text).performLongClick()
        waitFor { chat.window.decorView.findViewById<RecyclerView>(R.id.rv_menu)?.rows()?.isNotEmpty() == true }
        return chat.window.decorView.findViewById<RecyclerView>(R.id.rv_menu).rows()
    }

    /**
     * Text of one menu row's tv_item label.
     */
    private fun View.label() = findViewById<TextView>(R.id.tv_item).text.toString()

    @Test
    fun anAdminPinsAMessageAndAMemberCant() {
        // One chats page is shared, so the group is opened twice from it, before and after the
        // role change.
        val chats = startChats()
        val member = group(chats)
        // A plain member's menu has no pin entry.
        assertTrue(menu(member).none { it.label() == member.getString(R.string.pin_message) })
        // User 7 is made an admin in the store; the group is then opened again so the new role is
        // read.
        server.store.table("chatMembers").first { it.get("user_id").asString == "7" }.addProperty("is_admin", 1)
        val chat = group(chats)
        val entries = menu(chat)
        chat.window.decorView.findViewById<RecyclerView>(R.id.rv_menu).row(entries.indexOfFirst { it.label() == chat.getString(R.string.pin_message) }).tap()
        // the bar shows as the command goes; the pin is kept once the server has it
        waitFor { chat.findViewById<View>(R.id.pin_layout).visibility == View.VISIBLE && server.store.table("chatPins").isNotEmpty() }
        // The pinned message is 1, the one at row 0.
        assertEquals("1", server.store.table("chatPins").single().get("message_id").asString)
    }

    @Test
    fun theGroupsMessagesAreSearched() {
        val set = settings()
        set.findViewById<View>(R.id.tv_record).tap()
        val search: GroupChatSearchActivity = next(set)
        search.findViewById<EditText>(R.id.et_search).setText("nothing like it")
        // its answer hides the list and shows the empty text (shown before any answer): the next search goes after it
        waitFor { search.findViewById<View>(R.id.refresh).visibility == View.GONE && search.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }
        search.findViewById<EditText>(R.id.et_search).setText("rul")
        val records = search.findViewById<RecyclerView>(R.id.rv_record)
        // "rul" matches only message 1, "rules".
        waitFor { records.rows().size == 1 }
        records.row(0).tap()
        // Tapping a record closes the search screen.
        assertTrue(search.isFinishing)
    }

    @Test
    fun aMemberPinsAndMutesTheGroupClearsItsMessagesAndLeavesIt() {
        val chat = group()
        val set = settings(chat)
        // User 7's chatContacts row for room 5, or null once it is gone. The safe call on
        // to_room_id allows for rows without that field.
        fun mine() = server.store.table("chatContacts").firstOrNull { it.get("user_id").asString == "7" && it.get("to_room_id")?.asString == "5" }
        set.findViewById<CompoundButton>(R.id.switch_top).tap()
        // The top switch sets is_top to "1" on that row; frame() runs on each check.
        waitFor { frame(); mine()?.get("is_top")?.asString == "1" }
        // the switch mutes the group: its notices go off (is_notify 0)
        set.findViewById<CompoundButton>(R.id.switch_notify).tap()
        waitFor { frame(); mine()?.get("is_notify")?.asString == "0" }
        val decor = set.window.decorView
        set.findViewById<View>(R.id.tv_clear).tap()
        waitFor { decor.findViewById<View>(R.id.tv_confirm) != null }
        decor.findViewById<View>(R.id.tv_confirm).tap()
        // Confirming the clear empties the open chat's list.
        waitFor { list(chat).dataList.isEmpty() }
        Thread.sleep(1000)
        set.findViewById<View>(R.id.tv_delete).tap()
        waitFor { decor.findViewById<View>(R.id.tv_confirm)?.isShown == true }
        decor.findViewById<View>(R.id.tv_confirm).tap()
        // Leaving closes both the settings screen and the chat.
        waitFor { set.isFinishing && chat.isFinishing }
        assertNull(mine())
        // The contact row is gone, and only the owner 8 is left in room 5.
        assertEquals(listOf("8"), server.store.table("chatMembers").filter { it.get("room_id").asString == "5" }.map { it.get("user_id").asString })
    }

    @Test
    fun aFriendIsInvitedByACardInTheirChat() {
        // Follows both ways make user 10 a friend of 7, the one row in the friend picker.
        server.row("communityFollows", """{"userId":"7","followId":"10"}""")
        server.row("communityFollows", """{"userId":"10","followId":"7"}""")
        val set = settings()
        // the members' last tile adds
        val members = set.findViewById<RecyclerView>(R.id.rv_member)
        // The last tile, at itemCount - 1, is the add tile: index 2 with two members.
        members.row(members.adapter!!.itemCount - 1).tap()
        val pick: SelectFriendActivity = next(set)
        pick.closedAgainLeavesNoListener("message")
        val friends = pick.findViewById<RecyclerView>(R.id.rv_friend)
        waitFor { friends.rows().size == 1 }
        pick.findViewById<View>(R.id.tv_finish).tap()
        settle()
        // Finish with no friend picked shares nothing.
        assertTrue(server.chat.log().none { it.startsWith("chat:share") })
        friends.row(0).tap()
        Thread.sleep(2000)
        pick.findViewById<View>(R.id.tv_finish).tap()
        // content_type 3 marks the invitation card message.
        waitFor { server.store.table("chatMessages").any { it.get("content_type").asInt == 3 } }
        settle()
        // the picker closes as the second's notice of the sent invitation goes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(pick.isFinishing)
        val card = server.store.table("chatMessages").single { it.get("content_type").asInt == 3 }
        // The card goes to peer u7_10, the private chat between users 7 and 10.
        assertEquals("u7_10", card.get("peer_id").asString)
        // The card's content holds the code of the group's one invite row.
        assertTrue(card.get("content").asString.contains(server.store.table("chatInvites").single().get("code").asString))
        // cy taps the card in her chat with the user and joins the group
        closeApp()
        server.signIn("10", "cy")
        // Signed in as cy, the test opens her private chat with user 7, listed as "me".
        val chat: PrivateChatActivity = openChat("me")
        val rv = chat.findViewById<RecyclerView>(R.id.rv_chat)
        val cards = rv.adapter as PrivateChatAdapter
        waitFor { cards.dataList.any { it.content_type == 3 } }
        rv.row(cards.dataList.indexOfFirst { it.content_type == 3 }).findViewById<View>(R.id.share_group).tap()
        val join: JoinGroupActivity = next(chat)
        // The join screen looks the code up with an accept request before Join is tapped.
        waitFor { server.requests().contains("GET /chat/group/invite/accept") }
        settle()
        join.findViewById<View>(R.id.tv_join).tap()
        waitFor { server.store.table("chatMembers").any { it.get("user_id").asString == "10" } }
    }

    @Test
    fun theChatsSearchFindsTheGroupAndItsMessagesAndOpensThem() {
        // A private contact with ann and her message "rules?", so "rul" also finds a record
        // outside the group.
        server.row("chatContacts", """{"id":"30","user_id":"7","to_user_id":"8","to_room_id":"","peer_id":"u7_8","is_top":0,"is_notify":1,"is_hidden":0}""")
        server.row("chatMessages", """{"id":"3","peer_id":"u7_8","user_id":"8","content":"rules?","content_type":0,"created_time":1700000100,"session_index":1}""")
        // the chats page's search icon
        val chats = startChats()
        chats.requireView().findViewById<View>(R.id.iv_search).tap()
        val search: CommunitySearchActivity = next(chats.requireActivity())
        val box = search.window.decorView.findHint(search.getString(R.string.search)) as EditText
        box.setText("nothing like it")
        // the search waits half a second for more typing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The search request goes out once the wait is over.
        waitFor { server.requests().contains("POST /chat/contact/search") }
        settle()
        // No group matched, so the group section stays hidden.
        assertFalse(search.findViewById<View>(R.id.group_layout).isShown)
        box.setText("Des")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // "Des" matches the group name Desk.
        waitFor { search.findViewById<RecyclerView>(R.id.rv_group).rows().size == 1 }
        search.findViewById<RecyclerView>(R.id.rv_group).row(0).tap()
        val chat: GroupChatActivity = next(search)
        waitFor { list(chat).dataList.size == 2 }
        // ann, a friend with no remark, is found by her own name, and a word of her chat finds its record too
        box.setText("an")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // "an" finds only ann among the contacts, by her own name.
        waitFor { search.findViewById<RecyclerView>(R.id.rv_contact).rows().map { it.findViewById<TextView>(R.id.tv_name).text.toString() } == listOf("ann") }
        box.setText("rul")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val found = search.findViewById<RecyclerView>(R.id.rv_record)
        waitFor { found.rows().size == 2 }
        // Two record rows, in the order of ann's private chat and then Desk.
        assertEquals(listOf("ann", "Desk"), found.rows().map { it.findViewById<TextView>(R.id.tv_top).text.toString() })
        // Row 1 is Desk's record.
        found.row(1).tap()
        val records: CommunitySearchRecordActivity = next(search)
        // One hit in Desk: message 1, "rules".
        waitFor { records.findViewById<RecyclerView>(R.id.rv_result).rows().size == 1 }
        assertTrue(records.window.decorView.findHint(records.getString(R.string.search)) != null)
        // the record's row opens the group's chat at its message
        records.findViewById<RecyclerView>(R.id.rv_result).row(0).tap()
        // The chat is opened at message 1 through the scroll_to_id extra.
        assertEquals("1", next<GroupChatActivity>(records).intent.getStringExtra("scroll_to_id"))
    }

    @Test
    fun aMemberReportsTheGroupByAMessageAndNotWithoutOne() {
        val set = settings()
        set.findViewById<View>(R.id.tv_complain).tap()
        val report: GroupComplainActivity = next(set)
        report.findViewById<EditText>(R.id.et_content).setText("spam")
        report.findViewById<View>(R.id.tv_commit).tap()
        settle()
        // Committing without any picked message sends no complaint.
        assertFalse(server.requests().contains("POST /chat/group/complaint"))
        // the messages are picked from the group's history
        report.findViewById<View>(R.id.tv_chat_count).tap()
        val request = shadowOf(report).nextStartedActivityForResult
        // Robolectric doesn't launch the picker, so the test opens it from the recorded intent.
        val pick: ComplainChatActivity = open(request.intent)
        val rows = pick.findViewById<RecyclerView>(R.id.rv_chat)
        // Both of the group's messages are offered.
        waitFor { rows.rows().size == 2 }
        // Selects row 0, message 1.
        rows.row(0).findViewById<View>(R.id.item_select).tap()
        pick.findViewById<View>(R.id.tv_finish).tap()
        // Hands the picker's result back to the report screen by hand.
        shadowOf(report).receiveResult(request.intent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        Thread.sleep(2000)
        report.findViewById<View>(R.id.tv_commit).tap()
        waitFor { report.isFinishing }
        val complaint = server.store.table("chatComplaints").single()
        // The complaint stores message 1's id and the text typed earlier.
        assertEquals(listOf("1"), complaint.getAsJsonArray("message_ids").map { it.asString })
        assertEquals("spam", complaint.get("content").asString)
    }
}
