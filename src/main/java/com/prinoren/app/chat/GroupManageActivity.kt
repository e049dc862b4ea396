/*
 * Shows and edits a chat group's admin settings: invite confirmation, whether members can rename,
 * a speaking ban and whether the group is shown. It also offers transfer, manager and dismiss
 * actions, visible only to the group master. initData asks GroupSetPresenter for the current
 * settings, and getGroupDetailSuccess copies them into fields and switches, then sets isInitData.
 * Only after that do switch listeners send changes through ChatWebSocketManager or
 * ChangeShowGroupPresenter. Socket replies come back as EventBus events to onEvent, which applies
 * pushed updates or reverts a switch when a change fails.
 */
package com.prinoren.app.chat

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.kyleduo.switchbutton.SwitchButton
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.custom.GroupDismissPopup
import com.prinoren.app.chat.entity.GroupSetResponse
import com.prinoren.app.chat.presenter.ChangeShowGroupPresenter
import com.prinoren.app.chat.presenter.GroupSetPresenter
import com.prinoren.app.chat.view.IChangeShowGroupView
import com.prinoren.app.chat.view.IGroupSetView
import com.prinoren.app.customView.HeadView
import com.prinoren.app.databinding.ActivityGroupManageBinding
import com.prinoren.app.ext.createJsonObj
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject

class GroupManageActivity : BaseBindActivity(), IGroupSetView, IChangeShowGroupView{

    private val bind by lazy { ActivityGroupManageBinding.inflate(layoutInflater) }

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    private val detailPresenter by lazy { GroupSetPresenter(this) }

    private val changePresenter by lazy { ChangeShowGroupPresenter(this) }

    /**
     * Read from the launching intent; falls back to an empty string when the extra is missing, and
     * is reported to presenters through getRoomId.
     */
    val groupId: String by lazy { intent.getStringExtra("group_room_id")?: "" }

    /**
     * True only when the intent's group_identity is exactly "master"; any other value or a missing
     * extra hides the master-only controls.
     */
    private val isMaster: Boolean by lazy { intent.getStringExtra("group_identity") == "master" }

    /**
     * Empty until getGroupDetailSuccess fills it from the server response; passed on to
     * GroupAdminActivity.
     */
    var groupAvatar = ""

    private var adminChangeName = true

    private var inviteConfirm = false

    /**
     * Gate for the switch listeners: while false, setting isChecked from code does not send a
     * request. It stays false until the first successful detail load, so switches cannot send
     * anything before real values are shown.
     */
    private var isInitData = false

    private var isShowGroup = false

    private var silence = false

    private val eventBus = EventBus.getDefault()

    override fun initView() {
        // Paired with the unregister in onDestroy, so onEvent only runs while this screen exists.
        eventBus.register(this)
        initHeadView()
        bind.tvTransfer.visibility = if (isMaster) { VISIBLE } else { GONE }
        bind.tvManager.visibility = if (isMaster) { VISIBLE } else { GONE }
        bind.tvDismiss.visibility = if (isMaster) { VISIBLE } else { GONE }
        bind.showLayout.visibility = if (isMaster) { VISIBLE } else { GONE }
    }

    override fun initData() {
        detailPresenter.getGroupSet()
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.group_admin), defaultTitleColor, defaultBackIcon)
    }

    @Subscribe
    fun onEvent(event: Event) {
        // Only "chat_socket_data" events whose pair has "config" as its first value are handled;
        // the second value is the raw JSON text of the message.
        when (event.type) {
            "chat_socket_data" -> {
                @Suppress("UNCHECKED_CAST")
                val data = event.data as Pair<String, String>
                when (data.first) {
                    "config" -> {
                        val obj = data.second
                        // Parsed before switching to the UI thread, on whichever thread posts the
                        // event.
                        val jsonObject = JSONObject(obj)
                        runOnUiThread {
                            // Messages are matched by searching the raw text, tried in this order,
                            // so a message containing several of these markers is handled only by
                            // the first branch that matches.
                            if (obj.contains("chat:updateRoomInfo")) {
                                val roomId = JSONObject(obj).getString("roomId")
                                // Pushed room updates for other groups are ignored.
                                if (roomId == groupId) {
                                    val array: JSONArray = JSONObject(obj).getJSONArray("value")
                                    for (i in 0 until  array.length()) {
                                        val json = array.getJSONObject(i)
                                        // Each entry is a key/value pair; keys other than these
                                        // three are skipped.
                                        when (json.getString("key")) {
                                            "can_user_change_name" -> {
                                                // The server value is inverted for this switch: 0
                                                // means the switch is on, 1 means off.
                                                adminChangeName = json.getInt("value") == 0
                                                // Dropping the gate around the programmatic change
                                                // keeps the listener from echoing this server-driven
                                                // value back as a new request.
                                                isInitData = false
                                                setSwitchStatus(bind.changeName, adminChangeName)
                                                isInitData = true
                                            }
                                            "invite_confirm" -> {
                                                inviteConfirm = json.getInt("value") == 1
                                                isInitData = false
                                                setSwitchStatus(bind.joinGroup, inviteConfirm)
                                                isInitData = true
                                            }
                                            "can_speak" -> {
                                                silence = json.getInt("value") == 0
                                                isInitData = false
                                                setSwitchStatus(bind.estoppel, silence)
                                                isInitData = true
                                            }
                                        }
                                    }
                                }
                            } else if (obj.contains("invite_confirmAdminGroupSet")) {
                                // Replies to our own change, identified by the requestId text
                                // built from the setting key. On failure the field and switch flip
                                // back to the value before the user's tap, so no request is sent.
                                if (!jsonObject.getBoolean("success")) {
                                    val msg = jsonObject.getString("message")
                                    makeToast(msg)
                                    inviteConfirm = !inviteConfirm
                                    isInitData = false
                                    setSwitchStatus(bind.joinGroup, inviteConfirm)
                                    isInitData = true
                                }
                            } else if (obj.contains("can_user_change_nameAdminGroupSet")) {
                                if (!jsonObject.getBoolean("success")) {
                                    val msg = jsonObject.getString("message")
                                    makeToast(msg)
                                    adminChangeName = !adminChangeName
                                    isInitData = false
                                    setSwitchStatus(bind.changeName, adminChangeName)
                                    isInitData = true
                                }
                            } else if (obj.contains("can_speakAdminGroupSet")) {
                                if (!jsonObject.getBoolean("success")) {
                                    val msg = jsonObject.getString("message")
                                    makeToast(msg)
                                    silence = !silence
                                    isInitData = false
                                    setSwitchStatus(bind.estoppel, silence)
                                    isInitData = true
                                }
                            } else  if (obj.contains("chat:transferMaster")) {
                                // Closes this screen on any config message containing this marker;
                                // the room id is not checked here.
                                finish()
                            } else if (obj.contains("groupDismiss")) {
                                // Reply to the dismiss request sent from the popup; only a failure
                                // gets feedback here.
                                if (!jsonObject.getBoolean("success")) {
                                    val msg = jsonObject.getString("message")
                                    makeToast(msg)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {
        bind.joinGroup.setOnCheckedChangeListener { _, isChecked ->
            if (isInitData) {
                inviteConfirm = isChecked
                // invite_confirm is sent directly: on becomes "1" and off becomes "0".
                ChatWebSocketManager.adminGroupSet(groupId, "invite_confirm", if (isChecked) { "1" } else { "0" })
            }
        }

        bind.changeName.setOnCheckedChangeListener { _, isChecked ->
            if (isInitData) {
                adminChangeName = isChecked
                // Inverted like the incoming value: turning the switch on sends "0".
                ChatWebSocketManager.adminGroupSet(groupId, "can_user_change_name", if (isChecked) { "0" } else { "1" })
            }
        }

        bind.estoppel.setOnCheckedChangeListener { _, isChecked ->
            if (isInitData) {
                silence = isChecked
                // Also inverted: on (members silenced) sends "0" for can_speak.
                ChatWebSocketManager.adminGroupSet(groupId, "can_speak", if (isChecked) { "0" } else { "1" })
            }
        }

        bind.showGroup.setOnCheckedChangeListener { _, isCheck ->
            if (isInitData) {
                // Updated before the request so that isDisplay() already reports the new choice;
                // changeShowGroupResult flips it back if the call fails.
                isShowGroup = isCheck
                changePresenter.changeShowGroup(RequestState.STATE_REFRESH)
            }
        }

        // Captured by the click lambda, so the time of the last accepted click persists between
        // clicks.
        var lastManagerClickTime = 0L
        bind.tvManager.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val interval = 2000
            // Taps within 2000 ms of the last accepted one are dropped. For example, an accepted
            // tap at 10000 ms sets the mark; a tap at 11500 ms (gap 1500) is ignored without
            // moving it; a tap at 12100 ms (gap 2100) goes through.
            val isFrequentClick = (currentTime - lastManagerClickTime) < interval
            if (isFrequentClick) {
                return@setOnClickListener
            } else {
                lastManagerClickTime = currentTime
            }
            startActivity(GroupAdminActivity::class.java, bundleOf("group_room_id" to groupId, "group_avatar" to groupAvatar))
        }

        var lastTransferTime = 0L
        bind.tvTransfer.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val interval = 2000
            // Same 2000 ms debounce as the manager button, with its own timestamp.
            val isFrequentClick = (currentTime - lastTransferTime) < interval
            if (isFrequentClick) {
                return@setOnClickListener
            } else {
                lastTransferTime = currentTime
            }
            // Opens the member list in transfer mode; a completed transfer is seen in onEvent
            // through the chat:transferMaster message.
            startActivity(DeleteMemberActivity::class.java, bundleOf("group_room_id" to groupId, "type" to "type_transfer_master"))
        }

        var lastDismissTime = 0L
        bind.tvDismiss.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val interval = 2000
            // Same 2000 ms debounce, so one tap pair cannot stack two confirmation popups.
            val isFrequentClick = (currentTime - lastDismissTime) < interval
            if (isFrequentClick) {
                return@setOnClickListener
            } else {
                lastDismissTime = currentTime
            }
            val dismiss = GroupDismissPopup(this)
            // The request is sent only when the popup's confirm callback fires. Its requestId
            // "groupDismiss" is the marker onEvent searches for in the reply.
            dismiss.onDismissGroupListener = {
                ChatWebSocketManager.operate("config", createJsonObj(
                    "method" to "chatAdmin:dismiss",
                    "requestId" to "groupDismiss",
                    "roomId" to groupId
                ))
            }
            XPopup.Builder(this).asCustom(dismiss).show()
        }
    }

    override fun getRoomId(): String = groupId

    override fun getGroupDetailSuccess(response: GroupSetResponse) {
        // A response with null data leaves every field unchanged and isInitData false, so the
        // switches stay inactive.
        response.data?.let {
            // Same encodings as the socket path: 0 for can_user_change_name or can_speak means the
            // switch is on, 1 for invite_confirm or master_profile_display means on.
            adminChangeName = it.can_user_change_name == 0
            inviteConfirm = it.invite_confirm == 1
            silence = it.can_speak == 0
            isShowGroup = it.master_profile_display == 1
            groupAvatar = it.avatar

            setSwitchStatus(bind.joinGroup, inviteConfirm)
            setSwitchStatus(bind.changeName, adminChangeName)
            setSwitchStatus(bind.estoppel, silence)
            setSwitchStatus(bind.showGroup, isShowGroup)

            // Set last, after all four switches hold server values, so that filling them did not
            // trigger any listener requests.
            isInitData = true
        }
    }

    private fun setSwitchStatus(view: SwitchButton, isOpen: Boolean) {
        view.isChecked = isOpen
    }

    override fun getGroupDetailFailure(msg: String) {
        makeToast(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }

    /**
     * Encodes the current show-group choice as "1" or "0".
     */
    override fun isDisplay(): String = if (isShowGroup) { "1" } else "0"

    override fun changeShowGroupResult(isSuccess: Boolean, data: String) {
        if (!isSuccess) {
            makeToast(data)
            // Restores the pre-tap value, with the gate closed so that the revert does not send
            // another change request.
            isShowGroup = !isShowGroup
            isInitData = false
            setSwitchStatus(bind.showGroup, isShowGroup)
            isInitData = true
        }
    }
}
