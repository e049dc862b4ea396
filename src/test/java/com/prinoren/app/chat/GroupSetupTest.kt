/*
 * Walks the chats page's "+" menu into the friend picker against a local server seeded with two
 * users who follow user 7 and are followed back, then checks what the server stored. The test
 * first finishes with nobody picked and checks that the room count is unchanged. It then picks
 * both friends and checks the room's name, its member rows and the group screen that opens with
 * the room's id. It ends by checking that the group also opens from the Chat tab.
 */
package com.prinoren.app.chat

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.R
import com.prinoren.app.find
import com.prinoren.app.information.custom.ChatAddPopup
import com.prinoren.app.row
import com.prinoren.app.startServer
import com.prinoren.app.tap
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A group made of the user's friends. */
@RunWith(RobolectricTestRunner::class)
class GroupSetupTest {
    /**
     * JUnit makes one instance per test method, so each test gets its own server, seeded by rows()
     * and closed by stop().
     */
    private val server = startServer()

    @Before
    fun rows() {
        // Ids 8 and 9 each get a user row and a follow in both directions with user 7, so both are
        // user 7's friends and the picker should list two rows.
        for ((id, name) in listOf("8" to "ann", "9" to "bob")) {
            server.row("communityUsers", """{"id":"$id","name":"$name","avatar":""}""")
            server.row("communityFollows", """{"userId":"7","followId":"$id"}""")
            server.row("communityFollows", """{"userId":"$id","followId":"7"}""")
        }
        server.signIn("7", "me")
    }

    @After
    fun stop() = server.close()

    @Test
    fun friendsPickedMakeAGroupAndNoneMakeNothing() {
        // the chats page's "+" menu: its first item opens the picker in its create mode
        val chats = startChats()
        chats.requireView().findViewById<View>(R.id.iv_menu).tap()
        lateinit var menu: RecyclerView
        // The popup is searched in the whole window on each poll, and menu is assigned only once
        // its list exists, so menu.row(0) runs on a shown list.
        waitFor { chats.requireActivity().window.decorView.find<ChatAddPopup>()?.findViewById<RecyclerView>(R.id.rv_menu)?.also { menu = it } != null }
        menu.row(0).tap()
        val pick: SelectFriendActivity = next(chats.requireActivity())
        val friends = pick.findViewById<RecyclerView>(R.id.rv_friend)
        waitFor { friends.rows().size == 2 }
        // Room count before finishing with an empty pick; it must be the same after settle().
        val rooms = server.store.table("chatRooms").size
        pick.findViewById<View>(R.id.tv_finish).tap()
        settle()
        assertEquals(rooms, server.store.table("chatRooms").size)
        for (i in 0 until 2) friends.row(i).tap()
        // The two taps on tv_finish are kept two seconds apart, as the other tests do between
        // repeated taps on one button.
        Thread.sleep(2000)
        pick.findViewById<View>(R.id.tv_finish).tap()
        waitFor { pick.isFinishing }
        // The new room is taken as the last chatRooms row.
        val room = server.store.table("chatRooms").last()
        // The name joins the owner's name with the picked friends' names.
        assertEquals("me, ann, bob", room.get("name").asString)
        // Member rows are matched on room_id and kept in stored order: the owner 7 first, then 8
        // and 9.
        assertEquals(listOf("7", "8", "9"), server.store.table("chatMembers").filter { it.get("room_id") == room.get("id") }.map { it.get("user_id").asString })
        val group: GroupChatActivity = next(pick)
        // The group screen receives the new room's id in the group_room_id extra.
        assertEquals(room.get("id").asString, group.intent.getStringExtra("group_room_id"))
        // the new group opens for its owner with its three members
        waitFor { group.findViewById<TextView>(R.id.tv_name).text.toString().trim() == "me, ann, bob(3)" }
        // the new group, no message in it yet, is in the Chat tab, and opens from there
        val again: GroupChatActivity = chats.openChat("me, ann, bob")
        // The chats list opens the same room id, although the group has no message yet.
        assertEquals(room.get("id").asString, again.intent.getStringExtra("group_room_id"))
    }
}
