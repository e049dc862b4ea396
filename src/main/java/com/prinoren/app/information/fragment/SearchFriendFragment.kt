package com.prinoren.app.information.fragment

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.chat.GroupChatActivity
import com.prinoren.app.chat.PrivateChatActivity
import com.prinoren.app.databinding.FragmentSearchFriendBinding
import com.prinoren.app.ext.startActivity
import com.prinoren.app.information.adapter.ShareFriendAdapter
import com.prinoren.app.information.response.ChatItem

/**
 * The friend list's search results: the loaded friends and groups whose name holds the typed text.
 * A tap opens the chat, as a tap in the full list does.
 */
class SearchFriendFragment : BaseBindFragment() {

    private var bind: FragmentSearchFriendBinding? = null
    private val friendList = mutableListOf<ChatItem>()
    private val searchAdapter by lazy {
        ShareFriendAdapter().apply {
            setOnItemClickListener { _, _, position -> requireContext().openChat(data[position]) }
        }
    }

    override fun initBinding() {
        bind = FragmentSearchFriendBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? = bind?.root

    override fun initView() {
        bind?.rvSearch?.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = searchAdapter
        }
    }

    fun setData(list: List<ChatItem>) {
        friendList.clear()
        friendList.addAll(list)
    }

    fun search(key: String) {
        searchAdapter.setList(friendList.filter { it.name.contains(key, ignoreCase = true) })
        bind?.tvEmpty?.isVisible = searchAdapter.data.isEmpty()
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }
}

/**
 * Opens the chat a chat-list row stands for: type "0" a private chat, any other type a group chat.
 */
fun Context.openChat(entity: ChatItem) {
    if (entity.type == "0") startActivity(PrivateChatActivity::class.java, bundleOf(
        "chat_name" to entity.name, "chat_avatar" to entity.avatar, "chat_user_id" to entity.to_user_id
    )) else startActivity(GroupChatActivity::class.java, bundleOf(
        "group_name" to entity.name, "group_room_id" to entity.to_room_id, "group_contact_id" to entity.id.toString()
    ))
}
