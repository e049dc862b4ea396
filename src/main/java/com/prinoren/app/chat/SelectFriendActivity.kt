/*
 * Lets the user pick several people in one of three modes chosen by the "type" extra: create a
 * group from friends, invite friends into an existing group, or make group members admins. Friend
 * modes load the whole friend list once and filter it locally, while admin mode loads group
 * members page by page, keeping paging and search state in lastId and search, which the view
 * getters expose. The finish button either asks createPresenter for a new group or sends a socket
 * request whose reply, matched by its requestId, is shown in a popup that closes the screen on
 * success.
 */
package com.prinoren.app.chat

import android.graphics.Color
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.DeleteMemberAdapter
import com.prinoren.app.chat.entity.ChatMemberResponse
import com.prinoren.app.chat.entity.GroupCreateResponse
import com.prinoren.app.chat.presenter.ChatMemberPresenter
import com.prinoren.app.chat.presenter.CreateGroupPresenter
import com.prinoren.app.chat.view.IChatMemberView
import com.prinoren.app.chat.view.ICreateGroupView
import com.prinoren.app.databinding.ActivitySelectFriendBinding
import com.prinoren.app.ext.createJsonObj
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.px
import com.prinoren.app.ext.startActivity
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.adapter.ShareFriendAdapter
import com.prinoren.app.information.presenter.FriendPresenter
import com.prinoren.app.information.response.ChatItem
import com.prinoren.app.information.response.FriendResponse
import com.prinoren.app.information.view.IFriendView
import com.prinoren.app.trading.custom.MessagePopup
import com.prinoren.app.utils.events.Event
import io.socket.client.Socket
import io.socket.emitter.Emitter
import me.yokeyword.indexablerv.PinyinUtil
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class SelectFriendActivity : BaseBindActivity(), IFriendView, ICreateGroupView, IChatMemberView {
    companion object {
        const val TYPE = "type"
        const val TYPE_CREATE_GROUP = "type_create_group"
        const val TYPE_ADD_ADMIN = "type_add_admin"
        const val TYPE_ADD_MEMBER = "type_add_member"
        const val USER_ID_DATA = "user_id_data"
    }

    private val bind by lazy { ActivitySelectFriendBinding.inflate(layoutInflater) }
    private val friendPresenter by lazy { FriendPresenter(this) }
    private val createPresenter by lazy { CreateGroupPresenter(this) }
    /**
     * Id of the last member row loaded in admin mode; empty means the next result is a first page
     * that replaces the list instead of being appended.
     */
    private var lastId = ""
    /**
     * Uppercased search text used in admin mode, set only once the debounce confirms the typed
     * text.
     */
    private var search = ""
    /**
     * Queue of typed search strings in admin mode, one entry per non-empty text change; each
     * delayed check removes the oldest entry.
     */
    private val searchList = mutableListOf<String>()
    private val handler by lazy { Handler(mainLooper) }
    /**
     * Falls back to group creation when no type extra is given.
     */
    private val selectType by lazy { intent.getStringExtra(TYPE) ?: TYPE_CREATE_GROUP }
    /**
     * Full friend list flattened from the grouped response; local search always filters from this
     * list, not from what the adapter shows.
     */
    private val friendList = mutableListOf<ChatItem>()
    /**
     * selectMap is keyed by friend id, so a click toggles that friend; the finish button turns
     * white on orange once anything is selected and goes back to gray when the map empties.
     */
    private val friendAdapter by lazy {
        ShareFriendAdapter().apply {
            isMulChoice = true
            setOnItemClickListener { _, _, position: Int ->
                val data = data[position]
                if (isItemSelect(position)) {
                    selectMap.remove(data.id)
                } else {
                    // The position is kept alongside the item, but only the item (second) is read
                    // later for ids.
                    selectMap[data.id] = Pair(position, data)
                }
                notifyItemChanged(position)
                bind.tvFinish.setTextColor(if (selectMap.isEmpty()) getColor(R.color.df_808080) else Color.WHITE)
                bind.tvFinish.background =
                    generateBackground(2.px, getColor((if (selectMap.isNotEmpty()) R.color.df_FF6A1B else if (isDay()) R.color.df_DBDBDB else R.color.df_333333)))
            }
        }
    }
    private val memberPresenter by lazy { ChatMemberPresenter(this) }
    private val groupId by lazy { intent.getStringExtra("group_room_id") ?: "" }
    /**
     * selectMap is keyed by member id and holds the member, whose user id is sent when admins are
     * added.
     */
    private val memberAdapter by lazy {
        DeleteMemberAdapter().apply {
            setOnItemClickListener { _, _, position: Int ->
                val data = data[position]
                if (isItemSelect(position)) {
                    selectMap.remove(data.id)
                } else {
                    selectMap[data.id] = data
                }
                notifyItemChanged(position)
            }
        }
    }
    /**
     * User ids passed as a JSON array of strings; members with these user ids are removed from
     * every loaded page so they cannot be picked.
     */
    private val idList by lazy {
        val json = intent.getStringExtra(USER_ID_DATA)
        if (json == null) emptyList() else GsonUtils.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type)
    }
    /**
     * The socket the invite or admin listener was added to, so onDestroy takes the listener off it
     * again without opening a new socket after a logout has closed that one.
     */
    private var socket: Socket? = null
    /**
     * Assigned only in invite and admin modes.
     */
    private lateinit var socketListener: Emitter.Listener

    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top

    override fun initView() {
        // Paging only applies in admin mode; the friend list arrives in one response.
        if (selectType == TYPE_ADD_ADMIN) bind.refresh.setEnableLoadMore(true)
        bind.rvFriend.apply {
            layoutManager = LinearLayoutManager(this@SelectFriendActivity)
            adapter = if (selectType == TYPE_ADD_ADMIN) memberAdapter else friendAdapter
        }
    }

    override fun initData() {
        if (selectType == TYPE_ADD_ADMIN) {
            bind.tvTitle.setText(R.string.add_group_admin)
            memberPresenter.getGroupMember()
        } else {
            friendPresenter.getFriendList()
        }
        // Listens on "message" for the reply tagged "roomInvite", the requestId sent by the finish
        // button in invite mode.
        if (selectType == TYPE_ADD_MEMBER) {
            socketListener = Emitter.Listener {
                try {
                    val dataStr = it[0].toString()
                    if (dataStr.contains("roomInvite")) {
                        val jsonObject = JSONObject(dataStr)
                        runOnUiThread {
                            val msg = jsonObject.getString("message")
                            showMessage(msg, jsonObject.getBoolean("success"))
                        }
                    }
                } catch (ex: Exception) {
                }
            }
            socket = ChatWebSocketManager.getSocket().apply { on("message", socketListener) }
        }
        // Listens on "config" for the "groupUpdateAdmin" reply; here the payload is parsed before
        // the tag check, so any non-JSON payload on this event lands in the catch.
        if (selectType == TYPE_ADD_ADMIN) {
            socketListener = Emitter.Listener {
                try {
                    val dataStr = it[0].toString()
                    val jsonObject = JSONObject(dataStr)
                    if (dataStr.contains("groupUpdateAdmin")) {
                        runOnUiThread {
                            val msg = jsonObject.getString("message")
                            showMessage(msg, jsonObject.getBoolean("success"))
                        }
                    }
                } catch (ex: Exception) {
                }
            }
            socket = ChatWebSocketManager.getSocket().apply { on("config", socketListener) }
        }
    }

    /**
     * The popup is dismissed after 1000 ms by the handler, and only a successful reply finishes
     * the screen when it is dismissed.
     */
    private fun showMessage(msg: String, success: Boolean) {
        val popupView = XPopup.Builder(this).autoDismiss(true).isDestroyOnDismiss(true)
            .isCenterHorizontal(true).popupAnimation(PopupAnimation.TranslateAlphaFromTop).offsetY(200)
            .asCustom(MessagePopup(this).apply {
                message = msg
                onDismissListener = {
                    if (success) finish()
                }
            })
        popupView.show()
        handler.postDelayed({ popupView.dismiss() }, 1000)
    }

    override fun initListener() {
        // Captured by the click lambda, so a tap within 2000 ms of the last accepted tap is
        // dropped.
        var clickTime = 0L
        bind.tvCancel.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - clickTime < 2000) return@setOnClickListener
            clickTime = now
            finish()
        }
        var finishTime = 0L
        bind.tvFinish.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - finishTime < 2000) return@setOnClickListener
            finishTime = now
            if (selectType == TYPE_ADD_ADMIN) {
                if (memberAdapter.selectMap.isNotEmpty()) {
                    val userId = memberAdapter.selectMap.map { it.value.user.id }
                    // switch 1 asks for the selected users to be made admins, all sent in one
                    // userId array.
                    ChatWebSocketManager.operate("config", createJsonObj("method" to "chatAdmin:toggleAdmin", "requestId" to "groupUpdateAdmin", "roomId" to groupId, "switch" to 1, "userId" to JSONArray().apply { userId.forEach { put(it) } }))
                }
            } else {
                if (friendAdapter.selectMap.isNotEmpty()) {
                    // Group creation goes through createPresenter, which answers with
                    // groupCreateSuccess or groupCreateFailure instead of a socket reply.
                    if (selectType == TYPE_CREATE_GROUP) {
                        createPresenter.createGroup()
                    } else {
                        val userId = friendAdapter.selectMap.map { it.value.second.id }
                        val contactIds = JSONArray()
                        userId.forEach { contactIds.put(it.toLong()) }
                        ChatWebSocketManager.operate("message", createJsonObj("method" to "chat:share", "requestId" to "roomInvite", "roomId" to groupId, "contactId" to contactIds, "contentType" to 3))
                    }
                }
            }
        }
        bind.refresh.setOnLoadMoreListener {
            // With no rows there is no last id to page from, so the load-more spinner is just
            // stopped.
            if (memberAdapter.isEmpty()) bind.refresh.finishLoadMore()
            else {
                // A non-empty lastId makes getChatMemberSuccess append the page instead of
                // replacing the list.
                lastId = memberAdapter.data.last().id
                memberPresenter.getGroupMember(RequestState.STATE_REFRESH)
            }
        }
        bind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val searchStr = s.toString().uppercase()
                if (selectType == TYPE_ADD_ADMIN) {
                    // Clearing the text resets search, paging and the queue and reloads the first
                    // unfiltered page.
                    if (searchStr.isEmpty()) {
                        search = ""
                        lastId = ""
                        searchList.clear()
                        memberPresenter.getGroupMember(RequestState.STATE_REFRESH)
                    } else {
                        searchList.add(searchStr)
                        // Only search when the text still matches the queued input after the delay
                        bind.etSearch.postDelayed({
                            // Example: typing "A" then "AB" within 500 ms queues [A, AB]; the
                            // first check removes "A", sees "AB" in the field and skips, the
                            // second removes "AB", matches and searches once.
                            val searchTemp = bind.etSearch.text.toString().uppercase()
                            val find = if (searchList.isEmpty()) "" else searchList.removeAt(0)
                            if (searchTemp == find && find.isNotBlank()) {
                                search = find
                                lastId = ""
                                memberPresenter.getGroupMember(RequestState.STATE_REFRESH)
                            }
                        }, 500)
                    }
                } else {
                    // A blank search restores the full list.
                    if (searchStr.isBlank()) friendAdapter.setList(friendList)
                    else {
                        // A friend matches when the uppercased pinyin of the name starts with the
                        // text or the uppercased name contains it; with no friends loaded the list
                        // is left as is.
                        if (friendList.isNotEmpty()) {
                            val temp = mutableListOf<ChatItem>()
                            friendList.forEach {
                                val pinyin = PinyinUtil.getPingYin(it.name).uppercase()
                                if (pinyin.startsWith(searchStr) || it.name.uppercase().contains(searchStr)) temp.add(it)
                            }
                            friendAdapter.setList(temp)
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Taken from the "chat_peer_id" extra, empty when absent.
     */
    override fun getExcludePeerId(): String = intent.getStringExtra("chat_peer_id") ?: ""

    /**
     * Appends every item of every group to friendList without clearing it first, so a second
     * response would add duplicates.
     */
    override fun getFriendListSuccess(response: FriendResponse) {
        response.data?.let {
            it.list.forEach { data ->
                data.list.forEach { info ->
                    friendList.add(info)
                }
            }
        }
        if (friendList.isNotEmpty()) friendAdapter.setList(friendList)
    }

    override fun getFriendListFailure(msg: String) {
        makeToast(msg)
    }

    /**
     * Ids of the currently selected friends, read from the Pair items in selectMap.
     */
    override fun getMemberIdList(): List<Long> = friendAdapter.selectMap.map { it.value.second.id }

    /**
     * With data, opens the new group's chat with its room and contact ids, posts "group_create" on
     * EventBus and closes; null data leaves the screen open.
     */
    override fun groupCreateSuccess(response: GroupCreateResponse) {
        response.data?.let {
            startActivity(GroupChatActivity::class.java, bundleOf("group_room_id" to it.id, "group_contact_id" to it.contact.id))
            EventBus.getDefault().post(Event("group_create"))
            finish()
        }
    }

    override fun groupCreateFailure(msg: String) {
        makeToast(msg)
    }

    override fun getRoomId(): String = groupId
    /**
     * Page size and admin flag are passed as strings.
     */
    override fun getSize(): String = "20"
    override fun getLastId(): String = lastId
    override fun isAdmin(): String = "0"
    override fun getSearch(): String = search

    /**
     * Removes excluded users from the page before showing it, then replaces the list for a first
     * page or search and appends otherwise; the load-more spinner is stopped either way.
     */
    override fun getChatMemberSuccess(response: ChatMemberResponse) {
        response.data?.let {
            idList.forEach { id ->
                it.list.removeAll { member -> member.user.id == id }
            }
            if (lastId.isEmpty()) {
                memberAdapter.setList(it.list)
            } else memberAdapter.addData(it.list)
        }
        bind.refresh.finishLoadMore()
    }

    /**
     * Also stops the load-more spinner so a failed page does not leave it running.
     */
    override fun getChatMemberFailure(msg: String) {
        makeToast(msg)
        bind.refresh.finishLoadMore()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips the argument when no socket was set, so socketListener is never read
        // in create mode; the event name matches the one used in initData.
        socket?.off(if (selectType == TYPE_ADD_ADMIN) "config" else "message", socketListener)
    }
}
