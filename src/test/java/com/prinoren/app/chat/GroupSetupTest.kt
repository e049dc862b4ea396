package com.prinoren.app.chat

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.R
import com.prinoren.app.startServer
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** M19: a group made of the user's friends. */
@RunWith(RobolectricTestRunner::class)
class GroupSetupTest {
    private val server = startServer()

    @Before
    fun rows() {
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
        // the chats page's "+" menu opens the picker in its create mode
        val pick: SelectFriendActivity = open(Intent(RuntimeEnvironment.getApplication(), SelectFriendActivity::class.java)
            .putExtra(SelectFriendActivity.TYPE, SelectFriendActivity.TYPE_CREATE_GROUP))
        val friends = pick.findViewById<RecyclerView>(R.id.rv_friend)
        waitFor { friends.rows().size == 2 }
        pick.findViewById<View>(R.id.tv_finish).performClick()
        settle()
        assertEquals(0, server.store.table("chatRooms").size)
        friends.rows().forEach { it.performClick() }
        Thread.sleep(2000)
        pick.findViewById<View>(R.id.tv_finish).performClick()
        waitFor { pick.isFinishing }
        val room = server.store.table("chatRooms").single()
        assertEquals("me, ann, bob", room.get("name").asString)
        assertEquals(listOf("7", "8", "9"), server.store.table("chatMembers").map { it.get("user_id").asString })
        val opened = shadowOf(pick).nextStartedActivity
        assertEquals(room.get("id").asString, opened.getStringExtra("group_room_id"))
        val group: GroupChatActivity = open(opened)
        // the new group opens for its owner with its three members
        waitFor { group.findViewById<TextView>(R.id.tv_name).text.toString().trim() == "me, ann, bob(3)" }
    }
}
