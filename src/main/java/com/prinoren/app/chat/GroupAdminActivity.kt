/*
 * Shows a group's administrators as a six-column grid of avatars followed by an add tile and, when
 * admins exist, a remove tile, and keeps that grid current from the chat socket. initView
 * registers the socket listener, builds the header and grid and loads the group avatar. initData
 * then asks ChatMemberPresenter for admin members; the presenter reads the room and paging through
 * the IChatMemberView getters and answers through getChatMemberSuccess or getChatMemberFailure.
 * Socket events that remove admins edit the grid in place, other admin toggles refetch the list,
 * and onDestroy detaches the listener.
 */
package com.prinoren.app.chat

import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.GroupAdminAdapter
import com.prinoren.app.chat.entity.ChatMemberResponse
import com.prinoren.app.chat.presenter.ChatMemberPresenter
import com.prinoren.app.chat.view.IChatMemberView
import com.prinoren.app.customView.GridDecoration
import com.prinoren.app.databinding.ActivityGroupAdminBinding
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.UserDetailActivity
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONObject

class GroupAdminActivity : BaseBindActivity(), IChatMemberView {

    private val bind by lazy {
        ActivityGroupAdminBinding.inflate(layoutInflater)
    }

    private val avatar by lazy {
        intent.getStringExtra("group_avatar") ?: ""
    }

    private val groupId by lazy {
        intent.getStringExtra("group_room_id") ?: ""
    }

    private val memberPresenter by lazy {
        ChatMemberPresenter(this)
    }

    private val managerAdapter by lazy {
        GroupAdminAdapter().apply {
            // Each item is a Pair of user id and image. An empty id marks an action tile whose
            // second value is a drawable resource id as text, and that value tells the add tile
            // from the remove tile. Any other id opens that user's profile.
            setOnItemClickListener { adapter, _, position ->
                val adminData = data[position] as Pair<String, String>
                if (adminData.first.isEmpty()) {
                    if (adminData.second == R.drawable.group_increase.toString()) {
                        startActivity(
                            SelectFriendActivity::class.java,
                            bundleOf(
                                "group_room_id" to groupId,
                                "type" to "type_add_admin"
                            )
                        )
                    } else {
                        startActivity(
                            DeleteMemberActivity::class.java,
                            bundleOf(
                                "group_room_id" to groupId,
                                "type" to "type_delete_admin"
                            )
                        )
                    }
                } else {
                    startActivity("community_user_id", adminData.first, UserDetailActivity::class.java)
                }
            }
        }
    }
    /**
     * Never reassigned here, so every request asks for the first page.
     */
    private var lastId = ""
    /**
     * The socket the "config" listener was added to, so onDestroy takes the listener off it again
     * without opening a new socket after a logout has closed that one.
     */
    private var socket: Socket? = null
    /**
     * Set in initSocket; the same instance is passed to off in onDestroy so that exactly this
     * listener is removed.
     */
    private lateinit var configListener: Emitter.Listener

    override fun getRoot(): LinearLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    override fun initView() {
        initSocket()
        initHeadView()
        initRecyclerView()
        bind.ivAvatar.loadRoundPicture(avatar)
    }

    private fun initHeadView() {
        bind.headView.init(
            getString(R.string.group_admin),
            getDefaultTitleColor(),
            getDefaultBackIcon()
        )
    }

    private fun initSocket() {
        configListener = Emitter.Listener {
            try {
                val str = it[0].toString()
                val json = JSONObject(str)
                // The raw text must mention chat:toggleAdmin and the roomId field must match this
                // group. Payloads missing these fields throw and are swallowed by the empty catch
                // below.
                if (str.contains("chat:toggleAdmin") && json.getString("roomId") == groupId) {
                    // Socket events arrive off the main thread, so the adapter is only touched
                    // inside runOnUiThread.
                    runOnUiThread {
                        // A switch of 0 removes the listed admins locally; any other value
                        // refetches the whole admin list.
                        if (json.getInt("switch") == 0) {
                            val list = GsonUtils.fromJson<List<String>>(json.getString("userIds"),object :
                                TypeToken<List<String>>(){}.type)
                            // Items run admins, then the add tile, then the remove tile. If the
                            // removed ids cover every admin (e.g. 5 items minus 3 ids leaves 2),
                            // the trailing remove tile is dropped first so that only the add tile
                            // stays.
                            if (managerAdapter.data.size - list.size == 2) managerAdapter.data.removeAt(managerAdapter.data.lastIndex)
                            list.forEach { id ->
                                var index = managerAdapter.data.indexOfFirst { adminData -> adminData.first == id }
                                // Ids that are not in the grid give -1 and are skipped.
                                if (index != -1) managerAdapter.data.removeAt(index)
                            }
                            managerAdapter.notifyDataSetChanged()
                        } else {
                            memberPresenter.getGroupMember(RequestState.STATE_REFRESH)
                        }
                    }
                }
            } catch (e: Exception){}

        }
        socket = ChatWebSocketManager.getSocket().apply { on("config", configListener) }
    }

    private fun initRecyclerView() {
        val mLayoutManager = GridLayoutManager(this, 6)
        bind.rvAdmin.run {
            layoutManager = mLayoutManager
            addItemDecoration(GridDecoration(8.getPxi(), 5.getPxi(), 6))
            adapter = managerAdapter
        }
    }

    override fun initData() {
        memberPresenter.getGroupMember()
    }

    override fun getRoomId(): String {
        return groupId
    }

    /**
     * Returns 2000 as the page size; with lastId kept empty, only this single page is ever
     * fetched.
     */
    override fun getSize(): String {
        return "2000"
    }

    override fun getLastId(): String {
        return lastId
    }

    /**
     * Filters the request to admins. The returned list may still hold the master (is_master 1),
     * which getChatMemberSuccess drops.
     */
    override fun isAdmin(): String {
        return "1"
    }

    override fun getSearch(): String {
        return ""
    }

    override fun getChatMemberSuccess(response: ChatMemberResponse) {
        response.data?.run {
            // Builds the grid list: admins' avatars first, then the add tile, then the remove tile
            // only if at least one admin remains.
            val adminList = mutableListOf<Pair<String, String>>()
            adminList.add("" to R.drawable.group_increase.toString())
            // A list of exactly one entry is skipped entirely, so the grid shows only the add
            // tile. Otherwise masters are removed from the response list itself before mapping,
            // and null avatars become empty strings.
            if (list.size != 1) {
                list.removeAll { it.is_master == 1 }
                val adminInfoList = list.map { it.user.id to (it.user.avatar ?: "") }
                // Inserting at index 0 puts admins before the add tile, so a master plus 2 admins
                // gives [a1, a2, add, remove].
                adminList.addAll(0, adminInfoList)
            }
            if(adminList.size != 1) adminList.add("" to R.drawable.group_descrease.toString())
            managerAdapter.setList(adminList)
        }
    }

    override fun getChatMemberFailure(msg: String) {
        msg.makeToast()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the saved socket rather than asking ChatWebSocketManager for one again.
        socket?.off("config", configListener)
    }
}
