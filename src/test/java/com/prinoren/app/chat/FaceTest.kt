/*
 * Checks the chat's face panel in a group that the signed-in user 7 belongs to. The @Before seeds
 * users, group 5 with user 7's contact row, one message and two favourite stickers of user 7, then
 * signs in. panel opens the group from the chats list once the app has stored its face sets, taps
 * the face button and waits for three set tabs. faces finds one set's page by its FACE_INDEX
 * argument, and lay measures and lays out the screen on every poll so that rows exist to tap. One
 * test types a smiley and sends a sticker. The other adds, reorders and deletes favourites in the
 * manager screen and checks the server's table after each step.
 */
package com.prinoren.app.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.R
import com.prinoren.app.chat.adapter.AddFaceAdapter
import com.prinoren.app.chat.adapter.ChatAdapter
import com.prinoren.app.chat.entity.FaceBean
import com.prinoren.app.chat.fragment.FaceButtonFragment
import com.prinoren.app.chat.fragment.FaceFragment
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.getSpString
import com.prinoren.app.row
import com.prinoren.app.startServer
import com.prinoren.app.tap
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The face panel's smileys and stickers, and the user's favourite stickers. */
@RunWith(RobolectricTestRunner::class)
class FaceTest {
    private val server = startServer()
    /**
     * This Robolectric environment's application, read for the face sets the app keeps in shared
     * preferences.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun rows() {
        server.annAndBob()
        server.row("chatRooms", """{"id":"5","name":"Desk","peer_id":"g5","is_public":2,"can_speak":1}""")
        server.row("chatMembers", """{"room_id":"5","user_id":"7","name":"","is_admin":0,"is_master":0}""")
        server.row("chatMembers", """{"room_id":"5","user_id":"8","name":"","is_admin":1,"is_master":1}""")
        // User 7's contact row for group 5. It gives openChat an entry named Desk to look for in
        // the chats list.
        server.row("chatContacts", """{"id":"50","user_id":"7","to_room_id":"5","to_user_id":"","peer_id":"g5","is_top":0,"is_notify":1,"is_hidden":0}""")
        server.row("chatMessages", """{"id":"1","room_id":"5","peer_id":"g5","user_id":"8","content":"morning","content_type":0,"created_time":1700000000,"session_index":1}""")
        // Two favourites in this order. The manager test expects a newly added one to go before
        // 201 and 202.
        server.row("chatFavoriteFaces", """{"user_id":"7","media_id":"201","src":"/faces/cat.png","width":120,"height":120}""")
        server.row("chatFavoriteFaces", """{"user_id":"7","media_id":"202","src":"/faces/cat_nap.gif","width":120,"height":120}""")
        server.signIn("7", "me")
    }

    @After
    fun stop() = server.close()

    private fun list(chat: GroupChatActivity) = chat.findViewById<RecyclerView>(R.id.rv_chat).adapter as ChatAdapter

    /** Opens the group from the app's chats list, and its face panel; returns the panel's set tabs. */
    private fun panel(): Pair<GroupChatActivity, RecyclerView> {
        val chats = startChats()
        // the app's start fetches the face sets
        waitFor { app.getSpString("face_data").isNotEmpty() }
        val chat: GroupChatActivity = chats.openChat("Desk")
        // Waits for the group's history request, so the chat has loaded before the face button is
        // tapped.
        waitFor { server.requests().contains("GET /chat/group/history") }
        chat.findViewById<View>(R.id.toolbox_btn_face).tap()
        var tabs: RecyclerView? = null
        waitFor {
            lay(chat)
            tabs = chat.supportFragmentManager.fragments.filterIsInstance<FaceButtonFragment>().firstOrNull()?.view?.findViewById(R.id.rv_face)
            // Three tabs. The test uses index 0 for the favourites with their add tile, and 1 and
            // 2 for the sets it opens.
            tabs?.rows()?.size == 3
        }
        return chat to tabs!!
    }

    /** Lets the panel's delayed show run and lays the screen out, as a frame would. */
    private fun lay(chat: Activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val screen = chat.resources.displayMetrics
        chat.window.decorView.apply {
            // Exact specs of the display's size give every view a size, so the pages' lists have
            // laid-out rows to find and tap.
            measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY))
            layout(0, 0, screen.widthPixels, screen.heightPixels)
        }
    }

    /** The faces of the set at this index, once its page is up. */
    private fun faces(chat: GroupChatActivity, index: Int): RecyclerView {
        var rv: RecyclerView? = null
        waitFor {
            lay(chat)
            // A FaceFragment may sit in the activity's own manager or in a parent fragment's child
            // manager, so both levels are searched. The page's view is either the list itself or
            // holds it as rv_face.
            rv = chat.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }.filterIsInstance<FaceFragment>()
                .firstOrNull { it.arguments?.getInt(FaceFragment.FACE_INDEX) == index }?.view?.let { it as? RecyclerView ?: it.findViewById(R.id.rv_face) }
            // A page counts as up only once its list has rows.
            rv?.rows()?.isNotEmpty() == true
        }
        return rv!!
    }

    @Test
    fun aSmileyGoesIntoTheTextAndAStickerIsSentAtOnce() {
        val (chat, tabs) = panel()
        tabs.row(1).tap()
        // the smileys, which go into the text, stand in the small size of seven to a row
        assertEquals((getScreenWidth() - 90) / 7, faces(chat, 1).row(1).height)
        faces(chat, 1).row(1).tap()
        // The smiley goes into the text as its bracketed code and is not sent yet.
        assertEquals("[wink]", chat.findViewById<EditText>(R.id.toolbox_et_message).text.toString())
        tabs.row(2).tap()
        faces(chat, 2).row(1).tap()
        // The sticker goes out on the tap itself, without send. The list's last message turning to
        // content_type 8 shows it arrived.
        waitFor { list(chat).dataList.lastOrNull()?.content_type == 8 }
        val sent = server.store.table("chatMessages").last()
        // The stored content is an array whose first entry's path joins the server root to
        // favourite 202's src.
        assertEquals(server.root() + "/faces/cat_nap.gif", sent.getAsJsonArray("content")[0].asJsonObject.get("path").asString)
        chat.findViewById<TextView>(R.id.tv_send).tap()
        // Three rows: the seeded message, the sticker and now the typed smiley text.
        waitFor { server.store.table("chatMessages").size == 3 }
        assertEquals("[wink]", server.store.table("chatMessages").last().get("content").asString)
    }

    @Test
    fun favouritesAreAddedMovedToTheFrontAndDeletedAndDeleteWantsAPick() {
        val (chat, _) = panel()
        // the favourites' add tile opens their manager
        faces(chat, 0).row(0).tap()
        // The manager is started for a result. open builds it from that intent, so close tears it
        // down along with the test's other screens.
        val manage: ManageFaceActivity = open(shadowOf(chat).nextStartedActivityForResult.intent)
        val grid = manage.findViewById<RecyclerView>(R.id.rv_face)
        // Re-reads the server's favourite ids in table order on each call.
        val ids = { server.store.table("chatFavoriteFaces").map { it.get("media_id").asString } }
        // a picture from the album joins them, first
        grid.row(0).tap()
        var pick: Intent? = null
        waitFor { shadowOf(manage).nextStartedActivityForResult?.intent?.also { pick = it } != null }
        // The bytes of a PNG, written to a file in the cache dir and handed back as the picked
        // photo.
        val png = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")
        val photo = java.io.File(manage.cacheDir, "dog.png").apply { writeBytes(png) }
        // Answers the pick as the album would, with RESULT_OK and the file's uri.
        shadowOf(manage).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Three favourites on the server and four grid cells: the add tile plus the three.
        waitFor { ids().size == 3 && grid.rows().size == 4 }
        // The new favourite's id is read from the server, which assigns it.
        val dog = ids()[0]
        assertEquals(listOf(dog, "201", "202"), ids())
        // managing: delete with nothing picked leaves the faces as they are
        assertFalse(manage.findViewById<View>(R.id.tv_delete).isShown)
        manage.findViewById<View>(R.id.tv_right_text).tap()
        manage.findViewById<View>(R.id.tv_delete).tap()
        assertEquals(3, ids().size)
        manage.findViewById<View>(R.id.tv_right_text).tap()
        // Row 3 is 202, since the grid runs add tile, dog, 201, 202.
        grid.row(3).tap()
        // Move sends the picked face to the front. The others keep their order, giving 202, dog,
        // 201.
        manage.findViewById<View>(R.id.tv_move).tap()
        waitFor { ids() == listOf("202", dog, "201") }
        // The adapter's data keeps the add tile at index 0, so index 1 holds the first favourite.
        waitFor { ((grid.adapter as AddFaceAdapter).data[1] as FaceBean.DataBean.FacesBean).media_id == "202" }
        Thread.sleep(2000)
        // Rows 2 and 3 are now dog and 201. Deleting them leaves 202 and the add tile.
        grid.row(2).tap()
        grid.row(3).tap()
        manage.findViewById<View>(R.id.tv_delete).tap()
        waitFor { ids() == listOf("202") && grid.rows().size == 2 }
    }
}
