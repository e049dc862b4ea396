package com.prinoren.app.chat

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.media.MediaRecorder
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.prinoren.app.R
import com.prinoren.app.chat.adapter.ChatAdapter
import com.prinoren.app.chat.custom.AudioRecordPopup
import com.prinoren.app.chat.custom.CallKitPopup
import com.prinoren.app.chat.custom.VideoViewer
import com.prinoren.app.chat.entity.MsgContentBean
import com.prinoren.app.find
import com.prinoren.app.findText
import com.prinoren.app.main.isPrivateInCall
import com.prinoren.app.markOnline
import com.prinoren.app.row
import com.prinoren.app.startServer
import com.prinoren.app.tap
import com.prinoren.app.utils.DocumentUtil
import com.prinoren.app.utils.FastJsonUtils
import com.prinoren.app.utils.events.Event
import com.prinoren.app.waitFor
import com.tencent.qcloud.tuicore.TUILogin
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.RandomAccessFile
import java.net.URL
import java.time.Duration

/** Photos, videos, files and voice sent into a group, and calls from a private chat and a group. */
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
        server.signIn("7", "me")
        markOnline()
        isPrivateInCall = false // as a new process starts: a call an earlier test joined lives on in the call kit's statics
    }

    @After
    fun stop() = server.close()

    /** Opens the group from the app's chats list. */
    private fun openGroup(): GroupChatActivity {
        val chat: GroupChatActivity = openChat("Desk")
        waitFor { list(chat).dataList.size == 1 }
        return chat
    }

    private fun list(chat: GroupChatActivity) = chat.findViewById<RecyclerView>(R.id.rv_chat).adapter as ChatAdapter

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
        chat.function(R.string.chat_room_function_pic)
        pick(chat, big)
        waitFor { ShadowToast.getTextOfLatestToast() == chat.getString(R.string.video_too_large) }
        val photo = File(app.cacheDir, "desk.png").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        val clip = File(app.cacheDir, "walk.mp4").apply { writeBytes(ByteArray(5000) { (it * 3).toByte() }) }
        chat.function(R.string.chat_room_function_pic)
        pick(chat, photo, clip)
        // the server's copies replace the two placeholders
        waitFor { list(chat).dataList.map { it.content_type } == listOf(0, 1, 10) && list(chat).dataList.all { it.talker_id != null } }
        val shown = FastJsonUtils.getJsonToList(content(chat, 1), MsgContentBean::class.java).single()
        assertArrayEquals(photo.readBytes(), URL(shown.path).readBytes())
        assertEquals("walk.mp4", FastJsonUtils.getJsonToBean(content(chat, 10), MsgContentBean::class.java).name)
        assertEquals(listOf(1, 10), server.store.table("chatMessages").drop(1).map { it.get("content_type").asInt })
        // the video opens in the viewer beside the photo, and the viewer's list in the gallery
        val rv = chat.findViewById<RecyclerView>(R.id.rv_chat)
        // the play icon over the video's preview takes the finger (both open the viewer)
        rv.row(rv.adapter!!.itemCount - 1).findViewById<View>(R.id.iv_play).tap()
        var viewer: VideoViewer? = null
        waitFor { chat.window.decorView.find<VideoViewer>()?.also { viewer = it }?.findViewById<ViewPager2>(R.id.view_pager)?.adapter?.itemCount == 2 }
        viewer!!.findViewById<View>(R.id.iv_list).tap()
        val gallery: ChatImageActivity = next(chat)
        val grid = gallery.findViewById<RecyclerView>(R.id.rv_image)
        waitFor { grid.adapter?.itemCount == 2 }
        assertEquals(listOf("image", "video"), (0..1).map { ((grid.adapter as com.prinoren.app.chat.adapter.ChatImageAdapter).data[it] as MsgContentBean).type })
        // delete, forward and save show once Select is tapped
        assertFalse(gallery.findViewById<View>(R.id.iv_delete).isShown)
        gallery.findViewById<View>(R.id.tv_right_text).tap()
        assertTrue(listOf(R.id.iv_delete, R.id.iv_forward, R.id.iv_save).all { gallery.findViewById<View>(it).isShown })
    }

    @Test
    fun filesFromTheDownloadsReachTheRoomNineAtMost() {
        val chat = openGroup()
        val dir = File(DocumentUtil.FILE_DOWNLOAD_PATH).apply { mkdirs() }
        (1..10).forEach { File(dir, "note$it.txt").writeText("note number $it") }
        chat.function(R.string.chat_room_function_file_upload)
        val request = shadowOf(chat).nextStartedActivityForResult
        val select: FileSelectActivity = open(request.intent)
        val files = select.findViewById<RecyclerView>(R.id.rv_file)
        // the folder holds files: no "No data" under them (FileSelectActivity shows it only for an empty folder)
        assertFalse(select.findViewById<View>(R.id.tv_empty).isShown)
        for (i in 0 until files.adapter!!.itemCount) files.row(i).tap()
        // the tenth is one too many
        waitFor { select.window.decorView.findText(select.getString(R.string.max_select_file)) != null }
        select.findViewById<View>(R.id.tv_confirm).tap()
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitFor(40) { list(chat).dataList.count { it.content_type == 11 && it.talker_id != null } == 9 }
        val sent = list(chat).dataList.filter { it.content_type == 11 }.map { FastJsonUtils.getJsonToBean(it.content, MsgContentBean::class.java) }
        assertEquals(9, sent.map { it.name }.toSet().size)
        assertEquals(9, server.store.table("chatMessages").count { it.get("content_type").asInt == 11 && it.get("room_id").asString == "5" })
        // a file no longer on the device is downloaded from its bubble
        val rv = chat.findViewById<RecyclerView>(R.id.rv_chat)
        val bubble = rv.row(rv.adapter!!.itemCount - 1)
        val name = bubble.findViewById<TextView>(R.id.tv_document_name).text.toString()
        File(dir, name).delete()
        bubble.findViewById<View>(R.id.document).tap()
        val download = shadowOf(chat).nextStartedActivity
        assertEquals(DownloadDocumentActivity::class.java.name, download.component!!.className)
        assertEquals("note number " + name.removePrefix("note").removeSuffix(".txt"), String(URL(download.getStringExtra("document_url")).readBytes()))
    }

    /** Presses the hold-to-talk button, lets the recorder write a clip of this length, and lifts the finger over the send area after this long. */
    private fun record(chat: GroupChatActivity, seconds: Int, held: Long) {
        val press = chat.findViewById<View>(R.id.tv_press)
        val at = { action: Int, y: Float -> press.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0)) }
        at(MotionEvent.ACTION_DOWN, 0f)
        val field = AudioRecordPopup::class.java.getDeclaredField("mRecorder").apply { isAccessible = true }
        var popup: AudioRecordPopup? = null
        var recorder: MediaRecorder? = null
        waitFor { chat.window.decorView.find<AudioRecordPopup>()?.also { popup = it }?.let { (field.get(it) as MediaRecorder?)?.also { r -> recorder = r } } != null }
        // the device's recorder writes the clip where it was told to
        val clip = shadowOf(recorder!!).outputPath
        File(clip).writeBytes(ByteArray(800) { it.toByte() })
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), ShadowMediaPlayer.MediaInfo(seconds * 1000, 0))
        Thread.sleep(held)
        val send = popup!!.findViewById<View>(R.id.bottom)
        at(MotionEvent.ACTION_UP, (send.top + send.bottom) / 2f)
    }

    @Test
    fun aHeldRecordingIsSentAsVoiceAndATooShortOneIsNot() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val chat = openGroup()
        chat.findViewById<View>(R.id.iv_audio).tap()
        record(chat, 1, 100)
        waitFor { chat.window.decorView.findText(chat.getString(R.string.recording_time_too_short)) != null && chat.window.decorView.find<AudioRecordPopup>() == null }
        record(chat, 3, 1200)
        waitFor { list(chat).dataList.lastOrNull()?.let { it.content_type == 4 && it.talker_id != null } == true }
        val voice = FastJsonUtils.getJsonToBean(content(chat, 4), MsgContentBean::class.java)
        assertEquals(3, voice.duration)
        assertEquals(800, URL(voice.path).readBytes().size)
        assertEquals(listOf(0, 4), server.store.table("chatMessages").map { it.get("content_type").asInt })
        val rv = chat.findViewById<RecyclerView>(R.id.rv_chat)
        assertEquals("3''", rv.row(rv.adapter!!.itemCount - 1).findViewById<TextView>(R.id.tv_duration).text.toString())
    }

    /** A voice is tapped, then the room's messages are cleared; the screen's stop resets the player without a crash. */
    @Test
    fun aVoiceTappedBeforeTheMessagesAreClearedStopsCleanly() {
        server.row("chatMessages", """{"id":"2","room_id":"5","peer_id":"g5","user_id":"8","content":"{\"path\":\"\",\"duration\":3}","content_type":4,"created_time":1700000060,"session_index":2}""")
        val chat: GroupChatActivity = openChat("Desk")
        waitFor { list(chat).dataList.size == 2 }
        val rv = chat.findViewById<RecyclerView>(R.id.rv_chat)
        rv.row(1).findViewById<View>(R.id.voice).tap()
        // as the group's settings post it when its messages are cleared
        EventBus.getDefault().post(Event("group_clear_message", "30"))
        waitFor { list(chat).dataList.isEmpty() }
        // as GroupChatActivity.onStop does
        list(chat).resetAudio()
    }

    /** The app's start signs the user in to the call service; an audio call to a follower rings unanswered, and one at a time. */
    @Test
    fun aCallToAFollowerRingsUnansweredAndOnlyOneAtATime() {
        server.row("communityFollows", """{"userId":"7","followId":"8"}""")
        server.row("communityFollows", """{"userId":"8","followId":"7"}""")
        server.row("chatMessages", """{"id":"2","peer_id":"u7_8","user_id":"8","content":"call me","content_type":0,"created_time":1700000060,"session_index":1}""")
        val chat: PrivateChatActivity = openChat("ann")
        waitFor { TUILogin.getLoginUser() == "7" }
        waitFor { chat.chatStatus != null }
        val events = { server.store.table("callEvents").map { it.get("event").asString + " " + (it.get("type") ?: it.get("cancelType"))?.asString } }
        chat.function(R.string.chat_room_function_call)
        var popup: CallKitPopup? = null
        waitFor { chat.window.decorView.find<CallKitPopup>()?.also { popup = it } != null }
        popup!!.findViewById<View>(R.id.tv_voice).tap()
        waitFor { events() == listOf("create audio") }
        assertEquals("u7_8", server.store.table("callEvents").single().get("peerId").asString)
        Thread.sleep(2000)
        chat.function(R.string.chat_room_function_call)
        waitFor { chat.window.decorView.findText(chat.getString(R.string.already_in_call)) != null }
        // no one answers within the ring time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        waitFor { events() == listOf("create audio", "cancel noResponse") }
        assertFalse(isPrivateInCall)
    }

    /** A group call is started from the room's panel with the members picked, at least one; a running one is joined from there. */
    @Test
    fun aGroupCallRingsTheMembersPickedAndARunningOneIsJoined() {
        val chat = openGroup()
        waitFor { TUILogin.getLoginUser() == "7" }
        chat.function(R.string.chat_room_function_call)
        var popup: CallKitPopup? = null
        waitFor { chat.window.decorView.find<CallKitPopup>()?.also { popup = it } != null }
        assertTrue(server.requests().contains("GET /chat/livechat/isActive"))
        popup!!.findViewById<View>(R.id.tv_video).tap()
        val pick: CallMemberActivity = next(chat)
        val members = pick.findViewById<RecyclerView>(R.id.rv_member)
        waitFor { members.rows().size == 2 }
        // nobody picked yet: nothing is placed
        pick.findViewById<View>(R.id.tv_confirm).tap()
        assertEquals(0, server.store.table("callEvents").size)
        for (i in 0 until 2) members.row(i).tap()
        pick.findViewById<View>(R.id.tv_confirm).tap()
        assertTrue(pick.isFinishing)
        waitFor { server.store.table("callEvents").size == 1 }
        val call = server.store.table("callEvents").single()
        assertEquals(listOf("create", "video", "g5"), listOf("event", "type", "peerId").map { call.get(it).asString })
        // once the call service reports it begun, the panel's call joins it
        server.row("callEvents", """{"event":"begin","prepareId":"${call.get("prepareId").asString}","liveRoomId":"77"}""")
        Thread.sleep(2000)
        chat.function(R.string.chat_room_function_call)
        var join: View? = null
        waitFor { chat.window.decorView.findView { it is TextView && it.isShown && it.text.toString() == chat.getString(R.string.join_group_call) }?.also { join = it } != null }
        join!!.tap()
        waitFor { isPrivateInCall }
        assertEquals(77, chat.callId)
    }
}
