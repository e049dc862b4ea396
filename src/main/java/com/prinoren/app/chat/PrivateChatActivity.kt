/*
 * Runs a one-to-one chat screen, whose state is driven by socket replies delivered through the
 * event bus. It first asks the chat socket for the conversation status by user id. Only a
 * successful status reply, whose peer id contains that user id, fills chatStatus, marks the chat
 * active and loads history over HTTP. Later socket events add, replace, delete or update rows in
 * PrivateChatAdapter. Outgoing text and voice go out over the socket with a requestId of the form
 * prefix-userId^uuid, so the server's echo can replace the local placeholder row built with the
 * same id. Picked images, videos and files wait in uploadList and uuidList and upload one at a
 * time, each with a timeout that moves on to the next file. Presenters read their inputs through
 * getters backed by mutable fields (messageId, giftCode, prezzieCodeStr and others) and report
 * back through the view interfaces implemented here; on destroy the screen leaves the chat, caches
 * the last 50 real messages and saves the draft.
 */
package com.prinoren.app.chat

import android.app.Activity
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialImageUnit
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.connect.common.IConnectAdapter
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.model.LoginType
import com.zendetor.base.model.SupportAuthType
import com.zendetor.base.model.UserInfo
import com.zendetor.connect.ParticleConnect
import com.zendetor.network.ParticleNetworkAuth.login
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit
import com.prinoren.app.R
import com.prinoren.app.assets.PayIndexActivity
import com.prinoren.app.assets.entity.WalletJWTResponse
import com.prinoren.app.assets.presenter.WalletJWTPresenter
import com.prinoren.app.assets.view.IWalletJWTView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.PrivateChatAdapter
import com.prinoren.app.chat.custom.CallKitPopup
import com.prinoren.app.chat.custom.ChatBubbleAttachPopup
import com.prinoren.app.chat.custom.ChatLoading
import com.prinoren.app.chat.custom.ForwardPopup
import com.prinoren.app.chat.custom.PrezzieStatusPopup
import com.prinoren.app.chat.entity.ChatPrezzieDetailResponse
import com.prinoren.app.chat.entity.FaceBean
import com.prinoren.app.chat.entity.ManageFaceResponse
import com.prinoren.app.chat.entity.MsgBean
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.chat.entity.VoiceAndTranslateResponse
import com.prinoren.app.chat.listener.OnOperationListener
import com.prinoren.app.chat.listener.OnUploadAudioListener
import com.prinoren.app.chat.presenter.ChatPrezzieDetailPresenter
import com.prinoren.app.chat.presenter.ManageFacePresenter
import com.prinoren.app.chat.presenter.VoiceAndTranslatePresenter
import com.prinoren.app.chat.view.IChatPrezzieDetailView
import com.prinoren.app.chat.view.IManageFaceView
import com.prinoren.app.chat.view.IVoiceAndTranslateView
import com.prinoren.app.customView.CenterLayoutManager
import com.prinoren.app.databinding.ActivityPrivateChatBinding
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.getSpInt
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.createJsonObj
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.removeSpData
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.scrollToBottom
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.showStatusBarForResize
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.ext.toObject
import com.prinoren.app.gift.ChatGiftActivity
import com.prinoren.app.gift.GiftDetailActivity
import com.prinoren.app.gift.OpenGiftActivity
import com.prinoren.app.gift.SendGiftActivity
import com.prinoren.app.gift.custom.AttestPopup
import com.prinoren.app.gift.entity.GiftBoxIndexResponse
import com.prinoren.app.gift.entity.GiftDetailResponse
import com.prinoren.app.gift.presenter.GiftDetailPresenter
import com.prinoren.app.gift.presenter.GiftIndexPresenter
import com.prinoren.app.gift.view.IGiftDetailView
import com.prinoren.app.gift.view.IGiftIndexView
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.https.Http
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.CommunityTransferActivity
import com.prinoren.app.information.SelfShareActivity
import com.prinoren.app.information.UserDetailActivity
import com.prinoren.app.information.fragment.ChangeChatData
import com.prinoren.app.information.response.ChatStatusResponse
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.information.response.SelfChatResponse
import com.prinoren.app.information.view.ChatSet
import com.prinoren.app.main.isPrivateInCall
import com.prinoren.app.main.prepareId
import com.prinoren.app.utils.ChatDataUtil
import com.prinoren.app.utils.ChatFaceUtil
import com.prinoren.app.utils.CommunityTextUtil
import com.prinoren.app.utils.DocumentUtil
import com.prinoren.app.utils.DraftUtil
import com.prinoren.app.utils.FastJsonUtils
import com.prinoren.app.utils.GiftUtil
import com.prinoren.app.utils.VideoUtil
import com.prinoren.app.utils.VoiceTextUtil
import com.prinoren.app.utils.events.Event
import com.zhongjh.common.entity.LocalFile
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Activity for a single private conversation; it is the view for six presenters, so their success
 * and failure callbacks all land on this class and must run their UI work here.
 */
class PrivateChatActivity : BaseBindActivity(),
    IVoiceAndTranslateView,
    IManageFaceView,
    IGiftIndexView,
    IGiftDetailView,
    IWalletJWTView, IChatPrezzieDetailView {

    /**
     * Inflated on first access; every view touched in this class goes through this one binding,
     * and getRoot hands its root to the base activity.
     */
    internal val bind by lazy { ActivityPrivateChatBinding.inflate(layoutInflater) }
    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initStatusBar() {
        showStatusBarForResize(this, getTop(), isDay())
    }

    /**
     * Each presenter is created lazily with this activity as its view, so a presenter exists only
     * once a feature first uses it.
     */
    internal val voiceAndTranslatePresenter by lazy { VoiceAndTranslatePresenter(this) }
    internal val jwtPresenter by lazy { WalletJWTPresenter(this) }
    internal val facePresenter by lazy { ManageFacePresenter(this) }
    private val giftPresenter by lazy { GiftIndexPresenter(this) }
    internal val detailPresenter by lazy { GiftDetailPresenter(this) }
    internal val prezziePresenter by lazy { ChatPrezzieDetailPresenter(this) }

    /**
     * Returned by getFaceAction and getMediaId; both must be set before ManageFacePresenter is
     * asked to act, because the presenter reads them back through those getters.
     */
    var faceActionValue: String = ""
    var mediaIdValue: String = ""

    /**
     * Picks the first connect adapter whose name equals the literal. first{} throws if none
     * matches, and because the value is lazy that happens on first access, not when the activity
     * is created.
     */
    internal val pnAdapter: IConnectAdapter by lazy {
        ParticleConnect.getAdapters().first { it.name == "Particle" }
    }

    /**
     * The adapter is bound to this conversation through toUserId. Its click listener gets both the
     * activity and the adapter, so row clicks can call back into the activity's presenters and
     * fields.
     */
    internal val chatAdapter by lazy {
        PrivateChatAdapter(this@PrivateChatActivity)
            .apply {
                chatId = toUserId
                listener = 
                    PrivateChatClickListener(
                        this@PrivateChatActivity, this
                    )
                
            }
    }
    /**
     * While true, a touch on the list hides the keyboard. While false, the touch is let through
     * and the flag is set back to true 500 ms later, so exactly one touch skips hiding.
     */
    internal var isHideKeyboard = true
    /**
     * Stays true until the first successful history load. During that load the adapter is emptied
     * first, which drops the cached rows shown at startup, and the unread badge is computed.
     */
    private var isFirstLoad = true
    /**
     * Newest session index minus the last stored read index, set on first load. A value above 50
     * makes the unread badge reload history; smaller values scroll within the rows already loaded.
     */
    var unreadCount: Long = 0
    /**
     * While non-null, outgoing text carries its quoteMessageId. Every successful send path resets
     * it to null, so a quote applies to one message only.
     */
    var attachPopup: ChatBubbleAttachPopup? = null
    /**
     * Null until a successful status reply arrives. Many handlers return early or do nothing while
     * it is null, and those using !! on it throw instead.
     */
    var chatStatus: ChatStatusResponse.ChatStatus? = null
    /**
     * Set when the socket reconnects, so the next status reply only refreshes toExUserId and then
     * clears the flag instead of reapplying all UI state and reloading history.
     */
    private var isWsReconnect = false
    internal var name: String = ""
    /**
     * True only while the list is dragging or settling; onScrolled uses it so edge refreshes fire
     * only during such scrolls.
     */
    private var scroll = false
    /**
     * Guards pull-to-refresh against overlapping history requests. It is cleared on every getMsg
     * completion, error, or early return for a missing chatStatus.
     */
    private var isListRefreshing = false
    private val avatar by lazy {
        intent.getStringExtra("chat_avatar") ?: ""
    }

    internal val toUserId by lazy {
        intent.getStringExtra("chat_user_id") ?: ""
    }

    /**
     * Filled from each status reply, reconnects included; passed as "user_id" when opening the
     * prezzie screen.
     */
    private var toExUserId = ""

    /**
     * Parsed from the JSON stored in shared preferences on first access. Its id is built into
     * every requestId, which is how the activity recognises echoes of its own messages.
     */
    internal val communityUser by lazy {
        val str = getSpString(this, "community_user_info")
        str.toObject(CommunityUserResponse.CommunityUser::class.java)
    }

    // 消息id
    @JvmField
    var messageId = ""

    // 消息位置
    var messagePosition = -1

    /**
     * Read once at startup. The scroll listener compares it with the first visible row to hide the
     * unread badge; getMsg treats -1L as "no record" and then skips the unread count.
     */
    var lastReadSessionIndex = -1L

    /**
     * Id of a message to open the chat at. When set, it enables load-more, and the first history
     * request asks for scrollToMessageId instead of the latest page; it is cleared once used.
     */
    private var scrollToId = ""

    val eventBus: EventBus = EventBus.getDefault()

    /**
     * Order matters here: scrollToId must be read before initRefresh decides on load-more, and
     * name must be set before initGreet and initHeadView put it on screen.
     */
    override fun initView() {
        scrollToId = intent.getStringExtra("scroll_to_id") ?: ""
        lastReadSessionIndex = ChatDataUtil.getLastSessionIndex(toUserId)
        // Registered before any request is sent, so socket replies delivered through the bus
        // cannot arrive before this activity subscribes.
        eventBus.register(this)
        name = intent.getStringExtra("chat_name") ?: ""
        // Stored so other code can tell which chat is open; onDestroy removes this key together
        // with "chat_peer_id".
        saveSpString(this, "chat_user_id", toUserId)
        initGreet()
        initRefresh()
        initHeadView()
        initInputBox()
        initRecyclerView()
        // 读取输入框草稿
        val draftContent = DraftUtil.get(toUserId)
        // A saved draft is put back with no mentions or tags (the two empty lists), and the send
        // button is shown because the box is no longer empty.
        if (!draftContent.isNullOrEmpty()) {
            CommunityTextUtil.handleText(
                bind.chatMsgInputBox.editTextBox,
                draftContent,
                emptyList(),
                emptyList()
            )
            bind.chatMsgInputBox.showSend()
        }
    }

    /**
     * Sets up the bar shown when the user may not message this person: one action follows them,
     * the other hides the contact and clears its messages.
     */
    private fun initGreet() {
        bind.apply {
            tvTip.text = String.format(getString(R.string.follow_tip), name)
            tvFollow.setOnClickListener {
                val map = mapOf(
                    "userId" to toUserId
                )
                // Follow request with a blocking dialog; GreetFollowListener handles the reply
                // with both the binding and the activity.
                NetWork.postLangIdToken(
                    Http.COMMUNITY_FOLLOW,
                    map,
                    this@PrivateChatActivity,
                    GreetFollowListener(this, this@PrivateChatActivity),
                    RequestState.STATE_DIALOG
                )
            }
            tvDelete.setOnClickListener {
                // The contact id only exists after the status reply, so before that the delete
                // button does nothing.
                if (chatStatus?.contact_id === null) return@setOnClickListener
                val map = mapOf(
                    "contactId" to chatStatus?.contact_id!!,
                    "is_hidden" to "1",
                    "clear_message" to "1"
                )
                NetWork.postLangIdToken(
                    "/chat/contact/setting",
                    map,
                    this@PrivateChatActivity,
                    GreetResponseListener(this@PrivateChatActivity),
                    RequestState.STATE_DIALOG
                )
            }
        }
    }

    /**
     * Wires the header: name and avatar, back, leaving multi-select, opening settings, deleting
     * selected rows and opening the peer's profile.
     */
    private fun initHeadView() {
        bind.apply {
            showName()
            loadRoundPicture(ivHead, avatar)
            ivBack.setOnClickListener {
                finish()
            }
            // Leaves multi-select mode: clears the selection, turns off choice mode and brings the
            // input box back.
            tvCancel.setOnClickListener {
                tvCancel.visibility = View.GONE
                multiplyLayout.visibility = View.GONE
                chatAdapter.selectMap.clear()
                chatAdapter.isMultipleChoice = false
                chatMsgInputBox.visibility = View.VISIBLE
            }
            ivDot.setOnClickListener {
                // Contact and peer ids are null if the status reply has not arrived, and the
                // settings screen then receives nulls.
                val bundle = bundleOf(
                    "chat_name" to name,
                    "chat_contact_id" to chatStatus?.contact_id,
                    "chat_peer_id" to chatStatus?.peer_id
                )
                startActivity(
                    this@PrivateChatActivity,
                    ChatSetActivity::class.java,
                    bundle
                )
            }
            // Sends a delete request for the selected message ids over the socket. This handler
            // does not remove rows itself; rows disappear when the "privateChat:deleteMessage"
            // event reaches onEvent. chatStatus!! throws if the status never arrived.
            ivDelete.setOnClickListener {
                ivDelete.visibility = View.GONE
                tvCancel.visibility = View.GONE
                chatMsgInputBox.visibility = View.VISIBLE
                if (chatAdapter.selectMap.isNotEmpty()) {
                    val idList = chatAdapter.selectMap.values.map { it.id }
                    chatAdapter.selectMap.clear()
                    chatAdapter.isMultipleChoice = false
                    ChatWebSocketManager.privateDeletePicture(
                        idList,
                        chatStatus!!.contact_id,
                        "delete"
                    )
                }
            }
            // Debounce: lastClickTime is updated on every tap, ignored ones too. Taps at 5000,
            // 5600 and 6200 ms open the profile once, because each later tap is only 600 ms after
            // the one before.
            ivHead.setOnClickListener(object : View.OnClickListener {
                private val lastClickTime = Ref.LongRef()
                override fun onClick(v: View) {
                    if (System.currentTimeMillis() - lastClickTime.element > 1000) {
                        startActivity(
                            this@PrivateChatActivity,
                            UserDetailActivity::class.java,
                            bundleOf(
                                "community_user_id" to toUserId,
                                "report" to true
                            )
                        )
                    }
                    lastClickTime.element = System.currentTimeMillis()
                }
            })
        }
    }

    /**
     * Connects the input box to the socket, the pickers, calls and payment screens; it also sets
     * the placeholder and upload callbacks for voice.
     */
    private fun initInputBox() {
        bind.apply {
            chatMsgInputBox.setFaceData()
            chatMsgInputBox.isShowPay(true)
            chatMsgInputBox.isShowRedPacket(true)
            chatMsgInputBox.onOperationListener = object : OnOperationListener {
                // 发送消息
                override fun send(content: String) {
                    // Blank text is dropped. Text over 500 characters is refused with a popup
                    // quoting the limit, so the socket never sees an oversized message.
                    if (content.isBlank()) {
                        return
                    }
                    if (content.length > 500) {
                        showMessagePopup(
                            String.format(
                                getString(R.string.chat_room_input_too_long),
                                "500"
                            )
                        )
                        return
                    }
                    // Any exception while building or sending is caught and dropped. The whole
                    // send is also skipped when chatStatus is null, and the text then stays in the
                    // box.
                    try {
                        chatStatus?.let {
                            // One uuid is shared by the request and its placeholder. For example
                            // "privateSendText-42^abc" lets the newMessage branch see "^" and user
                            // id 42 and replace the matching placeholder.
                            val uuid = UUID.randomUUID().toString()
                            // A user who can message sends to the contact id, quoting the attached
                            // message when a popup is set. Otherwise the text goes out as a
                            // greeting addressed by toUserId, with the "privateSendGreet" prefix.
                            if (chatStatus!!.can_send_message) {
                                if (attachPopup == null) {
                                    ChatWebSocketManager.operate(
                                        "message",
                                        createJsonObj(
                                            "method" to "privateChat:sendMessage",
                                            "requestId" to "privateSendText-${communityUser.id}^${uuid}",
                                            "contactId" to it.contact_id,
                                            "contentType" to "0",
                                            "content" to content,
                                        )
                                    )
                                } else {
                                    ChatWebSocketManager.operate(
                                        "message",
                                        createJsonObj(
                                            "method" to "privateChat:sendMessage",
                                            "requestId" to "privateSendText-${communityUser.id}^${uuid}",
                                            "contactId" to it.contact_id,
                                            "contentType" to "0",
                                            "content" to content,
                                            "quoteMessageId" to attachPopup!!.quoteMsgId
                                        )
                                    )
                                }
                                // The placeholder's id is the full requestId, so the echo's
                                // request_id can find it.
                                textPlaceholder("privateSendText-${communityUser.id}^${uuid}", content)
                            } else {
                                ChatWebSocketManager.operate(
                                    "message",
                                    createJsonObj(
                                        "method" to "privateChat:sendMessage",
                                        "requestId" to "privateSendGreet-${communityUser.id}^${uuid}",
                                        "toUserId" to toUserId,
                                        "contentType" to "0",
                                        "content" to content,
                                    )
                                )
                                textPlaceholder("privateSendGreet-${communityUser.id}^${uuid}", content)
                            }
                            attachPopup = null
                        }
                    } catch (e: Exception) {
                    }
                }

                // 发送表情
                override fun selectFace(bean: FaceBean.DataBean.FacesBean) {

                    // Stickers with isSingle 0 are inserted into the text box as inline faces. Any
                    // other value is sent at once as content type 8, whose content is a JSON array
                    // holding the media id.
                    if (bean.isSingle == 0) {
                        ChatFaceUtil.handleInputFace(bind.chatMsgInputBox.editTextBox, bean)
                    } else {
                        val json = JSONObject()
                        json.put("method", "privateChat:sendMessage")
                        // This requestId has no "^", so the server's echo is added as a new row
                        // rather than replacing anything, and no placeholder is shown.
                        json.put("requestId", "privateSendSticker")
                        json.put("contactId", chatStatus?.contact_id)
                        json.put("contentType", 8)
                        val jsonArray = JSONArray()
                        jsonArray.put(bean.media_id)
                        json.put("content", jsonArray)
                        ChatWebSocketManager.operate("message", json)
                        bind.rvChat.postDelayed({
                            bind.rvChat.scrollToBottom()
                        }, 300)
                    }
                }

                // 功能选择
                override fun selectFunction(type: Int) {
                    // Type codes used: 0 album, 1 camera, 3 call, 4 file, 5 pay, 6 transfer, 7
                    // gift, 8 prezzie; any other code does nothing. Nothing runs until the status
                    // reply has set chatStatus.
                    if (chatStatus == null) return
                    when (type) {
                        // 相册
                        0 -> {
                            // Result code 1 builds placeholders and pushes one uuid per item;
                            // result code 0 queues the files. uploadFile takes uuids from uuidList
                            // in order, so the uuids for a batch must be pushed before its uploads
                            // start.
                            VideoUtil.selectImageAndVideo(this@PrivateChatActivity) { resultList, resultCode ->
                                when (resultCode) {
                                    0 -> {
                                        addItemToUploadList(resultList)
                                    }
                                    1 -> {
                                        imageAndVideoPlaceholder(resultList)
                                    }
                                }
                            }
                        }
                        // 相机
                        1 -> {
                            VideoUtil.takeImageAndVideo(this@PrivateChatActivity) { resultList, resultCode ->
                                when (resultCode) {
                                    0 -> {
                                        addItemToUploadList(resultList)
                                    }
                                    1 -> {
                                        imageAndVideoPlaceholder(resultList)
                                    }
                                }
                            }
                        }
                        // 音视频通话
                        3 -> {
                            // Only one private call at a time: the shared isPrivateInCall flag
                            // blocks a second call until other code clears it.
                            if (isPrivateInCall) {
                                showMessagePopup(getString(R.string.already_in_call))
                            } else {
                                XPopup.Builder(this@PrivateChatActivity)
                                    .asCustom(CallKitPopup(this@PrivateChatActivity).apply {
                                        onClick = {
                                            prepareId = "1-" + System.currentTimeMillis() + "-${communityUser.id}"
                                            val peerId = chatStatus?.peer_id ?: ""
                                            val map = mutableMapOf(
                                                "event" to "create",
                                                "peerId" to peerId,
                                                "prepareId" to prepareId
                                            )
                                            when (it) {
                                                TUICallDefine.MediaType.Audio -> { map["type"] = "audio"}
                                                TUICallDefine.MediaType.Video -> { map["type"] = "video"}
                                                else -> { }
                                            }
                                            NetWork.postLangIdToken(
                                                "/chat/livechat/userEventCallback",
                                                map,
                                                this@PrivateChatActivity,
                                                CallClickDataListener(),
                                                RequestState.STATE_REFRESH
                                            )
                                            TUICallKit.createInstance(this@PrivateChatActivity).call(toUserId, it)
                                            isPrivateInCall = true
                                        }
                                    }).show()
                            }
                        }
                        // 文件选择
                        4 -> {
                            // Opens the file picker; fileLauncher handles the result.
                            fileLauncher.launch(newIntent(this@PrivateChatActivity, FileSelectActivity::class.java))
                        }
                        5 -> {
                            startActivity(
                                this@PrivateChatActivity,
                                PayIndexActivity::class.java
                            )
                        }
                        6 -> {
                            // Transfer opens only when both the peer id and the payee's external
                            // id are known.
                            val peerId = chatStatus?.peer_id
                            val payeeId = chatStatus?.to_user_ex_id
                            if (peerId != null && payeeId != null) {
                                startActivity(
                                    this@PrivateChatActivity,
                                    CommunityTransferActivity::class.java,
                                    bundleOf(
                                        "payee_id" to payeeId,
                                        "payee_name" to name,
                                        "payee_peer_id" to peerId
                                    )
                                )
                            }
                        }
                        7 -> {
                            // With verification already known and a non-zero packet limit, the
                            // send screen opens directly. Otherwise the gift index is fetched, and
                            // getGiftIndexSuccess fills GiftUtil and opens the same screen.
                            if (GiftUtil.isKYC && GiftUtil.maxPacketQty != 0) {
                                val peerId = chatStatus?.peer_id
                                if (peerId != null) {
                                    startActivity(
                                        this@PrivateChatActivity,
                                        SendGiftActivity::class.java,
                                        bundleOf(
                                            "from" to 2,
                                            "chat_peer_id" to peerId,
                                            "gift_max_count" to GiftUtil.maxPacketQty
                                        )
                                    )
                                }
                            } else {
                                giftPresenter.getGiftIndex()
                            }
                        }
                        8 -> {
                            val peerId = chatStatus?.peer_id
                            // Sender name comes from the stored community user, the receiver name
                            // from this chat. from_avatar is the avatar passed in for this chat.
                            val bundle = bundleOf(
                                "from" to 1,
                                "user_id" to toExUserId,
                                "chat_peer_id" to peerId,
                                "from_name" to communityUser.name,
                                "to_name" to name,
                                "from_avatar" to avatar
                            )
                            startActivity(this@PrivateChatActivity,
                                ChatPrezzieActivity::class.java,
                                bundle
                            )
                        }
                    }

                }

                // 取消引用
                override fun cancelQuote() {
                    // Only the quote id is cleared; attachPopup stays non-null, so the next text
                    // still takes the quoting branch, with an empty quoteMessageId.
                    attachPopup?.quoteMsgId = ""
                }

                // 滚动到底部
                override fun setSelection() {
                    // Same 300 ms delayed scroll used after every local insert in this class.
                    rvChat.postDelayed({
                        rvChat.scrollToBottom()
                    }, 300)
                }

                // 滚动到底部
                override fun showFunction() {
                    rvChat.postDelayed({
                        rvChat.scrollToBottom()
                    }, 300)
                }

                // 获取管理员状态
                override fun getAdminStatus(): Int {
                    // Fixed answers for a private chat: admin status 0 and speak status 1 are
                    // always returned to the input box.
                    return 0
                }

                override fun getSpeakStatus(): Int {
                    return 1
                }
            }
            // Voice flow: a placeholder appears first under a uuid. After upload succeeds, the
            // voice id is sent as content type 4 with the same uuid in the requestId, so the echo
            // replaces that placeholder. A failed upload removes the placeholder.
            chatMsgInputBox.onUploadAudioListener = object : OnUploadAudioListener {
                override fun onUploadSuccess(
                    uuid: String,
                    voiceId: String
                ) {
                    ChatWebSocketManager.operate(
                        "message",
                        createJsonObj(
                            "method" to "privateChat:sendMessage",
                            "contactId" to chatStatus!!.contact_id,
                            "requestId" to "privateSendVoice-${communityUser.id}^${uuid}",
                            "contentType" to 4,
                            "content" to voiceId,
                        )
                    )
                }

                override fun onShowPlaceholder(uuid: String, time: Int) {
                    voicePlaceholder(uuid, time)
                }

                override fun onRemovePlaceholder(uuid: String) {
                    chatAdapter.removePlaceholder(uuid)
                }
            }
        }
    }

    /**
     * Only starts uploadFile when the queue was empty. If an upload is already running, the new
     * items just join the queue, and nextFile reaches them in turn.
     */
    private fun addItemToUploadList(dataList: List<Any>) {
        if (uploadList.isEmpty()) {
            uploadInsert(dataList)
            uploadFile()
        } else {
            uploadInsert(dataList)
        }
    }

    // 上传类型：1 图片，10 视频，11 文件
    private fun uploadInsert(fileList: List<Any>) {
        fileList.forEach {
            if (it is File) {
                uploadList.add(it to 11)
            } else if (it is LocalFile) {
                uploadList.add(it to if (it.isImage) 1 else 10)
            }
        }
    }

    /**
     * Pull-down loads older history before the first loaded row; load-more loads newer history
     * after the last row. Load-more starts enabled only when the chat was opened at a specific
     * message.
     */
    private fun initRefresh() {
        bind.apply {
            refresh.setEnableLoadMore(scrollToId.isNotEmpty())
            refresh.setRefreshHeader(ChatLoading(this@PrivateChatActivity))
            refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // A pull-down during a running refresh is ignored. With no rows yet there is
                    // no index to page from, so the refresh indicator is just closed.
                    if (isListRefreshing) return
                    if (chatAdapter.dataList.isEmpty()) {
                        refresh.finishAction()
                    } else {
                        val firstItem = chatAdapter.dataList.first()
                        isListRefreshing = true
                        // With the default isRefresh this asks for the page ending at the oldest
                        // loaded index, for example lastMessageIndex=120.
                        getMsg("lastMessageIndex=${firstItem.session_index}")
                    }
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    if (chatAdapter.dataList.isEmpty()) {
                        refresh.finishLoadMore()
                    } else {
                        val lastItem = chatAdapter.dataList.last()
                        // isRefresh false makes getMsg add order=asc&indexWhere=gt, fetching
                        // messages after the newest loaded index.
                        getMsg("lastMessageIndex=${lastItem.session_index}", false)
                    }
                }
            })
        }
    }

    /**
     * Shows the cached rows for this user at once and scrolls to the bottom. The first successful
     * history load then empties and replaces them while isFirstLoad is true.
     */
    private fun initRecyclerView() {
        bind.apply {
            val layoutManager = CenterLayoutManager(this@PrivateChatActivity)
            rvChat.layoutManager = layoutManager
            chatAdapter.otherId = toUserId
            rvChat.adapter = chatAdapter
            val data = ChatDataUtil.getData(toUserId)
            if (data.isNotEmpty()) {
                chatAdapter.setMsg(data)
                rvChat.post {
                    rvChat.scrollToBottom()
                }
            }
            rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // On idle, the unread badge hides once the first visible row is the last
                    // stored read message. Dragging and settling mark the scroll as user-driven.
                    scroll = when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            if (tvUnread.visibility == View.VISIBLE) {
                                val firstItem = layoutManager.findFirstVisibleItemPosition()
                                val item = chatAdapter.dataList[firstItem].session_index
                                if (item.toLong() == (lastReadSessionIndex)) {
                                    tvUnread.visibility = View.GONE
                                }
                            }
                            false
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> true
                        else -> false
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // While scrolling with position 0 on screen and its top flush with the list
                    // top, an older page is requested.
                    if (scroll && layoutManager.findFirstVisibleItemPosition() == 0) {
                        val first = rvChat.getChildAt(0)
                        if (first != null) {
                            if (first.top == 0) {
                                refresh.autoRefresh()
                            }
                        }
                        // Nested inside the first check, so load-more fires only when position 0
                        // is visible, the last adapter position is visible, and the child at the
                        // last data index sits exactly at the list's bottom edge.
                        if (chatAdapter.dataList.isNotEmpty()) {
                            if (layoutManager.findLastVisibleItemPosition() == chatAdapter.itemCount - 1) {
                                val lastItem = rvChat.getChildAt(chatAdapter.dataList.lastIndex)
                                if (lastItem != null) {
                                    if (lastItem.bottom == rvChat.height) {
                                        refresh.autoLoadMore()
                                    }
                                }
                            }
                        }
                    }
                }
            })
            // Returning false lets the list still handle the touch after the keyboard is hidden.
            rvChat.setOnTouchListener { _, _ ->
                if (isHideKeyboard) {
                    chatMsgInputBox.hideKeyboard()
                } else {
                    chatMsgInputBox.postDelayed({
                        isHideKeyboard = true
                    }, 500)
                }
                false
            }
        }
    }

    /**
     * Only the status request is sent here; history, the UI state and the chat-active notice all
     * wait for its reply in onEvent.
     */
    override fun initData() {
        activeRoom()
    }

    override fun initListener() {
        bind.apply {
            ivForward.setOnClickListener {
                val forwardPopup = ForwardPopup(this@PrivateChatActivity).apply {
                    setOnForwardClick {
                        // For forward mode "1", a selected content type 5 message whose level is 5
                        // or more blocks the whole forward. The early return leaves selection mode
                        // on screen.
                        if (it == "1") {
                            chatAdapter.selectMap.forEach { (_, msg) ->
                                if (msg.content_type == 5) {
                                    val data = JSONObject(msg.content)
                                    if (!data.isNull("level") && data.getInt("level") >= 5) {
                                        showMessagePopup(getString(R.string.chat_item_can_not_forward))
                                        return@setOnForwardClick
                                    }
                                }
                            }
                        }
                        tvCancel.visibility = View.GONE
                        progressBar.visibility = View.GONE
                        multiplyLayout.visibility = View.GONE
                        ivDot.visibility = View.VISIBLE
                        chatMsgInputBox.visibility = View.VISIBLE
                        // Ids are collected before the selection is cleared. Mode "1" maps to
                        // forward_type "1" only for more than one id, so a single message always
                        // goes as "0".
                        val idList = chatAdapter.selectMap.values.map { it.id }
                        chatAdapter.isMultipleChoice = false
                        chatAdapter.selectMap.clear()
                        if (idList.isNotEmpty()) {
                            val bundle = bundleOf(
                                "share_type" to "share_type_forward",
                                "forward_from_name" to "$name,${communityUser.name}",
                                "chat_peer_id" to chatStatus?.peer_id,
                                "forward_id_list" to idList.toJson(),
                                "forward_type" to if (it == "1" && idList.size != 1) "1" else "0"
                            )
                            startActivity(
                                this@PrivateChatActivity,
                                SelfShareActivity::class.java,
                                bundle
                            )
                        }
                    }
                }
                XPopup.Builder(this@PrivateChatActivity)
                    .asCustom(forwardPopup)
                    .show()
            }
            tvUnread.setOnClickListener(object : View.OnClickListener {
                private val lastClickTime = Ref.LongRef()
                override fun onClick(v: View) {
                    if (System.currentTimeMillis() - lastClickTime.element > 1000) {
                        // More than 50 unread: history is reloaded around the oldest loaded row
                        // behind a dialog. isFirstLoad is set false so the adapter is not emptied
                        // first. scrollToId can be cleared at once because the query string was
                        // already built.
                        if (unreadCount > 50) {
                            scrollToId = chatAdapter.dataList.first().id
                            isFirstLoad = false
                            getMsg("scrollToMessageId=$scrollToId", state = RequestState.STATE_DIALOG)
                            scrollToId = ""
                        } else {
                            // Otherwise it scrolls back by the unread count; with 60 rows and 20
                            // unread it goes to position 40.
                            bind.rvChat.smoothScrollToPosition(chatAdapter.dataList.size - unreadCount.toInt())
                            ivDot.visibility = View.VISIBLE
                        }
                    }
                    lastClickTime.element = System.currentTimeMillis()
                }
            })

            // Any non-zero keyboard height scrolls the list to the bottom once the keyboard has
            // changed the layout.
            KeyboardUtils.registerSoftInputChangedListener(window) {
                if (it != 0) {
                    rvChat.post {
                        rvChat.scrollToBottom()
                    }
                }
            }
        }
    }

    // 文字占位
    private fun textPlaceholder(msgId: String, msg: String) {
        val dataBean = MsgDataBean().apply {
            id = msgId
            this.content = msg
            talker_id = communityUser.id
            talker_name = communityUser.name
            talker_avatar = communityUser.avatar
            content_type = -1
            is_master = 0
            is_admin = 0
        }
        chatAdapter.addMsg(dataBean)
        bind.rvChat.postDelayed({
            bind.rvChat.scrollToBottom()
        }, 300)
    }

    // 语音占位
    private fun voicePlaceholder(uuid: String, time: Int) {
        val dataBean = MsgDataBean().apply {
            id = "privateSendVoice-${communityUser.id}^${uuid}"
            talker_id = communityUser.id
            talker_name = communityUser.name
            talker_avatar = communityUser.avatar
            content_type = -3
            content = time.toString()
            is_master = 0
            is_admin = 0
        }
        chatAdapter.addMsg(dataBean)
        bind.rvChat.postDelayed({
            bind.rvChat.scrollToBottom()
        }, 300)
    }

    // 图片占位
    private fun imagePlaceholder(uuid: String, file: File) {
        val dataBean = MsgDataBean().apply {
            id = "roomUploadPicture-${communityUser.id}^${uuid}"
            talker_id = communityUser.id
            talker_name = communityUser.name
            talker_avatar = communityUser.avatar
            content_type = -2
            this.content = file.path
            is_master = 0
            is_admin = 0
        }
        chatAdapter.addMsg(dataBean)
        bind.rvChat.postDelayed({
            bind.rvChat.scrollToBottom()
        }, 300)
    }

    /**
     * Adds one uuid per file in the same order that uploadInsert later queues the files, which
     * keeps each upload paired with its placeholder. Size is stored as the byte length in text.
     */
    private fun documentPlaceholder(resultList: List<File>) {
        resultList.forEach { file ->
            val uuid = UUID.randomUUID().toString()
            uuidList.add(uuid)
            val dataBean = MsgDataBean().apply {
                id = "groupFileUpload-${communityUser.id}^${uuid}"
                talker_id = communityUser.id
                talker_name = communityUser.name
                talker_avatar = communityUser.avatar
                content_type = -5
                localFile = mapOf(
                    "name" to file.name,
                    "size" to file.length().toString()
                )
                is_master = 0
                is_admin = 0
            }
            chatAdapter.addMsg(dataBean)
            bind.rvChat.postDelayed({
                bind.rvChat.scrollToBottom()
            }, 300)
        }
    }

    // 视频占位
    private fun videoPlaceholder(uuid: String, file: LocalFile) {
        val dataBean = MsgDataBean().apply {
            id =
                "roomUploadVideo-${communityUser.id}^${uuid}"
            talker_id = communityUser.id
            talker_name = communityUser.name
            talker_avatar = communityUser.avatar
            content_type =
                -4
            this.localFile = mapOf(
                "path" to file.path,
                "duration" to (file.duration / 1000).toString()
            )
            is_master = 0
            is_admin = 0
        }
        chatAdapter.addMsg(dataBean)
        bind.rvChat.postDelayed({
            bind.rvChat.scrollToBottom()
        }, 300)

    }

    /**
     * A uuid is pushed for every item, even one whose null path yields no placeholder, or one that
     * is neither image nor video. uploadInsert still queues all of them, so the uuid order stays
     * aligned with the upload order.
     */
    private fun imageAndVideoPlaceholder(resultList: List<LocalFile>) {
        resultList.forEach {
            val uuid = UUID.randomUUID().toString()
            uuidList.add(uuid)
            if (it.isImage) {     // 图片情况
                it.path?.let { path ->
                    imagePlaceholder(uuid, File(path))
                }
            } else if (it.isVideo) {
                videoPlaceholder(uuid, it)
            }
        }
    }

    /**
     * Upload queue: the head is the item in progress and is removed only by nextFile. uuidList
     * runs in parallel, but uploadFile removes its head when an upload starts.
     */
    private val uploadList = ArrayList<Pair<Any, Int>>()
    private val uuidList = ArrayList<String>()

    /**
     * Path of the upload in progress. A timeout runnable acts only while this still matches its
     * own file.
     */
    private var uploadPath = ""
    private var uploadRunnable: Runnable? = null
    /**
     * Main-thread handler used for upload timeouts.
     */
    internal val handler by lazy { Handler(mainLooper) }

    /**
     * Starts the head of the queue without removing it. Videos also get compression parameters
     * from VideoUtil and a 60 s timeout instead of 30 s.
     */
    private fun uploadFile() {
        if (uploadList.isEmpty()) return
        var file: File? = null
        // 压缩
        var compressionSize = 0
        var compressedCount = 0
        var timeOut = 30000L
        val data = uploadList[0].first
        val type = uploadList[0].second
        // The uuid is taken even when the item is then skipped, so every queued item uses up
        // exactly one uuid.
        val uuid = uuidList.removeAt(0)
        when (type) {
            11 -> {
                file = data as File
            }
            1 -> {
                val path = (data as LocalFile).path
                // A missing path skips to the next file and removes this item's placeholder.
                if (path == null) {
                    nextFile()
                    chatAdapter.removePlaceholder(uuid)
                    return
                } else {
                    file = File(path)
                }
            }
            10 -> {
                val path = (data as LocalFile).path
                if (path == null) {
                    nextFile()
                    chatAdapter.removePlaceholder(uuid)
                    return
                } else {
                    file = File(path)
                    val pair = VideoUtil.sizeConvert(path)
                    compressionSize = pair.first
                    compressedCount = pair.second
                    timeOut = 60000L
                }
            }
        }
        if (file == null) {
            nextFile()
            chatAdapter.removePlaceholder(uuid)
        } else {
            uploadPath = file.path
            // If neither an answer nor nextFile arrives within the timeout, the placeholder is
            // dropped and the queue moves on. nextFile cancels this runnable, and the path check
            // stops a late run from touching a newer upload.
            uploadRunnable = Runnable {
                if (uploadPath == file!!.path) {
                    chatAdapter.removePlaceholder(uuid)
                    nextFile()
                }
            }
            handler.postDelayed(uploadRunnable!!, timeOut)
            // The boolean argument flags images (type 1). For videos the duration is passed in
            // whole seconds; other types pass 0.
            NetWork.postFile(
                file,
                this,
                UploadDataListener(type, this, uuid),
                RequestState.STATE_REFRESH,
                type == 1,
                if (type == 10) ((data as LocalFile).duration / 1000).toInt() else 0,
                compressionSize,
                compressedCount
            )
        }
    }

    /**
     * Cancels the pending timeout, drops the finished head and starts the next item. With [A, B]
     * it removes A and uploads B; with [B] it removes B and stops.
     */
    internal fun nextFile() {
        if (uploadRunnable != null) handler.removeCallbacks(uploadRunnable!!)
        if (uploadList.isNotEmpty()) {
            uploadList.removeAt(0)
            if (uploadList.isNotEmpty()) {
                uploadFile()
            }
        }
    }

    /**
     * Sends the status request straight on the socket. The reply is recognised in onEvent by the
     * "selfChatStatus" requestId appearing in its text.
     */
    private fun activeRoom() {
        val json = JSONObject()
        json.put("method", "privateChat:status")
        json.put("toUserId", toUserId)
        json.put("requestId", "selfChatStatus")
        ChatWebSocketManager.getSocket().emit("message", json)
    }

    /**
     * In audio mode 3, a 16 px earpiece icon is appended after the name in the title.
     */
    internal fun showName() {
        val audioMode = getSpInt(this, "audio_mode", 0)
        val span = SimplifySpanBuild(name)
        if (audioMode == 3) {
            val drawable = ImageUtils.getBitmap(R.drawable.title_audio_earpiece)
            val image = SpecialImageUnit(this, drawable, 16.pxi, 16.pxi).setGravity(2)
            span.append(image)
        }
        bind.tvName.text = span.build()
    }

    /**
     * sessionIndex is a ready query fragment such as "lastMessageIndex=120",
     * "scrollToMessageId=abc" or "". With no chatStatus there is no contact id, so the request is
     * skipped and the refresh state reset.
     */
    internal fun getMsg(sessionIndex: String, isRefresh: Boolean = true, state: RequestState = RequestState.STATE_REFRESH, scrollToSessionIndex: String = "") {
        if (chatStatus == null) {
            isListRefreshing = false
            bind.refresh.finishRefresh()
            return
        }
        val order = if (isRefresh) "" else "&order=asc&indexWhere=gt"
        // Example: lastMessageIndex=120&contactId=7&order=asc&indexWhere=gt&size=50 for a
        // load-more; a refresh leaves out the order part. Pages hold 50 messages.
        val url = "/chat/private/history?$sessionIndex&contactId=${chatStatus!!.contact_id}$order&size=50"
        NetWork.getLangIdToken(url, this, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                isListRefreshing = false
                bind.refresh.finishAction()
                try {
                    val jsonToBean = FastJsonUtils.getJsonToBean(data, MsgBean::class.java)
                    if (jsonToBean.isSuccess) {
                        if (isFirstLoad) {
                            chatAdapter.emptyData()
                        }
                        if (isRefresh) {
                            if (jsonToBean.data.isEmpty()) {
                                // An empty older page means there is nothing further back, so
                                // pull-down is turned off for good.
                                bind.refresh.setEnableRefresh(false)
                            }
                            // Content type 2 rows whose content is "coinPair" are dropped. The
                            // rest is reversed before loading, and the loop below compares each
                            // item with the one before it in this reversed order.
                            val list = jsonToBean.data.filterNot {
                                it.content_type == 2 && it.content == "coinPair"
                            }.reversed()
                            for (i in list.indices) {
                                val item = list[i]
                                // Types missing from SUPPORT_ARRAY are shown as plain text with
                                // the "not supported" string.
                                if (!MsgDataBean.SUPPORT_ARRAY.contains(item.content_type)) {
                                    item.content_type = 0
                                    item.content = getString(R.string.chat_item_not_support)
                                }
                                if (i != 0) {
                                    // A time label appears when the gap is at least 300
                                    // created_time units: 1000 then 1250 gives none, 1000 then
                                    // 1300 gives one. The first item always shows its time.
                                    item.showTime = item.created_time - list[i - 1].created_time >= 5 * 60
                                } else {
                                    list[0].showTime = true
                                }
                            }
                            chatAdapter.loadMsg(list)
                            if (isFirstLoad) {
                                bind.progressBar.visibility = View.GONE
                                bind.ivDot.visibility = View.VISIBLE
                                bind.rvChat.postDelayed({
                                    bind.rvChat.scrollToBottom()
                                }, 300)
                                // Unread count from the stored index: stored 100 and newest 130
                                // give 30, which is above 10 and shows the badge. The newest index
                                // is then stored as read either way.
                                if (chatAdapter.dataList.isNotEmpty()) {
                                    val item = ChatDataUtil.getLastSessionIndex(toUserId)
                                    val chatItem = chatAdapter.dataList.last().session_index
                                    val last = chatItem.toLong()
                                    if (item != -1L) {
                                        unreadCount = last - item
                                        if (unreadCount > 10) {
                                            bind.tvUnread.visibility = View.VISIBLE
                                            bind.tvUnread.text = String.format(getString(R.string.unread_count), unreadCount.toString())
                                        } else {
                                            bind.tvUnread.visibility = View.GONE
                                        }
                                    }
                                    ChatDataUtil.setLastSessionIndex(toUserId, last)
                                }
                            }
                            if (scrollToSessionIndex.isNotEmpty()) {
                                val index = chatAdapter.dataList.indexOfFirst { it.session_index == scrollToSessionIndex }
                                if (index != -1) {
                                    bind.rvChat.post {
                                        bind.rvChat.smoothScrollToPosition(index)
                                    }
                                }
                            }
                            isFirstLoad = false
                            // 跳转到搜索指定位置
                            if (sessionIndex.contains("scroll")) {
                                val index = sessionIndex.split("=")[1]
                                val indexOfFirst = chatAdapter.dataList.indexOfFirst { it.id == index }
                                if (indexOfFirst != -1) {
                                    bind.rvChat.smoothScrollToPosition(indexOfFirst)
                                }
                                return
                            }
                        } else {
                            // An empty newer page turns off load-more; otherwise the rows are
                            // added at the end.
                            if (jsonToBean.data.isEmpty()) {
                                bind.refresh.setEnableLoadMore(false)
                            } else {
                                chatAdapter.loadNewMsg(jsonToBean.data)
                            }
                        }
                    } else {
                        showMessagePopup(jsonToBean.message)
                    }
                } catch (e: Exception) {
                }
            }

            override fun onError(code: String) {
                isListRefreshing = false
                bind.refresh.finishAction()
                showMessagePopup(code)
            }
        }, state)
    }

    /**
     * Writes the translation into the row at messagePosition, which must point at the row the
     * request came from, then redraws that row.
     */
    internal fun showTranslate(str: String) {
        chatAdapter.dataList[messagePosition].apply {
            translateText = str
        }
        chatAdapter.notifyItemChanged(messagePosition)
        scrollToBottom()
    }

    internal fun showVoiceText(text: String) {
        chatAdapter.dataList[messagePosition].apply {
            voiceText = text
        }
        chatAdapter.notifyItemChanged(messagePosition)
    }

    /**
     * Event bus entry point. With the default subscribe mode it runs on the posting thread, which
     * is why several socket branches wrap their UI work in runOnUiThread.
     */
    @Subscribe
    @Throws(JSONException::class)
    fun onEvent(event: Event) {
        when (event.type) {
            "chat_socket_reconnect" -> {
                // After a reconnect the status is asked for again, but the next reply only clears
                // the flag. The background variant also fetches from the newest loaded index, or
                // with an empty index when no rows exist.
                isWsReconnect = true
                activeRoom()
            }
            "chat_socket_background_reconnect" -> {
                isWsReconnect = true
                activeRoom()
                getMsg("lastMessageIndex=${if (chatAdapter.dataList.isEmpty()) "" else chatAdapter.dataList.last().session_index}")
            }
            // 修改名称或清空聊天记录
            "change_chat_item_data" -> {
                // Settings changes: a new display name redraws the title; CLEAR empties the
                // adapter.
                val data = event.data as ChangeChatData
                when (data.type) {
                    ChatSet.NAME -> {
                        name = data.data
                        showName()
                    }
                    ChatSet.CLEAR -> chatAdapter.emptyData()
                    else -> { }
                }
            }
            "community_follow" -> {
                val pair = event.data as? Pair<*, *>
                if (pair != null) {
                    // pair.first says whether the user now follows the peer. Following opens full
                    // messaging and shows the call button unless the peer is a bot.
                    val isFollow = pair.first as Boolean
                    bind.apply {
                        if (isFollow) {
                            progressBar.visibility = View.GONE
                            greet.visibility = View.GONE
                            ivDot.visibility = View.VISIBLE
                            chatMsgInputBox.visibility = View.VISIBLE
                            chatMsgInputBox.showMore(true)
                            chatStatus?.can_send_message = true
                            chatStatus?.is_my_following = true
                            if (chatStatus?.is_bot == false) chatMsgInputBox.isShowCall(true)
                        } else {
                            ivDot.visibility = View.GONE
                            chatMsgInputBox.showMore(false)
                            scrollToBottom()
                            chatStatus?.can_send_message = false
                            chatStatus?.is_my_following = false
                            chatMsgInputBox.isShowCall(false)
                            // After unfollowing, the greet bar is shown if the peer still follows
                            // the user; otherwise the screen closes. chatStatus!! throws if status
                            // never arrived.
                            if (chatStatus!!.is_my_follower) {
                                greet.visibility = View.VISIBLE
                                chatMsgInputBox.visibility = View.GONE
                            } else {
                                finish()
                            }
                        }
                    }
                }
            }
            // 领取红包成功
            "receive_red_packet_success" -> {
                // Marks the current red packet as received in the stored state and redraws its row
                // if it is loaded.
                ChatDataUtil.saveRedPacketState(toUserId, redPacketItemId, "gift_received")
                val indexOfFirst = chatAdapter.dataList.indexOfFirst { it.id == redPacketItemId}
                if (indexOfFirst != -1) {
                    chatAdapter.notifyItemChanged(indexOfFirst)
                }
            }
            // 搜索定位跳转
            "self_chat_search" -> {
                // A search hit that is already loaded is scrolled to; otherwise history is fetched
                // around it behind a dialog.
                val messageId = event.data as String
                val indexOfFirst = chatAdapter.dataList.indexOfFirst { it.id == messageId }
                if (indexOfFirst != -1) {
                    bind.rvChat.smoothScrollToPosition(indexOfFirst)
                } else {
                    getMsg("scrollToMessageId=$messageId", state = RequestState.STATE_DIALOG)
                }
            }
            "chat_socket_data" -> {
                val pairData = event.data as Pair<String, String>
                if (pairData.first == "message") {
                    bind.apply {
                        val message = pairData.second
                        val obj = JSONObject(message)
                        // Branches match substrings of the raw text in order, so a message
                        // containing "selfChatStatus" is treated as a status reply whatever else
                        // it contains.
                        when {
                            message.contains("selfChatStatus") -> {
                                val jsonToObject = message.toObject(ChatStatusResponse::class.java)
                                toExUserId = jsonToObject.data.to_user_ex_id ?: ""
                                val peerId = jsonToObject.data.peer_id
                                // Replies for another chat are ignored: the peer id must contain
                                // this user's id.
                                if (peerId != null && peerId.contains(toUserId)) {
                                    if (isWsReconnect) {
                                        isWsReconnect = false
                                    } else {
                                        if (obj.getBoolean("success")) {
                                            chatStatus = jsonToObject.data
                                            jsonToObject.data.peer_id?.apply {
                                                saveSpString(this@PrivateChatActivity, "chat_peer_id", this)
                                            }
                                            // The transfer entry is shown only when the peer has
                                            // an external id.
                                            checkTransfer(jsonToObject.data.to_user_ex_id.isNullOrEmpty().not())
                                            // Tells the server the chat is now open, then asks the
                                            // rest of the app to refresh unread state.
                                            ChatWebSocketManager.getSocket().emit(
                                                "message",
                                                createJsonObj(
                                                    "method" to "privateChat:active",
                                                    "contactId" to jsonToObject.data.contact_id,
                                                    "requestId" to "selfChatOn",
                                                )
                                            )
                                            eventBus.post(Event("self_chat_un_read"))
                                            runOnUiThread {
                                                // Opening at a message fetches the page around it
                                                // and keeps the cached rows, since isFirstLoad
                                                // becomes false. Otherwise "" fetches the latest
                                                // page.
                                                val scrollId = if (scrollToId.isEmpty()) "" else {
                                                    isFirstLoad = false
                                                    "scrollToMessageId=$scrollToId"
                                                }
                                                getMsg(scrollId)
                                                scrollToId = ""
                                                val initMessages = jsonToObject.data.init_messages
                                                // The first init message becomes the announcement
                                                // only when it is plain text (content type 0).
                                                if (initMessages.isNullOrEmpty().not() && initMessages!!.first().content_type == 0) {
                                                    tvAnnouncement.visibility = View.VISIBLE
                                                    tvAnnouncement.text = initMessages.first().content
                                                } else {
                                                    tvAnnouncement.visibility = View.GONE
                                                }
                                                // Messaging allowed: full input with the call button
                                                // for non-bots. Otherwise the extra panel and call
                                                // button are hidden, and the text box stays only if
                                                // a greeting is allowed or the user follows the
                                                // peer; else the greet bar replaces it.
                                                if (chatStatus!!.can_send_message) {
                                                    chatMsgInputBox.isShowCall(chatStatus!!.is_bot.not())
                                                    progressBar.visibility = View.GONE
                                                    greet.visibility = View.GONE
                                                    chatMsgInputBox.visibility = View.VISIBLE
                                                    chatMsgInputBox.showMore(true)
                                                    ivDot.visibility = View.VISIBLE
                                                } else {
                                                    chatMsgInputBox.isShowCall(false)
                                                    ivDot.visibility = View.GONE
                                                    chatMsgInputBox.showMore(false)
                                                    if (chatStatus!!.can_say_hello) {                        // 可以发打招呼
                                                        chatMsgInputBox.visibility = View.VISIBLE
                                                        greet.visibility = View.GONE
                                                    } else if (chatStatus!!.is_my_following) {               // 已关注
                                                        chatMsgInputBox.visibility = View.VISIBLE
                                                        greet.visibility = View.GONE
                                                    } else {
                                                        chatMsgInputBox.visibility = View.GONE
                                                        greet.visibility = View.VISIBLE
                                                    }
                                                }
                                            }
                                        } else {
                                            showMessagePopup(obj.getString("message"))
                                        }
                                    }
                                }
                            }
                            message.contains("privateChat:newMessage") -> {
                                // Only messages for the current peer are handled. Their session
                                // index is stored at once, so a message seen in an open chat
                                // counts as read.
                                val jsonToBean = FastJsonUtils.getJsonToBean(message, SelfChatResponse::class.java)
                                if (jsonToBean.peerId == chatStatus?.peer_id) {
                                    val msgItem = jsonToBean.data
                                    if (MsgDataBean.SUPPORT_ARRAY.contains(msgItem.content_type).not()) {
                                        msgItem.content_type = 0
                                        msgItem.content = getString(R.string.chat_item_not_support)
                                    }
                                    ChatDataUtil.setLastSessionIndex(toUserId, msgItem.session_index.toLong())
                                    runOnUiThread {
                                        msgItem.apply {
                                            // Own echoes carry "^" and the user's id in request_id
                                            // and replace the placeholder:
                                            // "privateSendText-42^abc" with user 42 replaces. Any
                                            // other message, or one without request_id, is
                                            // appended.
                                            if (request_id != null) {
                                                if ((request_id!!).contains("^")) {
                                                    if ((request_id!!).contains(communityUser.id)) {
                                                        chatAdapter.replacePlaceholder(msgItem)
                                                    } else {
                                                        chatAdapter.addMsg(msgItem)
                                                    }
                                                } else {
                                                    chatAdapter.addMsg(msgItem)
                                                }
                                            } else {
                                                chatAdapter.addMsg(msgItem)
                                            }
                                        }
                                        // Scrolls only when the user is already near the bottom.
                                        scrollToBottom()
                                    }
                                }
                            }
                            message.contains("privateChat:deleteMessage") -> {
                                if (obj.isNull("peerId").not()) {
                                    val peerId = obj.getString("peerId")
                                    if (peerId == chatStatus?.peer_id) {
                                        runOnUiThread {
                                            // The value field is a JSON array of message id
                                            // strings.
                                            val idList: List<String> = GsonUtils.fromJson(
                                                obj.getString("value"),
                                                object : TypeToken<List<String>>() {}.type
                                            )
                                            chatAdapter.deleteMsg(idList)
                                            // When the id list holds the current last row's id,
                                            // the rest of the app gets a new last message: null
                                            // with the index reset to -1 when a single row is
                                            // left, or the last row and its session index
                                            // otherwise.
                                            if (chatAdapter.dataList.isNotEmpty() && idList.contains(chatAdapter.dataList.last().id)) {
                                                if (chatAdapter.dataList.size == 1) {
                                                    eventBus.post(Event("update_last_message", Pair(toUserId, null)))
                                                    ChatDataUtil.setLastSessionIndex(toUserId, -1)
                                                } else {
                                                    val msgDataBean = chatAdapter.dataList.last()
                                                    eventBus.post(Event("update_last_message", Pair(toUserId, msgDataBean)))
                                                    ChatDataUtil.setLastSessionIndex(toUserId, msgDataBean.session_index.toLong())
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            message.contains("privateChat:updateMessage") -> {
                                if (obj.isNull("peerId").not()) {
                                    val peerId = obj.getString("peerId")
                                    if (peerId == chatStatus?.peer_id) {
                                        // Parsed off the UI thread; the adapter swaps in the
                                        // updated rows on it.
                                        val jsonToList = FastJsonUtils.getJsonToList(obj.getString("value"), MsgDataBean::class.java)
                                        runOnUiThread {
                                            chatAdapter.replaceMsg(jsonToList)
                                        }
                                    }
                                }
                            }
                            message.contains("chatContact:update") -> {
                                val status = chatStatus
                                if (status != null) {
                                    runOnUiThread {
                                        val peerId = obj.getString("peerId")
                                        if (peerId == status.peer_id) {
                                            // The follower flag is flipped on each matching event
                                            // rather than read from the payload. Mutual follow
                                            // shows both the panel and the call button. Follower
                                            // only hides both. Following only shows the panel
                                            // without the call button. Neither leaves the box
                                            // unchanged.
                                            status.is_my_follower = !status.is_my_follower
                                            if (status.is_my_follower && status.is_my_following) {
                                                chatMsgInputBox.showMore(true)
                                                chatMsgInputBox.isShowCall(true)
                                            } else if (status.is_my_follower) {
                                                chatMsgInputBox.showMore(false)
                                                chatMsgInputBox.isShowCall(false)
                                            } else if (status.is_my_following) {
                                                chatMsgInputBox.showMore(true)
                                                chatMsgInputBox.isShowCall(false)
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {
                                // Other replies for this peer, found through "peerId" or else
                                // "data", are checked for failure. The part after "^" in the
                                // requestId names the placeholder to remove, and the server's
                                // message is shown.
                                val data = when {
                                    obj.isNull("peerId").not() -> obj.getString("peerId")
                                    obj.isNull("data").not() -> obj.getString("data")
                                    else -> ""
                                }
                                if (data == chatStatus?.peer_id) {
                                    if (obj.getBoolean("success").not()) {
                                        runOnUiThread {
                                            val requestId = obj.getString("requestId")
                                            if (requestId.contains("^")) {
                                                val msgId = requestId.split("^")[1]
                                                chatAdapter.removePlaceholder(msgId)
                                            }
                                            showMessagePopup(obj.getString("message"))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun checkTransfer(isShowTransfer: Boolean) {
        bind.chatMsgInputBox.isShowTransfer(isShowTransfer)
    }

    /**
     * Follows new content only near the bottom: with 100 rows, a last visible position of 98 gives
     * 2 and scrolls, while 97 gives 3 and stays.
     */
    internal fun scrollToBottom() {
        val layoutManager = bind.rvChat.layoutManager as LinearLayoutManager?
        layoutManager?.let {
            val lastItem = it.findLastVisibleItemPosition()
            if (chatAdapter.itemCount - lastItem <= 2) {
                bind.rvChat.scrollToBottom()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first closes an open input panel; only a second back reaches the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && bind.chatMsgInputBox.isShowFragment()) {
            bind.chatMsgInputBox.hideLayout()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // 获取消息id
    override fun getMessageId(): String {
        return messageId
    }

    // 语音转文字请求成功
    override fun voice2TextSuccess(response: VoiceAndTranslateResponse) {
        // Voice text is cached by messageId before it is written into the row.
        VoiceTextUtil.save(messageId, response.data)
        showVoiceText(response.data)
        scrollToBottom()
    }

    // 语音转文字请求失败
    override fun voice2TextFailure(msg: String) {
        showMessagePopup(msg)
    }

    // 翻译请求成功
    override fun translateSuccess(response: VoiceAndTranslateResponse) {
        showTranslate(response.data)
    }

    // 翻译请求失败
    override fun translateFailure(msg: String) {
        showMessagePopup(msg)
    }

    override fun onStop() {
        super.onStop()
        // Stops audio playback when the screen is no longer visible.
        chatAdapter.resetAudio()
    }

    override fun onDestroy() {
        super.onDestroy()
        VideoUtil.cancelCompress()
        // Leaving is announced only if the chat was entered, that is, once chatStatus was set.
        if (chatStatus != null) {
            eventBus.post(Event("close_chat", chatStatus!!.peer_id))
            ChatWebSocketManager.operate(
                "message",
                createJsonObj(
                    "method" to "privateChat:leave",
                    "contactId" to chatStatus!!.contact_id
                )
            )
        }
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        eventBus.unregister(this)
        removeSpData(this, "chat_peer_id", "chat_user_id")
        // Caches at most the newest 50 rows: 120 rows give subList(70, 120). Placeholder rows are
        // filtered out before saving.
        var list = chatAdapter.dataList
        if (list.size > 50) {
            list = list.subList(list.size - 50, list.size)
        }
        val filter = list.filter { !MsgDataBean.PLACEHOLDER_ARRAY.contains(it.content_type) }
        ChatDataUtil.saveData(toUserId, filter)
        // 保存输入框草稿
        val editText = bind.chatMsgInputBox.editTextBox.text.toString()
        // The draft is saved even when empty, which replaces any older draft.
        DraftUtil.save(toUserId, editText)
    }

    override fun getFaceAction(): String {
        return faceActionValue
    }

    override fun getMediaId(): String {
        return mediaIdValue
    }

    override fun manageFaceSuccess(response: ManageFaceResponse) {
        val data = response.data
        // An empty list from the server shows the face_exit message. Otherwise each face is added
        // to the local favourites and the change is broadcast.
        if (data.isEmpty()) {
            showMessagePopup(getString(R.string.face_exit))
        } else {
            showMessagePopup(response.message)
            for (bean in data) {
                ChatFaceUtil.addFavoriteFace(bean)
            }
            eventBus.post(Event("update_favorite_face"))
        }
    }

    override fun manageFaceFailure(msg: String) {
        showMessagePopup(msg)
    }

    override fun getActivityId(): String {
        // Fixed activity id "0" sent with gift index requests.
        return "0"
    }

    override fun getGiftIndexSuccess(response: GiftBoxIndexResponse) {
        val data = response.data
        if (data != null) {
            when (data.checkStatus) {
                // 退回
                -1, 0 -> {
                    // Statuses -1 and 0 clear the cached verification flag and ask the user to
                    // verify.
                    GiftUtil.isKYC = false
                    XPopup.Builder(this).asCustom(AttestPopup(this)).show()
                }
                // 审核中
                1 -> {
                    GiftUtil.isKYC = false
                    showMessagePopup(getString(R.string.gift_attest_wait))
                }
                // 成功
                else -> {
                    // Any other status caches the gift config in GiftUtil. Later gift taps then
                    // open the send screen directly while maxPacketQty is not 0.
                    GiftUtil.checkList = data.checkTypeList
                    GiftUtil.setBackgroundList(data.backgroundImageList)
                    GiftUtil.maxPacketQty = data.maxPacketQty
                    GiftUtil.isKYC = true
                    GiftUtil.setCoinList(data.userCoinList)
                    val peerId = chatStatus?.peer_id
                    if (peerId != null) {
                        startActivity(
                            this,
                            SendGiftActivity::class.java,
                            bundleOf(
                                "from" to 2,
                                "gift_max_count" to data.maxPacketQty,
                                "chat_peer_id" to peerId
                            )
                        )
                    }
                }
            }
        }
    }

    override fun getGiftIndexFailure(msg: String) {
        showMessagePopup(msg)
    }

    // 领取红包
    internal var giftCode = ""
    /**
     * Gift code read by GiftDetailPresenter; it must be set together with the redPacket fields
     * below before the request.
     */
    override fun getCode(): String {
        return giftCode
    }

    override fun getGiftDetailSuccess(response: GiftDetailResponse) {
        val data = response.data
        if (data != null) {
            // Decision order: expired, taken by this user, all taken, not yet taken. Any other
            // flag combination does nothing. Each known outcome stores a state for redPacketItemId
            // so the row can draw it.
            if (data.redPacketInfo.expireFlag == 1) {    // 已过期
                ChatDataUtil.saveRedPacketState(toUserId, redPacketItemId, "gift_expire")
                toGiftStatePage(data.redPacketInfo.code, "gift_expire", data.redPacketInfo.wishWords, redPacketUserName, redPacketUserAvatar)
            } else {
                if (data.userTakeFlag == 1) {         // 我领取
                    ChatDataUtil.saveRedPacketState(toUserId, redPacketItemId, "gift_received")
                    startActivity(
                        this,
                        GiftDetailActivity::class.java,
                        bundleOf("gift_code" to data.redPacketInfo.code)
                    )
                    val indexOfFirst = chatAdapter.dataList.indexOfFirst { it.id == redPacketItemId}
                    if (indexOfFirst != -1) {
                        chatAdapter.notifyItemChanged(indexOfFirst)
                    }
                } else {
                    if (data.redPacketInfo.takeFlag == 1) {    // 已领完
                        ChatDataUtil.saveRedPacketState(toUserId, redPacketItemId, "gift_finish")
                        toGiftStatePage(data.redPacketInfo.code, "gift_finish", data.redPacketInfo.wishWords, redPacketUserName, redPacketUserAvatar)
                    } else if (data.userTakeFlag == 0) {       // 未领取
                        startActivity(
                            this,
                            OpenGiftActivity::class.java,
                            bundleOf("from" to 2, "gift_data" to data.redPacketInfo.toJson())
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens the state page and redraws the packet's row at once, so the newly saved state shows on
     * return.
     */
    internal fun toGiftStatePage(code: String, state: String, title: String, userName: String, userAvatar: String) {
        startActivity(this,
            ChatGiftActivity::class.java,
            bundleOf(
                "gift_code" to code,
                "gift_state" to state,
                "gift_title" to title,
                "gift_send_name" to userName,
                "gift_avatar" to userAvatar
            )
        )
        // 立即刷新红包界面
        val indexOfFirst = chatAdapter.dataList.indexOfFirst { it.id == redPacketItemId}
        if (indexOfFirst != -1) {
            chatAdapter.notifyItemChanged(indexOfFirst)
        }
    }

    override fun getGiftDetailFailure(code: String?, msg: String) {
        showMessagePopup(msg)
    }

    override fun getWalletJWTSuccess(response: WalletJWTResponse) {
        // Signs in to the wallet SDK with the returned JWT. The success path continues in
        // lifecycleScope, so that work is cancelled with the activity.
        ParticleNetwork.login(
            LoginType.JWT,
            response.data.jwt,
            SupportAuthType.ALL.value,
            null,
            object : WebServiceCallback<UserInfo> {
                override fun failure(errMsg: ErrorInfo) {
                    showMessagePopup(errMsg.message)
                }

                override fun success(output: UserInfo) {
                    lifecycleScope.launch { createWalletSuccess() }
                }
            }
        )
    }

    override fun getWalletJWTFailure(msg: String) {
        showMessagePopup(msg)
    }

    override fun getPrezzieCode(): String {
        // Code read by ChatPrezzieDetailPresenter; prezzieCodeStr must be set before the request.
        return prezzieCodeStr
    }

    override fun getPrezzieDetailSuccess(response: ChatPrezzieDetailResponse) {
        val popup = PrezzieStatusPopup(this)
        popup.data = response.data
        popup.from = 1
        XPopup.Builder(this).asCustom(popup).show()
    }

    override fun getPrezzieDetailFailure(msg: String) {
        showMessagePopup(msg)
    }

    // 选择文件后显示占位并上传
    private val fileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            documentPlaceholder(DocumentUtil.selectList)
            addItemToUploadList(DocumentUtil.selectList)
        }
    }

    // 红包数据
    var redPacketItemId = ""
    var redPacketUserName = ""
    var redPacketUserAvatar = ""

    var prezzieCodeStr = ""
}
