/*
 * Drives the public chat room end to end on a test server. It seeds two members and two messages
 * of room 1, signs user 7 in, and opens the room from the home screen's tile as a user would. It
 * then checks three things: the adapter lists the seeded history in the seeded order, tapping send
 * stores a third message row with the sender's id and the text, and the room's push brings that
 * message into the list. Every step waits by polling, so the room must be open and its history
 * loaded before any text is typed.
 */
package com.prinoren.app.chat

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.R
import com.prinoren.app.chat.adapter.ChatAdapter
import com.prinoren.app.customView.HeadView
import com.prinoren.app.findText
import com.prinoren.app.main.entity.IndexIconCategory
import com.prinoren.app.startServer
import com.prinoren.app.tap
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The public chat room, opened from the home screen's tile, shows the history the server holds and sends typed text over the chat socket. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val server = startServer()

    @After
    fun stop() = server.close()

    @Test
    fun publicRoomShowsItsHistoryAndSendsText() {
        server.row("chatMembers", """{"room_id":"1","user_id":"7","name":"me","is_admin":0,"is_master":0}""")
        server.row("chatMembers", """{"room_id":"1","user_id":"8","name":"ann","is_admin":0,"is_master":0}""")
        server.row("chatMessages", """{"id":"1","room_id":"1","user_id":"8","content":"hello","content_type":0,"created_time":1700000000,"session_index":1}""")
        server.row("chatMessages", """{"id":"2","room_id":"1","user_id":"8","content":"anyone?","content_type":0,"created_time":1700000060,"session_index":2}""")
        server.signIn("7", "me")
        // the home screen's chat room tile
        val main = startApp()
        lateinit var tile: View
        // Polls the whole view tree for the view whose grid tag holds the public chat category,
        // and keeps trying until such a tile appears.
        waitFor { main.window.decorView.findView { (it.getTag(R.id.tag_clickable_grid_view_adapter_data) as? IndexIconCategory)?.symbol == IndexIconCategory.PUBLIC_CHAT }?.also { tile = it } != null }
        tile.tap()
        val room: PublicChatActivity = next(main)
        // the seeded room names itself
        waitFor { room.findViewById<HeadView>(R.id.head_view).findText("Lobby") != null }
        val list = room.findViewById<RecyclerView>(R.id.rv_chat).adapter as ChatAdapter
        // Waits for both seeded rows before comparing, so the assertion never runs on a
        // half-filled list.
        waitFor { list.dataList.size == 2 }
        assertEquals(listOf("hello", "anyone?"), list.dataList.map { it.content })

        room.findViewById<EditText>(R.id.toolbox_et_message).setText("hi all")
        room.findViewById<TextView>(R.id.tv_send).tap()
        // The table grows from the two seeded rows to three only once the send has reached the
        // server. last() is then the new row.
        waitFor { server.store.table("chatMessages").size == 3 }
        val sent = server.store.table("chatMessages").last()
        assertEquals("7", sent.get("user_id").asString)
        assertEquals("hi all", sent.get("content").asString)
        // the room's push of the new message reaches the list
        waitFor { list.dataList.lastOrNull()?.content == "hi all" }
    }
}
