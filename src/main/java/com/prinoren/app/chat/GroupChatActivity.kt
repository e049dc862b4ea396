package com.prinoren.app.chat

import android.app.Activity
import android.os.Handler
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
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
    private val bind by lazy { ActivityGroupChatBinding.inflate(layoutInflater) }
    private val groupPresenter by lazy { GroupSetPresenter(this) }
    private val voiceAndTranslatePresenter by lazy { VoiceAndTranslatePresenter(this) }
    private val jwtPresenter by lazy { WalletJWTPresenter(this) }
    private val giftPresenter by lazy { GiftIndexPresenter(this) }
    private val pinPresenter by lazy { PinMessagePresenter(this) }
    private val facePresenter by lazy { ManageFacePresenter(this) }
    private val detailPresenter by lazy { GiftDetailPresenter(this) }
    private val prezziePresenter by lazy { ChatPrezzieDetailPresenter(this) }
    /**
     * A missing extra becomes "". The adapter and every request built from it then use an empty
     * group id.
     */
    private val groupId by lazy { intent.getStringExtra("group_room_id") ?: "" }
    private val contactId by lazy { intent.getStringExtra("group_contact_id") ?: "" }
    private val communityUser by lazy {
        getSpString("community_user_info")
            .toObject(CommunityUserResponse.CommunityUser::class.java)
    }
    private var groupName = ""
    private lateinit var roomData: GroupChatRoom.GroupRoomData
    private var isShowCallUser = false
    private var isShowCallLayout = false
    private val unShowList = ArrayList<MsgDataBean>()
    /**
     * Role defaults to "member" until the room data says otherwise.
     */
    private var identity = "member"
    private var userCount = 0
    private var callId = 0
    private var isWsReconnect = false
    private var attachPopup: ChatBubbleAttachPopup? = null
    private var isHideKeyboard = true
    private val uploadList = ArrayList<Pair<Any, Int>>()
    private val uuidList = ArrayList<String>()
    private var uploadRunnable: Runnable? = null
    private var uploadPath = ""
    private var isLoadRoomData = false
    /**
     * Posted work runs on the main thread, so it may touch views.
     */
    private val handler by lazy { Handler(mainLooper) }
    private val pnAdapter: IConnectAdapter by lazy {
        // first throws NoSuchElementException if no adapter named "Particle" is registered. This
        // happens on first access, not at construction.
        ParticleConnect.getAdapters().first { it.name == "Particle" }
    }
    /**
     * The adapter is bound to the group id once, on first access.
     */
    private val chatAdapter by lazy { ChatAdapter(this).apply { setChatId(groupId) } }
    private val avatarAdapter by lazy { GroupUserAdapter() }
    private var startIndex = 0
    private var endIndex = 0
    private var isFirstLoad = true
    /**
     * LinkedHashMap keeps @-mentions in insertion order.
     */
    private val atMeMap = LinkedHashMap<String, GroupAt>()
    private var isToBottom = true
    private var scroll = false
    private var scrollToId = ""
    private var pinCount = 0
    private var pinAction = ""
    private var startVisible = 0
    private var startLastPosition = 0
    private var isRefreshing = false
    /**
     * Launchers are created in property initializers so they are registered during construction,
     * before the activity is started.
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
        // The keyboard is reopened after 100 ms, even when no mention came back.
        bind.chatMsgInputBox.postDelayed({ bind.chatMsgInputBox.showKeyboard() }, 100L)
    }
    private val fileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Placeholders for the picked documents are added before the same list is queued for
            // upload.
            documentPlaceholder(DocumentUtil.selectList)
            addItemToUploadList(DocumentUtil.selectList)
        }
    }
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
                                // Load-more is enabled so paging can continue from the page
                                // fetched around the pinned message.
                                bind.refresh.setEnableLoadMore(true)
                                getMsg("", posId, true, RequestState.STATE_DIALOG, scrollToId = posId)
                            } else {
                                bind.rvChat.smoothScrollToPosition(index)
                                // Runs with the scroll, not after it. The highlight lasts 800 ms.
                                showPinAnimator(index, 800L)
                            }
                        }
                    }
                }
            }
        }
    }
    private val eventBus = EventBus.getDefault()
    private var isSearch = false
    private var unreadCount = 0L
    private var isMulSelect = false
    private val forwardPopup by lazy {
        val builder = XPopup.Builder(this)
        val popup = ForwardPopup(this)
        popup.setOnForwardClick { forwardType ->
            val select = chatAdapter.selectMap.filter { entry ->
                if (forwardType == "1") {
                    // Level-checked items (content_type 5) block only forwardType "1". JSONObject
                    // throws if content is not JSON or has no "level" key.
                    if (entry.value.content_type == 5) {
                        val levelStr = JSONObject(entry.value.content).getInt("level")
                        if (levelStr >= 5) {
                            showMessagePopup(getString(R.string.chat_item_can_not_forward))
                            return@setOnForwardClick
                        }
                    }
                }
                // A content_type 4 item blocks forwarding of either type.
                if (entry.value.content_type == 4) {
                    showMessagePopup(getString(R.string.chat_item_can_not_forward))
                    return@setOnForwardClick
                }
                true
            }
            isMulSelect = false
            chatAdapter.setMultipleChoice(false)
            bind.tvCancel.visibility = View.GONE
            bind.ivDot.visibility = View.VISIBLE
            bind.multiplyLayout.visibility = View.GONE
            bind.chatMsgInputBox.visibility = View.VISIBLE
            // filter built a new map, so these keys survive the clear of selectMap below.
            val data = select.keys.toList()
            chatAdapter.selectMap.clear()
            // The list is never null. It is empty only when nothing was selected, and then no
            // share screen opens.
            if (!data.isNullOrEmpty()) {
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
    private var isAutoRefresh = false
    private var messageId = ""
    private var messagePosition = -1
    private var pinScrollListener: RecyclerView.OnScrollListener? = null
    private var mediaType: TUICallDefine.MediaType = TUICallDefine.MediaType.Audio
    private var lastReadSessionIndex = -1L
    /**
     * Starts at 5.
     */
    private var pinSizeValue = 5
    private var lastPinIdValue = ""
    private var pinMessageIdValue = ""
    private val pinAdapter by lazy { PinMessageAdapter() }
    private var faceActionValue = ""
    private var mediaIdValue = ""
    private var redPacketItemId = ""
    private var redPacketUserName = ""
    private var redPacketUserAvatar = ""
    private var giftCode = ""
    private var prezzieCodeStr = ""

    companion object {
        const val PIN_ADD = "add"
        const val PIN_REMOVE = "remove"
        const val PIN_CLEAR = "clear"
    }
}
