/*
 * Drives the group chat screen end to end under Robolectric against a local test server. Each test
 * seeds users, rooms 5 and 6, members and two messages in rows(), signs in as user 7, opens room 5
 * (Desk), and then checks both what the screen's ChatAdapter holds and what reached the server's
 * store, chat log or request list. Room 6 is seeded with user 8 as its only member, so user 7
 * stands outside it. Message ids 1 and 2 are seeded, so the first message stored from the screen
 * is expected as id 3.
 */
package com.prinoren.app.chat

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.R
import com.prinoren.app.chat.adapter.ChatAdapter
import com.prinoren.app.chat.custom.PrezzieStatusPopup
import com.prinoren.app.find
import com.prinoren.app.findText
import com.prinoren.app.row
import com.prinoren.app.tap
import com.prinoren.app.startServer
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.widget.TextView as Label

/** From the chats list: a private group of three, and one the user isn't in. */
@RunWith(RobolectricTestRunner::class)
class GroupChatTest {
    /**
     * One server per test instance: JUnit 4 builds a fresh instance for each test method, and
     * stop() closes it after each one, so rows added inside a test don't carry over to the next.
     */
    private val server = startServer()

    @Before
    fun rows() {
        // Users 8 and 9 have profile names; the signed-in user 7 has no row here, and the tests
        // expect its messages to carry the name given to signIn.
        server.row("communityUsers", """{"id":"8","name":"ann","avatar":""}""")
        server.row("communityUsers", """{"id":"9","name":"bob","avatar":""}""")
        server.row("chatRooms", """{"id":"5","name":"Desk","peer_id":"g5","is_public":2,"can_speak":1}""")
        // Users 7 and 9 have blank group nicknames, while 8 is admin and owner with the nickname
        // Ann B. The history test expects "Ann B" for 8 but the profile name "bob" for 9, so a
        // blank nickname falls back to the user's name.
        server.row("chatMembers", """{"room_id":"5","user_id":"7","name":"","is_admin":0,"is_master":0}""")
        server.row("chatMembers", """{"room_id":"5","user_id":"8","name":"Ann B","is_admin":1,"is_master":1}""")
        server.row("chatMembers", """{"room_id":"5","user_id":"9","name":"","is_admin":0,"is_master":0}""")
        // Room 6 lists only user 8 as a member, which makes the signed-in user 7 an outsider to
        // it.
        server.row("chatRooms", """{"id":"6","name":"Board","peer_id":"g6","is_public":2,"can_speak":1}""")
        server.row("chatMembers", """{"room_id":"6","user_id":"8","name":"","is_admin":1,"is_master":1}""")
        // Text messages have content_type 0. These two are 60 seconds apart with session_index 1
        // and 2, and the screen is expected to list them in that order.
        server.row("chatMessages", """{"id":"1","room_id":"5","peer_id":"g5","user_id":"8","content":"morning","content_type":0,"created_time":1700000000,"session_index":1}""")
        server.row("chatMessages", """{"id":"2","room_id":"5","peer_id":"g5","user_id":"9","content":"hi all","content_type":0,"created_time":1700000060,"session_index":2}""")
        server.signIn("7", "me")
    }

    @After
    fun stop() = server.close()

    /** Opens the group from the app's chats list. */
    private fun open(): GroupChatActivity = openChat("Desk")

    /**
     * The chat list's adapter; its dataList is the message model list the tests read. The cast
     * throws if rv_chat holds any other adapter type.
     */
    private fun list(chat: GroupChatActivity) = chat.findViewById<RecyclerView>(R.id.rv_chat).adapter as ChatAdapter

    @Test
    fun aMemberSeesTheHistoryAndAnOutsiderIsTurnedAway() {
        val chat = open()
        // Two rows mean the seeded history has loaded; reading dataList earlier would race the
        // load.
        waitFor { list(chat).dataList.size == 2 }
        assertEquals(listOf("morning", "hi all"), list(chat).dataList.map { it.content })
        assertEquals(listOf("Ann B", "bob"), list(chat).dataList.map { it.talker_name })
        // a group the user isn't in has no row in the chats list: opened as an old link to it opens it
        val outside: GroupChatActivity = open(Intent(RuntimeEnvironment.getApplication(), GroupChatActivity::class.java).putExtra("group_room_id", "6"))
        // not a member of a private group: the room closes
        waitFor { outside.isFinishing }
        // The outsider's list stays empty: no history of room 6 is shown before the screen closes.
        assertEquals(0, list(outside).dataList.size)
    }

    @Test
    fun textReachesTheRoomAndBlankTextIsNotSent() {
        val chat = open()
        waitFor { list(chat).dataList.size == 2 }
        val box = chat.findViewById<EditText>(R.id.toolbox_et_message)
        // A single space. The final count of three stored messages shows it was never sent.
        box.setText(" ")
        chat.findViewById<TextView>(R.id.tv_send).tap()
        // Two seconds of wall time pass before the next send, so anything started by the blank tap
        // has settled before "see you" is sent.
        Thread.sleep(2000)
        box.setText("see you")
        chat.findViewById<TextView>(R.id.tv_send).tap()
        // Id 3, the next after the seeded 1 and 2, shows that the server's copy of the new message
        // has reached the list.
        waitFor { list(chat).dataList.lastOrNull()?.id == "3" }
        assertEquals("see you", list(chat).dataList.last().content)
        assertEquals("me", list(chat).dataList.last().talker_name)
        // Three rows: the two seeded plus "see you". A sent blank would have made four.
        assertEquals(3, server.store.table("chatMessages").size)
        assertTrue(server.chat.log().any { it.startsWith("chat:sendMessage") })
    }

    /** A prezzie sent into the room is claimed from its bubble: the first claimer wins a card; the button then shows the card's code and claims nothing more. */
    @Test
    fun aPrezzieInTheRoomIsClaimedFromItsBubble() {
        // A packet from user 8 into peer g5, the Desk room, with giftTotalPlayer 2. Its code is
        // the link the message below carries.
        server.row("prezziePackets", """{"id":"1","code":"PZ000009","userId":"8","giftId":"1","giftQty":1,"giftTotalPlayer":2,"type":"2",
            "selfPlay":"0","toUserId":"","fromName":"Ann B","toName":"Desk","giftComment":"Coffee on me","peerId":"g5","createTime":1767225600000}""")
        // content_type 16 marks a prezzie message; its JSON content names the packet by code,
        // which ties the bubble to the row above.
        server.row("chatMessages", """{"id":"3","room_id":"5","peer_id":"g5","user_id":"8","content":"{\"code\":\"PZ000009\",\"title\":\"Coffee on me\"}",
            "content_type":16,"created_time":1700000120,"session_index":3}""")
        val chat = open()
        waitFor { list(chat).dataList.size == 3 }
        // Row 2 is the third message, the prezzie bubble.
        chat.findViewById<RecyclerView>(R.id.rv_chat).row(2).findViewById<View>(R.id.prezzie_layout).tap()
        var confirm: TextView? = null
        // The popup is found in the window's decor view, and its confirm button is kept in confirm
        // for both later taps.
        waitFor { chat.window.decorView.find<PrezzieStatusPopup>()?.findViewById<TextView>(R.id.tv_confirm)?.also { confirm = it } != null }
        confirm!!.tap()
        // A lambda, so each call reads the table as it is then. singleOrNull gives null when there
        // are no cards or more than one.
        val card = { server.store.table("prezzieCards").singleOrNull() }
        // The button's text changing to the view-code string marks the claim as finished.
        waitFor { confirm!!.text.toString() == chat.getString(R.string.chat_prezzie_view_code) }
        assertTrue(card()!!.get("won").asBoolean)
        Thread.sleep(2000)
        confirm!!.tap() // claimed: its code is shown, nothing is claimed again
        // Robolectric records started activities rather than running them, so the second tap is
        // checked through the intent it started.
        val shown = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(card()!!.get("checkCode").asString, shown.getStringExtra("prezzie_code"))
        // Exactly one claim request reached the server, although confirm was tapped twice.
        assertEquals(1, server.requests().count { it.endsWith("/gift/claimGift") })
    }

    /** Long-presses the row's text (or other bubble) and returns the labels of the menu that opens. */
    private fun longPress(chat: GroupChatActivity, position: Int, bubble: Int = R.id.chat_item_content_text): List<String> {
        // Long-presses the chosen bubble; the menu shows up as the rv_menu list inside the
        // window's decor view once it has rows.
        chat.findViewById<RecyclerView>(R.id.rv_chat).row(position).findViewById<View>(bubble).performLongClick()
        waitFor { chat.window.decorView.findViewById<RecyclerView>(R.id.rv_menu)?.rows()?.isNotEmpty() == true }
        return chat.window.decorView.findViewById<RecyclerView>(R.id.rv_menu).rows().map { it.findViewById<Label>(R.id.tv_item).text.toString() }
    }

    /**
     * Taps the open menu's row whose text equals the given string resource.
     */
    private fun pick(chat: GroupChatActivity, label: Int) {
        val menu = chat.window.decorView.findViewById<RecyclerView>(R.id.rv_menu)
        menu.row(menu.rows().indexOfFirst { it.findViewById<Label>(R.id.tv_item).text == chat.getString(label) }).tap()
    }

    @Test
    fun aMemberPickedByAtIsMentionedAndFinishWantsAPick() {
        val chat = open()
        waitFor { list(chat).dataList.size == 2 }
        // typing "@" opens the member picker for a result
        val box = chat.findViewById<EditText>(R.id.toolbox_et_message)
        box.setText("see ")
        // Puts the caret at 4, the end of "see ", so the @ follows it.
        box.setSelection(4)
        box.append("@")
        // Robolectric doesn't launch the started picker, so the test builds it itself from the
        // recorded intent.
        val request = shadowOf(chat).nextStartedActivityForResult
        val at: GroupAtActivity = open(request.intent)
        val members = at.findViewById<RecyclerView>(R.id.rv_follow)
        // Three rows for room 5's three members.
        waitFor { members.rows().size == 3 }
        at.findViewById<View>(R.id.tv_finish).tap()
        // Finish with nothing picked leaves the picker open.
        assertFalse(at.isFinishing)
        members.row(members.rows().indexOfFirst { row -> (row.findViewById<Label>(R.id.tv_name).text == "Ann B") }).tap()
        Thread.sleep(2000)
        at.findViewById<View>(R.id.tv_finish).tap()
        assertTrue(at.isFinishing)
        // Delivers the picker's result to the chat by hand, since Robolectric doesn't route
        // results between activities.
        shadowOf(chat).receiveResult(request.intent, shadowOf(at).resultCode, shadowOf(at).resultIntent)
        chat.findViewById<TextView>(R.id.tv_send).tap()
        waitFor { server.store.table("chatMessages").size == 3 }
        // The mention is stored as @ plus the user id with a trailing space: "see " followed by
        // "@8 ".
        assertEquals("see @8 ", server.store.table("chatMessages").last().get("content").asString)
        // ann is told of it until she reads it; the bubble names her
        assertEquals(listOf("8"), server.store.table("chatAts").map { it.get("to_user_id").asString })
        // The bubble names the member by the group nickname "Ann B", not by the stored id.
        waitFor { list(chat).dataList.last().at?.map { it.name } == listOf("Ann B") }
    }

    /** A message is translated, as written (no translation service stands behind the server); a voice isn't turned into text, and the refusal says so. */
    @Test
    fun aMessageIsTranslatedAsWrittenAndAVoiceIsNotTurnedIntoText() {
        // content_type 4 is a voice message; its path is blank and its duration is 3.
        server.row("chatMessages", """{"id":"3","room_id":"5","peer_id":"g5","user_id":"9","content":"{\"path\":\"\",\"duration\":3}","content_type":4,"created_time":1700000120,"session_index":3}""")
        val chat = open()
        waitFor { list(chat).dataList.size == 3 }
        // Row 0 is "morning", the message to translate.
        longPress(chat, 0)
        pick(chat, R.string.translate)
        // The translation equals the original text, as the test's description says.
        waitFor { list(chat).dataList[0].translateText == "morning" }
        Thread.sleep(2000)
        // Row 2 is the voice message; the long press goes on its voice view rather than on a text
        // bubble.
        longPress(chat, 2, R.id.voice)
        pick(chat, R.string.voice_to_text)
        waitFor { chat.window.decorView.findText("voice to text is not available") != null }
    }

    @Test
    fun ownMessagesAreRecalledAndOthersDeletedForTheUserOnly() {
        // User 7's own message. Its created_time is the current time in seconds, so it sorts after
        // the seeded ones and is new enough to be recalled.
        server.row("chatMessages", """{"id":"3","room_id":"5","peer_id":"g5","user_id":"7","content":"typo","content_type":0,"created_time":${System.currentTimeMillis() / 1000},"session_index":3}""")
        val chat = open()
        waitFor { list(chat).dataList.size == 3 }
        // bob's message: no recall for a member, but delete
        val others = longPress(chat, 1)
        assertTrue(chat.getString(R.string.chat_room_withdraw) !in others)
        pick(chat, R.string.chat_room_del)
        // Deleting drops bob's message from the user's list, while the store keeps all three rows.
        waitFor { list(chat).dataList.size == 2 }
        assertEquals(listOf("morning", "typo"), list(chat).dataList.map { it.content })
        assertEquals(3, server.store.table("chatMessages").size)
        // the own fresh message is recalled: a tip row in its place, for the room
        assertTrue(chat.getString(R.string.chat_room_withdraw) in longPress(chat, 1))
        pick(chat, R.string.chat_room_withdraw)
        // A null talker_id marks the tip row that replaces the recalled message.
        waitFor { list(chat).dataList.last().talker_id == null }
        assertEquals("me recalled a message", list(chat).dataList.last().content)
        // another member's chats list shows the group with the tip as its last message
        closeApp()
        server.signIn("8", "ann")
        val chats = startChats()
        lateinit var rows: RecyclerView
        // Calls frame() on each check until the chats fragment's rv_private list can be found.
        waitFor { frame(); chats.requireView().findViewById<RecyclerView>(R.id.rv_private)?.also { rows = it } != null }
        waitFor { rows.rows().any { it.findViewById<TextView>(R.id.tv_message).text.toString() == "me recalled a message" } }
    }

    @Test
    fun selectedMessagesAreDeletedTogether() {
        val chat = open()
        waitFor { list(chat).dataList.size == 2 }
        longPress(chat, 0)
        // Multiple-choice mode shows multiply_layout and a select control on each row.
        pick(chat, R.string.chat_room_multiple_choice)
        val rv = chat.findViewById<RecyclerView>(R.id.rv_chat)
        waitFor { chat.findViewById<View>(R.id.multiply_layout).visibility == View.VISIBLE }
        // nothing picked yet: the delete sends no message ids the server takes
        chat.findViewById<View>(R.id.iv_delete).tap()
        // Even with nothing selected, a deleteMessage command still reaches the chat log, and both
        // rows stay.
        waitFor { server.chat.log().any { it.startsWith("chat:deleteMessage") } }
        assertEquals(2, list(chat).dataList.size)
        longPress(chat, 0)
        pick(chat, R.string.chat_room_multiple_choice)
        // Selects both rows, so the delete below hides the whole history.
        for (i in 0 until 2) rv.row(i).findViewById<View>(R.id.item_select).tap()
        Thread.sleep(2000)
        chat.findViewById<View>(R.id.iv_delete).tap()
        waitFor { list(chat).dataList.isEmpty() }
        // Every stored row gains hidden_for: the messages are hidden for this user and are not
        // removed from the table.
        assertTrue(server.store.table("chatMessages").all { it.has("hidden_for") })
    }
}
