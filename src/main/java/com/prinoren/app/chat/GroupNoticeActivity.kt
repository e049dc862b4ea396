/*
 * Shows a group's announcement and, when opened for editing, lets the user change it and send it
 * to the chat server. The text comes from a one-time disk cache entry, the last editor's details
 * from a JSON intent extra, and the mode from TEXT_STATE. inputState tracks whether the field is
 * being edited and decides what the back button and tvOperate do. A save goes out through
 * ChatWebSocketManager.operate. Success is detected later in onEvent from socket data posted on
 * the default EventBus, which the activity joins in initView and leaves in onDestroy.
 */
package com.prinoren.app.chat

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.entity.Room
import com.prinoren.app.databinding.ActivityGroupNoticeBinding
import com.prinoren.app.ext.createJsonObj
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.utils.CommunityTextUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class GroupNoticeActivity : BaseBindActivity() {

    private val bind by lazy { ActivityGroupNoticeBinding.inflate(layoutInflater) }
    /**
     * Holds 0 while the notice is only shown and 1 once the field is editable; it only ever moves
     * from 0 to 1.
     */
    private var inputState = 0
    private val communityId: String by lazy {
        // Reads the signed-in community user saved as JSON in shared preferences. onEvent compares
        // its id with the editor id in the server's update.
        getSpString(this, "community_user_info").toObject(CommunityUserResponse.CommunityUser::class.java).id
    }
    private val notice by lazy {
        // The cached entry is removed on first access, so the text can be read only once per
        // hand-off. The lazy value keeps it for the rest of this activity.
        CacheDiskStaticUtils.getString("group_notice", "").apply {
            CacheDiskStaticUtils.remove("group_notice")
        }
    }
    private val editor: Room.NoticeEditor? by lazy {
        val str = intent.getStringExtra("group_notice_editor") ?: ""
        // An empty or missing extra means there is no previous editor, which in edit mode opens
        // straight into typing.
        if (str.isEmpty()) null else str.toObject(Room.NoticeEditor::class.java)
    }
    private val roomId: String by lazy {
        intent.getStringExtra("group_room_id") ?: ""
    }
    private val textState: String by lazy {
        // Anything other than READ, including EDIT or an unknown value, takes the edit branch of
        // initText.
        intent.getStringExtra(TEXT_STATE) ?: READ
    }
    private val exitPopup: BasePopupView by lazy { XPopup.Builder(this).asCustom(ExitPopup()) }
    private val eventBus = EventBus.getDefault()


    override fun getRoot(): ConstraintLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {
        eventBus.register(this)
        initText()
    }

    private fun initText() {
        bind.apply {
            // Read mode locks the field and hides tvOperate, so inputState stays 0 and nothing can
            // be sent.
            if (textState == READ) {
                etNotice.isFocusable = false
                etNotice.isFocusableInTouchMode = false
                tvOperate.visibility = View.GONE
                showEditor()
                CommunityTextUtil.handleText(
                    etNotice, notice,
                    emptyList(), emptyList(),
                    isClickable = false
                )
            } else {
                // With no editor the screen starts in input mode. Because inputState is 1,
                // tvOperate's first tap saves, and back asks through ExitPopup before leaving.
                if (editor == null) {
                    inputState = 1
                    etNotice.isFocusable = true
                    etNotice.isFocusableInTouchMode = true
                    etNotice.requestFocus()
                    KeyboardUtils.showSoftInput(etNotice)
                    editorLayout.visibility = View.GONE
                    tvOperate.text = getString(R.string.finish)
                } else {
                    // With an editor the notice is shown read-only, and tvOperate must be tapped
                    // once to switch to editing.
                    etNotice.isFocusable = false
                    etNotice.isFocusableInTouchMode = false
                    showEditor()
                    CommunityTextUtil.handleText(
                        etNotice, notice,
                        emptyList(), emptyList(),
                        isClickable = false
                    )
                }
            }
        }

    }

    private fun showEditor() {
        bind.apply {
            editorLayout.visibility = View.VISIBLE
            if (editor != null) {
                ivAvatar.loadRoundPicture(editor!!.avatar)
                tvName.text = editor!!.name
                // updated_time is in seconds and is multiplied into milliseconds for
                // millis2String; for example, 60 becomes 60000, one minute after the epoch.
                val time = editor!!.updated_time * 1000
                tvTime.text = TimeUtils.millis2String(time, "yyyy.MM.dd HH:mm")
            }
        }
    }

    override fun initListener() {
        bind.apply {
            ivBack.setOnClickListener {
                if (inputState == 1) {
                    exitPopup.show()
                } else {
                    finish()
                }
            }
            tvOperate.setOnClickListener {
                if (inputState == 0) {
                    inputState = 1
                    tvOperate.text = getString(R.string.finish)
                    etNotice.isFocusable = true
                    etNotice.isFocusableInTouchMode = true
                    etNotice.requestFocus()
                    etNotice.setSelection(notice.length)
                    KeyboardUtils.showSoftInput(etNotice)
                } else {
                    val content = etNotice.text.toString()
                    // Counts UTF-16 chars, so 1000 is accepted. At 1001 only a toast appears and
                    // the screen stays in editing.
                    if (content.length > 1000) {
                        val msg = getString(R.string.group_notice_too_long)
                        makeToast(msg)
                    } else {
                        // Unchanged text sends nothing, and the screen stays in editing.
                        if (content == notice) {
                            showMessagePopup(getString(R.string.group_notice_not_change))
                        } else {
                            // The activity does not finish here. It waits for onEvent to see the
                            // update echoed back with this user as editor.
                            ChatWebSocketManager.operate("config", createJsonObj(
                                "method" to "chatAdmin:roomInfo",
                                "requestId" to "updateAnnouncement",
                                "key" to "announcement",
                                "value" to content,
                                "roomId" to roomId
                            ))
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    fun onEvent(event: Event) {
        if (event.type == "chat_socket_data"){
            // event.data is taken to be a Pair. Its first value names the channel and is compared
            // with the "config" used in the send above; its second is the raw JSON text.
            val pair = event.data as Pair<String, String>
            if (pair.first == "config"){
                val data = pair.second
                val json = JSONObject(data)
                // The raw-text check comes first because getString throws JSONException when the
                // key is absent. Replies for other rooms are ignored.
                if (data.contains("roomId") && json.getString("roomId") == roomId){
                    if (data.contains("chat:updateRoomInfo")){
                        val array = JSONObject(data).getJSONArray("value")
                        for (i in 0 until array.length()){
                            val obj = array.getJSONObject(i)
                            // Only an announcement_editor entry whose id matches communityId
                            // counts as this user's save succeeding. A change made by someone else
                            // in the same room does not close the screen.
                            if (obj.getString("key") == "announcement_editor"){
                                val item = obj.getJSONObject("value")
                                if (item.getString("id") == communityId){
                                    // The success popup stays up for 2000 ms and then finishes the
                                    // activity.
                                    showMessagePopup(getString(R.string.success), 2000L) {
                                        finish()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }

    /**
     * Shown only from the back button while editing. Exiting drops the unsent text; continuing
     * keeps the field open for editing.
     */
    inner class ExitPopup : CenterPopupView(this@GroupNoticeActivity) {
        override fun getImplLayoutId(): Int {
            return R.layout.popup_exit
        }

        override fun onCreate() {
            findViewById<TextView>(R.id.tv_exit).setOnClickListener {
                dismiss()
                finish()
            }
            findViewById<TextView>(R.id.tv_continue).setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Intent extra key whose value is expected to be READ or EDIT; textState shows how other
         * values are treated.
         */
        const val TEXT_STATE = "text_state"
        const val EDIT = "edit"
        const val READ = "read"
    }

}
