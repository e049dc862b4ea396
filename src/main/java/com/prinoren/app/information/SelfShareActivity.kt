/*
 * An activity that lets the user pick one or more chat contacts and share content into their
 * chats. The kind of content comes from the "share_type" intent extra, and any image comes from
 * the disk cache. Friend contacts load through FriendPresenter into dataList and the vertical
 * friend list. Recent chats load through ChatItemPresenter into the horizontal list. The two
 * adapters keep their selections in step by item id, and showSharePopup builds a ShareToPopup from
 * the friend adapter's selection. The activity registers with EventBus in initView and unregisters
 * in onDestroy; in between, a socket reply tagged "forward" shows a toast and closes the screen.
 */
package com.prinoren.app.information

import android.graphics.Bitmap
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.GroupChatActivity
import com.prinoren.app.chat.PrivateChatActivity
import com.prinoren.app.customView.ShareToPopup
import com.prinoren.app.databinding.ActivitySelfShareBinding
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.adapter.RecentChatAdapter
import com.prinoren.app.information.adapter.ShareFriendAdapter
import com.prinoren.app.information.presenter.ChatItemPresenter
import com.prinoren.app.information.presenter.FriendPresenter
import com.prinoren.app.information.response.BaseWsResponse
import com.prinoren.app.information.response.ChatItem
import com.prinoren.app.information.response.ChatItemResponse
import com.prinoren.app.information.response.FriendResponse
import com.prinoren.app.information.view.IChatItemView
import com.prinoren.app.information.view.IFriendView
import com.prinoren.app.utils.events.Event
import me.yokeyword.indexablerv.PinyinUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * Implements IFriendView and IChatItemView, so the presenters report results through
 * getFriendListSuccess, getChatListSuccess and their failure counterparts below.
 */
class SelfShareActivity : BaseBindActivity(), IFriendView, IChatItemView {

    /**
     * Inflated lazily; getRoot and getTop hand its views to the base class.
     */
    private val bind: ActivitySelfShareBinding by lazy {
        ActivitySelfShareBinding.inflate(layoutInflater)
    }

    /**
     * Takes this activity as its view, so its results arrive in the IFriendView callbacks below.
     */
    private val friendPresenter: FriendPresenter by lazy {
        FriendPresenter(this)
    }

    private val chatPresenter: ChatItemPresenter by lazy {
        ChatItemPresenter(this)
    }

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    /**
     * Holds every contact from every group of the friend response, flattened into one list. It is
     * the source for search filtering and the size gate for entering multi-choice. Contacts are
     * only ever appended, never cleared.
     */
    private val dataList = mutableListOf<ChatItem>()

    /**
     * In multi-choice a tap toggles the contact. In single mode the tap replaces the whole
     * selection with this contact and opens the share popup at once.
     */
    private val friendAdapter: ShareFriendAdapter by lazy {
        ShareFriendAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                if (isMulChoice) {
                    if (!isItemSelect(position)) {
                        // Values are (adapter position, item) pairs keyed by id. The matching
                        // recent-chat row is found by id because positions differ between the
                        // lists: a contact with id 7 at friend position 3 and recent position 0
                        // gives selectMap[7]=(3,item) and recent selectItemMap[7]=(0,recentItem).
                        selectMap[item.id] = position to item
                        val index = recentAdapter.data.indexOfFirst { it.id == item.id }
                        if (index != -1) {
                            recentAdapter.selectItemMap[item.id] = index to recentAdapter.data[index]
                            recentAdapter.notifyItemChanged(index)
                        }
                    } else {
                        selectMap.remove(item.id)
                        // remove returns the stored pair, whose first value is the recent-list
                        // position to redraw.
                        recentAdapter.selectItemMap.remove(item.id)?.let {
                            recentAdapter.notifyItemChanged(it.first)
                        }
                    }
                    notifyItemChanged(position)
                } else {
                    // Cleared so the popup's contact list holds only the tapped contact.
                    selectMap.clear()
                    selectMap[item.id] = position to item
                    showSharePopup()
                }
            }
        }
    }

    private val recentAdapter: RecentChatAdapter by lazy { RecentChatAdapter() }

    /**
     * Required: the !! throws if the extra is missing, at its first read in showSharePopup.
     */
    private val shareType: String by lazy { intent.getStringExtra("share_type")!! }

    private val articleId: String? by lazy { intent.getStringExtra("article_id") }

    private val articleTitle: String? by lazy { intent.getStringExtra("article_title") }

    private val communityId: String? by lazy { intent.getStringExtra("community_topic_id") }

    private val communityContent: String? by lazy { intent.getStringExtra("community_content") }

    private val posterId: String? by lazy { intent.getStringExtra("community_poster_id") }

    private val forwardIdList: String? by lazy { intent.getStringExtra("forward_id_list") }

    /**
     * Defaults to "0", which selects the one-by-one forward label in showSharePopup.
     */
    private val forwardType: String by lazy { intent.getStringExtra("forward_type") ?: "0" }

    private val forwardFromName: String by lazy { intent.getStringExtra("forward_from_name") ?: "" }

    private val peerId: String by lazy { intent.getStringExtra("chat_peer_id") ?: "" }

    private val forwardContent: String by lazy { intent.getStringExtra("single_forward_content") ?: "" }

    private val linkData: String? by lazy {
        intent.getStringExtra("chat_link_data")
    }

    private val dAppData: String? by lazy {
        intent.getStringExtra("d_app_share_data")
    }

    /**
     * The cache entry is removed on first access, so the lazy value holds the only copy for later
     * popups.
     */
    private val shareBitmap: Bitmap? by lazy {
        val bitmap = CacheDiskStaticUtils.getBitmap("share_image_bitmap")
        if (bitmap != null) CacheDiskStaticUtils.remove("share_image_bitmap")
        bitmap
    }

    private val eventBus = EventBus.getDefault()

    /**
     * Registration must precede any socket reply so that onEvent can receive it.
     */
    override fun initView() {
        eventBus.register(this)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        bind.rvFriend.layoutManager = LinearLayoutManager(this)
        bind.rvFriend.adapter = friendAdapter
        // The recent chats scroll horizontally.
        bind.rvRecent.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        bind.rvRecent.adapter = recentAdapter.apply {
            // In single mode a tap records the chat, mirrors it into the friend adapter's
            // selectMap and opens the popup. The mirroring matters because the popup reads only
            // friendAdapter.selectMap. A recent chat with no matching friend id (index -1) is not
            // passed to the popup.
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                if (!isMulChoice) {
                    selectItemMap[item.id] = position to item
                    val index = friendAdapter.data.indexOfFirst { it.id == item.id }
                    if (index != -1) friendAdapter.selectMap[item.id] =
                        index to friendAdapter.data[index]
                    showSharePopup()
                } else {
                    // In multi-choice mode this branch mirrors the friend adapter's toggle, with
                    // the roles of the two maps swapped.
                    if (!selectItemMap.containsKey(item.id)) {
                        selectItemMap[item.id] = position to item
                        val index = friendAdapter.data.indexOfFirst { it.id == item.id }
                        if (index != -1) {
                            friendAdapter.selectMap[item.id] = index to friendAdapter.data[index]
                            friendAdapter.notifyItemChanged(index)
                        }
                    } else {
                        selectItemMap.remove(item.id)
                        friendAdapter.selectMap.remove(item.id)?.let {
                            friendAdapter.notifyItemChanged(it.first)
                        }
                    }
                    notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Both lists are requested at start, and the results arrive in the view callbacks below.
     */
    override fun initData() {
        friendPresenter.getFriendList()
        chatPresenter.getChatList(RequestState.STATE_REFRESH)
    }

    /**
     * Socket events carry a Pair of (kind, payload string). Only "message" payloads whose
     * requestId is "forward" act here: they show the server message, post "chat_message_clear"
     * with the first selected contact's peer_id, and close. Any exception is swallowed. For
     * example, an empty selection makes keys.first() throw after the toast, so the screen stays
     * open.
     */
    @Subscribe
    fun onEvent(event: Event) {
        when (event.type) {
            "chat_socket_data" -> {
                val pair = event.data as Pair<*, *>
                if (pair.first == "message") {
                    try {
                        val baseResponse = (pair.second as String).toObject(BaseWsResponse::class.java)
                        if (baseResponse.requestId == "forward") {
                            makeToast(baseResponse.message)
                            val firstIndex = friendAdapter.selectMap.keys.first()
                            val peerId = friendAdapter.selectMap[firstIndex]!!.second.peer_id
                            eventBus.post(Event("chat_message_clear", peerId))
                            finish()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    override fun getType(): String = ""

    /**
     * The popup is destroyed on dismiss, so each call builds a fresh one from the current
     * selection and extras. The popup is tagged "to_self_room", and the when block attaches only
     * the payload that the share type needs.
     */
    private fun showSharePopup() {
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .asCustom(ShareToPopup(this).apply {
                shareTo = "to_self_room"
                setShareType(shareType)
                when (shareType) {
                    "share_type_quick", "share_type_article" -> {
                        // Quick and article shares require both extras; a missing one throws.
                        setArticleData(articleId!!, articleTitle!!)
                    }
                    "share_type_chat_link" -> {
                        // The chat-link payload is a JSON string. The cached bitmap is attached
                        // only when that JSON has no "photo" key.
                        if (linkData != null) {
                            chatLinkData = JSONObject(linkData!!)
                            if (chatLinkData?.has("photo") == false) setBitmap(shareBitmap!!)
                        }
                    }
                    "share_type_global", "share_type_financial" -> setBitmap(shareBitmap!!)
                    "share_type_qr" -> {
                        shareBitmap?.let {
                            setBitmap(it)
                        }
                        qrCodeId = posterId ?: ""
                    }
                    "share_type_community" -> setCommunityData(communityId!!, communityContent!!)
                    "share_type_forward" -> {
                        // forward_id_list is a JSON array of message id strings.
                        val idList = GsonUtils.fromJson<List<String>>(
                            forwardIdList, object : TypeToken<List<String>>() {}.type
                        )
                        // Builds the preview line. For type "0" with 3 ids it is the bracketed
                        // one-by-one label plus the count text formatted with "3". Types "1" and
                        // "4" use the combine label with forwardFromName. Types "2" and "3" pass
                        // the single forwarded content as is, and any other type gives an empty
                        // string.
                        val content = when(forwardType) {
                            "0" -> "[${getString(R.string.one_by_one_forward)}]" + String.format(getString(R.string.forward_message_count), idList.size.toString())
                            "1", "4" -> "[${getString(R.string.combine_forward)}]" + String.format(getString(R.string.group_chat_record_belong), forwardFromName)
                            "2", "3" -> {
                                forwardContent
                            }
                            else -> ""
                        }
                        setForwardData(content, forwardType, peerId, idList)
                    }
                    "share_type_d_app" -> {
                        if (dAppData != null) {
                            dAppShareData = JSONObject(dAppData!!)
                        }
                    }
                }
                // Only friend-adapter selections reach the popup, so recent-chat picks count only
                // when mirrored there.
                setContactList(friendAdapter.selectMap.map { it.value.second })
                // The callback receives a share type string. Navigation happens only for exactly
                // one recipient and types other than QR, chat link and dApp. Type "0" items use
                // PrivateChatActivity and "1" items use GroupChatActivity. An already open chat
                // with the same stored user or room id is reused by finishing this screen.
                // Otherwise it is replaced, and nothing is started when none is in the stack. The
                // code then posts "chat_message_clear" for the recipient's peer_id, and the screen
                // finishes in every case.
                onButtonClickListener = {
                    if (friendAdapter.selectMap.size == 1 && it != "share_type_qr" && it != "share_type_chat_link" && it != "share_type_d_app") {
                        val firstIndex = friendAdapter.selectMap.keys.first()
                        val item = friendAdapter.selectMap[firstIndex]!!.second
                        if (item.type == "0") {
                            if (ActivityUtils.isActivityExistsInStack(GroupChatActivity::class.java)) {
                                ActivityUtils.finishActivity(GroupChatActivity::class.java)
                            }
                            if (ActivityUtils.isActivityExistsInStack(PrivateChatActivity::class.java)) {
                                val nowUserId = getSpString(this@SelfShareActivity, "chat_user_id")
                                val chatUserId = friendAdapter.selectMap.iterator().next().value.second.to_user_id
                                if (chatUserId == nowUserId) {
                                    finish()
                                } else {
                                    ActivityUtils.finishActivity(PrivateChatActivity::class.java)
                                    startActivity(
                                        PrivateChatActivity::class.java,
                                        bundleOf(
                                            "chat_name" to item.name,
                                            "chat_avatar" to item.avatar,
                                            "chat_user_id" to item.to_user_id
                                        )
                                    )
                                }
                            }
                        } else if (item.type == "1") {
                            if (ActivityUtils.isActivityExistsInStack(PrivateChatActivity::class.java)) {
                                ActivityUtils.finishActivity(PrivateChatActivity::class.java)
                            }
                            if (ActivityUtils.isActivityExistsInStack(GroupChatActivity::class.java)) {
                                val nowGroupId = getSpString(this@SelfShareActivity, "group_room_id")
                                val chatGroupId = friendAdapter.selectMap.iterator().next().value.second.to_room_id
                                if (chatGroupId == nowGroupId) {
                                    finish()
                                } else {
                                    ActivityUtils.finishActivity(GroupChatActivity::class.java)
                                    startActivity(
                                        GroupChatActivity::class.java,
                                        bundleOf(
                                            "group_room_id" to item.to_room_id,
                                            "group_contact_id" to item.id.toString(),
                                            "group_name" to item.name
                                        )
                                    )
                                }
                            }
                        }
                        val peerId = friendAdapter.selectMap[firstIndex]!!.second.peer_id
                        eventBus.post(Event("chat_message_clear", peerId))
                    }
                    finish()
                }
                // The mode is read at cancel time. After tvFinish has already turned multi-choice
                // off, cancelling clears the selection too.
                onCancelListener = {
                    if (!friendAdapter.isMulChoice) friendAdapter.selectMap.clear()
                }
            }).show()
    }

    override fun initListener() {
        bind.ivClose.setOnClickListener { finish() }
        // Each of the following buttons ignores repeated taps within two seconds
        var lastCancelClick = 0L
        bind.tvCancel.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastCancelClick < 2000L) return@setOnClickListener
            lastCancelClick = currentTime
            // Leaves multi-choice and restores the normal buttons; the selection maps are left as
            // they are.
            friendAdapter.isMulChoice = false
            recentAdapter.isMulChoice = false
            bind.tvCancel.visibility = View.GONE
            bind.ivClose.visibility = View.VISIBLE
            bind.tvChoose.visibility = View.VISIBLE
            bind.tvFinish.visibility = View.GONE
        }
        var lastFinishClick = 0L
        bind.tvFinish.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastFinishClick < 2000L) return@setOnClickListener
            lastFinishClick = currentTime
            bind.tvCancel.visibility = View.GONE
            bind.ivClose.visibility = View.VISIBLE
            bind.tvChoose.visibility = View.VISIBLE
            bind.tvFinish.visibility = View.GONE
            // The popup opens only with a selection and before multi-choice is switched off, so it
            // starts with the multi-choice contacts.
            if (friendAdapter.selectMap.isNotEmpty()) showSharePopup()
            friendAdapter.isMulChoice = false
            recentAdapter.isMulChoice = false
        }
        var lastChooseClick = 0L
        bind.tvChoose.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastChooseClick < 2000L) return@setOnClickListener
            lastChooseClick = currentTime
            // Multi-choice is offered only when more than one contact has loaded.
            if (dataList.size > 1) {
                bind.tvCancel.visibility = View.VISIBLE
                bind.ivClose.visibility = View.GONE
                bind.tvChoose.visibility = View.GONE
                bind.tvFinish.visibility = View.VISIBLE
                friendAdapter.isMulChoice = true
                recentAdapter.isMulChoice = true
            }
        }
        bind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Input is uppercased, and blank input restores the full list. Otherwise a contact
            // matches when its name's pinyin string starts with the input or its name contains it,
            // ignoring case. With no contacts loaded, the list is left unchanged.
            override fun afterTextChanged(s: Editable?) {
                val typeString = s.toString().uppercase()
                if (typeString.isBlank()) {
                    friendAdapter.setList(dataList)
                } else {
                    if (dataList.isNotEmpty()) {
                        val indexList = ArrayList<ChatItem>()
                        for (item in dataList) {
                            val pinPin = PinyinUtil.getPingYin(item.name).uppercase()
                            if (pinPin.startsWith(typeString) || item.name.contains(typeString, ignoreCase = true)) indexList.add(item)
                        }
                        friendAdapter.setList(indexList)
                    }
                }
            }
        })
    }

    /**
     * The response groups contacts. Every group's contacts are appended in order, and the adapter
     * is set only if any were found.
     */
    override fun getFriendListSuccess(response: FriendResponse) {
        response.data?.let { responseData ->
            for (friendItem in responseData.list) {
                for (contact in friendItem.list) {
                    dataList.add(contact)
                }
            }
        }
        if (dataList.isNotEmpty()) friendAdapter.setList(dataList)
    }

    override fun getFriendListFailure(msg: String) {
        makeToast(msg)
    }

    /**
     * Constant answers to the view interface getters, like getType above.
     */
    override fun getSize(): String = "18"

    override fun isFold(): String = "0"

    override fun getHash(): String = ""

    /**
     * Each success replaces the recent list; a null data field leaves it unchanged.
     */
    override fun getChatListSuccess(response: ChatItemResponse) {
        response.data?.let {
            recentAdapter.setList(it.list)
        }
    }

    override fun getChatListFailure(msg: String) {
        makeToast(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, so the bus does not call into a destroyed
        // activity.
        eventBus.unregister(this)
    }
}
