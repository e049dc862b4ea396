/*
 * Checks private chats for user 7 against a local server. Before each test it seeds three messages
 * in chat u7_8 with ann (id 8), sent by 8, 7 and 8 in turn. The tests open the chat from the chats
 * list and from the contacts tab, and change the chat's settings: pin, remark and clear. They also
 * search the chat's messages, send text while a blank message is refused, and show a stranger's
 * greeting in the requests list until it is deleted. Each test then checks the server's stored
 * rows or the requests the app made.
 */
package com.prinoren.app.chat

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.R
import com.prinoren.app.chat.adapter.PrivateChatAdapter
import com.prinoren.app.find
import com.prinoren.app.row
import com.prinoren.app.startServer
import com.prinoren.app.tap
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.widget.CompoundButton
import com.prinoren.app.chat.adapter.ChatRecordAdapter
import com.prinoren.app.information.PrivateRequestActivity
import com.prinoren.app.information.adapter.PrivateRequestAdapter

/** A private chat between users who follow each other, and a stranger's. */
@RunWith(RobolectricTestRunner::class)
class PrivateChatTest {
    /**
     * JUnit makes one instance per test method, so each test gets its own server, closed by
     * stop().
     */
    private val server = startServer()

    @Before
    fun rows() {
        server.annAndBob()
        // The session_index values run 1 to 3, one minute apart, and the chat is expected to list
        // the messages in this order.
        server.row("chatMessages", """{"id":"1","peer_id":"u7_8","user_id":"8","content":"hello","content_type":0,"created_time":1700000000,"session_index":1}""")
        server.row("chatMessages", """{"id":"2","peer_id":"u7_8","user_id":"7","content":"hi ann","content_type":0,"created_time":1700000060,"session_index":2}""")
        server.row("chatMessages", """{"id":"3","peer_id":"u7_8","user_id":"8","content":"lunch?","content_type":0,"created_time":1700000120,"session_index":3}""")
        server.signIn("7", "me")
    }

    @After
    fun stop() = server.close()


    /**
     * The adapter is read again on each call, so polls see its current data.
     */
    private fun list(chat: PrivateChatActivity) = chat.findViewById<RecyclerView>(R.id.rv_chat).adapter as PrivateChatAdapter

    @Test
    fun openShowsTheHistoryFromTheChatsAndTheContacts() {
        val chats = startChats()
        val chat: PrivateChatActivity = chats.openChat("ann")
        waitFor { list(chat).dataList.size == 3 }
        assertEquals(listOf("hello", "hi ann", "lunch?"), list(chat).dataList.map { it.content })
        // The dot is shown once the chat has loaded; settings() waits for it before tapping it.
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.iv_dot).visibility)
        // the contacts page, the chats page's second tab, opens it too
        chats.requireView().findViewById<ViewGroup>(R.id.tabLayout).getChildAt(1).tap()
        lateinit var friends: RecyclerView
        waitFor {
            frame()
            // Any child fragment that has an index_view is searched. The poll ends only when a row
            // named ann is bound, and friends keeps the list it found.
            chats.childFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<View>(R.id.index_view)?.find<RecyclerView>() }
                ?.also { friends = it }?.rows()?.any { it.findViewById<TextView>(R.id.tv_name)?.text == "ann" } == true
        }
        friends.row(friends.rows().indexOfFirst { it.findViewById<TextView>(R.id.tv_name)?.text == "ann" }).tap()
        // The contact row starts the chat with ann's id in chat_user_id.
        assertEquals("8", next<PrivateChatActivity>(chats.requireActivity()).intent.getStringExtra("chat_user_id"))
    }

    /** Opens the chat's settings with the dot, as the chat does once its status is in. */
    private fun settings(chat: PrivateChatActivity): ChatSetActivity {
        waitFor { chat.findViewById<View>(R.id.iv_dot).visibility == View.VISIBLE }
        chat.findViewById<View>(R.id.iv_dot).tap()
        val set: ChatSetActivity = next(chat)
        // Waiting for the contact detail request, then settle(), lets the settings screen load
        // before the caller taps it.
        waitFor { server.requests().contains("GET /chat/contact/detail") }
        settle()
        return set
    }

    /**
     * This is user 7's own contact row for ann, and it is where the pin, the remark and the clear
     * are stored.
     */
    private fun mine() = server.store.table("chatContacts").first { it.get("user_id").asString == "7" && it.get("to_user_id").asString == "8" }

    @Test
    fun settingsPinTheChatRenameItAndClearIt() {
        val chats = startChats()
        val set = settings(chats.openChat("ann"))
        set.findViewById<CompoundButton>(R.id.switch_top).tap()
        // The pin is stored as is_top "1".
        waitFor { frame(); mine().get("is_top").asString == "1" }
        // a blank remark is kept back, a real one stored
        val decor = set.window.decorView
        // Both remarks go through the same dialog. The count of setting posts below is two (the
        // pin and "Annie"), which shows the blank one was never sent.
        for (name in listOf("  ", "Annie")) {
            set.findViewById<View>(R.id.tv_remark).tap()
            waitFor { decor.findViewById<EditText>(R.id.et_name) != null }
            decor.findViewById<EditText>(R.id.et_name).setText(name)
            decor.findViewById<View>(R.id.tv_confirm).tap()
            // Two seconds pass between the dialog's two confirms.
            Thread.sleep(2000)
        }
        waitFor { mine().has("name") }
        assertEquals("Annie", mine().get("name").asString)
        // the pin and the one remark
        assertEquals(2, server.requests().count { it == "POST /chat/contact/setting" })
        set.findViewById<View>(R.id.tv_clear).tap()
        waitFor { decor.findViewById<View>(R.id.tv_confirm) != null }
        decor.findViewById<View>(R.id.tv_confirm).tap()
        // The clear is stored as a clear_index on the contact row.
        waitFor { mine().has("clear_index") }
        // the chats list names the chat by its remark; opened again, it is empty
        val again: PrivateChatActivity = chats.openChat("Annie")
        // The second history request comes from the reopened chat. That chat lists none of the
        // three messages, because all of them are before the clear.
        waitFor { server.requests().count { it == "GET /chat/private/history" } >= 2 }
        settle()
        assertEquals(0, list(again).dataList.size)
    }

    @Test
    fun searchFindsTheChatsMessagesAndJumpsToOne() {
        val set = settings(openChat("ann"))
        set.findViewById<View>(R.id.tv_search).tap()
        val search: ChatSearchActivity = next(set)
        val records = search.findViewById<RecyclerView>(R.id.rv_record)
        // no results nor their empty word before a word is typed
        assertTrue(!records.isShown && !search.findViewById<View>(R.id.tv_empty).isShown)
        search.findViewById<EditText>(R.id.et_search).setText("nothing like it")
        waitFor { search.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }
        search.findViewById<EditText>(R.id.et_search).setText("hi")
        // Of "hello", "hi ann" and "lunch?", only "hi ann" contains "hi".
        waitFor { (records.adapter as ChatRecordAdapter).data.map { it.content } == listOf("hi ann") }
        records.row(0).tap()
        // Picking a result finishes both the search screen and the settings screen.
        assertTrue(search.isFinishing && set.isFinishing)
    }

    @Test
    fun textIsSentAndBlankTextIsNot() {
        val chat: PrivateChatActivity = openChat("ann")
        waitFor { list(chat).dataList.size == 3 }
        val box = chat.findViewById<EditText>(R.id.toolbox_et_message)
        // The text is only spaces; the table still holding four rows at the end shows it was never
        // stored.
        box.setText("   ")
        chat.findViewById<TextView>(R.id.tv_send).tap()
        // the send button takes one press in two seconds
        Thread.sleep(2000)
        box.setText("at noon")
        chat.findViewById<TextView>(R.id.tv_send).tap()
        // the server's copy replaces the placeholder
        waitFor { list(chat).dataList.lastOrNull()?.id == "4" }
        assertEquals(listOf("hello", "hi ann", "lunch?", "at noon"), list(chat).dataList.map { it.content })
        // Four rows mean the blank press stored nothing.
        assertEquals(4, server.store.table("chatMessages").size)
        assertEquals("u7_8", server.store.table("chatMessages").last().get("peer_id").asString)
    }

    @Test
    fun aStrangersGreetingWaitsInTheRequestsTillDeleted() {
        // User 7's contact row for bob (id 9) in chat u7_9 is not hidden, and bob's greeting is
        // its only message.
        server.row("chatContacts", """{"id":"40","user_id":"7","to_user_id":"9","to_room_id":"","peer_id":"u7_9","is_top":0,"is_notify":1,"is_hidden":0}""")
        server.row("chatMessages", """{"id":"4","peer_id":"u7_9","user_id":"9","content":"hey there","content_type":0,"created_time":1700000200,"session_index":1}""")
        // the chats list's requests bar
        val chats = startChats()
        chats.requireView().findViewById<View>(R.id.tv_private).tap()
        val requests: PrivateRequestActivity = next(chats.requireActivity())
        val rows = requests.findViewById<RecyclerView>(R.id.rv_request)
        // The requests list is read only after its lastMessage request and settle().
        waitFor { server.requests().contains("POST /chat/contact/lastMessage") }
        settle()
        // ann follows back: her chat isn't a request
        assertEquals(listOf("bob"), (rows.adapter as PrivateRequestAdapter).data.map { it.name })
        assertEquals("hey there", (rows.adapter as PrivateRequestAdapter).data.single().last_message?.text)
        rows.row(0).tap()
        // bob doesn't follow back: his chat opens for a greeting
        val stranger: PrivateChatActivity = next(requests)
        waitFor { stranger.chatStatus != null }
        // Bob's chat does not allow normal messages but does allow a greeting.
        assertEquals(false, stranger.chatStatus!!.can_send_message)
        assertEquals(true, stranger.chatStatus!!.can_say_hello)
        rows.row(0).findViewById<View>(R.id.iv_delete).tap()
        waitFor { (rows.adapter as PrivateRequestAdapter).data.isEmpty() }
        // Deleting hides contact row 40 by setting is_hidden to 1; the row stays in the table.
        assertEquals(1, server.store.table("chatContacts").first { it.get("id").asString == "40" }.get("is_hidden").asInt)
    }
}
