/*
 * Seeds a group room with three members and three messages, signs in as user 7, and drives the
 * real chat and share screens, then checks the rows the test server stored. In the first test,
 * select turns multi-select on and forward ticks rows and picks a forward mode; select must come
 * first, since forward taps the tick boxes it shows. That test sends a combined record to a friend
 * and reopens it from the private chat, and the second shares a community post to a friend and the
 * group at once.
 */
package com.prinoren.app.chat

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.R
import com.prinoren.app.chat.adapter.ChatAdapter
import com.prinoren.app.chat.adapter.PrivateChatAdapter
import com.prinoren.app.chat.custom.ForwardPopup
import com.prinoren.app.customView.ShareToPopup
import com.prinoren.app.find
import com.prinoren.app.findText
import com.prinoren.app.onFirstScreen
import com.prinoren.app.findHint
import com.prinoren.app.information.DynamicDetailActivity
import com.prinoren.app.information.SelfShareActivity
import com.prinoren.app.information.custom.CommunitySharePopup
import com.prinoren.app.row
import com.prinoren.app.startServer
import com.prinoren.app.tap
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.widget.TextView as Label

/** Messages forwarded and content shared into the user's chats. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    /**
     * JUnit creates a new instance for each test method, so every test starts a server of its own,
     * which stop closes.
     */
    private val server = startServer()

    @Before
    fun rows() {
        // The rows below name users 8 and 9: user 8's private chat is the one opened as "ann", and
        // the card for user 9's post reads "@bob".
        server.annAndBob()
        server.row("chatRooms", """{"id":"5","name":"Desk","peer_id":"g5","is_public":2,"can_speak":1}""")
        server.row("chatMembers", """{"room_id":"5","user_id":"7","name":"","is_admin":0,"is_master":0}""")
        server.row("chatMembers", """{"room_id":"5","user_id":"8","name":"Ann B","is_admin":1,"is_master":1}""")
        server.row("chatMembers", """{"room_id":"5","user_id":"9","name":"","is_admin":0,"is_master":0}""")
        // The messages sort by session_index: row 0 is user 8's "morning", row 1 is user 9's "hi
        // all", and row 2 is user 9's content_type 4 message with a path and duration, which the
        // first test treats as the voice message.
        server.row("chatMessages", """{"id":"1","room_id":"5","peer_id":"g5","user_id":"8","content":"morning","content_type":0,"created_time":1700000000,"session_index":1}""")
        server.row("chatMessages", """{"id":"2","room_id":"5","peer_id":"g5","user_id":"9","content":"hi all","content_type":0,"created_time":1700000060,"session_index":2}""")
        server.row("chatMessages", """{"id":"3","room_id":"5","peer_id":"g5","user_id":"9","content":"{\"path\":\"\",\"duration\":3}","content_type":4,"created_time":1700000120,"session_index":3}""")
        // Signing in as user 7 makes the private peer with user 8 "u7_8", the peer the first test
        // filters its sent rows by.
        server.signIn("7", "me")
    }

    @After
    fun stop() = server.close()

    private fun list(chat: GroupChatActivity) = chat.findViewById<RecyclerView>(R.id.rv_chat).adapter as ChatAdapter

    /** Turns the group's multi-select on from a row's long-press menu. */
    private fun select(chat: GroupChatActivity) {
        chat.findViewById<RecyclerView>(R.id.rv_chat).row(0).findViewById<View>(R.id.chat_item_content_text).performLongClick()
        // The menu sits in the window's decor view, not the activity content, and may not exist
        // yet, hence the null-safe checks.
        waitFor { chat.window.decorView.findViewById<RecyclerView>(R.id.rv_menu)?.rows()?.isNotEmpty() == true }
        val menu = chat.window.decorView.findViewById<RecyclerView>(R.id.rv_menu)
        // The menu row is found by its label rather than its position, so a reordered menu still
        // gets the right tap.
        menu.row(menu.rows().indexOfFirst { it.findViewById<Label>(R.id.tv_item).text == chat.getString(R.string.chat_room_multiple_choice) }).tap()
        waitFor { chat.findViewById<View>(R.id.multiply_layout).visibility == View.VISIBLE }
    }

    /** Ticks (or unticks) the rows and chooses how to forward the selection. */
    private fun forward(chat: GroupChatActivity, rows: List<Int>, how: Int) {
        val rv = chat.findViewById<RecyclerView>(R.id.rv_chat)
        // Each index toggles that row's tick in the order given, so a second call with a ticked
        // row unticks it.
        for (row in rows) rv.row(row).findViewById<View>(R.id.item_select).tap()
        chat.findViewById<View>(R.id.iv_forward).tap()
        waitFor { chat.window.decorView.find<ForwardPopup>()?.isShown == true }
        chat.window.decorView.find<ForwardPopup>()!!.findViewById<View>(how).tap()
    }

    @Test
    fun groupMessagesAreForwardedAsOneRecordThatOpensAndAVoiceIsNot() {
        val chats = startChats()
        val chat: GroupChatActivity = chats.openChat("Desk")
        waitFor { list(chat).dataList.size == 3 }
        // a voice message isn't forwarded
        select(chat)
        // Rows 0 and 2 include the voice message, so the forward is refused with the
        // chat_item_can_not_forward text and no screen starts.
        forward(chat, listOf(0, 2), R.id.tv_combine)
        waitFor { chat.window.decorView.findText(chat.getString(R.string.chat_item_can_not_forward)) != null }
        assertEquals(null, chat.startedScreen())
        Thread.sleep(2000)
        // the voice unticked, bob's text ticked
        forward(chat, listOf(2, 1), R.id.tv_combine)
        val share: SelfShareActivity = next(chat)
        val friends = share.findViewById<RecyclerView>(R.id.rv_friend)
        waitFor { friends.rows().any { it.findViewById<Label>(R.id.tv_name).text == "ann" } }
        assertNotNull(share.window.decorView.findHint(share.getString(R.string.search)))
        friends.row(friends.rows().indexOfFirst { it.findViewById<Label>(R.id.tv_name).text == "ann" }).tap()
        val popup = share.window.decorView.find<ShareToPopup>()!!
        popup.findViewById<EditText>(R.id.etMsg).setText("from the desk")
        popup.findViewById<View>(R.id.tvSend).tap()
        // This is a lambda, not a value, so each call rereads the table and waitFor sees rows as
        // they arrive; it keeps only messages to "u7_8".
        val sent = { server.store.table("chatMessages").filter { it.get("peer_id").asString == "u7_8" } }
        waitFor { sent().size == 2 }
        // The record is stored first as content_type 5, then the typed comment as content_type 0.
        assertEquals(listOf(5, 0), sent().map { it.get("content_type").asInt })
        assertEquals("from the desk", sent()[1].get("content").asString)
        // ann's chat shows the record; it opens with the two messages
        val dm: PrivateChatActivity = chats.openChat("ann")
        val rows = dm.findViewById<RecyclerView>(R.id.rv_chat)
        waitFor { (rows.adapter as PrivateChatAdapter).dataList.size == 2 }
        rows.row(0).findViewById<View>(R.id.forward).tap()
        val record: CombineForwardActivity = next(dm)
        val lines = record.findViewById<RecyclerView>(R.id.rv_forward)
        waitFor { lines.rows().size == 2 }
        assertEquals(listOf("morning", "hi all"), lines.rows().map { it.findViewById<Label>(R.id.tv_content).text.toString() })
        // named after the group it came from, above the record
        val title = record.window.decorView.findText(record.getString(R.string.group_chat_record_belong, "Desk"))!!
        // getLocationInWindow fills an [x, y] pair, so index 1 compares heights: the title must
        // start higher in the window than the list.
        assertTrue(title.onFirstScreen() && IntArray(2).also(title::getLocationInWindow)[1] < IntArray(2).also(lines::getLocationInWindow)[1])
    }

    /** A post shared from its page to a friend and a group at once; Done with nothing picked sends nothing. */
    @Test
    fun aPostIsSharedIntoTwoChatsAndDoneWithoutAPickSendsNothing() {
        server.row("communityTopics", """{"id":"11","user_id":"9","category_id":"2","parent_id":"0","deep":0,"content":"BTC to the moon"}""")
        val chats = startChats()
        // as the community's feed opens it
        val post: DynamicDetailActivity = open(Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity::class.java).putExtra("community_topic_id", "11"))
        waitFor { post.findViewById<Label>(R.id.tv_content).text.toString() == "BTC to the moon" }
        post.findViewById<View>(R.id.tv_share).tap()
        waitFor { post.window.decorView.find<CommunitySharePopup>() != null }
        post.window.decorView.find<CommunitySharePopup>()!!.findViewById<RecyclerView>(R.id.rv_share).row(0).tap()
        val share: SelfShareActivity = next(post)
        val friends = share.findViewById<RecyclerView>(R.id.rv_friend)
        // The two rows are ann's chat and the group, the two peers the final check expects.
        waitFor { friends.rows().size == 2 }
        // tv_choose turns on picking several chats; tv_finish with none picked must not bring up
        // the send popup.
        share.findViewById<View>(R.id.tv_choose).tap()
        share.findViewById<View>(R.id.tv_finish).tap()
        assertEquals(null, share.window.decorView.find<ShareToPopup>())
        Thread.sleep(2000)
        share.findViewById<View>(R.id.tv_choose).tap()
        for (i in 0 until 2) friends.row(i).tap()
        share.findViewById<View>(R.id.tv_finish).tap()
        val popup = share.window.decorView.find<ShareToPopup>()!!
        popup.findViewById<EditText>(R.id.etMsg).setText("worth a read")
        popup.findViewById<View>(R.id.tvSend).tap()
        // a card and the comment in ann's chat and in the group
        val sent = { server.store.table("chatMessages").filter { it.get("content_type").asInt == 2 || it.get("content").asString == "worth a read" } }
        waitFor { sent().size == 4 }
        // Compared as a set, so the order the chats were sent to does not matter.
        assertEquals(setOf("u7_8", "g5"), sent().map { it.get("peer_id").asString }.toSet())
        val dm: PrivateChatActivity = chats.openChat("ann")
        val rows = dm.findViewById<RecyclerView>(R.id.rv_chat)
        waitFor { (rows.adapter as PrivateChatAdapter).dataList.size == 2 }
        // The card's text joins the community label, "@", the poster's name and the post's
        // content.
        assertEquals(dm.getString(R.string.community) + "@bob:BTC to the moon", rows.row(0).findViewById<Label>(R.id.tv_community_content).text.toString())
        assertEquals("worth a read", (rows.adapter as PrivateChatAdapter).dataList[1].content)
    }
}
