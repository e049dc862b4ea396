package com.prinoren.app.chat

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.ResultCallback
import com.zendetor.gui.ParticleWallet
import com.zendetor.network.ParticleNetworkAuth.isLogin
import com.zendetor.network.ParticleNetworkAuth.switchChain
import com.prinoren.app.R
import com.prinoren.app.assets.view.IWalletJWTView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.OnChatClickListener
import com.prinoren.app.chat.custom.ChatAttachPopupListener
import com.prinoren.app.chat.custom.ChatBubbleAttachPopup
import com.prinoren.app.chat.custom.GifImageLoader
import com.prinoren.app.chat.custom.VideoViewer
import com.prinoren.app.chat.entity.ArticleShareContent
import com.prinoren.app.chat.entity.GroupChatRoom
import com.prinoren.app.chat.entity.MsgContentBean
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.chat.view.IChatPrezzieDetailView
import com.prinoren.app.chat.view.IGroupSetView
import com.prinoren.app.chat.view.IManageFaceView
import com.prinoren.app.chat.view.IPinMessageView
import com.prinoren.app.chat.view.IVoiceAndTranslateView
import com.prinoren.app.customView.CenterLayoutManager
import com.prinoren.app.customView.CommonPopup
import com.prinoren.app.customView.HorizontalDecoration
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.insertSpannableString
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.scrollToBottom
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.gift.GiftDetailActivity
import com.prinoren.app.gift.view.IGiftDetailView
import com.prinoren.app.gift.view.IGiftIndexView
import com.prinoren.app.information.ArticleNewsDetailActivity
import com.prinoren.app.information.DynamicDetailActivity
import com.prinoren.app.information.Mention
import com.prinoren.app.information.NewsLetterDetailActivity
import com.prinoren.app.information.response.TagResponse
import com.prinoren.app.utils.ChatDataUtil
import com.prinoren.app.utils.DocumentUtil
import com.prinoren.app.utils.FastJsonUtils
import network.particle.chains.ChainInfo

// This file shows part 3 of 9 of the GroupChatActivity class. The rest of the class holds its
// other members. This part sets up the chat list, its touch, scroll and keyboard handling, and
// the user and pin lists. It uses these members declared elsewhere in the class:
//   val bind: ActivityGroupChatBinding
//   val groupPresenter: GroupSetPresenter
//   val jwtPresenter: WalletJWTPresenter
//   val detailPresenter: GiftDetailPresenter
//   val prezziePresenter: ChatPrezzieDetailPresenter
//   val groupId: String
//   val contactId: String
//   val chatAdapter: ChatAdapter
//   val avatarAdapter: GroupUserAdapter
//   val pinAdapter: PinMessageAdapter
//   fun checkAt(start: Int, end: Int)
//   fun toGiftStatePage(code: String, state: String, title: String, userName: String, userAvatar: String)
class GroupChatActivity : BaseBindActivity(), IGroupSetView, IVoiceAndTranslateView, IPinMessageView,
    IManageFaceView, IGiftIndexView, IGiftDetailView, IWalletJWTView, IChatPrezzieDetailView {
    /**
     * The first soft-input change only sets this flag. Later changes with a non-zero height scroll
     * the chat to the bottom.
     */
    private var isToBottom = false

    /**
     * These are the first and last visible positions captured when a drag starts. They are
     * compared at idle to find the range that was passed.
     */
    var startVisible = 0
    private var startIndex = 0
    private var endIndex = 0
    var startLastPosition = 0
    private var scroll = false

    private var isAutoRefresh = false
    private var isRefreshing = false

    var isMulSelect = false
    private var attachPopup: ChatBubbleAttachPopup? = null

    /**
     * This is the count behind tvUnread. It is lowered by the span scrolled through toward the
     * top.
     */
    var unreadCount = 0L

    /**
     * Check isInitialized before reading roomData. Handlers that skip the check rely on a
     * surrounding catch.
     */
    lateinit var roomData : GroupChatRoom.GroupRoomData

    // Whether touching the chat list hides the keyboard
    var isHideKeyboard: Boolean = false

    /**
     * These hold the red packet context captured just before getGiftDetail() is called.
     */
    private var redPacketItemId: String? = null
    private var redPacketUserName: String? = null
    private var redPacketUserAvatar: String? = null
    private var giftCode: String? = null
    /**
     * This is set just before getChatPrezzieDetail() is called, which takes no arguments.
     */
    private var prezzieCodeStr: String? = null

    /**
     * This wires the chat list, with its click handlers, cached data, touch, scroll and keyboard
     * handling, then the group user row and the pin list.
     */
    private fun initRecyclerView() {
        val chatManager = CenterLayoutManager(this)
        val avatarManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val pinManager = LinearLayoutManager(this)
        bind.apply {
            //region ChatDetail
            rvChat.layoutManager = chatManager

            chatAdapter.setListener(object : OnChatClickListener {
                override fun onPhotoClick(superiorId: String, url: String, imageView: ImageView, position: Int) {
                    // roomData is lateinit. Taps before the room has loaded are ignored, so it is
                    // never read uninitialized here.
                    if (this@GroupChatActivity::roomData.isInitialized) {
                        // An empty superiorId means a plain image, shown in the image viewer.
                        // Otherwise the message's first content item opens in the video viewer.
                        if (superiorId.isEmpty()) {
                            XPopup.Builder(this@GroupChatActivity)
                                .asImageViewer(imageView, url, GifImageLoader(R.drawable.banner_error, false))
                                .show()
                        } else {
                            // An out-of-range position, unparsable content or an empty content
                            // list ends up in this catch. The tap then does nothing.
                            try {
                                val bean = chatAdapter.dataList[position]
                                val item = FastJsonUtils.getJsonToList(bean.content, MsgContentBean::class.java)[0]
                                // The viewer gets the message id through superiorId, tying the
                                // shown item back to its message.
                                item.superiorId = bean.id
                                XPopup.Builder(this@GroupChatActivity).asCustom(
                                    VideoViewer(this@GroupChatActivity).apply {
                                        setSrcView(imageView)
                                        setRoomName(roomData.room.name)
                                        setRoomId(groupId)
                                        setGroupContactId(contactId)
                                        setOriginalItem(item)
                                        setPeerId(roomData.room.peer_id)
                                        setFrom(0)
                                    }
                                ).show()
                            } catch (e: Exception) {
                            }
                        }
                    }
                }

                override fun onAvatarLongClick(userId: String, name: String) {
                    val drawerData = Mention(userId, name, 0, getDefaultTitleColor())
                    chatMsgInputBox.editTextBox.text?.insertSpannableString(drawerData.spannableString)
                    // Clearing the flag stops the next touch on the list from hiding the keyboard
                    // opened below.
                    isHideKeyboard = false
                    // The input box is focused and opened only when the keyboard is not already
                    // showing.
                    if (!KeyboardUtils.isSoftInputVisible(this@GroupChatActivity)) {
                        chatMsgInputBox.requestFocus()
                        chatMsgInputBox.showKeyboard()
                    }
                }

                override fun onContentLongClick(
                    position: Int,
                    view: View,
                    msgDataBean: MsgDataBean,
                    vh: RecyclerView.ViewHolder?
                ) {
                    // No action popup appears during multi-select or while a pull refresh is
                    // running.
                    if (isMulSelect) return
                    if (refresh.isRefreshing) return

                    if (this@GroupChatActivity::roomData.isInitialized) {
                        // A new popup is built on every long press, so this holds only the latest
                        // one.
                        attachPopup = ChatBubbleAttachPopup(this@GroupChatActivity).apply {
                            setValue(msgDataBean)
                            setBox(chatMsgInputBox)
                            setAdmin(roomData.user.is_admin)
                            setMaxRecall(roomData.user.message_max_recall_sec)
                            setFrom(2)
                            setAttachListener(object : ChatAttachPopupListener {
                                override fun onChatAttachClick(
                                    type: ChatAttachPopupListener.ChartAttachType,
                                    data: MsgDataBean?
                                ) {
                                    if (data != null) {
                                        when (type) {
                                            ChatAttachPopupListener.ChartAttachType.RECALL -> {
                                                viewModel.recall(this@GroupChatActivity, data.id)
                                            }
                                            ChatAttachPopupListener.ChartAttachType.EMOJI -> {

                                                vh?.itemView?.let {
                                                    chatMsgInputBox.requestFocus()
                                                    chatMsgInputBox.showKeyboard()
                                                    chatMsgInputBox.hideOtherLayout()
                                                }

                                                // The first 500 ms delay gives the keyboard time to
                                                // open and the list time to resize. A bubble whose
                                                // top is above 500 px, or whose bottom overruns the
                                                // list by 1 to 500 px, is scrolled into view first.
                                                // The face dialog then waits another 500 ms so it
                                                // anchors to the moved view. For example, with the
                                                // list 1000 px high and the bubble bottom at 1300,
                                                // the overrun is 300 and the bubble is scrolled into
                                                // view. With the bubble bottom at 1600 the overrun
                                                // is 600, and the dialog opens at once without
                                                // scrolling.
                                                view.postDelayed({
                                                    if (view.top < 500 || (view.bottom - rvChat.height <= 500 && view.bottom - rvChat.height > 0)) {
                                                        rvChat.scrollToPosition(position)
                                                        view.postDelayed({
                                                            XPopup.Builder(this@GroupChatActivity)
                                                                .atView(msgDataBean.document?.let {
                                                                    vh?.itemView?.findViewById<LinearLayout>(
                                                                        R.id.ll_content_link
                                                                    )
                                                                } ?: view)
                                                                .asRightView(
                                                                    FaceDialog(
                                                                        this@GroupChatActivity,
                                                                        originalItem = data,
                                                                        type = 2
                                                                    ), chatMsgInputBox, bind.root
                                                                ).show()
                                                        }, 500)
                                                    } else {
                                                        XPopup.Builder(this@GroupChatActivity)
                                                            .atView(msgDataBean.document?.let {
                                                                vh?.itemView?.findViewById<LinearLayout>(
                                                                    R.id.ll_content_link
                                                                )
                                                            } ?: view)
                                                            .asRightView(
                                                                FaceDialog(
                                                                    this@GroupChatActivity,
                                                                    originalItem = data,
                                                                    type = 2
                                                                ), chatMsgInputBox, bind.root
                                                            ).show()
                                                    }
                                                }, 500)
                                                return
                                            }
                                            ChatAttachPopupListener.ChartAttachType.COPY -> {
                                                ClipboardUtils.copyText(data.content)
                                                ToastUtils.showShort("copied")
                                            }
                                            ChatAttachPopupListener.ChartAttachType.PIN_Message -> {
                                                viewModel.pinMessage(
                                                    this@GroupChatActivity,
                                                    type = 0,
                                                    messageId = data.id,
                                                    contactId = contactId,
                                                    roomId = groupId
                                                )
                                            }
                                            ChatAttachPopupListener.ChartAttachType.UnMOUNTPOP -> {
                                                vh?.itemView?.let {
                                                    chatMsgInputBox.requestFocus()
                                                    chatMsgInputBox.showKeyboard()
                                                    chatMsgInputBox.hideOtherLayout()
                                                }
                                            }
                                            ChatAttachPopupListener.ChartAttachType.QUOTE -> {
                                                chatMsgInputBox.setQuoteId(data.id, true)
                                                chatMsgInputBox.setQuoteContent(data)
                                                chatIsHide(chatMsgInputBox)
                                            }
                                            ChatAttachPopupListener.ChartAttachType.DELETE -> {
                                                // When the last remaining message is deleted, it is
                                                // removed with an item notification. Any other
                                                // deletion rebinds the whole list.
                                                if (chatAdapter.dataList.size == 1) {
                                                    ChatDataUtil.deleteGroupChatData(
                                                        groupId,
                                                        data.id
                                                    )
                                                    chatAdapter.remove(position)
                                                    chatAdapter.notifyItemRemoved(position)
                                                    return
                                                }

                                                chatAdapter.remove(position)
                                                ChatDataUtil.deleteGroupChatData(
                                                    groupId,
                                                    data.id
                                                )
                                                chatAdapter.notifyDataSetChanged()

                                            }
                                            ChatAttachPopupListener.ChartAttachType.UN_SELECT -> {
                                                // index only flags that at least one url was removed
                                                // from the selection map. The adapter then reloads
                                                // once, after the loop, not once per item.
                                                var index = -1
                                                if (data.type == "image" || data.type == "video") {
                                                    val content =
                                                        FastJsonUtils.getJsonToList(
                                                            data.content,
                                                            MsgContentBean::class.java
                                                        )
                                                    content.forEachIndexed { i, dataBean ->
                                                        if (ChatDataMapUtil.removeMapValue(
                                                                dataBean.url
                                                            )
                                                        ) {
                                                            index = 1
                                                        }
                                                    }
                                                    if (index == 1) {
                                                        chatAdapter.reloadData()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            })
                        }

                        val itemView = vh?.itemView
                        if (itemView != null) {
                            val minY = itemView.top
                            val maxY = rvChat.height - itemView.bottom

                            // The popup anchors to the bubble unless the bubble is taller than the
                            // list or comes close to both edges. For example, with the list 1000
                            // px high, topArea is 200. A bubble from 150 to 900 leaves 100 below
                            // it, so it falls back to anchor.
                            val topArea: Double = rvChat.height * 0.2
                            // Items reaching near both edges of the list, or taller than it, anchor the popup to the fixed anchor view
                            if (itemView.height <= rvChat.height && !(minY < topArea && maxY < topArea)) {
                                XPopup.Builder(this@GroupChatActivity)
                                    .atView(view)
                                    .hasShadowBg(false)
                                    .asCustom(attachPopup).show()
                            } else {
                                XPopup.Builder(this@GroupChatActivity)
                                    .atView(anchor)
                                    .hasShadowBg(false)
                                    .asCustom(attachPopup).show()
                            }
                        } else {
                            // Without a view holder the bubble cannot be measured, so the popup
                            // always anchors to the pressed view.
                            XPopup.Builder(this@GroupChatActivity)
                                .atView(view)
                                .hasShadowBg(false)
                                .asCustom(attachPopup).show()
                        }
                    }
                }

                // A notice tap reloads the group settings.
                override fun onNoticeClick(data: MsgDataBean) {
                    groupPresenter.getGroupSet()
                }

                override fun onArticleClick(content: String) {
                    // Only the "articleNews" share type opens a page. A tag is passed only when
                    // tagName is present, keyed by data.type as text.
                    val jsonToBean = FastJsonUtils.getJsonToBean(content, ArticleShareContent::class.java)
                    val list: MutableList<TagResponse.Tag> = ArrayList()
                    val tagName = jsonToBean.data.tagName
                    if (tagName != null) {
                        list.add(TagResponse.Tag(jsonToBean.data.type.toString(), tagName))
                    }
                    val type = jsonToBean.type
                    val id = jsonToBean.data.id
                    if (type == "articleNews") {
                        this@GroupChatActivity.startActivity(
                            ArticleNewsDetailActivity::class.java,
                            bundleOf(
                                "article_news_id" to id,
                                "tag_list_data" to list.toJson(),
                                "news_type" to "article_news",
                                "article_title" to jsonToBean.data.name,
                                "article_author" to jsonToBean.data.authorName,
                                "article_release_time" to jsonToBean.data.releaseTime
                            )
                        )
                    }
                }

                override fun onQuickNewsClick(content: String) {
                    val jsonToBean = FastJsonUtils.getJsonToBean(content, ArticleShareContent::class.java)
                    val id: String = jsonToBean.data.id
                    this@GroupChatActivity.startActivity("quick_news_id", id, NewsLetterDetailActivity::class.java)
                }

                override fun onCommunityClick(content: String) {
                    this@GroupChatActivity.startActivity("community_topic_id", content, DynamicDetailActivity::class.java)
                }

                override fun onVideoClick(path: String, position: Int) {
                    // This path has no isInitialized check. Reading roomData before the room loads
                    // throws UninitializedPropertyAccessException, which this catch absorbs along
                    // with parse and index errors.
                    try {
                        val bean = chatAdapter.dataList[position]
                        val jsonToBean = FastJsonUtils.getJsonToBean(bean.content, MsgContentBean::class.java)
                        jsonToBean.superiorId = bean.id
                        XPopup.Builder(this@GroupChatActivity).asCustom(
                            VideoViewer(this@GroupChatActivity).apply {
                                setRoomName(roomData.room.name)
                                setRoomId(groupId)
                                setGroupContactId(contactId)
                                setOriginalItem(jsonToBean)
                                setPeerId(roomData.room.peer_id)
                                setFrom(0)
                            }
                        ).show()
                    } catch (e: Exception) {
                    }
                }

                override fun onDocumentClick(document: MsgContentBean) {
                    DocumentUtil.documentClick(this@GroupChatActivity, document)
                }

                // An empty title means the gift state is not known yet. The code and sender are
                // kept in fields because getGiftDetail takes no arguments. Otherwise the locally
                // stored state decides the page. Any state other than the three handled does
                // nothing.
                override fun onRedPacketClick(title: String, code: String, value: MsgDataBean) {
                    if (this@GroupChatActivity::roomData.isInitialized) {
                        if (title.isEmpty()) {
                            giftCode = code
                            redPacketItemId = value.id
                            redPacketUserName = value.talker_name
                            redPacketUserAvatar = value.talker_avatar
                            detailPresenter.getGiftDetail()
                        } else {
                            val redPacketState = ChatDataUtil.getRedPacketState(groupId, value.id)
                            when (redPacketState) {
                                "gift_received" -> {
                                    this@GroupChatActivity.startActivity(
                                        GiftDetailActivity::class.java,
                                        bundleOf("gift_code" to code)
                                    )
                                }

                                "gift_expire", "gift_finish" -> {
                                    toGiftStatePage(code, redPacketState, title, value.talker_name, value.talker_avatar)
                                }
                            }
                        }
                    }
                }

                override fun onDAppClick(title: String, url: String) {
                    if (ParticleNetwork.isLogin()) {
                        // "PeFi APP" is opened only on the Base chain, switching first if needed.
                        // If the switch fails, nothing opens.
                        if (title == "PeFi APP" && ParticleNetwork.chainName != ChainInfo.Base.name) {
                            ParticleNetwork.switchChain(ChainInfo.Base, object : ResultCallback {
                                override fun success() {
                                    ParticleWallet.navigatorDAppBrowser(url)
                                }

                                override fun failure() {
                                }
                            })
                        } else {
                            ParticleWallet.navigatorDAppBrowser(url)
                        }
                    } else {
                        // Without a wallet login, a prompt is shown instead. Only confirm result 1
                        // requests the wallet JWT.
                        val popup = CommonPopup(this@GroupChatActivity)
                        popup.setContent(this@GroupChatActivity.getString(R.string.no_wallet))
                        popup.setConfirmText(this@GroupChatActivity.getString(R.string.create))
                        popup.setOnConfirmClick {
                            // Any other confirm result leaves the prompt without a request.
                            if (it == 1) {
                                jwtPresenter.getWalletJWT()
                            }
                        }
                        XPopup.Builder(this@GroupChatActivity).asCustom(popup).show()
                    }
                }

                // The code is stored first so it is in place when the presenter request is made.
                override fun onPrezzieClick(code: String) {
                    prezzieCodeStr = code
                    prezziePresenter.getChatPrezzieDetail()
                }
            })
            // Cached messages for this group are shown before any network load. The scroll is
            // posted so it runs after the first layout.
            val list = ChatDataUtil.getData(groupId)

            if (list.isNotEmpty()) {
                chatAdapter.setData(list)
                rvChat.post {
                    rvChat.scrollToBottom()
                }
            }
            // The adapter is attached after setData, so the first layout already holds the cached
            // list.
            rvChat.adapter = chatAdapter

            // Returning false leaves the touch to the list, so scrolling still works. After an
            // avatar long press has cleared isHideKeyboard, the first touch does not close the
            // keyboard it just opened. The flag re-arms 500 ms later.
            rvChat.setOnTouchListener { _, _ ->
                chatMsgInputBox.hideLayout()
                if (isHideKeyboard) {
                    chatMsgInputBox.hideKeyboard()
                } else {
                    rvChat.postDelayed({
                        isHideKeyboard = true
                    }, 500)
                }
                false
            }


            rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // scroll is true only from a drag or settle state until the next idle.
                    // Layout-only scroll events therefore never trigger refresh or load-more.
                    scroll = when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            startVisible = chatManager.findFirstVisibleItemPosition()
                            startLastPosition = chatManager.findLastVisibleItemPosition()
                            true
                        }

                        RecyclerView.SCROLL_STATE_SETTLING -> true
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val firstItem = chatManager.findFirstVisibleItemPosition()
                            // A smaller first position than at drag start means the list moved
                            // toward the top. The new first position and the old last position
                            // then bound every item that was passed. For example, starting at
                            // 40..50 and ending at 30 gives startIndex 30 and endIndex 50.
                            if (startVisible > firstItem) {
                                startIndex = chatManager.findFirstVisibleItemPosition()
                                endIndex = startLastPosition
                                if (tvUnread.visibility == View.VISIBLE) {
                                    // The badge count drops by the span that was passed, 20 in the
                                    // example above. The badge hides once the count reaches zero
                                    // or goes below it.
                                    unreadCount -= (endIndex - startIndex)
                                    if (unreadCount <= 0) {
                                        tvUnread.visibility = View.GONE
                                    }
                                }
                            } else {
                                startIndex = startVisible
                                endIndex = chatManager.findLastVisibleItemPosition()
                            }
                            // checkAt gets the passed range in both directions. On a downward
                            // scroll the range is the drag-start first position to the final last
                            // position.
                            checkAt(startIndex, endIndex)
                            false
                        }
                        else -> false
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (scroll) {
                        val firstItem = chatManager.findFirstVisibleItemPosition()
                        val visibleCount = chatManager.findLastVisibleItemPosition() - firstItem
                        // Refresh starts only when the first item's top sits exactly at the list
                        // top and isAutoRefresh is set.
                        if (firstItem == 0) {
                            val firstView = rvChat.getChildAt(0)
                            if (firstView != null && firstView.top == 0 && isAutoRefresh)
                                refresh.autoRefresh()

                            if (visibleCount == chatAdapter.itemCount) {
                                val lastView = rvChat.getChildAt(chatAdapter.dataList.lastIndex)
                                if (lastView != null && lastView.bottom == rvChat.height)
                                    refresh.autoLoadMore()
                            }
                        }
                    }
                }
            })

            // it is the soft-input height. The first change after registration only arms
            // isToBottom. Each later opening, with a non-zero height, keeps the newest message in
            // view. Closing, with a zero height, does not scroll.
            KeyboardUtils.registerSoftInputChangedListener(window) {
                if (isToBottom) {
                    if (it != 0)
                        rvChat.post { rvChat.scrollToBottom() }
                } else {
                    isToBottom = true
                }

            }
            //endregion

            //region PinDetail

            // Group user data
            rvUser.apply {

                val layoutParams = rvUser.layoutParams as ConstraintLayout.LayoutParams
                // The user row is capped at the screen width less 30.pxi. The params are assigned
                // back so the new cap takes effect.
                layoutParams.matchConstraintMaxWidth = getScreenWidth() - 30.pxi
                rvUser.layoutParams = layoutParams
                layoutManager = avatarManager
                addItemDecoration(HorizontalDecoration(10.pxi))
                adapter = avatarAdapter
            }

            // Pinned message
            rvPin.apply {
                layoutManager = pinManager
                adapter = pinAdapter
            }
            //endregion

        }
    }

    companion object
}
