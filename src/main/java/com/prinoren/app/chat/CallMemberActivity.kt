/*
 * Lets the user pick group members for a group audio or video call. ChatMemberPresenter pulls the
 * room id, search text, last id and page size back through this activity's getters, and it
 * delivers each page to getChatMemberSuccess or getChatMemberFailure. Tapping a member toggles it
 * in the adapter's selectMap and in the avatar strip, which starts with the current user. Confirm
 * only acts once the strip holds more than that first entry. It then posts a create event, starts
 * the group call with the picked ids and closes the screen.
 */
package com.prinoren.app.chat

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.noober.background.drawable.DrawableCreator
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.CallMemberAdapter
import com.prinoren.app.chat.adapter.GroupUserAdapter
import com.prinoren.app.chat.entity.ChatMemberResponse
import com.prinoren.app.chat.entity.GroupMember
import com.prinoren.app.chat.presenter.ChatMemberPresenter
import com.prinoren.app.chat.view.IChatMemberView
import com.prinoren.app.customView.HorizontalDecoration
import com.prinoren.app.databinding.ActivityCallMemberBinding
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.https.RequestState.STATE_REFRESH
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.main.prepareId
import com.prinoren.app.utils.Theme

class CallMemberActivity : BaseBindActivity(), IChatMemberView {

    private val bind by lazy {
        ActivityCallMemberBinding.inflate(layoutInflater)
    }

    private val memberPresenter by lazy { ChatMemberPresenter(this) }
    private val communityUser by lazy {
        // Parsed from the "community_user_info" shared preference; its id marks the user's own row
        // and seeds the avatar strip.
        getSpString(this, "community_user_info").toObject(CommunityUserResponse.CommunityUser::class.java)
    }
    /**
     * Seeded with the current user's id and avatar, so a size of 1 means no one else is selected.
     */
    private val avatarAdapter by lazy {
        val data = listOf(communityUser.id to communityUser.avatar)
        GroupUserAdapter().apply {
            setList(data)
        }
    }
    private val memberAdapter by lazy {
        CallMemberAdapter().apply {
            this.communityId = communityUser.id
            setOnItemClickListener { _, _, position ->
                val item: GroupMember = this.data[position]
                // The user's own row can't be toggled.
                if (item.user.id == this.communityId) {
                    return@setOnItemClickListener
                }
                if (selectMap.containsKey(item.user.id)) {
                    selectMap.remove(item.user.id)
                    // The matching avatar is looked up by id; if none is found (-1), only the
                    // selection map changes.
                    val index = avatarAdapter.data.indexOfFirst { it.first == item.user.id }
                    if (index != -1) {
                        avatarAdapter.data.removeAt(index)
                        avatarAdapter.notifyDataSetChanged()
                    }
                } else {
                    selectMap[item.user.id] = item
                    avatarAdapter.addData(item.user.id to item.user.avatar)
                    // Keeps the newly added avatar in view.
                    bind.rvAvatar.scrollToPosition(avatarAdapter.data.lastIndex)
                }
                notifyItemChanged(position)
                bind.apply {
                    // Confirm is greyed out whenever only the user's own avatar is left. For
                    // example, picking two members and then unpicking both brings the size back to
                    // 1.
                    if (avatarAdapter.data.size == 1) {
                        tvConfirm.setTextColor(getColor(R.color.df_EDEDED))
                        tvConfirm.background =
                            generateBackground(
                                getPx(2),
                                getColor(R.color.df_DBDBDB)
                            )
                    } else {
                        tvConfirm.setTextColor(Color.WHITE)
                        tvConfirm.background =
                            generateBackground(
                                getPx(2),
                                getColor(R.color.df_FF6A1B)
                            )
                    }

                }
            }
        }
    }

    /**
     * Missing extras fall back to empty strings and are passed on unchanged to the presenter and
     * the call.
     */
    private val groupRoomId: String by lazy {
        intent.getStringExtra("group_room_id") ?: ""
    }
    private val peerId: String by lazy {
        intent.getStringExtra("chat_peer_id") ?: ""
    }

    private val mediaType by lazy {
        // Any value other than "Video", including a missing extra, starts an audio call.
        when (intent.getStringExtra("call_media_type")) {
            "Video" -> TUICallDefine.MediaType.Video
            "Audio" -> TUICallDefine.MediaType.Audio
            else -> TUICallDefine.MediaType.Audio
        }
    }

    override fun getRoot(): ConstraintLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {
        initRecyclerView()
    }

    override fun initData() {
        // Loads the first page with the default request state, since lastId and search are still
        // empty.
        memberPresenter.getGroupMember()
    }

    override fun initListener() {
        bind.apply {
            tvCancel.setOnClickListener {
                finish()
            }
            tvConfirm.setOnClickListener {
                // Nothing happens while only the current user is in the strip.
                if (avatarAdapter.data.size != 1) {
                    // Builds an id such as "1-<current millis>-<user id>" and stores it in the
                    // shared prepareId before it goes into the event payload.
                    prepareId = "1-${System.currentTimeMillis()}-" + communityUser.id
                    val data: MutableMap<String, Any> =
                        mutableMapOf("event" to "create", "peerId" to peerId, "prepareId" to prepareId)
                    when (mediaType) {
                        TUICallDefine.MediaType.Audio -> {
                            data["type"] = "audio"
                        }
                        TUICallDefine.MediaType.Video -> {
                            data["type"] = "video"
                        }
                        else -> {}
                    }
                    // The callback ignores both outcomes, so the call below starts whatever this
                    // request returns.
                    NetWork.postLangIdToken(
                        "/chat/livechat/userEventCallback", data, this@CallMemberActivity,
                        object : OnBaseDataListener<String> {
                            override fun onError(code: String) {}

                            override fun onNewData(data: String) {}
                        },
                        RequestState.STATE_REFRESH
                    )
                    // removeAt(0) changes the avatar adapter's own list in place, dropping the
                    // current user so that only the invitees remain. For example, a strip [me, a,
                    // b] calls groupCall(peerId, [a, b], mediaType). The activity then finishes,
                    // so the altered list is not shown again.
                    TUICallKit.createInstance(this@CallMemberActivity).groupCall(peerId, avatarAdapter.data.apply {
                        removeAt(0)
                    }.map { it.first }, mediaType)
                    finish()
                }
            }
            refresh.setOnLoadMoreListener {
                // With no rows there is no cursor, so the load-more spinner just stops.
                if (memberAdapter.isEmpty()) {
                    refresh.finishLoadMore()
                } else {
                    // The id of the last loaded member becomes the page cursor. Because it is
                    // non-empty, getChatMemberSuccess appends the results.
                    lastId = memberAdapter.data.last().id
                    memberPresenter.getGroupMember(STATE_REFRESH)
                }
            }
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val toString = s.toString()
                    // Clearing the box resets the search and the cursor, drops any pending entries
                    // and reloads the full first page.
                    if (toString.isEmpty()) {
                        search = ""
                        lastId = ""
                        searchList.clear()
                        memberPresenter.getGroupMember(STATE_REFRESH)
                    } else {
                        // Each change queues its text, and each delayed check takes the oldest
                        // queued entry.
                        searchList.add(toString)
                        // Only search when the text is still the same after the delay
                        etSearch.postDelayed({
                            val text = etSearch.text.toString()
                            // Traced example: typing "a" and then "ab" within 500 ms queues [a,
                            // ab]. The first check compares "ab" with "a" and skips. The second
                            // compares "ab" with "ab" and searches once.
                            val remove = searchList.run {
                                if (isEmpty()) {
                                    return@run ""
                                } else {
                                    return@run removeAt(0)
                                }
                            }
                            if (text == remove) {
                                // Whitespace-only text that still matches does not trigger a
                                // search.
                                if (text.isBlank()) {
                                    return@postDelayed
                                }
                                search = remove
                                lastId = ""
                                memberPresenter.getGroupMember(STATE_REFRESH)
                            }
                        }, 500)
                    }
                }
            })
        }
    }

    private fun initRecyclerView() {
        bind.apply {
            (rvAvatar.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Caps the strip's width at the screen width minus 30 px-converted units, so it
                // can't run past its margins.
                this.matchConstraintMaxWidth = getScreenWidth() - getPxi(30)
            }.let {
                rvAvatar.layoutParams = it
            }
            rvAvatar.layoutManager = LinearLayoutManager(this@CallMemberActivity, LinearLayoutManager.HORIZONTAL, false)
            rvAvatar.addItemDecoration(HorizontalDecoration(getPxi(10)))
            rvAvatar.adapter = avatarAdapter
            // Rounds only the two bottom corners, with a white fill in day theme and dark grey
            // otherwise.
            rvMember.background = DrawableCreator.Builder()
                .setCornersRadius(0f, 0f, getPx(15), getPx(15))
                .setSolidColor(if (Theme.isDay()) Color.WHITE else getColor(R.color.df_262626))
                .build()
            rvMember.layoutManager = LinearLayoutManager(this@CallMemberActivity)
            rvMember.adapter = memberAdapter
        }
    }

    /**
     * The current search text is read by the presenter through getSearch; it stays empty until a
     * debounced search sets it.
     */
    private var search = ""
    override fun getSearch(): String = search
    private val searchList: MutableList<String> = mutableListOf()
    override fun getRoomId(): String = groupRoomId

    /**
     * An empty cursor asks for the first page and makes results replace the list rather than
     * append to it.
     */
    private var lastId: String = ""
    override fun getLastId(): String = lastId

    /**
     * Page size sent with every member request.
     */
    override fun getSize(): String = "20"

    override fun getChatMemberSuccess(response: ChatMemberResponse) {
        bind.apply {
            refresh.finishLoadMore()
            response.data?.let {
                // Members whose is_bot equals 1 are removed from the response list in place before
                // it reaches the adapter.
                it.list.listIterator().apply {
                    while (this.hasNext()) {
                        val next = this.next()
                        if (next.user.is_bot == 1) {
                            this.remove()
                        }
                    }
                }
                // A first page or a new search replaces the rows, while a load-more page is
                // appended.
                if (lastId.isEmpty()) {
                    memberAdapter.setList(it.list)
                } else {
                    memberAdapter.addData(it.list)
                }
            }
        }
    }

    /**
     * Shows the error and stops the load-more spinner, leaving the current rows as they are.
     */
    override fun getChatMemberFailure(msg: String) {
        msg.showMessagePopup()
        bind.refresh.finishLoadMore()
    }
}
