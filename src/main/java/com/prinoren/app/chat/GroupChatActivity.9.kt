package com.prinoren.app.chat

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.model.LoginType
import com.zendetor.base.model.SupportAuthType
import com.zendetor.base.model.UserInfo
import com.zendetor.network.ParticleNetworkAuth.login
import com.prinoren.app.R
import com.prinoren.app.assets.entity.WalletJWTResponse
import com.prinoren.app.assets.view.IWalletJWTView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.custom.PrezzieStatusPopup
import com.prinoren.app.chat.entity.ChatPrezzieDetailResponse
import com.prinoren.app.chat.entity.PinMessageResponse
import com.prinoren.app.chat.presenter.PinMessagePresenter
import com.prinoren.app.chat.view.IChatPrezzieDetailView
import com.prinoren.app.chat.view.IGroupSetView
import com.prinoren.app.chat.view.IManageFaceView
import com.prinoren.app.chat.view.IPinMessageView
import com.prinoren.app.chat.view.IVoiceAndTranslateView
import com.prinoren.app.chat.entity.GroupChatRoom
import com.prinoren.app.databinding.ActivityGroupChatBinding
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.gift.ChatGiftActivity
import com.prinoren.app.gift.GiftDetailActivity
import com.prinoren.app.gift.OpenGiftActivity
import com.prinoren.app.gift.SendGiftActivity
import com.prinoren.app.gift.custom.AttestPopup
import com.prinoren.app.gift.entity.GiftBoxIndexResponse
import com.prinoren.app.gift.entity.GiftDetailResponse
import com.prinoren.app.gift.view.IGiftDetailView
import com.prinoren.app.gift.view.IGiftIndexView
import com.prinoren.app.utils.ChatDataUtil
import com.prinoren.app.utils.GiftUtil
import kotlinx.coroutines.launch

class GroupChatActivity : BaseBindActivity(), IGroupSetView, IVoiceAndTranslateView,
    IPinMessageView, IManageFaceView, IGiftIndexView, IGiftDetailView, IWalletJWTView,
    IChatPrezzieDetailView {

    val bind by lazy { ActivityGroupChatBinding.inflate(layoutInflater) }
    /**
     * This is an empty string when the intent has no group id.
     */
    val groupId by lazy { intent.getStringExtra(RouterKey.WEBSOCKET_GROUP_ID) ?: "" }
    /**
     * roomData must be set before any pin or gift-index response arrives. Both handlers read
     * roomData.room.peer_id, and reading it unset throws.
     */
    private lateinit var roomData: GroupChatRoom.GroupRoomData

    // Pinned messages
    val pinPresenter: PinMessagePresenter by lazy { PinMessagePresenter(this).apply { attachView(this@GroupChatActivity) } }

    private var pinScrollListener: RecyclerView.OnScrollListener? = null
    private var pinCount = 0

    /**
     * Registering these ids lets taps on these child views reach the adapter's child-click
     * listener.
     */
    val chatAdapter: ChatAdapter by lazy {
        ChatAdapter(this).apply {
            addChildClickViewIds(R.id.tvVoiceAndTranslate)
            addChildClickViewIds(R.id.tvUnread)
            addChildClickViewIds(R.id.tvReport)
            addChildClickViewIds(R.id.tvBan)
            addChildClickViewIds(R.id.tvBlock)
        }
    }
    private val pinAdapter: PinMessageAdapter by lazy {
        PinMessageAdapter(this).apply {
            addChildClickViewIds(R.id.cspChat)
            addChildClickViewIds(R.id.ivPinDrop)
        }
    }

    private var particleAuth: ParticleAuth? = null

    // Gift message the user tapped
    private var redPacketItemId = ""
    private var redPacketUserName = ""
    private var redPacketUserAvatar = ""

    private var giftCode = ""
    // Pin id of the oldest loaded pinned message; empty before the first page
    private var lastPinIdValue = ""

    private var prezzieCodeStr = ""

    companion object

    override fun getPinMessageSuccess(response: PinMessageResponse) {
        val data = response.data
        pinCount = data.count
        // An empty cursor means no page has been loaded yet. checkPinScroll sets it before each
        // older-page request, so every later response takes the else branch.
        when (lastPinIdValue.length) {
            0 -> {  // first page
                // With nothing pinned, return early. The pin bar is left unchanged and no scroll
                // listener is added.
                if(0 == data.count) return

                bind.pinLayout.visibility =
                    if (ChatDataUtil.isShowPin(roomData.room.peer_id, data.updated_time)) View.VISIBLE
                    else View.GONE
                bind.tvPin.text = getString(R.string.chat_pin_message) + "(" + data.count + ")"

                // The response list is reversed before display, so the last row is the first item
                // the response returned. The post delays the scroll until the RecyclerView has
                // laid out the new rows.
                pinAdapter.setList(data.list.reversed())
                bind.rvPin.post {
                    bind.rvPin.smoothScrollToPosition(data.list.lastIndex)
                }

                // The paging listener is added only when the first page holds fewer rows than the
                // total count. For example, a count of 12 with 10 rows returned adds it; 10 of 10
                // does not.
                if(pinCount != data.list.size) checkPinScroll()
            }
            else -> {  // older pages
                // Each older page is reversed and inserted at position 0, above the rows already
                // shown. This keeps the same order as the first page.
                pinAdapter.addData(0, data.list.reversed())
                // Once every counted pin is loaded, the listener is removed so scrolling sends no
                // more requests.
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
                // A request is sent only when scrolling has stopped, more pins remain on the
                // server, and getPinVisibleIndex() returns 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && pinAdapter.data.size < pinCount
                    && getPinVisibleIndex() == 2
                ) {
                    // The first row is the oldest loaded pin, so its pin_id becomes the cursor for
                    // the next page.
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
            // A checkStatus of -1 or 0 shows the verification popup, and 1 means verification is
            // pending. Only other values open SendGiftActivity.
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
                    GiftUtil.isKYC = true
                    // GiftUtil is filled before SendGiftActivity starts, and gift_max_count is
                    // read back from it here.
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

    override fun getCode(): String {
        return giftCode
    }

    override fun getGiftDetailSuccess(response: GiftDetailResponse) {
        val giftInfo = response.data
        giftInfo?.apply {
            // Expiry is checked first, so an expired gift shows the expired page even if this user
            // took it.
            if (redPacketInfo.expireFlag == 1) { // expired
                // The state is saved per group and message before toGiftStatePage refreshes that
                // message's row.
                ChatDataUtil.saveRedPacketState(groupId, redPacketItemId, "gift_expire")
                this@GroupChatActivity.toGiftStatePage(redPacketInfo.code,
                    "gift_expire", redPacketInfo.wishWords, redPacketUserName, redPacketUserAvatar)
            }else {
                when {
                    // The user's own receipt is checked before the all-taken flag, so a user who
                    // took a share sees the detail page, not the finished page.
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
                        // If the message is no longer in the list, the row refresh is skipped.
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
        // The row is found by the redPacketItemId field, not by a parameter. That field must still
        // refer to the tapped message.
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
                // destroyed. If particleAuth is null, nothing happens.
                lifecycleScope.launch {
                    particleAuth?.let {
                        it.handleWalletJwtSuccess(this@GroupChatActivity)
                    }
                }
            }
        }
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

    override fun getPrezzieCode(): String {
        return prezzieCodeStr
    }

    override fun getPrezzieDetailSuccess(response: ChatPrezzieDetailResponse) {
        XPopup.Builder(this@GroupChatActivity).asCustom(PrezzieStatusPopup(this@GroupChatActivity).apply {
            setData(response.data)
            setFrom(2)
        }).show()
    }

    override fun getPrezzieDetailFailure(msg: String) {
        showMessagePopup(msg)
    }

}
