/*
 * Runs a group chat screen. It opens the room over the chat socket, waits for the room reply to
 * fill roomData and the user's identity, then loads message history from the /chat/group/history
 * URL into chatAdapter and keeps the list current from socket events delivered through EventBus.
 * Outgoing text, voice, image, video and file messages first appear as local placeholders whose
 * ids embed the user id and a UUID, so the matching socket echo can replace them and a failure
 * reply can remove them. Media and files upload one at a time from a queue guarded by a timeout
 * task. Pinned messages, unread @-mentions, the call bar and gift flows keep their own fields, and
 * the view-interface getters return values stored just before each presenter call.
 */
package com.prinoren.app.chat

import android.app.Activity
import android.os.Handler
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.connect.common.IConnectAdapter
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.zendetor.connect.ParticleConnect
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine
import com.prinoren.app.R
import com.prinoren.app.assets.presenter.WalletJWTPresenter
import com.prinoren.app.assets.view.IWalletJWTView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.ChatAdapter
import com.prinoren.app.chat.adapter.GroupUserAdapter
import com.prinoren.app.chat.adapter.PinMessageAdapter
import com.prinoren.app.chat.custom.ChatBubbleAttachPopup
import com.prinoren.app.chat.custom.ForwardPopup
import com.prinoren.app.chat.entity.GroupAt
import com.prinoren.app.chat.entity.GroupChatRoom
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.chat.presenter.ChatPrezzieDetailPresenter
import com.prinoren.app.chat.presenter.GroupSetPresenter
import com.prinoren.app.chat.presenter.ManageFacePresenter
import com.prinoren.app.chat.presenter.PinMessagePresenter
import com.prinoren.app.chat.presenter.VoiceAndTranslatePresenter
import com.prinoren.app.chat.view.IChatPrezzieDetailView
import com.prinoren.app.chat.view.IGroupSetView
import com.prinoren.app.chat.view.IManageFaceView
import com.prinoren.app.chat.view.IPinMessageView
import com.prinoren.app.chat.view.IVoiceAndTranslateView
import com.prinoren.app.databinding.ActivityGroupChatBinding
import com.prinoren.app.ext.getLauncher
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.ext.toJson
import com.prinoren.app.ext.insertSpannableString
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.gift.presenter.GiftDetailPresenter
import com.prinoren.app.gift.presenter.GiftIndexPresenter
import com.prinoren.app.gift.view.IGiftDetailView
import com.prinoren.app.gift.view.IGiftIndexView
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.Mention
import com.prinoren.app.information.SelfShareActivity
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.utils.DocumentUtil
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import kotlin.jvm.internal.Ref
import android.content.Intent
import android.graphics.Color
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.chat.custom.ChatLoading
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.setDebounceListener
import com.prinoren.app.ext.showStatusBarForResize
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.utils.ChatDataUtil
import com.prinoren.app.utils.CommunityTextUtil
import com.prinoren.app.utils.DraftUtil
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.ResultCallback
import com.zendetor.gui.ParticleWallet
import com.zendetor.network.ParticleNetworkAuth.isLogin
import com.zendetor.network.ParticleNetworkAuth.switchChain
import com.prinoren.app.chat.adapter.OnChatClickListener
import com.prinoren.app.chat.custom.ChatAttachPopupListener
import com.prinoren.app.chat.custom.GifImageLoader
import com.prinoren.app.chat.custom.VideoViewer
import com.prinoren.app.chat.entity.ArticleShareContent
import com.prinoren.app.chat.entity.MsgContentBean
import com.prinoren.app.customView.CenterLayoutManager
import com.prinoren.app.customView.CommonPopup
import com.prinoren.app.customView.HorizontalDecoration
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.scrollToBottom
import com.prinoren.app.gift.GiftDetailActivity
import com.prinoren.app.information.ArticleNewsDetailActivity
import com.prinoren.app.information.DynamicDetailActivity
import com.prinoren.app.information.NewsLetterDetailActivity
import com.prinoren.app.information.response.TagResponse
import com.prinoren.app.utils.FastJsonUtils
import network.particle.chains.ChainInfo
import com.prinoren.app.https.NetWork
import com.prinoren.app.utils.VideoUtil
import com.zhongjh.common.entity.LocalFile
import java.io.File
import java.util.UUID
import com.prinoren.app.chat.entity.MsgBean
import com.prinoren.app.ext.createJsonObj
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.makeToast
import com.prinoren.app.https.OnBaseDataListener
import org.json.JSONArray
import android.view.KeyEvent
import com.prinoren.app.assets.PayIndexActivity
import com.prinoren.app.chat.entity.FaceBean
import com.prinoren.app.chat.listener.OnInputAtListener
import com.prinoren.app.chat.listener.OnOperationListener
import com.prinoren.app.chat.listener.OnUploadAudioListener
import com.prinoren.app.gift.SendGiftActivity
import com.prinoren.app.utils.ChatFaceUtil
import com.prinoren.app.utils.GiftUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialImageUnit
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.ImageUtils
import com.prinoren.app.chat.entity.GroupSetResponse
import com.prinoren.app.chat.entity.ManageFaceResponse
import com.prinoren.app.chat.entity.VoiceAndTranslateResponse
import com.prinoren.app.ext.getSpInt
import com.prinoren.app.ext.removeSpData
import com.prinoren.app.utils.TranslateUtil
import com.prinoren.app.utils.VoiceTextUtil
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.model.LoginType
import com.zendetor.base.model.SupportAuthType
import com.zendetor.base.model.UserInfo
import com.zendetor.network.ParticleNetworkAuth.login
import com.prinoren.app.assets.entity.WalletJWTResponse
import com.prinoren.app.chat.custom.PrezzieStatusPopup
import com.prinoren.app.chat.entity.ChatPrezzieDetailResponse
import com.prinoren.app.chat.entity.PinMessageResponse
import com.prinoren.app.gift.ChatGiftActivity
import com.prinoren.app.gift.OpenGiftActivity
import com.prinoren.app.gift.custom.AttestPopup
import com.prinoren.app.gift.entity.GiftBoxIndexResponse
import com.prinoren.app.gift.entity.GiftDetailResponse
import kotlinx.coroutines.launch

/**
 * Implements the view interface of each presenter it builds, and every presenter below is
 * constructed with this activity, so their success and failure callbacks land here; most failure
 * callbacks only show a popup with the message.
 */
class GroupChatActivity :
    BaseBindActivity(),
    IGroupSetView,
    IVoiceAndTranslateView,
    IPinMessageView,
    IManageFaceView,
    IGiftIndexView,
    IGiftDetailView,
    IWalletJWTView,
    IChatPrezzieDetailView {
    /**
     * Created on first access; getRoot hands its root to the base class, and every view reference
     * in this class goes through it.
     */
    internal val bind by lazy { ActivityGroupChatBinding.inflate(layoutInflater) }
    private val groupPresenter by lazy { GroupSetPresenter(this) }
    internal val voiceAndTranslatePresenter by lazy { VoiceAndTranslatePresenter(this) }
    private val jwtPresenter by lazy { WalletJWTPresenter(this) }
    private val giftPresenter by lazy { GiftIndexPresenter(this) }
    internal val pinPresenter by lazy { PinMessagePresenter(this) }
    internal val facePresenter by lazy { ManageFacePresenter(this) }
    private val detailPresenter by lazy { GiftDetailPresenter(this) }
    private val prezziePresenter by lazy { ChatPrezzieDetailPresenter(this) }
    /**
     * Room id from the launching intent, empty when the extra is missing; both socket reconnect
     * handlers skip their work when it is empty.
     */
    internal val groupId by lazy { intent.getStringExtra("group_room_id") ?: "" }
    internal val contactId by lazy { intent.getStringExtra("group_contact_id") ?: "" }
    /**
     * The signed-in user, parsed from the JSON stored in preferences. Its id is embedded in the
     * placeholder ids and most send request ids, which is how the socket handler recognises echoes
     * and failures of this user's own messages.
     */
    internal val communityUser by lazy {
        getSpString("community_user_info")
            .toObject(CommunityUserResponse.CommunityUser::class.java)
    }
    private var groupName = ""
    /**
     * Assigned from the openGroup socket reply; until then it is uninitialized, so code that reads
     * it checks roomData.isInitialized or isLoadRoomData first. The failed-reply branch assigns it
     * without setting isLoadRoomData.
     */
    internal lateinit var roomData: GroupChatRoom.GroupRoomData
    private var isShowCallUser = false
    private var isShowCallLayout = false
    /**
     * New socket messages that arrive while isFirstLoad is still true wait here; getMsg appends
     * them after the first history page and then clears the list.
     */
    private val unShowList = ArrayList<MsgDataBean>()
    /**
     * Holds "master", "admin" or "member", derived from the room reply and changed by toggleAdmin
     * and transferMaster events. It decides who may speak in a muted room, whether the notice
     * opens for editing, and the is_master and is_admin flags put on placeholders.
     */
    private var identity = "member"
    private var userCount = 0
    internal var callId = 0
    /**
     * Set before the room is re-opened after a socket reconnect, so the next openGroup reply for
     * this room is consumed instead of reinitialising the screen; consuming that reply clears it.
     */
    private var isWsReconnect = false
    private var attachPopup: ChatBubbleAttachPopup? = null
    /**
     * Normally true, so touching the list hides the keyboard. onAvatarLongClick sets it false so
     * the touch that follows keeps the keyboard open, and the touch listener restores it 500 ms
     * later.
     */
    internal var isHideKeyboard = true
    /**
     * Upload queue of (item, type) pairs processed from the head: type 1 is an image LocalFile, 10
     * any other LocalFile and 11 a plain File. The head stays in the list while it uploads and is
     * removed only by nextFile.
     */
    private val uploadList = ArrayList<Pair<Any, Int>>()
    /**
     * UUIDs of queued placeholders in the order they were added. uploadFile removes the first one
     * for each item it takes, so a placeholder's UUID has to be added before its item reaches
     * uploadFile.
     */
    internal val uuidList = ArrayList<String>()
    /**
     * Timeout task for the upload in flight; nextFile cancels it before moving on.
     */
    private var uploadRunnable: Runnable? = null
    /**
     * Path of the file currently uploading. The timeout task compares it with its own path, so a
     * timeout left over from an earlier file does nothing once a newer upload has started.
     */
    private var uploadPath = ""
    /**
     * Becomes true only after a successful openGroup reply for this room. send and selectFunction
     * return early and getAdminStatus reports 0 until then, and onDestroy posts close_chat only
     * when it is set.
     */
    private var isLoadRoomData = false
    internal val handler by lazy { Handler(mainLooper) }
    /**
     * Picks the connect adapter whose name is "Particle". first throws NoSuchElementException when
     * none matches; being lazy, that happens on first use, not when the activity is built.
     */
    internal val pnAdapter: IConnectAdapter by lazy {
        ParticleConnect.getAdapters().first { it.name == "Particle" }
    }
    /**
     * The adapter is given the room id when created. It owns dataList, which the scroll, pin,
     * search, delete and gift paths in this class all index into.
     */
    internal val chatAdapter by lazy { ChatAdapter(this).apply { chatId = groupId } }
    internal val avatarAdapter by lazy { GroupUserAdapter() }
    /**
     * Range of rows counted as seen after the last scroll settled; checkAt receives it, and when
     * the list moved toward older rows its length is taken off unreadCount.
     */
    private var startIndex = 0
    private var endIndex = 0
    /**
     * True until the first history page requested with isRefresh true is handled. While true,
     * socket messages are parked in unShowList, and that first page empties the adapter before
     * loading.
     */
    private var isFirstLoad = true
    /**
     * Unread @-mentions of this user keyed by message id, filled from the unReadAtCount reply and
     * kept in insertion order. Entries are removed as their rows come into view, and tvAt hides
     * once the map is empty.
     */
    internal val atMeMap = LinkedHashMap<String, GroupAt>()
    /**
     * When false, the next keyboard change does not scroll to the bottom. The search jump clears
     * it so the keyboard cannot undo the jump, and the keyboard listener sets it back.
     */
    private var isToBottom = true
    /**
     * True while the user drags or the list settles; onScrolled checks the top and bottom
     * auto-load triggers only while it is set.
     */
    private var scroll = false
    /**
     * Message id to open the screen at, from the launching intent. When set, the first history
     * request is made around that id and the load-more branch of getMsg scrolls to it.
     */
    private var scrollToId = ""
    private var pinCount = 0
    internal var pinAction = ""
    internal var startVisible = 0
    internal var startLastPosition = 0
    private var isRefreshing = false
    /**
     * Handles the @ picker result: the extra at_map is a JSON object of user id to name, and each
     * entry is inserted into the input as a Mention span of type 0, which send later converts.
     */
    private val atLauncher = getLauncher(this) {
        val atJson = it.getStringExtra("at_map")
        if (!atJson.isNullOrEmpty()) {
            val map = GsonUtils.fromJson<Map<String, String>>(
                atJson,
                object : TypeToken<Map<String, String>>() {}.type,
            )
            val editable = bind.chatMsgInputBox.editTextBox.text
            editable?.let { e ->
                // Drop the typed "@" before inserting the selected mentions
                e.delete(e.length - 1, e.length)
                map!!.forEach { (key, value) ->
                    e.insertSpannableString(Mention(key, value, 0, getDefaultTitleColor()).spannableString)
                }
            }
        }
        // The keyboard is reopened 100 ms after the picker returns, whether or not anything was
        // picked.
        bind.chatMsgInputBox.postDelayed({ bind.chatMsgInputBox.showKeyboard() }, 100L)
    }
    /**
     * Runs its body only when the file picker returns RESULT_OK; the picked files are read from
     * DocumentUtil.selectList, not from the result intent.
     */
    private val fileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Placeholders come first because documentPlaceholder pushes the UUIDs that uploadFile
            // then takes from uuidList for each file.
            documentPlaceholder(DocumentUtil.selectList)
            addItemToUploadList(DocumentUtil.selectList)
        }
    }
    /**
     * Handles the pinned-message screen result: action_hide_pin hides the pin bar, and
     * action_scroll_to_pin scrolls to the named message when it is loaded and highlights it after
     * 800 ms.
     */
    private val pinLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.also { data ->
                when (data.getStringExtra("action")) {
                    "action_hide_pin" -> bind.pinLayout.visibility = View.GONE
                    "action_scroll_to_pin" -> {
                        val posId = data.getStringExtra("chat_item_id") ?: ""
                        if (posId.isNotEmpty()) {
                            val index = chatAdapter.dataList.indexOfFirst { it.id == posId }
                            if (index == -1) {
                                // The pinned message is not loaded yet; fetch the page around it
                                isSearch = true
                                bind.refresh.setEnableLoadMore(true)
                                getMsg("", posId, true, RequestState.STATE_DIALOG, scrollToId = posId)
                            } else {
                                bind.rvChat.smoothScrollToPosition(index)
                                showPinAnimator(index, 800L)
                            }
                        }
                    }
                }
            }
        }
    }
    private val eventBus = EventBus.getDefault()
    internal var isSearch = false
    private var unreadCount = 0L
    internal var isMulSelect = false
    /**
     * Forward popup built once and reused. On a forward choice it filters the selected messages; a
     * blocked message shows a popup and returns from the whole click, so nothing is forwarded and
     * multi-select stays on.
     */
    internal val forwardPopup by lazy {
        val builder = XPopup.Builder(this)
        val popup = ForwardPopup(this)
        popup.setOnForwardClick { forwardType ->
            val select = chatAdapter.selectMap.filter { entry ->
                if (forwardType == "1") {
                    // Only for forward type "1": a content_type 5 message whose content JSON has a
                    // level of 5 or more blocks the forward.
                    if (entry.value.content_type == 5) {
                        val levelStr = JSONObject(entry.value.content).getInt("level")
                        if (levelStr >= 5) {
                            showMessagePopup(getString(R.string.chat_item_can_not_forward))
                            return@setOnForwardClick
                        }
                    }
                }
                // A content_type 4 message blocks forwarding whichever type was chosen.
                if (entry.value.content_type == 4) {
                    showMessagePopup(getString(R.string.chat_item_can_not_forward))
                    return@setOnForwardClick
                }
                true
            }
            // Leaves multi-select mode and restores the normal bottom bar, then copies the
            // selected ids before selectMap is cleared.
            isMulSelect = false
            chatAdapter.isMultipleChoice = false
            bind.tvCancel.visibility = View.GONE
            bind.ivDot.visibility = View.VISIBLE
            bind.multiplyLayout.visibility = View.GONE
            bind.chatMsgInputBox.visibility = View.VISIBLE
            val data = select.keys.toList()
            chatAdapter.selectMap.clear()
            // Nothing launches when no message was selected.
            if (!data.isNullOrEmpty()) {
                // forward_type is "1" only for type "1" with two or more messages; a single
                // message is always sent as "0". Example: type "1" with 3 selected gives "1", with
                // 1 selected gives "0". The selected ids go as a JSON list.
                startActivity(
                    this@GroupChatActivity,
                    SelfShareActivity::class.java,
                    bundleOf(
                        "share_type" to "share_type_forward",
                        "forward_from_name" to roomData.room.name,
                        "chat_peer_id" to roomData.room.peer_id,
                        "forward_id_list" to data.toJson(),
                        "forward_type" to (if (forwardType == "1" && data.size != 1) "1" else "0"),
                    ),
                )
            }
        }
        builder.asCustom(popup)
    }
    /**
     * Stays false until a history response has been parsed, so reaching the top of the list cannot
     * start an auto refresh before the first page arrives.
     */
    private var isAutoRefresh = false
    /**
     * messageId and messagePosition name the row a voice-to-text or translate request is for; they
     * are internal, so other classes in the module can assign them, and this class only reads
     * them.
     */
    internal var messageId = ""
    internal var messagePosition = -1
    private var pinScrollListener: RecyclerView.OnScrollListener? = null
    internal var mediaType: TUICallDefine.MediaType = TUICallDefine.MediaType.Audio
    /**
     * The last session index stored for this room when the screen opened; the unread button
     * compares the newest loaded message against it.
     */
    private var lastReadSessionIndex = -1L
    /**
     * Page size handed to the pin presenter through getPinSize as the string "5".
     */
    private var pinSizeValue = 5
    private val lastClick = Ref.LongRef()
    /**
     * Cursor for pinned-message paging: empty means the first page, and checkPinScroll sets it to
     * the oldest loaded pin's pin_id before asking for the next page.
     */
    private var lastPinIdValue = ""
    internal var pinMessageIdValue = ""
    private val pinAdapter by lazy { PinMessageAdapter() }
    internal var faceActionValue = ""
    internal var mediaIdValue = ""
    /**
     * Id and sender of the red packet being looked up, stored by onRedPacketClick before
     * getGiftDetail so the detail callback can save its state and open pages for that message.
     */
    private var redPacketItemId = ""
    private var redPacketUserName = ""
    private var redPacketUserAvatar = ""
    private var giftCode = ""
    private var prezzieCodeStr = ""

    /**
     * First visible position in the pin list, or -1 when the layout manager is not a
     * LinearLayoutManager or nothing is visible.
     */
    private fun getPinVisibleIndex(): Int =
        (bind.rvPin.layoutManager as? LinearLayoutManager)
            ?.findFirstVisibleItemPosition() ?: -1

    override fun getRoot(): ConstraintLayout {
        return bind.getRoot()
    }

    override fun getTop(): View {
        return bind.top
    }

    /**
     * Passes the day or night flag so the status bar follows the theme.
     */
    override fun initStatusBar() {
        showStatusBarForResize(this, getTop(), isDay())
    }

    /**
     * Saves the room id to preferences, records the jump target and the stored last-read index,
     * registers for EventBus and wires the input box and lists. A saved draft is rendered back
     * into the input box and the send control is shown.
     */
    override fun initView() {
        saveSpString(this, "group_room_id",groupId)
        scrollToId = intent.getStringExtra("scroll_to_id").orEmpty()
        // Read here, before getMsg and new-message events overwrite the stored index, so it still
        // marks where the user left off.
        lastReadSessionIndex = ChatDataUtil.getLastSessionIndex(groupId)
        groupName = changeGroupName(intent.getStringExtra("group_name").orEmpty())
        eventBus.register(this)
        initInputBox()
        initRecyclerView()
        bind.refresh.setRefreshHeader(ChatLoading(this))
        // An empty or missing draft leaves the input box untouched.
        val draft = DraftUtil.get(groupId)
        if (!draft.isNullOrEmpty()) {
            CommunityTextUtil.handleText(
                bind.chatMsgInputBox.editTextBox,
                draft, emptyList(), emptyList()
            )
            bind.chatMsgInputBox.showSend()
        }
    }

    /**
     * Names longer than 16 characters keep their first 16 followed by "...". Example: a
     * 20-character name becomes 19 characters; a name of exactly 16 is returned unchanged.
     */
    private fun changeGroupName(str :String):String{
        if(str.length>16){
            val newStr = str.substring(0,16)
            return "$newStr..."
        }
        return str
    }

    /**
     * Only asks the socket manager to open the room; everything else waits for the openGroup reply
     * handled in onEventMainThread.
     */
    override fun initData() {
        ChatWebSocketManager.openGroupChat(groupId)
    }

    /**
     * Wires paging, the top and bottom bars, the unread jump and the pin controls.
     */
    override fun initListener() {
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The guard is set only when a request is made, so later pulls are ignored
                // until isRefreshing is cleared again.
                if (!isRefreshing) {
                    // An empty list, or a placeholder at the top, ends the pull without a request;
                    // placeholders built in this class never set session_index, so they cannot
                    // anchor a page.
                    if (chatAdapter.dataList.isEmpty()) {
                        bind.refresh.finishRefresh()
                    } else {
                        val firstComment = chatAdapter.dataList.first()
                        if (MsgDataBean.PLACEHOLDER_ARRAY.contains(firstComment.content_type)) {
                            bind.refresh.finishRefresh()
                        } else {
                            // Pull-to-refresh is switched off until a response arrives; getMsg
                            // switches it back on one second later. The oldest loaded session
                            // index anchors the request, and isRefresh true omits the
                            // ascending-order parameters.
                            bind.refresh.setEnableRefresh(false)
                            isRefreshing = true
                            getMsg(firstComment.session_index, "", true, RequestState.STATE_REFRESH)
                        }
                    }
                }
            }

            // Load-more pages forward from the newest loaded message with isRefresh false, which
            // adds order=asc&indexWhere=gt to the request.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (chatAdapter.dataList.isEmpty()) {
                    bind.refresh.finishLoadMore()
                } else {
                    val lastComment = chatAdapter.dataList.last()
                    if (MsgDataBean.PLACEHOLDER_ARRAY.contains(lastComment.content_type)) {
                        bind.refresh.finishLoadMore()
                    } else {
                        getMsg(lastComment.session_index, "", false, RequestState.STATE_REFRESH)
                    }
                }
            }
        })

        bind.ivBack.setOnClickListener {
            finish()
        }

        // Each bar button has its own handler class; they share one debounce stamp.
        bind.tvCancel.setOnClickListener(SelectModeCancelListener(lastClick, this, bind))
        bind.ivDelete.setOnClickListener(BatchDeleteListener(lastClick, this, bind))
        bind.ivForward.setOnClickListener(ForwardPopupListener(lastClick, this))
        bind.ivDot.setOnClickListener(GroupSettingsListener(lastClick, this))
        bind.tvNotify.setOnClickListener(GroupExamineListener(lastClick, this))
        bind.tvAt.setOnClickListener(AtMeJumpListener(lastClick, this, bind))

        bind.tvJoin.setDebounceListener {
            //加入服务器
        }

        bind.tvCall.setDebounceListener {
            //拨号
        }

        // Unread button: if the newest loaded message is not the one recorded when the screen
        // opened, it reloads from the newest message and scrolls to the bottom; otherwise it jumps
        // to the recorded message. The button hides either way.
        bind.tvUnread.setDebounceListener {
            if (chatAdapter.dataList.isNotEmpty()){
                // The newest message the list holds.
                val latestJid = chatAdapter.dataList.last().session_index
                LogUtils.d("入参: lastReadSessionIndex=${lastReadSessionIndex}, latestJid=$latestJid")
                if(latestJid!=lastReadSessionIndex.toString()) {
                    getMsg(latestJid, "", true, RequestState.STATE_DIALOG, isScrollBottom = true)
                }else{
                    val pos = chatAdapter.dataList.indexOfFirst { it.session_index == lastReadSessionIndex.toString() }
                    (bind.rvChat.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos, 0)
                }
                bind.tvUnread.isVisible = false
            }
        }

        // Opens the pinned-message list with the user's identity, the room id and the peer id; the
        // result comes back through pinLauncher.
        bind.ivClosePin.setOnClickListener{
            val intent = newIntent(
                this@GroupChatActivity,
                PinMessageActivity::class.java
            )
            intent.putExtra("group_identity", identity)
            intent.putExtra("group_room_id", groupId)
            intent.putExtra("chat_peer_id", roomData.room.peer_id)
            pinLauncher.launch(intent)
        }


        // Tapping the pin bar steps to the previous pin, wrapping from the first to the last, then
        // scrolls the chat to that pin's message or, when it is not loaded, requests the page
        // around it. Example: with 3 pins and pin 0 in view it scrolls the pin list to 2.
        // Exceptions are swallowed.
        bind.pinContainer.setOnClickListener{
            try {
                val currentPos  = if (getPinVisibleIndex() == 0) {
                    pinAdapter.data.lastIndex
                } else {
                    getPinVisibleIndex() - 1
                }
                bind.rvPin.smoothScrollToPosition(currentPos)
                val currentMsg = pinAdapter.data[getPinVisibleIndex()]
                val index = chatAdapter.dataList.indexOfFirst { it.id == currentMsg.id}
                if(index == -1){
                    isSearch=true
                    bind.refresh.setEnableLoadMore(true)
                    getMsg("",currentMsg.id,true,RequestState.STATE_DIALOG,scrollToId = currentMsg.id)
                }else{
                    bind.rvChat.smoothScrollToPosition(index)
                    showPinAnimator(index,800L)
                }
            }catch (_: Exception){

            }
        }
    }

    /**
     * Highlights a chat row: after the delay it looks up the row's view holder, shows its
     * itemSelectLayout tinted for day or night, and hides it again one second later. If the row
     * has no view holder by then, or it is not a BaseContentVH, nothing is shown.
     */
    fun showPinAnimator(index: Int, delay: Long) {
        val rv = bind.rvChat

        // The delay gives a smooth scroll time to bring the row on screen, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        rv.postDelayed({
            val vh = rv.findViewHolderForAdapterPosition(index)
                    as? ChatAdapter.BaseContentVH
            vh?.itemSelectLayout?.also { highlight ->
                highlight.isVisible = true

                val highlightColor = getColor(
                    if (isDay()) R.color.df_1A000000 else R.color.df_1AFFFFFF
                )
                highlight.setBackgroundColor(highlightColor)

                rv.postDelayed({
                    highlight.setBackgroundColor(Color.TRANSPARENT)
                    highlight.isVisible = false
                }, 1000L)
            }
        }, delay)
    }

    /**
     * Sets up the chat list with its click callbacks, cached messages and scroll tracking, the
     * horizontal list of call member avatars and the pinned-message list.
     */
    private fun initRecyclerView() {
        val chatManager = CenterLayoutManager(this)
        val avatarManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val pinManager = LinearLayoutManager(this)
        bind.apply {
            //region ChatDetail
            rvChat.layoutManager = chatManager

            chatAdapter.listener = object : OnChatClickListener {
                // Needs roomData. With no superiorId the image opens in the plain viewer;
                // otherwise the message at position is parsed as a list of MsgContentBean and its
                // first entry opens in VideoViewer with the room details. Parse errors are
                // swallowed and nothing opens.
                override fun onPhotoClick(superiorId: String, url: String, imageView: ImageView, position: Int) {
                    if (this@GroupChatActivity::roomData.isInitialized) {
                        if (superiorId.isEmpty()) {
                            XPopup.Builder(this@GroupChatActivity)
                                .asImageViewer(imageView, url, GifImageLoader(R.drawable.banner_error, false))
                                .show()
                        } else {
                            try {
                                val bean = chatAdapter.dataList[position]
                                val item = FastJsonUtils.getJsonToList(bean.content, MsgContentBean::class.java)[0]
                                item.superiorId = bean.id
                                XPopup.Builder(this@GroupChatActivity).asCustom(
                                    VideoViewer(this@GroupChatActivity).apply {
                                        srcView = imageView
                                        roomName = roomData.room.name
                                        roomId = groupId
                                        groupContactId = contactId
                                        originalItem = item
                                        peerId = roomData.room.peer_id
                                        from = 0
                                    }
                                ).show()
                            } catch (e: Exception) {
                            }
                        }
                    }
                }

                // Inserts an @-mention span for the long-pressed avatar and clears isHideKeyboard,
                // so the touch that follows does not close the keyboard opened here.
                override fun onAvatarLongClick(userId: String, name: String) {
                    val drawerData = Mention(userId, name, 0, getDefaultTitleColor())
                    chatMsgInputBox.editTextBox.text?.insertSpannableString(drawerData.spannableString)
                    isHideKeyboard = false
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
                    // Ignored in multi-select mode and while the list is refreshing. Otherwise a
                    // new ChatBubbleAttachPopup is kept in attachPopup, where send later reads its
                    // quoteMsgId.
                    if (isMulSelect) return
                    if (refresh.isRefreshing) return

                    if (this@GroupChatActivity::roomData.isInitialized) {
                        attachPopup = ChatBubbleAttachPopup(this@GroupChatActivity).apply {
                            value = msgDataBean
                            box = chatMsgInputBox
                            isAdmin = roomData.user.is_admin
                            maxRecall = roomData.user.message_max_recall_sec
                            from = 2
                            attachListener = ChatAttachPopupHandler(this@GroupChatActivity, bind, vh, chatAdapter, position)
                        }

                        val itemView = vh?.itemView
                        if (itemView != null) {
                            val minY = itemView.top
                            val maxY = rvChat.height - itemView.bottom

                            // Example: a list 1000 px tall gives a topArea of 200; a row with top
                            // 150 and only 120 px below it is near both edges, so the popup
                            // attaches to anchor instead of the row.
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
                            XPopup.Builder(this@GroupChatActivity)
                                .atView(view)
                                .hasShadowBg(false)
                                .asCustom(attachPopup).show()
                        }
                    }
                }

                // Notice taps fetch the group settings; getGroupDetailSuccess then opens the
                // notice page.
                override fun onNoticeClick(data: MsgDataBean) {
                    groupPresenter.getGroupSet()
                }

                // Only shares of type articleNews open a page, and a tag is passed only when the
                // share has a tagName.
                override fun onArticleClick(content: String) {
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

                // Parses the row's content as a single MsgContentBean, unlike the photo path which
                // reads a list; errors are swallowed and nothing opens.
                override fun onVideoClick(path: String, position: Int) {
                    try {
                        val bean = chatAdapter.dataList[position]
                        val jsonToBean = FastJsonUtils.getJsonToBean(bean.content, MsgContentBean::class.java)
                        jsonToBean.superiorId = bean.id
                        XPopup.Builder(this@GroupChatActivity).asCustom(
                            VideoViewer(this@GroupChatActivity).apply {
                                roomName = roomData.room.name
                                roomId = groupId
                                groupContactId = contactId
                                originalItem = jsonToBean
                                peerId = roomData.room.peer_id
                                from = 0
                            }
                        ).show()
                    } catch (e: Exception) {
                    }
                }

                override fun onDocumentClick(document: MsgContentBean) {
                    DocumentUtil.documentClick(this@GroupChatActivity, document)
                }

                // Needs roomData. With an empty title the packet details are fetched and
                // getGiftDetailSuccess picks the page. Otherwise the state saved by earlier
                // lookups decides: gift_received opens the detail page, gift_expire and
                // gift_finish open the state page, and any other value does nothing.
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

                // With a wallet session, the one title compared here also needs the Base chain:
                // the chain is switched first and the browser opens only when the switch succeeds.
                // Without a session a popup offers to create one, and confirming requests a wallet
                // JWT.
                override fun onDAppClick(title: String, url: String) {
                    if (ParticleNetwork.isLogin()) {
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
                        val popup = CommonPopup(this@GroupChatActivity)
                        popup.setContent(this@GroupChatActivity.getString(R.string.no_wallet))
                        popup.setConfirmText(this@GroupChatActivity.getString(R.string.create))
                        popup.setOnConfirmClick {
                            if (it == 1) {
                                jwtPresenter.getWalletJWT()
                            }
                        }
                        XPopup.Builder(this@GroupChatActivity).asCustom(popup).show()
                    }
                }

                // Stores the code that getPrezzieCode returns, then requests the details; the
                // popup opens in getPrezzieDetailSuccess.
                override fun onPrezzieClick(code: String) {
                    prezzieCodeStr = code
                    prezziePresenter.getChatPrezzieDetail()
                }
            }
            // Messages cached by onDestroy are shown at once and scrolled to after layout, before
            // any history request; the first history page empties the adapter again because
            // isFirstLoad is still true.
            val list = ChatDataUtil.getData(groupId)

            if (list.isNotEmpty()) {
                chatAdapter.setData(list)
                rvChat.post {
                    rvChat.scrollToBottom()
                }
            }
            rvChat.adapter = chatAdapter

            // Touching the list closes the input panel and the keyboard, except right after an
            // avatar long-press; returning false lets the list still handle the touch and scroll.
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


            // Tracks what the user has seen: the visible range is recorded when dragging starts,
            // and when the list settles the newly seen range is worked out and passed to checkAt.
            rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    scroll = when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            startVisible = chatManager.findFirstVisibleItemPosition()
                            startLastPosition = chatManager.findLastVisibleItemPosition()
                            true
                        }

                        RecyclerView.SCROLL_STATE_SETTLING -> true
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val firstItem = chatManager.findFirstVisibleItemPosition()
                            // A start position above the new first row means the list moved toward
                            // older rows, so the seen range runs from the new first row to the old
                            // last one. Example: a drag that starts on rows 30 to 40 and settles
                            // at 20 gives 20 to 40, and unreadCount drops by 20.
                            if (startVisible > firstItem) {
                                startIndex = chatManager.findFirstVisibleItemPosition()
                                endIndex = startLastPosition
                                if (tvUnread.visibility == View.VISIBLE) {
                                    unreadCount -= (endIndex - startIndex)
                                    if (unreadCount <= 0) {
                                        tvUnread.visibility = View.GONE
                                    }
                                }
                            } else {
                                // Otherwise the seen range runs from the old first row to the new
                                // last one.
                                startIndex = startVisible
                                endIndex = chatManager.findLastVisibleItemPosition()
                            }
                            checkAt(startIndex, endIndex)
                            false
                        }
                        else -> false
                    }
                }

                // Only while scrolling and only at position 0: if the first row's top is flush
                // with the list and a page has already parsed, a refresh starts; if every item
                // fits on screen and the last row touches the bottom, load-more starts too.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (scroll) {
                        val firstItem = chatManager.findFirstVisibleItemPosition()
                        val visibleCount = chatManager.findLastVisibleItemPosition() - firstItem + 1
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

            // Any keyboard change with a non-zero height scrolls the list to the bottom, unless a
            // search jump cleared isToBottom; then that one change is skipped and the flag is set
            // back.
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

    // ========================================================================
    // 分割线 文件、图片、视频上传 START
    // ========================================================================
    /**
     * 显示文件占位到聊天界面
     * @param resultList 已选的文件
     */
    private fun documentPlaceholder(resultList: List<File>) {
        // Adds one placeholder per file with the id groupFileUpload-<userId>^<uuid>, the file name
        // and its length in bytes, and the sender's role flags; each UUID goes into uuidList in
        // the order uploadInsert will queue the files.
        resultList.forEach {
            val uuid = UUID.randomUUID().toString()
            uuidList.add(uuid)
            val msgDataBean = MsgDataBean()
            msgDataBean.id = "groupFileUpload-${communityUser.id}^${uuid}"
            msgDataBean.talker_id = communityUser.id
            msgDataBean.talker_name = communityUser.name
            msgDataBean.talker_avatar = communityUser.avatar
            // content_type -5 is the value this method gives its file placeholders.
            msgDataBean.content_type = -5
            msgDataBean.localFile = mapOf("name" to it.name, "size" to it.length().toString())
            msgDataBean.is_master = if (identity == "master") 1 else 0
            msgDataBean.is_admin = if (identity != "member") 1 else 0
            chatAdapter.addMsg(msgDataBean)
            // The scroll to the bottom runs 300 ms later, once per file, after the new row has
            // been added.
            bind.rvChat.postDelayed({
                bind.rvChat.scrollToBottom()
            }, 300)
        }

    }

    /**
     * 显示图片，视频占位到聊天界面
     * @param resultList 已选的图片或视频
     */
    private fun imageAndVideoPlaceholder(
        resultList: List<LocalFile>
    ) {
        // Each picked item gets a UUID in uuidList before its placeholder is built; images get an
        // image placeholder and videos a video placeholder.
        resultList.forEach {
            val uuid = UUID.randomUUID().toString()
            uuidList.add(uuid)
            if (it.isImage) {
                val imageFile = File(it.path ?: return@forEach)
                // 发送图片
                imagePlaceholder(uuid, imageFile)
            } else if(it.isVideo) {
                // 发送视频
                videoPlaceholder(uuid, it)
            }
        }
    }

    /**
     * Uploads the head of uploadList under the head of uuidList. Images and files get a 30 s
     * timeout; videos get 60 s and also send their duration divided by 1000 and the width and
     * height from VideoUtil.sizeConvert. A LocalFile without a path has its placeholder removed
     * and the queue moves on.
     */
    private fun uploadFile() {
        if (uploadList.isEmpty()) return
        var uploadfile: File? = null
        var timeoutInterval = 30 * 1000L
        val current = uploadList[0].first
        val fileType = uploadList[0].second
        // The UUID is taken even when the item is then skipped, so uuidList stays in step with
        // uploadList.
        val uuid = uuidList.removeAt(0)
        var width = 0
        var height = 0
        when (fileType) {
            // 图片
            1 -> {
                val path = (current as LocalFile).path
                if (path == null) {
                    nextFile()
                    chatAdapter.removePlaceholder(uuid)
                    return
                } else {
                    uploadfile = File(path)
                }
            }
            11 -> {
                uploadfile = current as File
            }
            // 视频
            10 -> {
                timeoutInterval = 60 * 1000L
                val path = (current as LocalFile).path
                if (path == null) {
                    nextFile()
                    chatAdapter.removePlaceholder(uuid)
                    return
                } else {
                    uploadfile = File(path)
                    val sizeConvert = VideoUtil.sizeConvert(path)
                    width = sizeConvert.first
                    height = sizeConvert.second
                }
            }
        }
        // uploadfile stays null only for a type other than 1, 10 or 11; such an item is dropped
        // the same way.
        if (uploadfile == null) {
            nextFile()
            chatAdapter.removePlaceholder(uuid)
        } else {
            uploadPath = uploadfile.path
            // Drops the placeholder and moves on if this upload has not finished in time
            uploadRunnable = Runnable {
                if (uploadPath == uploadfile.path) {
                    chatAdapter.removePlaceholder(uuid)
                    nextFile()
                }
            }
            // The timeout is armed before the upload starts; nextFile cancels it when the queue
            // advances.
            handler.postDelayed(uploadRunnable!!, timeoutInterval)
            // FileUploadListener gets the type, this activity and the UUID. The boolean is true
            // only for images, and a duration is sent only for type 10. Example: a video with
            // duration 15500 sends 15.
            NetWork.postFile(
                uploadfile,
                this,
                FileUploadListener(fileType, this, uuid),
                RequestState.STATE_REFRESH,
                fileType == 1,
                if (fileType == 10) ((current as LocalFile).duration / 1000).toInt() else 0,
                width,
                height,
            )
        }
    }

    /**
     * Cancels the pending timeout, drops the head of the queue and starts the next item when one
     * remains; with an empty queue it does nothing.
     */
    internal fun nextFile(){
        uploadRunnable?.let {
            handler.removeCallbacks(it)
        }
        if (uploadList.isNotEmpty()) {
            uploadList.removeAt(0)
            if (uploadList.isNotEmpty()) uploadFile()
        }
    }

    // ========================================================================
    // 分割线 文件、图片、视频上传 END
    // ========================================================================

    // ========================================================================
    // 分割线 音频上传 START
    // ========================================================================
    private fun voicePlaceholder(uuid: String, time: Int) {
        // Shows a voice placeholder whose content is the recorded length as text. Its id
        // roomSendVoice-<userId>^<uuid> equals the requestId sent in onUploadSuccess, so the echo
        // can replace it. Voice adds nothing to uuidList because it does not use the upload queue.
        val msgDataBean = MsgDataBean()
        msgDataBean.id = "roomSendVoice-${communityUser.id}^${uuid}"
        msgDataBean.talker_id = communityUser.id
        msgDataBean.talker_name = communityUser.name
        msgDataBean.talker_avatar = communityUser.avatar
        msgDataBean.content_type = -3
        msgDataBean.content = time.toString()
        msgDataBean.is_master = if (identity == "master") 1 else 0
        msgDataBean.is_admin = if (identity != "member") 1 else 0
        chatAdapter.addMsg(msgDataBean)
        bind.rvChat.postDelayed({
            bind.rvChat.scrollToBottom()
        }, 300)
    }

    // ========================================================================
    // 分割线 音频录制上传 END
    // ========================================================================

    // ========================================================================
    // 分割线 文字上传 START
    // ========================================================================
    private fun textPlaceholder(msgId: String, message: String) {
        // The id passed in is the send requestId, and the row shows the text as typed, before
        // mentions were converted, until the echo replaces it. The role flags are fixed at 0 here.
        val msgDataBean = MsgDataBean()
        msgDataBean.id = msgId
        msgDataBean.content = message
        msgDataBean.talker_id = communityUser.id
        msgDataBean.talker_name = communityUser.name
        msgDataBean.talker_avatar = communityUser.avatar
        msgDataBean.content_type = -1
        msgDataBean.is_master = 0
        msgDataBean.is_admin = 0
        chatAdapter.addMsg(msgDataBean)
        bind.rvChat.post {
            bind.rvChat.scrollToBottom()
        }
    }

    // ========================================================================
    // 分割线 文字上传 END
    // ========================================================================

    // ========================================================================
    // 分割线 显示占位 START
    // ========================================================================
    private fun imagePlaceholder(uuid: String, imageFile: File) {
        // The id roomUploadPicture-<userId>^<uuid> lets the echo or a failure reply find this row;
        // content holds the local file path.
        val msgDataBean = MsgDataBean()
        msgDataBean.id = "roomUploadPicture-${communityUser.id}^${uuid}"
        msgDataBean.talker_id = communityUser.id
        msgDataBean.talker_name = communityUser.name
        msgDataBean.talker_avatar = communityUser.avatar
        msgDataBean.content_type = -2
        msgDataBean.content = imageFile.path
        msgDataBean.is_master = if (identity == "master") 1 else 0
        msgDataBean.is_admin = if (identity != "member") 1 else 0
        chatAdapter.addMsg(msgDataBean)
        bind.rvChat.postDelayed({
            bind.rvChat.scrollToBottom()
        }, 300)
    }

    private fun videoPlaceholder(uuid: String, file: LocalFile) {
        val msgDataBean = MsgDataBean()
        msgDataBean.id = "roomUploadVideo-${communityUser.id}^${uuid}"
        msgDataBean.talker_id = communityUser.id
        msgDataBean.talker_name = communityUser.name
        msgDataBean.talker_avatar = communityUser.avatar
        msgDataBean.content_type = -4
        // localFile carries the path and the duration divided by 1000 as text, the same figure
        // uploadFile sends for the video.
        msgDataBean.localFile = mapOf("path" to file.path, "duration" to (file.duration / 1000).toString())
        msgDataBean.is_master = if (identity == "master") 1 else 0
        msgDataBean.is_admin = if (identity != "member") 1 else 0
        chatAdapter.addMsg(msgDataBean)
        bind.rvChat.postDelayed({
            bind.rvChat.scrollToBottom()
        }, 300)
    }

    // ========================================================================
    // 分割线 显示占位 END
    // ========================================================================

    fun getMsg(sessionIndex: String, scrollId: String, isRefresh: Boolean,showLoading:RequestState,isScrollBottom:Boolean = false,scrollToId: String = "") {
        // Does nothing until roomData exists, because the URL needs the peer id.
        if (!::roomData.isInitialized) return
        val lastIndex = if (sessionIndex.isEmpty())"" else "&lastMessageIndex=$sessionIndex"
        //scrollToMessageId跳转到指定消息位置 和 lastMessageIndex锚点位置 联合使用
        val scrollToMsgId = if (scrollId.isEmpty())"" else "&scrollToMessageId=$scrollId"
        val order = if (isRefresh)"" else "&order=asc&indexWhere=gt"
        // Example: sessionIndex "120", no scrollId and isRefresh true give
        // /chat/group/history?peerId=P&lastMessageIndex=120&size=50; with isRefresh false,
        // order=asc&indexWhere=gt comes before size. An empty sessionIndex omits lastMessageIndex.
        val url =
            "/chat/group/history?peerId=${roomData.room.peer_id}${lastIndex}${scrollToMsgId}${order}&size=50"
        // Any response clears isRefreshing, ends the refresh or load animation and switches
        // pull-to-refresh back on after one second; onError only clears the guard and shows the
        // code.
        NetWork.getLangIdToken(url,this,object : OnBaseDataListener<String>{
            override fun onNewData(data: String) {
                isRefreshing = false
                bind.refresh.finishAction()
                bind.refresh.postDelayed({
                    bind.refresh.setEnableRefresh(true)
                },1000)
                try {
                    val listJson = FastJsonUtils.getJsonToBean(data, MsgBean::class.java)
                    if (listJson.isSuccess()) {
                        val list = listJson.getData().toMutableList()
                        //加载历史需要进行顺序翻转
                        if (isRefresh) {
                            list.reverse()
                        }
                        //无数据结束搜索消息
                        if (list.isEmpty()) {
                            isSearch = false
                        }
                        for((i,bean) in list.withIndex()){
                            // Unsupported content types are rewritten to type 0 with the
                            // not-supported string as content.
                            if(!MsgDataBean.SUPPORT_ARRAY.contains(bean.content_type)){
                                bean.content_type = 0
                                bean.content = getString(R.string.chat_item_not_support)
                            }
                            // showTime is true for the first message of the page and whenever
                            // created_time rises by 300 or more over the previous message.
                            // Example: times 1000, 1100 and 1450 give true, false and true. Only
                            // gaps inside this page are compared.
                            if (i != 0) {
                                bean.showTime =
                                    bean.created_time - list[i-1].created_time >= 300
                            } else {
                                bean.showTime = true
                            }
                        }
                        if(isRefresh){
                            //隐藏加载事件
                            if(list.isEmpty()){
                                bind.refresh.setEnableRefresh(false)
                            }
                            // No jump target: the page is merged normally. The adapter is emptied
                            // first on the first load or when fetching around a message, so cached
                            // or unrelated rows do not mix with the new page.
                            if (scrollToId.isEmpty()) {
                                if (scrollId.isNotEmpty() || isFirstLoad) {
                                    chatAdapter.emptyData()
                                }
                                chatAdapter.loadMsg(list)
                                // Messages the socket handler parked during the first load are
                                // added after the page.
                                if (unShowList.isNotEmpty()) {
                                    chatAdapter.addNewMsg(unShowList)
                                    unShowList.clear()
                                }
                                if (isScrollBottom) {
                                    bind.rvChat.scrollToBottom()
                                }
                                if (isFirstLoad) {
                                    //防止初次加载位置不在底部
                                    bind.progressBar.visibility = View.GONE
                                    bind.ivDot.visibility = View.VISIBLE
                                    bind.rvChat.scrollToBottom()
                                    bind.rvChat.post {
                                        if(chatAdapter.dataList.isNotEmpty()){
                                            (bind.rvChat.layoutManager as LinearLayoutManager).apply {
                                                checkAt(
                                                    findFirstVisibleItemPosition(),
                                                    findLastVisibleItemPosition()
                                                )
                                            }
                                            // Unread count is the newest loaded session index
                                            // minus the stored one. Example: stored 100 and newest
                                            // 115 give 15, above 10, so the button shows 15; a
                                            // stored -1 leaves the button as it is. The stored
                                            // index is then moved to the newest message.
                                            val sessionId = ChatDataUtil.getLastSessionIndex(groupId)
                                            val currentLastId = chatAdapter.dataList.last().session_index.toLong()
                                            if(sessionId != -1L){
                                                unreadCount = currentLastId - sessionId
                                                if(unreadCount > 10){
                                                    bind.tvUnread.visibility = View.VISIBLE
                                                    bind.tvUnread.text = String.format(getString(R.string.unread_count),unreadCount.toString())
                                                }else{
                                                    bind.tvUnread.visibility = View.GONE
                                                }
                                            }
                                            ChatDataUtil.setLastSessionIndex(groupId,chatAdapter.dataList.last().session_index.toLong())
                                        }
                                    }
                                }
                            } else {
                                //跳转Id地址空判断
                                if(list.isNotEmpty()){
                                    // Jump branch: the target has to be in this page. The adapter
                                    // is replaced with the page, and the target is scrolled to and
                                    // highlighted after 2000 ms; when it is absent a not-found
                                    // popup shows and the list is left alone.
                                    var position = -1
                                    for((i,bean) in list.withIndex()){
                                        if(bean.id == scrollToId){
                                            position = i
                                            break
                                        }
                                    }
                                    if(position == -1){
                                        getString(R.string.message_not_exit).showMessagePopup()
                                    }else{
                                        chatAdapter.dataList.clear()
                                        chatAdapter.setData(list)
                                        bind.rvChat.smoothScrollToPosition(position)
                                        showPinAnimator(position,2000)
                                    }
                                }else{
                                    getString(R.string.message_not_exit).showMessagePopup()
                                }
                            }
                            // Cleared after any page requested with isRefresh true, the jump
                            // branch included.
                            isFirstLoad = false
                        }else{
                            // Load-more pages are appended, and an empty page switches load-more
                            // off. When the screen was opened at a message, the progress bar hides
                            // here and the list scrolls to that message's index within this page.
                            if (scrollId.isNotEmpty() || isFirstLoad) {
                                chatAdapter.emptyData()
                            }
                            if (list.isEmpty()) {
                                bind.refresh.setEnableLoadMore(false)
                            }
                            chatAdapter.addNewMsg(list)
                            if (this@GroupChatActivity.scrollToId.isNotEmpty()) {
                                bind.progressBar.visibility = View.GONE
                                bind.ivDot.visibility = View.VISIBLE
                                var position = -1
                                for((i,bean) in list.withIndex()){
                                    if(bean.id == this@GroupChatActivity.scrollToId){
                                        position = i
                                        break
                                    }
                                }
                                if(position != -1){
                                    bind.rvChat.smoothScrollToPosition(position)
                                }
                            }else if(isScrollBottom){
                                bind.rvChat.scrollToBottom()
                            }
                        }
                    } else {
                        bind.progressBar.visibility = View.GONE
                        listJson.getMessage().makeToast()
                    }
                    // Set after any parsed response, successful or not, which allows the
                    // top-of-list auto refresh in onScrolled.
                    isAutoRefresh = true
                }catch (e:Exception){
                    // A response that fails to parse ends the animations and shows a generic
                    // server error.
                    bind.refresh.finishAction()
                    bind.progressBar.visibility = View.GONE
                    getString(R.string.http_server_error).makeToast()
                }
            }
            override fun onError(code: String) {
                isRefreshing = false
                code.makeToast()
            }
        },showLoading)
    }

    /**
     * Marks @-mentions in the visible range as read: ids found in atMeMap are removed and sent
     * together in one chat:markAtRead request. A position of -1 means nothing is laid out, so the
     * call returns; exceptions from the sublist are swallowed.
     */
    private fun checkAt(firstPosition:Int,endPosition:Int){
        if(firstPosition == -1 || endPosition == -1)return
        //处理@消息
        try {
            // endPosition is inclusive, hence the +1. Example: positions 3 and 5 check rows 3, 4
            // and 5.
            val atList = chatAdapter.dataList.subList(firstPosition,endPosition+1)
            val readList = mutableListOf<String>()
            for (node in atList) {
                if(atMeMap.containsKey(node.id)){
                    readList.add(node.id)
                    atMeMap.remove(node.id)
                }
            }
            if(atMeMap.isEmpty()){
                bind.tvAt.visibility = View.GONE
            }
            if(readList.isNotEmpty()){
                ChatWebSocketManager.operate("message", createJsonObj(
                    "method" to "chat:markAtRead",
                    "requestId" to "martAt",
                    "roomId" to groupId,
                    "id" to JSONArray().apply{readList.forEach { put(it) }}
                ))
            }
        } catch (e: Exception) {
        }
    }

    // 初始化聊天输入框
    private fun initInputBox() {
        // Chooses which panel features are offered and installs the input box callbacks for send,
        // faces, function buttons, @ and voice upload.
        val chatMsgInputBox = bind.chatMsgInputBox
        chatMsgInputBox.setFaceData()
        chatMsgInputBox.isShowPay(true)

        chatMsgInputBox.isShowCall(true)

        chatMsgInputBox.isShowTransfer(true)
        chatMsgInputBox.isShowRedPacket(true)

        chatMsgInputBox.onOperationListener = object : OnOperationListener {
            override fun send(content: String) {
                // Sending needs the room reply. Members of a muted room get a toast, and blank
                // text or text over 500 characters is rejected before anything is sent.
                if (!isLoadRoomData) return
                // 禁言状态下不能发表情和文字，除了群主和管理员
                if (roomData.room.can_speak == 0 && identity == "member") {
                    makeToast(getString(R.string.chat_room_no_permission_send_msg))
                    return
                }

                if (content.isBlank()) return

                if (content.length > 500) {
                    val mold = getString(R.string.chat_room_input_too_long)
                    val format = String.format(mold, "500")
                    makeToast(format)
                    return
                }

                var newContent = content
                // 处理@用户
                val editable = bind.chatMsgInputBox.editTextBox.text
                val mTempMentionList: List<Mention> =
                    editable.getSpans(0, editable.length, Mention::class.java).toList()
                var index = 0
                // Each type-0 mention span is replaced by "@<id> " in newContent; index carries
                // the length change from earlier replacements, since span positions refer to the
                // unchanged text. Example, spans in text order: in "hi @Alice and @Bob" with ids 7
                // and 8, @Alice at 3..9 becomes "@7 " and index is -3; @Bob at 14..18 is then
                // replaced at 11..15, and index becomes -4.
                for (i in mTempMentionList.indices) {
                    val mention = mTempMentionList[i]
                    var start = editable.getSpanStart(mention)
                    var end = editable.getSpanEnd(mention)

                    if (mention.type == 0) {
                        val mold = "@${mention.id} "
                        if (index != 0) {
                            start += index
                            end += index
                        }
                        //index用来记录在处理一个mention的时候索引发生的变化,下一次要迭代的mention需要在其值上做进一步处理
                        index += mold.length - (end - start)
                        newContent = newContent.replaceRange(start, end, mold)
                    }
                }

                // The requestId groupSendText-<userId>^<uuid> is also the placeholder id, so the
                // echo carrying that request_id replaces it and a failure reply carrying it
                // removes it. The quote id comes from the last long-press popup and is empty
                // without one.
                val uuid = UUID.randomUUID().toString()
                // 发送文字消息
                ChatWebSocketManager.operate(
                    "message",
                    createJsonObj(
                        "method" to "chat:sendMessage",
                        "requestId" to "groupSendText-${communityUser.id}^$uuid",
                        "roomId" to groupId,
                        "contentType" to 0,
                        "content" to newContent,
                        "quoteMessageId" to (attachPopup?.quoteMsgId ?: "")
                    )
                )
                // 占位
                textPlaceholder("groupSendText-${communityUser.id}^${uuid}", content)
                // Dropping the popup drops its quote, so the next message is not quoted again.
                attachPopup = null
            }

            // Text faces are inserted into the input. Sticker faces are sent at once as content
            // type 8 carrying the media id, with no placeholder, and the list scrolls down 300 ms
            // later.
            override fun selectFace(face: FaceBean.DataBean.FacesBean) {
                if (face.isSingle == 0) { // 文字表情
                    ChatFaceUtil.handleInputFace(chatMsgInputBox.editTextBox, face)
                } else {
                    // 发送贴纸消息
                    val jsonArray = JSONArray()
                    jsonArray.put(face.media_id)
                    ChatWebSocketManager.operate(
                        "message",
                        createJsonObj(
                            "method" to "chat:sendMessage",
                            "requestId" to "sendSticker",
                            "contactId" to contactId,
                            "contentType" to 8,
                            "content" to jsonArray
                        )
                    )
                    chatMsgInputBox.handler.postDelayed({
                        bind.rvChat.scrollToBottom()
                    }, 300)
                }
            }

            override fun selectFunction(type: Int) {
                // Cases 2, 3, 7 and 8 read roomData, so nothing runs until the room details are
                // loaded.
                if (!isLoadRoomData) return
                when (type) {
                    0 -> {
                        // The callback's t selects the step: 0 queues the items for upload and 1
                        // adds their placeholders.
                        VideoUtil.selectImageAndVideo(this@GroupChatActivity) { resultList, t ->
                            when (t) {
                                0 -> {
                                    addItemToUploadList(resultList)
                                }

                                1 -> {
                                    imageAndVideoPlaceholder(resultList)
                                }
                            }
                        }
                    }

                    1 -> {
                        VideoUtil.takeImageAndVideo(this@GroupChatActivity) { resultList, t ->
                            when (t) {
                                0 -> {
                                    addItemToUploadList(resultList)
                                }

                                1 -> {
                                    imageAndVideoPlaceholder(resultList)
                                }
                            }
                        }
                    }

                    // mute all, as the manage screen's switch sets it: "0" closes speaking, "1" opens it again
                    2 -> ChatWebSocketManager.adminGroupSet(groupId, "can_speak", if (roomData.room.can_speak == 0) "1" else "0")

                    // If the call avatar list has more than one entry and includes this user, the
                    // user is already in the call; otherwise the isActive request is made and
                    // SelectFunctionListener handles the reply.
                    3 -> {
                        if (avatarAdapter.data.size > 1
                            && avatarAdapter.data.any { it.first == communityUser.id }
                        ) {
                            // 当前已在通话中
                            showMessagePopup(getString(R.string.already_in_call))
                            return
                        }
                        // 获取是否有人通话
                        val url = "/chat/livechat/isActive?peerId=${roomData.room.peer_id}"
                        NetWork.getLangIdToken(
                            url, this@GroupChatActivity,
                            SelectFunctionListener(this@GroupChatActivity),
                            RequestState.STATE_REFRESH
                        )
                    }

                    4 -> {

                        fileLauncher.launch(
                            this@GroupChatActivity.newIntent<FileSelectActivity>()
                        )
                    }

                    5 -> {
                        startActivity<PayIndexActivity>()
                    }

                    6 -> {
                        if (::roomData.isInitialized) {
                            startActivity<GroupPayeeActivity>(
                                "group_room_id" to groupId,
                                "payee_peer_id" to roomData.room.peer_id
                            )
                        }

                    }

                    // When getGiftIndexSuccess has cached a verified status and a non-zero max
                    // count in GiftUtil, the send page opens directly; otherwise the gift index is
                    // fetched and that callback decides.
                    7 -> {
                        if (GiftUtil.isKYC && GiftUtil.maxPacketQty != 0) {
                            startActivity<SendGiftActivity>(
                                "from" to 1,
                                "gift_max_count" to GiftUtil.maxPacketQty,
                                "chat_peer_id" to roomData.room.peer_id
                            )
                        } else {
                            giftPresenter.getGiftIndex()
                        }
                    }

                    8 -> {
                        if (::roomData.isInitialized) {
                            startActivity<ChatPrezzieActivity>(
                                "from" to 2,
                                "from_name" to communityUser.name,
                                "to_name" to roomData.room.name,
                                "from_avatar" to roomData.room.avatar,
                                "group_member_count" to roomData.room.user_count,
                                "chat_peer_id" to roomData.room.peer_id
                            )
                        }
                    }
                }
            }

            override fun showFunction() {
                bind.rvChat.postDelayed({
                    bind.rvChat.scrollToBottom()
                }, 100)
            }

            override fun setSelection() {
                chatMsgInputBox.handler.postDelayed({
                    bind.rvChat.scrollToBottom()
                }, 100)
            }

            override fun cancelQuote() {
                attachPopup?.quoteMsgId = ""
            }

            // Reports 1 only for the master or an admin once the room has loaded.
            override fun getAdminStatus(): Int {
                return if (isLoadRoomData && identity != "member") 1 else 0
            }

            override fun getSpeakStatus(): Int {
                return 1
            }

        }

        chatMsgInputBox.atListener = object : OnInputAtListener {
            override fun at() {
                val bundle = bundleOf(GROUP_ROOM_ID to groupId)
                // The member count is passed to the @ picker only for admins and the master.
                if (identity == "admin" || identity == "master") {
                    bundle.putInt("group_member_count", userCount)
                }
                atLauncher.launch(
                    newIntent<GroupAtActivity>(bundle)
                )
            }
        }

        chatMsgInputBox.onUploadAudioListener = object : OnUploadAudioListener {
            // Once the voice file uploads, the message is sent with the same roomSendVoice
            // requestId as its placeholder, so the echo replaces that row.
            override fun onUploadSuccess(uuid: String, voiceId: String) {
                ChatWebSocketManager.operate(
                    "message",
                    createJsonObj(
                        "method" to "chat:sendMessage",
                        "roomId" to groupId,
                        "requestId" to "roomSendVoice-${communityUser.id}^$uuid",
                        "contentType" to 4,
                        "content" to voiceId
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

    /**
     * Appends to the queue and starts an upload only if the queue was empty, so one upload runs at
     * a time and later picks wait for nextFile.
     */
    private fun addItemToUploadList(list: List<Any>) {
        if (uploadList.isEmpty()) {
            uploadInsert(list)
            uploadFile()
        } else {
            uploadInsert(list)
        }
    }

    /**
     * Image LocalFiles become type 1, other LocalFiles type 10 and plain Files type 11; items of
     * any other class are not queued.
     */
    private fun uploadInsert(fileList: List<Any>) {
        fileList.forEach {
            if (it is LocalFile) {
                uploadList.add(Pair(it, if (it.isImage) 1 else 10))
            } else if (it is File) {
                uploadList.add(Pair(it, 11))
            }
        }
    }

    /**
     * Back closes an open input panel instead of leaving the screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && bind.chatMsgInputBox.isShowFragment()) {
            bind.chatMsgInputBox.hideLayout()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Dispatches EventBus events on the main thread. Socket data arrives as a Pair of channel and
     * raw JSON text: "message" carries room, message, @ and pin traffic, and "config" carries user
     * and room setting changes. Because delivery is on the main thread, the runOnUiThread blocks
     * run at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        when (event.type) {
            "chat_socket_data" -> {
                try {
                    // The cast is unchecked; a payload of another shape throws and is dropped by
                    // the catch at the end.
                    val pair = event.data as Pair<String, String>
                    val text = pair.second
                    val json = JSONObject(text)
                    if (pair.first == "message") {
                        // Payloads are routed by substring search over the whole raw text, so
                        // branch order matters. A message containing "openGroup" whose data holds
                        // a room is handled here and never reaches the later checks.
                        if (text.contains("openGroup") && json.optJSONObject("data")?.has("room") == true) {
                            // Only replies for this room count, and the first one after a
                            // reconnect is consumed by isWsReconnect.
                            val jsonToBean = text.toObject(GroupChatRoom::class.java)
                            if (jsonToBean.data.room.id == groupId) {
                                if (isWsReconnect) {
                                    isWsReconnect = false
                                } else {
                                    if (json.getBoolean("success")) {
                                        isLoadRoomData = true
                                        roomData = jsonToBean.data
                                        groupName = changeGroupName(roomData.room.name)
                                        // Identity comes from is_master first, then is_admin, else
                                        // member.
                                        identity = if (jsonToBean.data.user.is_master == 1) {
                                            "master"
                                        } else if (jsonToBean.data.user.is_admin == 1) {
                                            "admin"
                                        } else {
                                            "member"
                                        }
                                        saveSpString("chat_peer_id", roomData.room.peer_id)
                                        userCount = roomData.room.user_count
                                        showGroupName()
                                        // With access the screen asks for the unread @ count,
                                        // applies the speak rules, shows the pending-review count
                                        // and the call bar, then requests pins and the first
                                        // history page. Without access it shows a toast and
                                        // closes.
                                        if (roomData.room.access) {
                                            saveSpString("group_room_id", groupId)
                                            atMeCount()
                                            checkSpeak()
                                            if (roomData.room.pending_review != 0) {
                                                bind.tvNotify.visibility = View.VISIBLE
                                            } else {
                                                bind.tvNotify.visibility = View.GONE
                                            }
                                            bind.tvNotify.text =
                                                getString(R.string.group_invite_message) + "(" + roomData.room.pending_review + ")"
                                            val ob =
                                                json.getJSONObject("data").getJSONObject("room")
                                            // A null calling field means no call is running, so
                                            // the call bar hides.
                                            if (ob.isNull("calling")) {
                                                bind.callLayout.visibility = View.GONE
                                            } else {
                                                showCallLayout(ob.getJSONObject("calling"))
                                            }
                                            bind.refresh.autoLoadMore()
                                            if (scrollToId.isNotEmpty()) {
                                                isFirstLoad = false
                                                bind.refresh.setEnableLoadMore(true)
                                            }
                                            pinPresenter.getPinMessageList()
                                            // With a jump target the first page is requested
                                            // around it with isRefresh false; otherwise the latest
                                            // page with isRefresh true. Example: scrollToId "m9"
                                            // calls getMsg("", "m9", false, ...).
                                            getMsg(
                                                "",
                                                scrollToId,
                                                scrollToId.isEmpty(),
                                                RequestState.STATE_REFRESH
                                            )

                                        } else {
                                            makeToast(getString(R.string.chat_room_no_permission))
                                            finish()
                                        }
                                    } else {
                                        // A failed reply still stores roomData so history can
                                        // load, but hides the input box and the settings dot; a
                                        // code other than "1" also shows the server message in
                                        // tvTip.
                                        roomData = jsonToBean.data
                                        runOnUiThread {
                                            showGroupName()
                                            bind.chatMsgInputBox.visibility = View.GONE
                                            bind.ivDot.visibility = View.GONE
                                            if (json.getString("code") != "1") {
                                                bind.tvTip.visibility = View.VISIBLE
                                                bind.tvTip.text = json.getString("message")
                                            }
                                            bind.refresh.autoLoadMore()
                                            if (scrollToId.isNotEmpty()) {
                                                isFirstLoad = false
                                                bind.refresh.setEnableLoadMore(true)
                                            }
                                            getMsg(
                                                "",
                                                scrollToId,
                                                scrollToId.isEmpty(),
                                                RequestState.STATE_REFRESH
                                            )
                                        }
                                    }
                                }
                            }
                        } else if (text.contains("chat:newMessage")) {
                            // New messages for this room update the stored last session index at
                            // once, even when the message is only parked.
                            if (groupId == json.getString("roomId")) {
                                val data = FastJsonUtils.getJsonToBean(
                                    json.getString("data"),
                                    MsgDataBean::class.java
                                )

                                if (!MsgDataBean.SUPPORT_ARRAY.contains(data.content_type)) {
                                    data.content_type = 0
                                    data.content = getString(R.string.chat_item_not_support)
                                }
                                ChatDataUtil.setLastSessionIndex(groupId, data.session_index.toLong())
                                runOnUiThread {
                                    // During the first load the message is parked in unShowList;
                                    // during a search it is not added, because the list shows the
                                    // searched page.
                                    if (isFirstLoad) {
                                        unShowList.add(data)
                                    } else {
                                        if (!isSearch) {
                                            // A request_id with "^" and this user's id marks an
                                            // echo of this user's own send, which replaces the
                                            // matching placeholder; every other message is added.
                                            // Example: request_id groupSendText-77^abc from user
                                            // 77 replaces the row with that id.
                                            if (data.request_id == null) {
                                                chatAdapter.addMsg(data)
                                            } else {
                                                if (data.request_id.contains("^")) {
                                                    if (data.request_id.contains(communityUser.id)) {
                                                        chatAdapter.replacePlaceholder(data)
                                                    } else {
                                                        chatAdapter.addMsg(data)
                                                    }
                                                } else {
                                                    chatAdapter.addMsg(data)
                                                }
                                            }
                                            // Scrolls only when the last visible row is within two
                                            // of the end. Example: 50 items with row 48 visible
                                            // gives 2, so it scrolls; row 40 does not.
                                            val position =
                                                (bind.rvChat.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                                            if (chatAdapter.itemCount - position <= 2) {
                                                bind.rvChat.scrollToBottom()
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (text.contains("chat:deleteMessage")) {
                            if (json.getString("roomId") == groupId) {
                                val idList: MutableList<String> = GsonUtils.fromJson(
                                    json.getString("value"),
                                    object : TypeToken<MutableList<String>>() {}.type
                                )
                                runOnUiThread {
                                    chatAdapter.deleteMsg(idList)
                                    // After deleteMsg, if the current last row's id is among the
                                    // deleted ids, the contact list gets a new last message: null
                                    // with the stored index reset to -1 when one row remains,
                                    // otherwise the last row and its session index.
                                    if (idList.contains(chatAdapter.dataList.last().id)) {
                                        if (chatAdapter.dataList.size == 1) {
                                            eventBus.post(
                                                Event(
                                                    "update_last_message",
                                                    Pair(contactId, null)
                                                )
                                            )
                                            ChatDataUtil.setLastSessionIndex(groupId, -1)
                                        } else {
                                            val messageBean = chatAdapter.dataList.last()
                                            eventBus.post(
                                                Event(
                                                    "update_last_message",
                                                    Pair(contactId, messageBean)
                                                )
                                            )
                                            ChatDataUtil.setLastSessionIndex(
                                                groupId,
                                                messageBean.session_index.toLong()
                                            )
                                        }
                                    }
                                }
                            }
                        } else if (text.contains("chat:updateMessage")) {
                            if (json.getString("roomId") == groupId) {
                                val messageBean = FastJsonUtils.getJsonToList(
                                    json.getString("value"),
                                    MsgDataBean::class.java
                                )
                                // Updated messages arrive as a list in value and go to recallMsg.
                                chatAdapter.recallMsg(messageBean)
                            }
                        } else if (text.contains("unReadAtCount")) {
                            // The reply is matched by the peer id appearing anywhere in its text.
                            // Its entries fill atMeMap, rows already in view are marked read at
                            // once, and tvAt shows while any remain.
                            if (text.contains(roomData.room.peer_id)) {
                                if (json.getBoolean("success")) {
                                    val atList: MutableList<GroupAt> =
                                        GsonUtils.fromJson(
                                            json.getString("data"),
                                            object : TypeToken<MutableList<GroupAt>>() {}.type
                                        )
                                    atList.forEach {
                                        atMeMap[it.message_id] = it
                                    }
                                    val linearLayoutManager =
                                        bind.rvChat.layoutManager as LinearLayoutManager
                                    checkAt(
                                        linearLayoutManager.findFirstVisibleItemPosition(),
                                        linearLayoutManager.findLastVisibleItemPosition()
                                    )
                                    if (atMeMap.isEmpty()) {
                                        bind.tvAt.visibility = View.GONE
                                    } else {
                                        bind.tvAt.visibility = View.VISIBLE
                                    }
                                }
                            }
                        } else if (text.contains("chat:atUser")) {
                            if (json.getString("peerId") == roomData.room.peer_id) {
                                val count = json.getInt("count")
                                // A zero count hides the @ button; any other count asks for the
                                // unread list again.
                                if (count == 0) {
                                    bind.tvAt.visibility = View.GONE
                                } else {
                                    atMeCount()
                                }
                            }
                        } else if (text.contains("chat:liveChatStatus")) {
                            if (groupId == json.getString("roomId")) {
                                val data = json.getJSONObject("data")
                                showCallLayout(data)
                            }
                        } else if (text.contains("chat:addPinMessage")) {
                            // Pin events carry the new total, which addPin and removePin use to
                            // choose between replacing, appending and clearing.
                            if (json.getString("peerId") == roomData.room.peer_id) {
                                val data = json.getJSONObject("data")
                                val count = json.getInt("count")
                                val messageId = data.getString("id")
                                val sessionIndex = data.getString("session_index")
                                val content = data.getString("plain_text")
                                addPin(messageId, sessionIndex, content, count)
                            }
                        } else if (text.contains("chat:removePinMessage")) {
                            if (json.getString("peerId") == roomData.room.peer_id) {
                                val count = json.getInt("count")
                                val messageId = json.getJSONObject("data").getString("message_id")
                                removePin(messageId, count)
                            }
                        } else if (text.contains("chat:clearPinMessage")) {
                            if (json.getString("peerId") == roomData.room.peer_id) {
                                // Clearing resets the count, empties the pin list, hides the bar
                                // and clears the pin flags in the chat adapter.
                                pinCount = 0
                                pinAdapter.setList(listOf())
                                bind.pinLayout.visibility = View.GONE
                                chatAdapter.clearPin()
                            }
                        } else {
                            // Any other failed reply with a code other than 1, whose requestId has
                            // "^" and this user's id, removes the placeholder named after the "^".
                            // Example: roomUploadPicture-77^abc removes placeholder abc.
                            if (!json.getBoolean("success")) {
                                if ((!json.isNull("code")) && (json.getInt("code") != 1)) {
                                    val requestId = json.getString("requestId")
                                    if (requestId.contains("^")) {
                                        if (requestId.contains(communityUser.id)) {
                                            val replaceId = requestId.split("^")[1]
                                            chatAdapter.removePlaceholder(replaceId)
                                        }
                                    }
                                }
                            }
                        }
                    } else if (pair.first == "config") {
                        // Config events are handled only when they name this room.
                        if (text.contains("roomId") && groupId == json.getString("roomId")) {
                            if (text.contains("chat:updateUserInfo")) {
                                val json = JSONObject(text)
                                val jsonArray = json.getJSONArray("value")
                                for (i in 0 until jsonArray.length()) {
                                    val ob = jsonArray.getJSONObject(i)
                                    when (ob.getString("key")) {
                                        "name" -> {
                                            // A user's name change is applied to that user's rows
                                            // through updateName.
                                            chatAdapter.updateName(
                                                ob.getString("value"),
                                                JSONObject(text).getString("userId")
                                            )
                                        }

                                        "can_speak" -> {
                                            runOnUiThread {
                                                roomData.room.can_speak = ob.getInt("value")
                                                checkSpeak()
                                            }
                                        }
                                    }
                                }
                            } else if (text.contains("chat:updateRoomInfo")) {
                                val json = JSONObject(text)
                                val jsonArray = json.getJSONArray("value")
                                for (i in 0 until jsonArray.length()) {
                                    val ob = jsonArray.getJSONObject(i)
                                    when (ob.getString("key")) {
                                        "can_speak" -> {
                                            runOnUiThread {
                                                roomData.room.can_speak = ob.getInt("value")
                                                checkSpeak()
                                            }
                                        }

                                        "name" -> {
                                            // A room rename updates the stored name, the truncated
                                            // title and the header.
                                            val name = ob.getString("value")
                                            roomData.room.name = name
                                            groupName = changeGroupName(name)
                                            showGroupName()
                                        }

                                        "user_count" -> {
                                            // A new member count refreshes the header only once a
                                            // name is known.
                                            userCount = ob.getInt("value")
                                            if (groupName.isNotEmpty()) {
                                                showGroupName()
                                            }
                                        }

                                        "pending_review" -> {
                                            val count = ob.getInt("value")
                                            if (count != 0) {
                                                bind.tvNotify.visibility = View.VISIBLE
                                            } else {
                                                bind.tvNotify.visibility = View.GONE
                                            }
                                            bind.tvNotify.text =
                                                getString(R.string.group_invite_message) + "(" + count + ")"
                                        }
                                    }
                                }
                            } else if (text.contains("chat:toggleAdmin")) {
                                // switch 0 removes the listed ids from the admins and any other
                                // value adds them; if this user is listed, is_admin and identity
                                // follow. checkSpeak then reapplies the speak rules and the
                                // adapter updates its admin marks.
                                val addOrRemove = json.getInt("switch")
                                val ids: MutableList<String> = GsonUtils.fromJson(
                                    json.getString("userIds"),
                                    object : TypeToken<MutableList<String>>() {}.type
                                )
                                if (addOrRemove == 0) {
                                    roomData.room.admin_user_ids.removeAll(ids)
                                    if (ids.contains(communityUser.id)) {
                                        roomData.user.is_admin = 0
                                        identity = "member"
                                    }
                                } else {
                                    roomData.room.admin_user_ids.addAll(ids)
                                    if (ids.contains(communityUser.id)) {
                                        roomData.user.is_admin = 1
                                        identity = "admin"
                                    }
                                }
                                checkSpeak()
                                chatAdapter.updateAdmin(roomData.room.admin_user_ids)
                            } else if (text.contains("chat:transferMaster")) {
                                val fromUserId = json.getString("fromUserId")
                                val toUserId = json.getString("toUserId")
                                chatAdapter.updateMaster(fromUserId, toUserId)
                                // The previous master becomes an admin, and the new master becomes
                                // master and rechecks speaking; other users keep their identity.
                                when (communityUser.id) {
                                    fromUserId -> {
                                        roomData.user.is_master = 0
                                        roomData.user.is_admin = 1
                                        identity = "admin"
                                    }

                                    toUserId -> {
                                        roomData.user.is_master = 1
                                        roomData.user.is_admin = 1
                                        identity = "master"
                                        checkSpeak()
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Malformed socket payloads are ignored
                }
            }

            "chat_socket_background_reconnect" -> {
                // Re-opens the room with isWsReconnect set, so the reply does not rebuild the
                // screen, and fetches messages after the newest loaded one with isRefresh false.
                // Example: newest session index "300" requests lastMessageIndex=300 in ascending
                // order; with an empty list no index is sent.
                if (groupId.isNotEmpty()) {
                    isWsReconnect = true
                    ChatWebSocketManager.openGroupChat(groupId)
                    val localLastSessionIndex = if (chatAdapter.dataList.isNotEmpty()) {
                        chatAdapter.dataList.last().session_index
                    } else {
                        ""
                    }
                    getMsg(
                        localLastSessionIndex,
                        "",
                        false,
                        RequestState.STATE_REFRESH,
                        false
                    )
                }
            }

            "chat_socket_reconnect" -> {
                // A foreground reconnect only re-opens the room.
                if (groupId.isNotEmpty()) {
                    isWsReconnect = true
                    ChatWebSocketManager.openGroupChat(groupId)
                }
            }

            "group_exit" -> finish()

            "group_clear_message" -> {
                chatAdapter.emptyData()
            }

            "receive_red_packet_success" -> {
                // Records the received state for the packet last looked up through getGiftDetail
                // and redraws its row.
                ChatDataUtil.saveRedPacketState(groupId, redPacketItemId, "gift_received")
                val index = chatAdapter.dataList.indexOfFirst { it.id == redPacketItemId }
                if (index != -1) {
                    chatAdapter.notifyItemChanged(index)
                }
            }

            "group_chat_search" -> {
                // A search result that is loaded is scrolled to and highlighted; otherwise
                // isSearch stops socket messages being added while the page around the result is
                // fetched.
                val messageId = event.data as String
                val index = chatAdapter.dataList.indexOfFirst { it.id == messageId }
                if (index != -1) {
                    isToBottom = false
                    bind.rvChat.scrollToPosition(index)
                    showPinAnimator(index, 800L)
                } else {
                    isSearch = true
                    bind.refresh.setEnableLoadMore(true)
                    getMsg(
                        "",
                        messageId,
                        true,
                        RequestState.STATE_DIALOG,
                        scrollToId = messageId
                    )
                }
            }
        }
    }

    /**
     * Returns pinMessageIdValue, which is internal; this class only reads it.
     */
    override fun getPinMessageId(): String {
        return pinMessageIdValue
    }

    /**
     * Builds a minimal pin row from the id and text, storing the second argument, named
     * userAvatarId, as session_index.
     */
    private fun addPin(messageId: String, userAvatarId: String, text: String, pinSize: Int) {
        with(bind) {
            val data = MsgDataBean()
            data.id = messageId
            data.plain_text = text
            data.session_index = userAvatarId
            pinCount = pinSize
            // pinSize is the total after this pin. The loaded chat message is flagged. At 1 the
            // pin list is replaced outright; otherwise the pin is appended.
            if (pinSize == 1) {
                changePin(messageId, true)
                pinLayout.visibility = View.VISIBLE
                pinAdapter.setList(listOf(data))
            } else {
                changePin(messageId, true)
                pinAdapter.addData(data)
            }
            pinLayout.visibility = View.VISIBLE
            tvPin.text =
                getString(R.string.chat_pin_message).plus("(").plus(pinSize.toString()).plus(")")
        }
    }

    /**
     * A zero total clears the pin list and hides the bar; otherwise the message's pin flag is
     * cleared and its row is removed from the pin list when present. The title always shows the
     * new total.
     */
    private fun removePin(messageId: String, pinSize: Int) {
        with(bind) {
            pinCount = pinSize
            if (pinSize == 0) {
                pinLayout.visibility = View.GONE
                pinAdapter.setList(listOf())
            } else {
                val index = pinAdapter.data.indexOfFirst { it.id == messageId }
                changePin(messageId, false)
                if (index != -1) {
                    pinAdapter.removeAt(index)
                }
            }
            tvPin.text =
                getString(R.string.chat_pin_message).plus("(").plus(pinSize.toString()).plus(")")
        }
    }

    /**
     * Sets is_pin on the loaded chat row without notifying the adapter; a message that is not
     * loaded is ignored.
     */
    private fun changePin(messageId: String, isPin: Boolean) {
        val index = chatAdapter.dataList.indexOfFirst { it.id == messageId }
        if (index != -1) {
            chatAdapter.dataList[index].is_pin = isPin
        }
    }

    /**
     * Reads the call id, media type and member avatars from the call JSON and fills the avatar
     * list. The bar shows only with two or more users; its icon is set once per showing, guarded
     * by isShowCallLayout, which is reset when the bar hides.
     */
    private fun showCallLayout(callData: JSONObject) {
        with(bind) {
            callId = callData.getInt("live_room_id")
            mediaType =
                if (callData.getString("type") == "audio") TUICallDefine.MediaType.Audio else TUICallDefine.MediaType.Video
            val usersArray = callData.getJSONArray("users")
            val userList = mutableListOf<Pair<String, String>>()
            for (i in 0 until usersArray.length()) {
                val user = usersArray.getJSONObject(i)
                userList.add(Pair(user.getString("id"), user.getString("avatar")))
            }
            avatarAdapter.setList(userList)
            // Example: three users show the bar with the count 3; a single user hides the bar, the
            // member row and the join button.
            if (usersArray.length() >= 2) {
                callLayout.visibility = View.VISIBLE
                tvCall.text =
                    getString(R.string.group_call_status).format(userList.size.toString())
                if (!isShowCallLayout) {
                    isShowCallLayout = true
                    tvCall.setCompoundDrawablesWithIntrinsicBounds(
                        if (mediaType == TUICallDefine.MediaType.Audio) R.drawable.icon_group_audio_call else R.drawable.icon_group_video_call,
                        0,
                        R.drawable.icon_down,
                        0
                    )
                }
            } else {
                isShowCallUser = false
                isShowCallLayout = false
                callLayout.visibility = View.GONE
                callMemberLayout.visibility = View.GONE
                tvJoin.visibility = View.GONE
            }
        }
    }

    // 查询@我的消息数
    private fun atMeCount() {
        // The reply carries requestId unReadAtCount, which the message branch of onEventMainThread
        // matches by text.
        ChatWebSocketManager.operate(
            "message", createJsonObj(
                "method" to "chat:getUnreadAt",
                "requestId" to "unReadAtCount",
                "roomId" to groupId
            )
        )
    }

    // 显示群名称和成员数量
    fun showGroupName() {
        // The header is the truncated name followed by the member count in parentheses, empty
        // while the count is 0. Example: "Team(12)", or "Team()" before a count arrives.
        val nameText =
            "$groupName(${if (userCount == 0) "" else userCount})"
        // When the stored audio_mode is 3, an icon is appended after the name.
        val audioModeType = getSpInt(this, "audio_mode", 0)
        val nameBuilder = SimplifySpanBuild().append(nameText).append(" ")
        if (audioModeType == 3) {
            val bitmap =
                ImageUtils.getBitmap(R.drawable.title_audio_earpiece)
            nameBuilder.append(
                SpecialImageUnit(
                    this, bitmap
                ).setGravity(2)
            )
        }
        bind.tvName.text = nameBuilder.build()
    }

    // 检查是否可以发言
    private fun checkSpeak() {
        // The input box shows when can_speak is 1 or the user is an admin or the master; otherwise
        // the muted notice shows. roomData has to be initialized before this is called.
        val group = roomData
        with(bind) {
            if (group.room.can_speak == 1 || identity == "admin" || identity == "master") {
                chatMsgInputBox.visibility = View.VISIBLE
                tvSpeak.visibility = View.GONE
            } else {
                chatMsgInputBox.visibility = View.GONE
                tvSpeak.visibility = View.VISIBLE
            }
        }
    }

    override fun onStop() {
        super.onStop()
        chatAdapter.resetAudio()
    }

    /**
     * Tells listeners the chat closed (only once the room has loaded), unregisters from EventBus,
     * clears the stored peer and room ids, cancels video compression, leaves the room on the
     * socket, and saves the message cache and the draft.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isLoadRoomData) {
            eventBus.post(Event("close_chat", roomData.room.peer_id))
        }
        eventBus.unregister(this)
        removeSpData(this, "chat_peer_id")
        removeSpData(this, "group_room_id")
        VideoUtil.cancelCompress()
        ChatWebSocketManager.operate(
            "message",
            createJsonObj("method" to "chat:leaveRoom", "requestId" to "closeGroup", "roomId" to groupId)
        )
        atLauncher.unregister()
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        //保存最近50条聊天消息
        val chatDataList = chatAdapter.dataList.takeLast(50)
            .filter { data -> !MsgDataBean.PLACEHOLDER_ARRAY.contains(data.content_type) }
        // Caches up to the last 50 rows with placeholders left out; initRecyclerView shows them
        // the next time this room opens.
        ChatDataUtil.saveData(groupId, chatDataList)
        // The draft is saved even when empty; initView restores it only when it is not empty.
        val draftText = bind.chatMsgInputBox.editTextBox.text.toString()
        DraftUtil.save(groupId, draftText)
    }

    override fun getRoomId(): String {
        return groupId
    }

    //获取群设置后的处理
    override fun getGroupDetailSuccess(response: GroupSetResponse) {
        // Caches the announcement on disk and opens the notice page, editable for admins and the
        // master and read-only for members.
        response.data?.let {
            CacheDiskStaticUtils.put("group_notice", it.announcement)
            startActivity(
                GroupNoticeActivity::class.java,
                bundleOf(
                    "group_room_id" to groupId,
                    "group_notice_editor" to it.announcement_editor?.toJson(),
                    "text_state" to if (identity == "admin" || identity == "master") "edit" else "read"
                )
            )
        }
    }

    override fun getGroupDetailFailure(msg: String) {
        makeToast(msg)
    }

    override fun getMessageId(): String {
        return messageId
    }

    /**
     * Saves the text under messageId, shows it on the row at messagePosition, and scrolls down
     * when the last row is in view.
     */
    override fun voice2TextSuccess(response: VoiceAndTranslateResponse) {
        VoiceTextUtil.save(messageId, response.data)
        showVoiceText(response.data)
        checkScrollToBottom()
    }

    override fun voice2TextFailure(msg: String) {
        showMessagePopup(msg)
    }

    override fun translateSuccess(response: VoiceAndTranslateResponse) {
        showTranslate(response.data)
    }

    override fun translateFailure(msg: String) {
        showMessagePopup(msg)
    }

    //显示语音消息文字形式
    fun showVoiceText(text: String) {
        chatAdapter.dataList[messagePosition].voiceText = text
        chatAdapter.notifyItemChanged(messagePosition)
    }

    //显示翻译后的消息文字形式
    fun showTranslate(text: String) {
        // Saves the translation under messageId, puts it on the row at messagePosition and redraws
        // that row.
        TranslateUtil.save(messageId, text)
        chatAdapter.dataList[messagePosition].translateText = text
        chatAdapter.notifyItemChanged(messagePosition)
        checkScrollToBottom()
    }

    /**
     * Scrolls to the bottom only when the last row is already visible.
     */
    fun checkScrollToBottom() {
        val layoutManager = bind.rvChat.layoutManager as LinearLayoutManager
        if (layoutManager.findLastVisibleItemPosition() == chatAdapter.dataList.lastIndex) {
            bind.rvChat.scrollToBottom()
        }
    }

    override fun getPeerId(): String {
        return roomData.room.peer_id
    }

    override fun getLastPinId(): String {
        return lastPinIdValue
    }

    override fun getPinSize(): String {
        return pinSizeValue.toString()
    }

    override fun getPinAction(): String {
        return pinAction
    }

    override fun getFaceAction(): String {
        return faceActionValue
    }

    override fun getMediaId(): String {
        return mediaIdValue
    }

    /**
     * An empty list shows the face-exists message; otherwise the server message shows, each face
     * is added to the favourites and update_favorite_face is posted.
     */
    override fun manageFaceSuccess(response: ManageFaceResponse) {
        response.run {
            val list = data
            if (list.isEmpty()) {
                showMessagePopup(getString(R.string.face_exit))
            } else {
                showMessagePopup(message)
                list.forEach { data ->
                    ChatFaceUtil.addFavoriteFace(data)
                }
                eventBus.post(Event("update_favorite_face"))
            }
        }
    }

    override fun manageFaceFailure(msg: String) {
        showMessagePopup(msg)
    }


    override fun getPinMessageSuccess(response: PinMessageResponse) {
        val data = response.data
        pinCount = data.count
        // An empty lastPinIdValue marks the first page; any other value marks an older page.
        when (lastPinIdValue.length) {
            0 -> {  // first page
                if(0 == data.count) return

                // Whether the bar shows is decided by ChatDataUtil.isShowPin from the peer id and
                // updated_time.
                bind.pinLayout.visibility =
                    if (ChatDataUtil.isShowPin(roomData.room.peer_id, data.updated_time)) View.VISIBLE
                    else View.GONE
                bind.tvPin.text = getString(R.string.chat_pin_message) + "(" + data.count + ")"

                // The page is reversed before display and the list scrolls to its last row.
                // Example: a page [C, B, A] shows as A, B, C with C in view.
                pinAdapter.setList(data.list.reversed())
                bind.rvPin.post {
                    bind.rvPin.smoothScrollToPosition(data.list.lastIndex)
                }

                // When the total exceeds this page, paging on scroll is switched on.
                if(pinCount != data.list.size) checkPinScroll()
            }
            else -> {  // older pages
                // Older pages go in front of the loaded pins; once all pinCount pins are loaded,
                // the paging listener is removed.
                pinAdapter.addData(0, data.list.reversed())
                if (pinCount == pinAdapter.data.size) {
                    pinScrollListener?.let { bind.rvPin.removeOnScrollListener(it) }
                    pinScrollListener = null
                }
            }
        }
    }

    /**
     * Loads older pinned messages when the list stops near its start.
     */
    private fun checkPinScroll() {
        pinScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Requests the next page when the pin list stops with position 2 first visible and
                // pins remain unloaded; the oldest loaded pin's pin_id becomes the cursor.
                // Example: pinCount 12 with 5 loaded pages again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && pinAdapter.data.size < pinCount
                    && getPinVisibleIndex() == 2
                ) {
                    lastPinIdValue = pinAdapter.data.first().pin_id
                    pinPresenter.getPinMessageList()
                }
            }
        }
        bind.rvPin.addOnScrollListener(pinScrollListener!!)
    }

    override fun getPinMessageFailure(msg: String) {
        showMessagePopup(msg)
    }

    override fun pinMessageResult(isSuccess: Boolean, msg: String) {
        showMessagePopup(msg)
    }

    override fun getActivityId(): String {
        return "0"
    }

    override fun getGiftIndexSuccess(response: GiftBoxIndexResponse) {
        response.data?.apply {
            // checkStatus -1 or 0 opens the verification popup, 1 shows the waiting message, and
            // any other value counts as verified.
            when (checkStatus) {
                -1, 0 -> {
                    GiftUtil.isKYC = false
                    // Ask the user to verify first
                    XPopup.Builder(this@GroupChatActivity)
                        .asCustom(AttestPopup(this@GroupChatActivity))
                        .show()
                }
                1 -> {
                    GiftUtil.isKYC = false
                    showMessagePopup(getString(R.string.gift_attest_wait))
                }
                else -> {
                    // Caches the status, max count, coins, check types and backgrounds in
                    // GiftUtil, so the next red-packet tap opens the send page without this
                    // request.
                    GiftUtil.isKYC = true
                    GiftUtil.maxPacketQty = maxPacketQty
                    GiftUtil.setCoinList(userCoinList)
                    GiftUtil.checkList = checkTypeList
                    GiftUtil.setBackgroundList(backgroundImageList)
                    startActivity(
                        this@GroupChatActivity, SendGiftActivity::class.java,
                        bundleOf(
                            Pair("from", 1),
                            Pair("gift_max_count", GiftUtil.maxPacketQty),
                            Pair("chat_peer_id", roomData.room.peer_id)
                        )
                    )
                }
            }
        }
    }

    override fun getGiftIndexFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * Returns the code stored by onRedPacketClick just before getGiftDetail.
     */
    override fun getCode(): String {
        return giftCode
    }

    override fun getGiftDetailSuccess(response: GiftDetailResponse) {
        val giftInfo = response.data
        giftInfo?.apply {
            // An expired packet is checked first and saves gift_expire before the state page
            // opens.
            if (redPacketInfo.expireFlag == 1) { // expired
                ChatDataUtil.saveRedPacketState(groupId, redPacketItemId, "gift_expire")
                this@GroupChatActivity.toGiftStatePage(redPacketInfo.code,
                    "gift_expire", redPacketInfo.wishWords, redPacketUserName, redPacketUserAvatar)
            }else {
                // Checked in order: this user has taken it, then every share is taken, then not
                // yet taken by this user. With packets left and a user flag other than 0 or 1,
                // nothing opens.
                when {
                    userTakeFlag == 1 -> { // already received by this user
                        ChatDataUtil.saveRedPacketState(groupId, redPacketItemId, "gift_received")
                        startActivity(
                            this@GroupChatActivity,
                            GiftDetailActivity::class.java,
                            bundleOf(
                                Pair("gift_code", redPacketInfo.code),
                            )
                        )
                        // Refresh the gift message
                        var index = chatAdapter.dataList.indexOfFirst { outR -> outR.id == redPacketItemId }
                        if (index != -1) {
                            chatAdapter.notifyItemChanged(index)
                        }
                    }
                    redPacketInfo.takeFlag == 1 -> {    // all taken
                        ChatDataUtil.saveRedPacketState(groupId, redPacketItemId, "gift_finish")
                        this@GroupChatActivity.toGiftStatePage(redPacketInfo.code,
                            "gift_finish", redPacketInfo.wishWords, redPacketUserName, redPacketUserAvatar)
                    }
                    else -> if (userTakeFlag == 0) {
                        // Not yet taken: open it
                        startActivity(
                            this@GroupChatActivity,
                            OpenGiftActivity::class.java,
                            bundleOf(
                                Pair("from", 1),
                                Pair("gift_data", redPacketInfo.toJson())
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens the state page, then redraws the row for redPacketItemId.
     */
    private fun toGiftStatePage(code: String, state: String, title: String,
                                userName: String, userAvatar: String) {
        startActivity(
            this@GroupChatActivity,
            ChatGiftActivity::class.java,
            bundleOf(
                Pair("gift_code", code),
                Pair("gift_state", state),
                Pair("gift_title", title),
                Pair("gift_send_name", userName),
                Pair("gift_avatar", userAvatar),
            )
        )
        var index = chatAdapter.dataList.indexOfFirst { outR -> outR.id == redPacketItemId }
        if (index != -1) {
            chatAdapter.notifyItemChanged(index)
        }
    }

    override fun getGiftDetailFailure(code: String?, msg: String) {
        showMessagePopup(msg)
    }

    override fun getWalletJWTSuccess(response: WalletJWTResponse) {
        val callback = object : WebServiceCallback<UserInfo> {

            override fun failure(errMsg: ErrorInfo) {
                showMessagePopup(errMsg.message)
            }

            override fun success(output: UserInfo) {
                // The handler runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed.
                lifecycleScope.launch { createWalletSuccess() }
            }
        }
        // Logs in to the wallet with the returned JWT; the callback shows the error on failure and
        // runs createWalletSuccess on success.
        ParticleNetwork.login(
            LoginType.JWT,
            response.data.jwt,
            SupportAuthType.ALL.value,
            null,
            callback
        )
    }

    override fun getWalletJWTFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * Returns the code stored by onPrezzieClick before the detail request.
     */
    override fun getPrezzieCode(): String {
        return prezzieCodeStr
    }

    /**
     * Shows the status popup for the returned details.
     */
    override fun getPrezzieDetailSuccess(response: ChatPrezzieDetailResponse) {
        XPopup.Builder(this@GroupChatActivity).asCustom(PrezzieStatusPopup(this@GroupChatActivity).apply {
            data = response.data
            from = 2
        }).show()
    }

    override fun getPrezzieDetailFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * GROUP_ROOM_ID is the extra key under which the @ picker receives the room id.
     */
    companion object {
        const val PIN_ADD = "add"
        const val PIN_REMOVE = "remove"
        const val PIN_CLEAR = "clear"
        const val GROUP_ROOM_ID = "group_room_id"
    }
}
