/*
 * Lets a group admin pick members from a paged, searchable list and send one group operation over
 * the chat websocket: kick members, remove admin rights, or transfer ownership to one person. The
 * intent's type extra sets the mode, which decides the title, whether the adapter allows several
 * picks, and which member filter isAdmin hands the presenter. The presenter reads paging and
 * search values back through the IChatMemberView getters and delivers pages to
 * getChatMemberSuccess or getChatMemberFailure. Server replies arrive later as EventBus events
 * matched by requestId text, and a successful reply closes the screen.
 */
package com.prinoren.app.chat

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.DeleteMemberAdapter
import com.prinoren.app.chat.entity.ChatMemberResponse
import com.prinoren.app.chat.presenter.ChatMemberPresenter
import com.prinoren.app.chat.view.IChatMemberView
import com.prinoren.app.databinding.ActivityDeleteMemberBinding
import com.prinoren.app.ext.createJsonObj
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.makeToast
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject

class DeleteMemberActivity : BaseBindActivity(), IChatMemberView {
    private val bind by lazy { ActivityDeleteMemberBinding.inflate(layoutInflater) }
    private val memberPresenter by lazy { ChatMemberPresenter(this) }
    /**
     * A missing type extra falls back to member deletion.
     */
    private val selectType by lazy { intent.getStringExtra(TYPE) ?: TYPE_DELETE_MEMBER }
    private val groupId by lazy { intent.getStringExtra("group_room_id") ?: "" }
    /**
     * Only the value "master" changes behaviour, in isAdmin and in the filtering in
     * getChatMemberSuccess.
     */
    private val identity by lazy { intent.getStringExtra("group_identity") ?: "admin" }
    /**
     * Paging cursor: empty means the next response replaces the list, otherwise it is appended.
     */
    private var lastId = ""
    private var search = ""
    /**
     * Queue of typed texts, one entry per non-empty edit, consumed oldest first by the delayed
     * checks in the search watcher.
     */
    private val searchList = mutableListOf<String>()
    private val memberAdapter by lazy {
        DeleteMemberAdapter().apply {
            // Only transfer mode is single choice, since the send uses just the first selected id
            // as the new master.
            isMulChoice = selectType != TYPE_TRANSFER_MASTER
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                if (isMulChoice) {
                    if (isItemSelect(position))
                        selectMap.remove(item.id)
                    else
                        selectMap[item.id] = item
                    notifyItemChanged(position)
                } else {
                    // With nothing selected the tap just selects; tapping the selected row clears
                    // the choice; tapping another row swaps the selection and redraws every row,
                    // because the old row's position is not known here.
                    if (selectMap.isEmpty()) {
                        selectMap[item.id] = item
                        notifyItemChanged(position)
                    } else {
                        if (isItemSelect(position)) {
                            selectMap.remove(item.id)
                            notifyItemChanged(position)
                        } else {
                            selectMap.clear()
                            selectMap[item.id] = item
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
    private val eventBus = EventBus.getDefault()

    override fun getRoot() = bind.root

    override fun getTop() = bind.top

    override fun initView() {
        // Paired with the unregister in onDestroy so replies are not delivered to a closed screen.
        eventBus.register(this)
        initRecyclerView()
        // Only the bottom two corners are rounded, and the fill follows the day or night theme.
        bind.refresh.background = DrawableCreator.Builder()
            .setCornersRadius(0F, 0F, getPx(15), getPx(15))
            .setSolidColor(getColor(if (isDay()) R.color.white else R.color.df_171717))
            .build()
        if (selectType == TYPE_TRANSFER_MASTER) {
            bind.tvTitle.setText(R.string.group_new_master)
            bind.tvDelete.setText(R.string.finish)
            bind.tvDelete.background = generateBackground(
                getPx(2),
                getColor(if (isDay()) R.color.df_DBDBDB else R.color.df_333333)
            )
        } else if (selectType == TYPE_DELETE_ADMIN) {
            bind.tvTitle.setText(R.string.group_delete_admin)
        }
    }

    @Subscribe
    fun onEvent(event: Event) {
        try {
            if (event.type == "chat_socket_data") {
                // Any exception here or below, such as a payload of another shape or a reply
                // missing message or success, is caught and the event is dropped silently.
                val data = event.data as Pair<String, String>
                if (data.first == "config") {
                    val result = JSONObject(data.second)
                    // EventBus's default mode delivers on the posting thread, so toasts and finish
                    // are moved to the main thread.
                    runOnUiThread {
                        // The reply is recognised by searching the raw text for the requestId sent
                        // from the confirm button.
                        if (data.second.contains("groupKickUser")) {
                            val message = result.getString("message")
                            makeToast(message)
                            if (result.getBoolean("success")) {
                                // Announces the kicked user ids, read from selectMap when the
                                // reply arrives, before closing.
                                EventBus.getDefault().post(
                                    Event(
                                        "group_delete_member",
                                        memberAdapter.selectMap.map { it.value.user.id })
                                )
                                finish()
                            }
                        } else if (data.second.contains("groupUpdateAdmin")) {
                            val message = result.getString("message")
                            makeToast(message)
                            if (result.getBoolean("success")) finish()
                        } else if (data.second.contains("groupTransferMaster")) {
                            val message = result.getString("message")
                            makeToast(message)
                            if (result.getBoolean("success")) finish()
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun initRecyclerView() {
        bind.rvMember.layoutManager = LinearLayoutManager(this)
        bind.rvMember.adapter = memberAdapter
    }

    override fun initData() {
        memberPresenter.getGroupMember()
    }

    override fun initListener() {
        bind.tvCancel.setOnClickListener { finish() }
        var lastClick = 0L
        bind.tvDelete.setOnClickListener {
            // ignore clicks within 2 seconds of the previous one
            val now = System.currentTimeMillis()
            // Example: clicks at 0 ms and 1500 ms send once; a click at 2100 ms sends again.
            // lastClick is set before the empty check, so a tap with nothing selected also starts
            // the window.
            if (now - lastClick < 2000L) return@setOnClickListener
            lastClick = now
            if (memberAdapter.selectMap.isEmpty()) return@setOnClickListener
            // Ids follow selectMap's iteration order; transfer mode uses only the first.
            val array = memberAdapter.selectMap.map { it.value.user.id }
            when (selectType) {
                TYPE_TRANSFER_MASTER -> {
                    ChatWebSocketManager.operate(
                        "config", createJsonObj(
                            "method" to "chatAdmin:transferMaster",
                            "requestId" to "groupTransferMaster",
                            "roomId" to groupId,
                            "toUserId" to array[0],
                        )
                    )
                }

                TYPE_DELETE_ADMIN -> {
                    ChatWebSocketManager.operate(
                        "config", createJsonObj(
                            "method" to "chatAdmin:toggleAdmin",
                            "requestId" to "groupUpdateAdmin",
                            "roomId" to groupId,
                            "switch" to 0,
                            "userId" to JSONArray().apply {
                                array.forEach { put(it) }
                            })
                    )
                }

                TYPE_DELETE_MEMBER -> {
                    ChatWebSocketManager.operate(
                        "config", createJsonObj(
                            "method" to "chatAdmin:kickUser",
                            "requestId" to "groupKickUser",
                            "roomId" to groupId,
                            "userId" to JSONArray().apply {
                                array.forEach { put(it) }
                            })
                    )
                }
            }
        }
        bind.refresh.setOnLoadMoreListener {
            // With no rows there is no cursor to page from, so the spinner is just stopped.
            if (memberAdapter.data.isEmpty()) bind.refresh.finishLoadMore()
            else {
                // The last loaded row's id becomes the cursor, which also makes
                // getChatMemberSuccess append rather than replace.
                lastId = memberAdapter.data.last().id
                memberPresenter.getGroupMember(RequestState.STATE_REFRESH)
            }
        }

        bind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clearing the field resets search, cursor and queue and reloads the first page at
                // once, without the delay.
                if (s.toString().isEmpty()) {
                    search = ""
                    lastId = ""
                    searchList.clear()
                    memberPresenter.getGroupMember(RequestState.STATE_REFRESH)
                } else {
                    s.toString().let {
                        // Example: typing "a" then "ab" within 500 ms queues both; the first check
                        // dequeues "a" while the field shows "ab" and skips, the second dequeues
                        // "ab", matches, and searches.
                        searchList.add(it)
                        // search only if the text is still the same after 500 ms
                        bind.etSearch.postDelayed({
                            val value = bind.etSearch.text.toString()
                            val value2 =
                                if (searchList.isEmpty()) "" else searchList.removeAt(0)
                            // Blank text such as spaces never triggers a search.
                            if (value == value2 && value.isNotBlank()) {
                                search = value2
                                lastId = ""
                                memberPresenter.getGroupMember(RequestState.STATE_REFRESH)
                            }
                        }, 500)
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Filter value passed to the presenter: "0" when a non-master deletes members, "1" when
     * deleting admins, empty for a master deleting members and for transfer.
     */
    override fun isAdmin() = when (selectType) {
        TYPE_DELETE_MEMBER -> if (identity == "master") "" else "0"
        TYPE_DELETE_ADMIN -> "1"
        else -> ""
    }

    override fun getSearch() = search

    override fun getRoomId() = groupId

    /**
     * Each page asks for 20 members.
     */
    override fun getSize() = "20"

    override fun getLastId() = lastId

    override fun getChatMemberSuccess(response: ChatMemberResponse) {
        // Stopped first so the spinner ends even when the response has no data.
        bind.refresh.finishLoadMore()
        response.data?.apply {
            // Master rows are removed in every mode except member deletion by a non-master, where
            // the list is kept as returned.
            if (selectType == TYPE_DELETE_MEMBER) {
                if (identity == "master") list.removeAll { it.is_master == 1 }
            } else {
                list.removeAll { it.is_master == 1 }
            }
            // Qualified so the check reads the activity's cursor, not a name inside the response
            // data.
            if (this@DeleteMemberActivity.lastId.isEmpty()) memberAdapter.setList(list) else memberAdapter.addData(list)
        }
    }

    override fun getChatMemberFailure(msg: String) {
        makeToast(msg)
        bind.refresh.finishLoadMore()
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }

    /**
     * Callers pass one of these mode values under the TYPE extra.
     */
    companion object {
        const val TYPE = "type"
        const val TYPE_TRANSFER_MASTER = "type_transfer_master"
        const val TYPE_DELETE_MEMBER = "type_delete_member"
        const val TYPE_DELETE_ADMIN = "type_delete_admin"
    }
}
