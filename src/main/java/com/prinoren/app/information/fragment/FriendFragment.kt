/*
 * Shows contacts, both private chats and groups, in an indexed list with a footer that reports a
 * count, and opens the matching chat screen when an entry is tapped. Loading goes through
 * FriendPresenter, which answers through getFriendListSuccess or getFriendListFailure. A success
 * flattens the grouped response into friendList and hands it to both the list adapter and the
 * embedded SearchFriendFragment. Pull-to-refresh and several EventBus events clear the list and
 * request it again, while a community unfollow removes one entry in place. Typing in the search
 * box shows the search fragment over the list and forwards the query to it.
 */
package com.prinoren.app.information.fragment

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.chat.GroupChatActivity
import com.prinoren.app.chat.PrivateChatActivity
import com.prinoren.app.databinding.FragmentFriendBinding
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.adapter.FriendAdapter
import com.prinoren.app.information.presenter.FriendPresenter
import com.prinoren.app.information.response.ChatItem
import com.prinoren.app.information.response.FriendResponse
import com.prinoren.app.information.view.IFriendView
import com.prinoren.app.utils.events.Event
import me.yokeyword.indexablerv.IndexableFooterAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("NotifyDataSetChanged")
class FriendFragment : BaseBindFragment(), IFriendView {

    /**
     * Set in initBinding and cleared in onDestroy; every use goes through a safe call, so
     * presenter callbacks or events that arrive after destroy leave the views alone.
     */
    private var bind : FragmentFriendBinding? = null
    /**
     * When true, the next text change is ignored and the flag is reset, so that change neither
     * shows the search panel nor runs a search.
     */
    private var isRefresh = false
    private val friendPresenter by lazy { FriendPresenter(this) }
    private val friendAdapter by lazy {
        FriendAdapter(requireContext()).apply {
            setOnItemContentClickListener { view, originalPosition, currentPosition, entity ->
                this@FriendFragment.context?.let {
                    // Type "0" opens a private chat keyed by to_user_id; any other type opens a
                    // group chat keyed by to_room_id, with the numeric id passed as a string.
                    if (entity.type == "0") startActivity(it, PrivateChatActivity::class.java, bundleOf(
                        "chat_name" to entity.name, "chat_avatar" to entity.avatar, "chat_user_id" to entity.to_user_id
                    )) else startActivity(it, GroupChatActivity::class.java, bundleOf(
                        "group_name" to entity.name, "group_room_id" to entity.to_room_id, "group_contact_id" to entity.id.toString()
                    ))
                }
            }
        }
    }
    private val footerAdapter by lazy { FooterAdapter() }
    /**
     * Resolved on first use from the child fragment manager; the cast throws if the container does
     * not hold a SearchFriendFragment at that moment.
     */
    private val searchFragment by lazy { childFragmentManager.findFragmentById(R.id.container) as SearchFriendFragment }

    private val friendList = mutableListOf<ChatItem>()
    private val eventBus = EventBus.getDefault()

    override fun initBinding() {
        bind = FragmentFriendBinding.inflate(layoutInflater)
    }

    override fun getRoot(): SmartRefreshLayout? {
        return bind?.root
    }

    override fun initView() {
        // Paired with the unregister in onDestroy, so events are only received between initView
        // and destroy.
        eventBus.register(this)
        initIndexLayout()
    }

    private fun initIndexLayout(){
        bind?.indexView?.run {
            setLayoutManager(LinearLayoutManager(requireContext()))
            setAdapter(friendAdapter)
            addFooterAdapter(footerAdapter)
        }
    }

    override fun initData() {
        friendPresenter.getFriendList(RequestState.STATE_REFRESH)
    }

    override fun initListener() {
        bind?.run {
            etSearch.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Blank text, such as only spaces, hides the search container; any other text
                // shows it and searches with the whole current text on every change.
                override fun afterTextChanged(s: Editable?) {
                    if (isRefresh) isRefresh = false
                    else if (s.toString().isBlank()) container.visibility = View.GONE
                    else {
                        container.visibility = View.VISIBLE
                        searchFragment.search(s.toString())
                    }
                }
            })

            // The list is emptied before the request; finishRefresh in both presenter callbacks
            // ends the pull-to-refresh animation.
            refresh.setOnRefreshListener {
                friendList.clear()
                friendPresenter.getFriendList(RequestState.STATE_REFRESH)
            }
        }
    }

    @Subscribe
    fun onEvent(event : Event){
        // Most event types trigger a full reload; only a community unfollow edits the list in
        // place.
        when(event.type){
            "update_friend", "login", "chat_follow" -> {
                friendList.clear()
                friendPresenter.getFriendList(RequestState.STATE_REFRESH)
            }
            "community_follow" -> {
                // event.data must be a Pair whose first value is a Boolean, or these casts throw
                // ClassCastException.
                val (isAdd, modelId) = event.data as Pair<*, *>
                if (isAdd as Boolean) {
                    friendList.clear()
                    friendPresenter.getFriendList(RequestState.STATE_REFRESH)
                } else {
                    // Each list looks up and removes its own matching entry, so their order and
                    // size may differ.
                    val index = friendAdapter.getItems().indexOfFirst { it.to_user_id == modelId }
                    // Nothing changes when the user is missing from the adapter, even if
                    // friendList holds it. After a removal the footer shows friendList's size
                    // rather than a server count.
                    if (index != -1) {
                        val listIndex = friendList.indexOfFirst { it.to_user_id == modelId }
                        if (listIndex != -1) friendList.removeAt(listIndex)
                        friendAdapter.getItems().removeAt(index)
                        friendAdapter.notifyDataSetChanged()
                        footerAdapter.count = friendList.size
                    }
                }
            }
            "group_create", "group_exit" -> {
                friendList.clear()
                friendPresenter.getFriendList(RequestState.STATE_REFRESH)
            }
            "chat_socket_data" -> {
                val (key, data) = event.data as Pair<*, *>
                // The key is checked first, so data is only cast to String for config messages; a
                // room rename or dismissal in that text triggers a reload.
                if (key == "config" && ((data as String).contains("chat:roomInfo:name") || data.contains("chat:dismiss"))) {
                    friendList.clear()
                    friendPresenter.getFriendList(RequestState.STATE_REFRESH)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing bind turns later view access into no-ops; unregistering balances the register
        // in initView.
        bind = null
        eventBus.unregister(this)
    }

    override fun getType(): String {
        return ""
    }

    override fun getFriendListSuccess(response: FriendResponse) {
        bind?.refresh?.finishRefresh()
        response.data?.let {
            // Every response replaces the list, so the latest response received is the one shown;
            // the footer count is updated as well.
            friendList.clear()
            if (friendList.isEmpty()){
                // Each group in the response adds its entries in order; for example, groups of 3
                // and 2 entries give a flat list of 5.
                it.list.forEach { items -> friendList.addAll(items.list) }
                // The search fragment is only reached while this fragment is added, because
                // resolving it needs the child fragment manager.
                if (isAdded) searchFragment.setData(friendList)
                friendAdapter.setDatas(friendList)
            }
            // The footer takes the count field from the response, not the number of flattened
            // entries.
            footerAdapter.count = it.count
        }
    }

    override fun getFriendListFailure(msg: String) {
        // The message is shown as a toast, and friendList is not filled here.
        makeToast(msg)
        bind?.refresh?.finishRefresh()
    }

    /**
     * 脚布局
     */
    inner class FooterAdapter : IndexableFooterAdapter<String>(null, null, listOf("")) {

        /**
         * Assigning a value redraws the footer at once, so callers only need to set it after each
         * load or removal.
         */
        var count : Int = 0
            set(value){
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateContentViewHolder(parent: ViewGroup) : FooterAdapter.FooterVH{
            return FooterVH(LayoutInflater.from(context).inflate(R.layout.friend_footer, parent, false))
        }

        /**
         * The single empty-string entry given to the superclass yields one footer row; the entity
         * is unused and the text comes from count through the friend_count_tip format.
         */
        override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, entity: String) {
            (holder as FooterVH).tvContent.text = String.format(getString(R.string.friend_count_tip), count)
        }

        override fun getItemViewType(): Int {
            return 2
        }

        inner class FooterVH(itemView : View) : RecyclerView.ViewHolder(itemView){

            val tvContent : TextView = itemView.findViewById(R.id.tv_content)
        }
    }

}
