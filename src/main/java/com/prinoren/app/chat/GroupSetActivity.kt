/*
 * Shows and edits the settings of one group chat. The room ids come from intent extras. initData
 * asks GroupSetPresenter for the group detail, and getGroupDetailSuccess fills the fields and
 * views, works out the user's role, then asks ChatMemberPresenter for the member preview. Handlers
 * send changes either as POSTs to /chat/contact/setting or through ChatWebSocketManager, and
 * announce successes on the default EventBus. Live room updates come back as bus events, and
 * onEvent applies them to the same fields the handlers read, so each handler acts on whichever
 * values the last detail load or socket update wrote.
 */
package com.prinoren.app.chat

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.kyleduo.switchbutton.SwitchButton
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.GroupUserAdapter
import com.prinoren.app.chat.custom.UpdateUserPopup
import com.prinoren.app.chat.entity.ChatMemberResponse
import com.prinoren.app.chat.entity.GroupSetResponse
import com.prinoren.app.chat.entity.Room
import com.prinoren.app.chat.presenter.ChatMemberPresenter
import com.prinoren.app.chat.presenter.GroupSetPresenter
import com.prinoren.app.chat.view.IChatMemberView
import com.prinoren.app.chat.view.IGroupSetView
import com.prinoren.app.databinding.ActivityGroupSetBinding
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.toObject
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.UserDetailActivity
import com.prinoren.app.information.custom.ClearMessagePopup
import com.prinoren.app.information.response.BaseCommunityResponse
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Implements both view interfaces, so this one instance receives the group detail callbacks and
 * the member list callbacks.
 */
class GroupSetActivity : BaseBindActivity(), IChatMemberView, IGroupSetView {
    private val binding: ActivityGroupSetBinding by lazy {
        ActivityGroupSetBinding.inflate(layoutInflater)
    }
    private val userPresenter: ChatMemberPresenter by lazy {
        ChatMemberPresenter(this)
    }
    private val groupPresenter: GroupSetPresenter by lazy {
        GroupSetPresenter(this)
    }
    /**
     * Empty when the extra is missing. It is passed to every sub-screen and compared with the
     * roomId of socket messages in onEvent.
     */
    private val groupId: String by lazy {
        intent.getStringExtra("group_room_id").orEmpty()
    }
    private val peerId: String by lazy {
        intent.getStringExtra("chat_peer_id").orEmpty()
    }
    /**
     * Each entry pairs a user id with an avatar. An empty id marks an action tile, whose second
     * value holds a drawable resource id written as text, as built in getChatMemberSuccess.
     */
    private val userAdapter: GroupUserAdapter by lazy {
        GroupUserAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val pair = data[position]
                // Action tiles have no user id, so they are told apart by the resource id stored
                // as their second value.
                if (pair.first.isEmpty()) {
                    if (pair.second == R.drawable.group_increase.toString()) {
                        // Sends the ids of every grid entry, including the empty ids of the action
                        // tiles.
                        val idData = data.map { it.first }
                        startActivity(
                            SelectFriendActivity::class.java,
                            bundleOf(
                                "group_room_id" to groupId,
                                "chat_peer_id" to peerId,
                                "type" to "type_add_member",
                                "user_id_data" to idData.toJson()
                            )
                        )
                    } else {
                        // The master check comes first, so a master who is also listed as an admin
                        // is sent as "master".
                        val identity = when {
                            isMaster -> "master"
                            isAdmin -> "admin"
                            else -> "member"
                        }
                        startActivity(
                            DeleteMemberActivity::class.java,
                            bundleOf(
                                "group_room_id" to groupId,
                                "type" to "type_delete_member",
                                "group_identity" to identity
                            )
                        )
                    }
                } else {
                    // A real member tile opens that user's profile by id.
                    startActivity("community_user_id", pair.first, UserDetailActivity::class.java)
                }
            }
        }
    }
    /**
     * Stays empty until the group detail arrives. The setting POSTs, chat search and complaint
     * screens all use it, so using them before the load sends an empty contactId.
     */
    private var contactId = ""
    private var groupName = ""
    private var avatar = ""
    private var nickName = ""
    /**
     * When true, the group code button opens ForbiddenCodeActivity instead of the code screen. Set
     * from invite_confirm == 1.
     */
    private var inviteConfirm = true
    /**
     * True when can_user_change_name is 0. While true, only admins may rename the group.
     */
    private var adminChangeName = true
    /**
     * Gate for the top switch listener. It is cleared while a failed change is rolled back, so the
     * rollback's own setChecked sends no request.
     */
    private var isTopRequest = true
    /**
     * Same rollback gate as isTopRequest, used for the notify switch.
     */
    private var isNotifyRequest = true
    /**
     * Both role flags are recomputed on each detail load. isAdmin can also change live through a
     * chat:toggleAdmin socket message.
     */
    private var isMaster = false
    private var isAdmin = false
    /**
     * Mirrors contact.is_top: 1 when the switch is on, 0 when it is off.
     */
    private var topStatus = 0
    /**
     * Mirrors contact.is_notify with the switch inverted: 0 when switchNotify is checked, 1 when
     * it is unchecked.
     */
    private var notifyStatus = 0
    private var groupNotice = ""
    /**
     * Stays null when the group has no announcement. It is only patched in place by socket
     * updates, never created by them.
     */
    private var noticeEditor: Room.NoticeEditor? = null
    /**
     * Becomes true only at the end of the first successful detail load. The programmatic switch
     * setup there therefore happens while the listeners still ignore changes.
     */
    private var isInitData = false
    /**
     * The current user's id, parsed once from the stored "community_user_info" JSON. Role checks
     * and toggleAdmin matching compare against it.
     */
    private val communityId: String by lazy {
        getSpString(this, "community_user_info").toObject(CommunityUserResponse.CommunityUser::class.java).id
    }
    val eventBus: EventBus = EventBus.getDefault()

    override fun getRoot(): LinearLayout = binding.root

    override fun getTop(): View = binding.top

    /**
     * The bus is registered before initData, so socket events that arrive while the first detail
     * is loading are not missed.
     */
    override fun initView() {
        eventBus.register(this)
        initHeadView()
        initRecyclerView()
    }

    override fun initData() {
        groupPresenter.getGroupSet()
    }

    override fun initListener() {
        binding.apply {
            // Members other than the master and admins open the member list as "member".
            tvMore.setDebounceListener {
                val identity = when {
                    isMaster -> "master"
                    isAdmin -> "admin"
                    else -> "member"
                }
                startActivity(
                    GroupMemberActivity::class.java,
                    bundleOf(
                        "group_room_id" to groupId,
                        "group_identity" to identity
                    )
                )
            }
            // Only admins may change the avatar. Everyone else gets a toast.
            tvAvatar.setDebounceListener {
                if (isAdmin) {
                    startActivity(
                        GroupAvatarActivity::class.java,
                        bundleOf(
                            "group_room_id" to groupId,
                            "group_avatar" to avatar
                        )
                    )
                } else {
                    makeToast(R.string.forbidden_change_group_avatar)
                }
            }
            // Example: a member with adminChangeName true gets the toast. A member with
            // adminChangeName false, or any admin, gets the rename popup.
            tvGroupName.setDebounceListener {
                if (isAdmin.not() && adminChangeName) {
                    makeToast(R.string.forbidden_change_group_name)
                } else {
                    XPopup.Builder(this@GroupSetActivity)
                        .asCustom(
                            UpdateUserPopup(this@GroupSetActivity).apply {
                                hint = groupName
                                setTitle(getString(R.string.set_group_name))
                                maxLength = 32
                                // A blank entry is ignored. A valid name is stored in groupName at
                                // once and sent over the socket. The label is not changed here;
                                // tvGroupNameText updates only when a chat:updateRoomInfo "name"
                                // entry arrives in onEvent.
                                onConfirmClick = {
                                    if (it.isNotBlank()) {
                                        groupName = it
                                        ChatWebSocketManager.adminGroupSet(
                                            groupId,
                                            "name",
                                            groupName
                                        )
                                    }
                                }
                            }
                        ).show()
                }
            }
            // When invite confirmation is on, the code screen is replaced by
            // ForbiddenCodeActivity.
            tvCode.setDebounceListener {
                if (inviteConfirm) {
                    startActivity(ForbiddenCodeActivity::class.java)
                } else {
                    startActivity(
                        GroupCodeActivity::class.java,
                        bundleOf(
                            "group_room_id" to groupId,
                            "group_avatar" to avatar,
                            "group_name" to groupName
                        )
                    )
                }
            }

            tvGroupNotice.setOnClickListener {
                showNotice()
            }
            tvNoticeContent.setDebounceListener {
                showNotice()
            }
            // This button is shown only when isAdmin is true, so anyone who is not the master is
            // sent as "admin".
            tvManager.setDebounceListener {
                val identity = when {
                    isMaster -> "master"
                    else -> "admin"
                }
                startActivity(
                    GroupManageActivity::class.java,
                    bundleOf(
                        "group_room_id" to groupId,
                        "group_identity" to identity
                    )
                )
            }
            // Launched through nameLauncher so the edited nickname comes back as an activity
            // result.
            tvNickName.setDebounceListener {
                nameLauncher.launch(
                    newIntent(GroupNickNameActivity::class.java).apply {
                        putExtras(
                            bundleOf(
                                "group_room_id" to groupId,
                                "group_avatar" to avatar,
                                "group_nick_name" to nickName
                            )
                        )
                    }
                )
            }
            tvRecord.setDebounceListener {
                startActivity("group_contact_id", contactId, GroupChatSearchActivity::class.java)
            }
            // A change sends a request only after the first detail load, and only when no rollback
            // is in progress.
            switchTop.setOnCheckedChangeListener { _, isChecked ->
                if (isInitData && isTopRequest) {
                    topStatus = if (isChecked) 1 else 0
                    // Example: turning the switch on sends is_top "1" for the current contactId.
                    val map = mapOf(
                        "contactId" to contactId, "is_top" to topStatus.toString()
                    )
                    NetWork.postLangIdToken(
                        "/chat/contact/setting",
                        map,
                        this@GroupSetActivity,
                        object : OnBaseDataListener<String> {
                            override fun onNewData(data: String) {
                                val response = data.toObject(BaseCommunityResponse::class.java)
                                if (response.success) {
                                    isTopRequest = true
                                    // Announces the new top state as a (contactId, status) pair so
                                    // other screens can follow.
                                    eventBus.post(Event("group_set_top", contactId to topStatus))
                                } else {
                                    makeToast(response.message)
                                    // Rollback: clear the gate, flip topStatus back, set the
                                    // switch to match, then reopen the gate. Example: the user
                                    // turns the switch on, so topStatus is 1; the request fails,
                                    // topStatus becomes 0 and the switch is unchecked, and the
                                    // listener that fires again skips because isTopRequest is
                                    // false.
                                    isTopRequest = false
                                    topStatus = if (topStatus == 1) 0 else 1
                                    switchTop.isChecked = topStatus == 1
                                    isTopRequest = true
                                }
                            }

                            override fun onError(code: String) {
                                makeToast(code)
                                isTopRequest = false
                                topStatus = if (topStatus == 1) 0 else 1
                                switchTop.isChecked = topStatus == 1
                                isTopRequest = true
                            }

                        }, RequestState.STATE_DIALOG
                    )
                }
            }
            // Follows the same gated request and rollback pattern as switchTop, with the checked
            // state inverted.
            switchNotify.setOnCheckedChangeListener { _, isChecked ->
                if (isInitData && isNotifyRequest) {
                    // Example: unchecking the switch sends is_notify "1", and checking it sends
                    // "0".
                    notifyStatus = if (!isChecked) 1 else 0
                    val map = mapOf(
                        "contactId" to contactId, "is_notify" to notifyStatus.toString()
                    )
                    NetWork.postLangIdToken(
                        "/chat/contact/setting",
                        map,
                        this@GroupSetActivity,
                        object : OnBaseDataListener<String> {
                            override fun onNewData(data: String) {
                                val response = data.toObject(BaseCommunityResponse::class.java)
                                if (response.success) {
                                    isNotifyRequest = true
                                    eventBus.post(Event("group_set_notify", contactId to notifyStatus))
                                } else {
                                    makeToast(response.message)
                                    isNotifyRequest = false
                                    notifyStatus = if (notifyStatus == 1) 0 else 1
                                    // Stays consistent with the inverted mapping: notifyStatus 0
                                    // leaves the switch checked.
                                    switchNotify.isChecked = notifyStatus == 0
                                    isNotifyRequest = true
                                }
                            }

                            override fun onError(code: String) {
                                makeToast(code)
                                isNotifyRequest = false
                                notifyStatus = if (notifyStatus == 1) 0 else 1
                                switchNotify.isChecked = notifyStatus == 0
                                isNotifyRequest = true
                            }

                        }, RequestState.STATE_DIALOG
                    )
                }
            }
            tvClear.setDebounceListener {
                XPopup.Builder(this@GroupSetActivity)
                    .asCustom(
                        ClearMessagePopup(this@GroupSetActivity).apply {
                            // Runs only after the user confirms in the popup, and asks the server
                            // to clear this contact's messages. Success is announced as
                            // group_clear_message with the contactId.
                            onClearListener = {
                                NetWork.postLangIdToken(
                                    "/chat/contact/setting",
                                    mapOf("contactId" to contactId, "clear_message" to "1"),
                                    this@GroupSetActivity,
                                    object : OnBaseDataListener<String> {
                                        override fun onNewData(data: String) {
                                            val response = data.toObject(BaseCommunityResponse::class.java)
                                            // The server message is shown on success and on
                                            // failure.
                                            makeToast(response.message)
                                            if (response.success) {
                                                eventBus.post(
                                                    Event("group_clear_message", contactId)
                                                )
                                            }
                                        }

                                        override fun onError(code: String) {
                                            makeToast(code)
                                        }

                                    }, RequestState.STATE_DIALOG
                                )
                            }
                        }
                    ).show()
            }
            tvComplain.setDebounceListener {
                startActivity(
                    GroupComplainActivity::class.java,
                    bundleOf(
                        "group_room_id" to groupId,
                        "group_contact_id" to contactId,
                        "group_name" to groupName
                    )
                )
            }
            tvDelete.setDebounceListener {
                XPopup.Builder(this@GroupSetActivity)
                    .asCustom(
                        ClearMessagePopup(this@GroupSetActivity).apply {
                            // Reuses the clear-message popup with delete-and-leave text.
                            content = getString(R.string.delete_and_out)
                            onClearListener = {
                                NetWork.postLangIdToken(
                                    "/chat/contact/setting",
                                    mapOf("contactId" to contactId, "destroy" to "1"),
                                    this@GroupSetActivity,
                                    object : OnBaseDataListener<String> {
                                        override fun onNewData(data: String) {
                                            val response = data.toObject(BaseCommunityResponse::class.java)
                                            makeToast(response.message)
                                            // On success, group_exit is posted before the screen
                                            // closes, so subscribers learn of the exit even though
                                            // this activity is finishing.
                                            if (response.success) {
                                                eventBus.post(Event("group_exit", contactId))
                                                finish()
                                            }
                                        }

                                        override fun onError(code: String) {
                                            makeToast(code)
                                        }

                                    }, RequestState.STATE_DIALOG
                                )
                            }
                        }
                    ).show()
            }
        }
    }

    /**
     * With no notice text and no editor, admins and the master open an empty editor, and others
     * see a popup. Otherwise the notice is opened in edit mode for admins and the master and in
     * read mode for others.
     */
    private fun showNotice() {
        if (groupNotice.isBlank() && noticeEditor == null) {
            if (isAdmin || isMaster) {
                startActivity(
                    GroupNoticeActivity::class.java,
                    bundleOf(
                        "text_state" to "edit", "group_room_id" to groupId
                    )
                )
            } else {
                showMessagePopup(getString(R.string.forbidden_change_group_notice))
            }
        } else {
            // The notice text goes through the disk cache under "group_notice" rather than the
            // extras. Only the editor travels in the bundle, as JSON, or null when there is none.
            CacheDiskStaticUtils.put("group_notice", groupNotice)
            val state = if (isAdmin || isMaster) "edit" else "read"
            startActivity(
                GroupNoticeActivity::class.java,
                bundleOf(
                    "group_room_id" to groupId,
                    "group_notice_editor" to noticeEditor?.toJson(),
                    "text_state" to state
                )
            )
        }
    }

    private fun initHeadView() {
        binding.headView.init(
            getString(R.string.group_chat_set), defaultTitleColor, defaultBackIcon
        )
    }

    private fun setSwitchStatus(button: SwitchButton, isOpen: Boolean) {
        button.isChecked = isOpen
    }

    private fun initRecyclerView() {
        binding.apply {
            // Six columns fit the largest preview: four members plus the add and remove tiles.
            rvMember.layoutManager = GridLayoutManager(this@GroupSetActivity, 6)
            rvMember.adapter = userAdapter
        }
    }

    override fun getRoomId(): String = groupId

    /**
     * If data or contact is null, no field or view changes, but the member load below still runs.
     */
    override fun getGroupDetailSuccess(response: GroupSetResponse) {
        binding.apply {
            response.data?.let { data ->
                groupName = data.name
                data.contact?.let { contact ->
                    contactId = contact.id
                    // The master is found by comparing master_user_id with communityId. Admins are
                    // those whose id is in admin_user_ids.
                    isMaster = data.master_user_id == communityId
                    isAdmin = data.admin_user_ids.contains(communityId)
                    // Example: can_user_change_name 0 makes adminChangeName true, which limits
                    // renaming to admins.
                    adminChangeName = if (data.can_user_change_name == 0) true else false
                    inviteConfirm = data.invite_confirm == 1
                    tvManager.visibility = if (isAdmin) View.VISIBLE else View.GONE
                    topStatus = contact.is_top
                    notifyStatus = contact.is_notify
                    // Falls back to the stored user's name when the group nickname is blank.
                    nickName = contact.room.user.name.ifBlank {
                        getSpString(
                            this@GroupSetActivity,
                            "community_user_info"
                        ).toObject(CommunityUserResponse.CommunityUser::class.java).name
                    }
                    avatar = contact.avatar
                    ivAvatar.loadRoundPicture(contact.avatar)
                    tvGroupNameText.text = groupName
                    tvNickNameText.text = nickName
                    // Notice and editor are stored only when the announcement has text. With a
                    // blank announcement, stale values from an earlier load are kept.
                    if (data.announcement.isNotBlank()) {
                        tvNoticeContent.visibility = View.VISIBLE
                        tvNoticeContent.text = data.announcement
                        groupNotice = data.announcement
                        noticeEditor = data.announcement_editor
                    } else {
                        tvNoticeContent.visibility = View.GONE
                    }
                    // The switches are set before isInitData turns true, so on the first load
                    // their listeners send nothing.
                    setSwitchStatus(switchTop, contact.is_top == 1)
                    setSwitchStatus(switchNotify, contact.is_notify == 0)
                    isInitData = true
                }
            }
        }
        // The members are requested only after the role flags are set, because
        // getChatMemberSuccess chooses the tile layout from isAdmin.
        userPresenter.getGroupMember(RequestState.STATE_REFRESH)
    }

    override fun getGroupDetailFailure(msg: String) {
        makeToast(msg)
    }

    /**
     * Answers the member query with a fixed size of "5", no paging cursor and no search text.
     */
    override fun getSize(): String = "5"

    override fun getLastId(): String = ""

    override fun getSearch(): String = ""

    /**
     * A null data field leaves the grid unchanged.
     */
    override fun getChatMemberSuccess(response: ChatMemberResponse) {
        response.data?.let { data ->
            val lis = mutableListOf<Pair<String, String>>()
            // Example: an admin with 7 members returned gets the first 4 members plus the add and
            // remove tiles, 6 entries in all. A non-admin gets every returned member plus only the
            // add tile.
            if (isAdmin) {
                if (data.list.size <= 4) {
                    // A null avatar is stored as an empty string.
                    val map = data.list.map { it.user.id to (it.user.avatar ?: "") }
                    lis.addAll(map)
                } else {
                    val map = data.list.subList(0, 4).map { it.user.id to (it.user.avatar ?: "") }
                    lis.addAll(map)
                }
                lis.add("" to R.drawable.group_increase.toString())
                lis.add("" to R.drawable.group_descrease.toString())
            } else {
                val map = data.list.map { it.user.id to (it.user.avatar ?: "") }
                lis.addAll(map)
                lis.add("" to R.drawable.group_increase.toString())
            }
            userAdapter.setList(lis)
        }
    }

    override fun getChatMemberFailure(msg: String) {
        makeToast(msg)
    }

    /**
     * Runs on the main thread. All of its branches read and write the same fields as the click
     * handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event) {
        when (event.type) {
            "chat_socket_data" -> {
                // Socket events arrive as (channel, JSON text) pairs, and only the "config"
                // channel is handled.
                val data = event.data as Pair<String, String>
                if (data.first == "config") {
                    try {
                        // The subscriber already runs on the main thread, so runOnUiThread runs
                        // this block at once. JSON errors thrown inside are therefore caught by
                        // the surrounding try and dropped.
                        runOnUiThread {
                            val roomInfo = data.second
                            val jsonObject = JSONObject(roomInfo)
                            // Messages for other rooms are skipped. The branches below are chosen
                            // by substrings of the raw text, tested in this order.
                            if (roomInfo.contains("roomId") && jsonObject.getString("roomId") == groupId) {
                                if (roomInfo.contains("chat:updateRoomInfo")) {
                                    val values =
                                        JSONObject(roomInfo).getJSONArray("value")
                                    // Each element of "value" is a key/value change. Unknown keys
                                    // are ignored.
                                    repeat(values.length()) {
                                        val jsonObject = values.getJSONObject(it)
                                        when (jsonObject.getString("key")) {
                                            "avatar" -> {
                                                avatar = jsonObject.getString("value")
                                                binding.ivAvatar.loadRoundPicture(avatar)
                                            }

                                            "invite_confirm" -> {
                                                // The new value is only stored here; it takes effect
                                                // on the next code button click.
                                                inviteConfirm = jsonObject.getInt("value") == 1
                                            }

                                            "name" -> {
                                                groupName = jsonObject.getString("value")
                                                binding.tvGroupNameText.text =
                                                    groupName
                                            }

                                            "announcement" -> {
                                                groupNotice = jsonObject.getString("value")
                                                binding.tvNoticeContent.visibility =
                                                    if (groupNotice.isNotBlank()) {
                                                        View.VISIBLE
                                                    } else {
                                                        View.GONE
                                                    }
                                                binding.tvNoticeContent.text =
                                                    groupNotice
                                            }

                                            "announcement_editor" -> {
                                                val value = jsonObject.getJSONObject("value")
                                                // Fields are copied only into an editor that already
                                                // exists. An editor update for a group that had no
                                                // notice is dropped.
                                                if (noticeEditor != null) {
                                                    noticeEditor?.id = value.getString("id")
                                                    noticeEditor?.name = value.getString("name")
                                                    noticeEditor?.avatar = value.getString("avatar")
                                                    noticeEditor?.updated_time =
                                                        value.getLong("updated_time")
                                                }
                                            }

                                            "can_user_change_name" -> {
                                                // Same mapping as the detail load: 0 means only
                                                // admins may rename.
                                                adminChangeName =
                                                    jsonObject.getInt("value") == 0
                                            }
                                        }
                                    }
                                } else if (roomInfo.contains("nameAdminGroupSet")) {
                                    // Reply to the rename sent from the name popup. Only a failure
                                    // is shown.
                                    if (!jsonObject.getBoolean("success")) {
                                        makeToast(jsonObject.getString("message"))
                                    }
                                } else if (roomInfo.contains("chat:transferMaster")) {
                                    // After a master transfer, the whole detail is reloaded, which
                                    // recomputes roles and then reloads the members.
                                    groupPresenter.getGroupSet(RequestState.STATE_REFRESH)
                                } else if (roomInfo.contains("chat:toggleAdmin")) {
                                    // switch 0 removes admin rights and any other value grants
                                    // them. Nothing changes unless the current user is in userIds.
                                    val switch = jsonObject.getInt("switch")
                                    val userIds = GsonUtils.fromJson<List<String>>(
                                        jsonObject.getString("userIds"),
                                        object : TypeToken<List<String>>() {}.type
                                    )
                                    // The member grid is not rebuilt here, so the add and remove
                                    // tiles change only on the next member load.
                                    if (userIds.contains(communityId)) {
                                        if (switch == 0) {
                                            isAdmin = false
                                            binding.tvManager.visibility = View.GONE
                                        } else {
                                            isAdmin = true
                                            binding.tvManager.visibility = View.VISIBLE
                                        }
                                    }
                                }
                            }
                        }
                    } catch (_: Exception) {
                    }
                }
            }

            "group_delete_member" -> {
                // Reloads the member preview after members are removed elsewhere.
                userPresenter.getGroupMember(RequestState.STATE_REFRESH)
            }

            "group_chat_search" -> {
                // Closes this screen when the group_chat_search event arrives.
                finish()
            }
        }
    }

    /**
     * Registered as a property initializer, which satisfies the Activity Result API rule that
     * launchers be registered before the activity is started.
     */
    private val nameLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Only an OK result updates the nickname. A missing extra becomes an empty string.
                nickName = it.data?.getStringExtra("group_nick_name").orEmpty()
                binding.tvNickNameText.text = nickName
            }
        }

    /**
     * Unregisters the bus subscriber and the result launcher so neither outlives the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
        nameLauncher.unregister()
    }
}

// Ignores clicks that come within 2 seconds of the last accepted one.
private inline fun View.setDebounceListener(crossinline action: () -> Unit) {
    // Each call captures its own timestamp, so every view has a separate timer. The first click
    // always passes because this starts at 0.
    var lastClick = 0L
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: a click at 10,000 ms is accepted. One at 11,500 ms is dropped and does not
        // reset the timer. One at 12,000 ms is accepted, since 2,000 is not less than 2,000.
        if (currentTimeMillis - lastClick < 2000L) {
            return@setOnClickListener
        }
        lastClick = currentTimeMillis
        action()
    }
}
