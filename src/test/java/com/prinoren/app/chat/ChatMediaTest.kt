package com.prinoren.app.chat

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.prinoren.app.R
import com.prinoren.app.chat.adapter.ChatAdapter
import com.prinoren.app.chat.custom.VideoViewer
import com.prinoren.app.chat.entity.MsgContentBean
import com.prinoren.app.find
import com.prinoren.app.findText
import com.prinoren.app.markOnline
import com.prinoren.app.startServer
import com.prinoren.app.utils.DocumentUtil
import com.prinoren.app.utils.FastJsonUtils
import com.prinoren.app.waitFor
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.RandomAccessFile
import java.net.URL

/** M6-M10: photos, videos, files and voice sent into a group, and its calls. */
@RunWith(RobolectricTestRunner::class)
class ChatMediaTest {
    private val server = startServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun rows() {
        server.row("communityUsers", """{"id":"8","name":"ann","avatar":""}""")
        server.row("chatRooms", """{"id":"5","name":"Desk","peer_id":"g5","is_public":2,"can_speak":1}""")
        server.row("chatMembers", """{"room_id":"5","user_id":"7","name":"","is_admin":0,"is_master":0}""")
        server.row("chatMembers", """{"room_id":"5","user_id":"8","name":"","is_admin":1,"is_master":1}""")
        server.row("chatContacts", """{"id":"30","user_id":"7","to_room_id":"5","peer_id":"g5","is_top":0,"is_notify":1,"is_hidden":0}""")
        server.row("chatMessages", """{"id":"1","room_id":"5","peer_id":"g5","user_id":"8","content":"morning","content_type":0,"created_time":1700000000,"session_index":1}""")
        server.row("users", """{"userId":"7","phone":"13800000007","checkStatus":2}""") // uploads ask for an account
        server.signIn("7", "me")
        markOnline()
    }

    @After
    fun stop() = server.close()

    /** Opens the group as the chats list does. */
    private fun openGroup(): GroupChatActivity {
        val chat: GroupChatActivity = open(Intent(app, GroupChatActivity::class.java).putExtra("group_room_id", "5").putExtra("group_contact_id", "30"))
        waitFor { list(chat).dataList.size == 1 }
        return chat
    }

    private fun list(chat: GroupChatActivity) = chat.findViewById<RecyclerView>(R.id.rv_chat).adapter as ChatAdapter

    /** Taps the keyboard's "+" and then the panel's item with this label. */
    private fun function(chat: GroupChatActivity, label: Int) {
        if (chat.findViewById<View>(R.id.rv_function)?.isShown != true) chat.findViewById<View>(R.id.toolbox_btn_more).performClick()
        var item: View? = null
        waitFor {
            chat.window.decorView.run { measure(1080, 1920); layout(0, 0, 1080, 1920) }
            item = chat.window.decorView.findText(chat.getString(label))
            item != null
        }
        (item!!.parent.parent as View).performClick()
    }

    /** The album the item opens answers with these files. */
    private fun pick(chat: GroupChatActivity, vararg files: File) {
        var request: Intent? = null
        waitFor { shadowOf(chat).nextStartedActivityForResult?.intent?.also { request = it } != null }
        val clip = ClipData.newRawUri("", Uri.fromFile(files[0]))
        files.drop(1).forEach { clip.addItem(ClipData.Item(Uri.fromFile(it))) }
        shadowOf(chat).receiveResult(request, Activity.RESULT_OK, Intent().apply { clipData = clip })
    }

    private fun content(chat: GroupChatActivity, type: Int) = list(chat).dataList.last { it.content_type == type }.content

    @Test
    fun photosAndVideosFromTheAlbumReachTheRoomAndItsGallery() {
        val chat = openGroup()
        // a video over the album's limit isn't taken
        val big = File(app.cacheDir, "big.mp4").apply { RandomAccessFile(this, "rw").use { it.setLength(151L * 1024 * 1024) } }
        function(chat, R.string.chat_room_function_pic)
        pick(chat, big)
        waitFor { ShadowToast.getTextOfLatestToast() == chat.getString(R.string.video_too_large) }
        val photo = File(app.cacheDir, "desk.png").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        val clip = File(app.cacheDir, "walk.mp4").apply { writeBytes(ByteArray(5000) { (it * 3).toByte() }) }
        function(chat, R.string.chat_room_function_pic)
        pick(chat, photo, clip)
        // the server's copies replace the two placeholders
        waitFor { list(chat).dataList.map { it.content_type } == listOf(0, 1, 10) && list(chat).dataList.all { it.talker_id != null } }
        val shown = FastJsonUtils.getJsonToList(content(chat, 1), MsgContentBean::class.java).single()
        assertArrayEquals(photo.readBytes(), URL(shown.path).readBytes())
        assertEquals("walk.mp4", FastJsonUtils.getJsonToBean(content(chat, 10), MsgContentBean::class.java).name)
        assertEquals(listOf(1, 10), server.store.table("chatMessages").drop(1).map { it.get("content_type").asInt })
        // the video opens in the viewer beside the photo, and the viewer's list in the gallery
        chat.findViewById<RecyclerView>(R.id.rv_chat).rows().last().findViewById<View>(R.id.iv_preview).performClick()
        var viewer: VideoViewer? = null
        waitFor { chat.window.decorView.find<VideoViewer>()?.also { viewer = it }?.findViewById<ViewPager2>(R.id.view_pager)?.adapter?.itemCount == 2 }
        viewer!!.findViewById<View>(R.id.iv_list).performClick()
        val gallery: ChatImageActivity = open(shadowOf(chat).nextStartedActivity)
        val grid = gallery.findViewById<RecyclerView>(R.id.rv_image)
        waitFor { grid.adapter?.itemCount == 2 }
        assertEquals(listOf("image", "video"), (0..1).map { ((grid.adapter as com.prinoren.app.chat.adapter.ChatImageAdapter).data[it] as MsgContentBean).type })
    }

    @Test
    fun filesFromTheDownloadsReachTheRoomNineAtMost() {
        val chat = openGroup()
        val dir = File(DocumentUtil.FILE_DOWNLOAD_PATH).apply { mkdirs() }
        (1..10).forEach { File(dir, "note$it.txt").writeText("note number $it") }
        function(chat, R.string.chat_room_function_file_upload)
        val request = shadowOf(chat).nextStartedActivityForResult
        val select: FileSelectActivity = open(request.intent)
        val rows = select.findViewById<RecyclerView>(R.id.rv_file).rows()
        rows.forEach { it.performClick() }
        // the tenth is one too many
        waitFor { select.window.decorView.findText(select.getString(R.string.max_select_file)) != null }
        select.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitFor(40) { list(chat).dataList.count { it.content_type == 11 && it.talker_id != null } == 9 }
        val sent = list(chat).dataList.filter { it.content_type == 11 }.map { FastJsonUtils.getJsonToBean(it.content, MsgContentBean::class.java) }
        assertEquals(9, sent.map { it.name }.toSet().size)
        assertEquals(9, server.store.table("chatMessages").count { it.get("content_type").asInt == 11 && it.get("room_id").asString == "5" })
        // a file no longer on the device is downloaded from its bubble
        val bubble = chat.findViewById<RecyclerView>(R.id.rv_chat).rows().last { it.findViewById<View>(R.id.document) != null }
        val name = bubble.findViewById<TextView>(R.id.tv_document_name).text.toString()
        File(dir, name).delete()
        bubble.findViewById<View>(R.id.document).performClick()
        val download = shadowOf(chat).nextStartedActivity
        assertEquals(DownloadDocumentActivity::class.java.name, download.component!!.className)
        assertEquals("note number " + name.removePrefix("note").removeSuffix(".txt"), String(URL(download.getStringExtra("document_url")).readBytes()))
    }
}
