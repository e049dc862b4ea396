/*
 * Runs the screen for sending a red-packet gift in a private or group chat, and picks the private
 * or group fragment from the "from" intent extra. The fragment reports each user choice through
 * onAction. onAction stores it in this activity's fields (selected gift, send type, count, attend
 * flag, join count) and refreshes the total-value label. On confirm, the presenter is asked to
 * send and reads those fields back through the IChatPrezzieView getters. sendChatPrezzieResult
 * then shows the outcome and closes the screen on success.
 */
package com.prinoren.app.chat

import android.view.View
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.chat.custom.PrezzieValuePopup
import com.prinoren.app.chat.entity.PrezzieDetailResponse
import com.prinoren.app.chat.fragment.GroupPrezzieFragment
import com.prinoren.app.chat.fragment.PrivatePrezzieFragment
import com.prinoren.app.chat.presenter.ChatPrezziePresenter
import com.prinoren.app.chat.view.IChatPrezzieView
import com.prinoren.app.customView.HeadView
import com.prinoren.app.databinding.ActivityChatPrezzieBinding
import com.prinoren.app.ext.DrawableSide
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.loadPictureDrawable
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.stripZeroString
import java.math.BigDecimal

class ChatPrezzieActivity: BaseBindActivity(),IChatPrezzieView,
    BaseBindFragment.OnActionListener {

    private val binding by lazy { ActivityChatPrezzieBinding.inflate(layoutInflater) }

    /**
     * Action codes the fragments pass to onAction; each one selects one branch there and fixes the
     * type of its data argument.
     */
    companion object {
        const val ACTION_PREZZIE_SELECT = 1
        const val ACTION_SEND_TYPE_SELECT = 2
        const val ACTION_UPDATE_PREZZIE_COUNT = 3
        const val ACTION_UPDATE_ATTEND = 4
        const val ACTION_UPDATE_ATTEND_AND_JOIN_COUNT = 5

        //发送私人红包
        const val PRIVATE_CHAT = 1
        //发送群组红包
        const val GROUP_CHAT = 2

        const val FROM_NAME = "from_name"
        const val TO_NAME = "to_name"
        const val TO_AVATAR = "from_avatar"
        const val GROUP_MEMBER_COUNT = "group_member_count"
    }

    private val prezziePresenter by lazy { ChatPrezziePresenter(this) }

    /**
     * A missing extra counts as a private chat; showFragment treats any value other than
     * PRIVATE_CHAT as a group chat.
     */
    private val from by lazy { intent.getIntExtra("from", PRIVATE_CHAT) }//群组or私聊
    private val fromNameStr by lazy { intent.getStringExtra(FROM_NAME) ?: "" }//自己名字
    private val toNameStr by lazy { intent.getStringExtra(TO_NAME) ?: "" }//接收者名字
    private val avatar by lazy { intent.getStringExtra(TO_AVATAR) ?: "" }//头像url
    private val toUserIdStr by lazy { intent.getStringExtra("user_id") ?: "" }
    private val peerIdStr by lazy { intent.getStringExtra("chat_peer_id") ?: "" }
    private val memberCount by lazy { intent.getIntExtra(GROUP_MEMBER_COUNT,0) }
    /**
     * Only the value 1 is handled specially: then joinCount follows prezzieCount. The value is
     * sent to the presenter as a string by getGiftType.
     */
    private var sendType = 2//红包发放类别
    private var prezzie: PrezzieDetailResponse.PrezzieDetail.Detail? = null //选中红包
    private var attend = 0//自已参与
    /**
     * Starts at 1, but initData resets it to 0 for group chats.
     */
    private var prezzieCount = 1//个数
    private var joinCount = 1//共多少人领取

    /**
     * Both fragments are built lazily, so only the one showFragment adds is created. Each
     * registers this activity as its listener so that its choices reach onAction.
     */
    private val privateFragment by lazy {
        PrivatePrezzieFragment.instance(toNameStr,avatar).apply {
            actionFromFragment = this@ChatPrezzieActivity
        }
    }
    private val groupFragment by lazy {
        GroupPrezzieFragment.instance(toNameStr,avatar,memberCount).apply {
            actionFromFragment = this@ChatPrezzieActivity
        }
    }

    override fun getTop(): View {
        return binding.top
    }

    override fun getRoot() = binding.root

    override fun initView() {
        binding.headView.init(getString(R.string.send_chat_prezzie),defaultTitleColor,defaultBackIcon)

        showFragment()
    }

    override fun initData() {
        // Group chats start at zero so that confirm refuses to send until a count arrives; private
        // chats keep a fixed count of one.
        prezzieCount = if (from == PRIVATE_CHAT) 1 else 0 //个数
    }

    private fun showFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        if (from == PRIVATE_CHAT) {
            binding.etMark.setHint(R.string.private_prezzie_hint)
            transaction.add(R.id.container, privateFragment)
        } else {
            binding.etMark.setHint(R.string.group_prezzie_hint)
            transaction.add(R.id.container, groupFragment)
        }
        transaction.commit()
    }

    override fun initListener() {

        // Each listener keeps its own timestamp in its closure. A click within 2000 ms of the last
        // accepted one is dropped: clicks at 1000 and 2500 keep only the first, and a click at
        // 3000 is accepted. The timestamp is updated before the checks below, so a click that then
        // returns early still starts the window.
        var lastClick = 0L
        binding.tvValue.setOnClickListener {
            val currentTime = System.currentTimeMillis()

            if (currentTime - lastClick < 2000) return@setOnClickListener
            lastClick = currentTime

            // The popup reads selectedPrezzie, which would throw without a gift, and a zero count
            // has no total to show.
            if (prezzie == null || prezzieCount == 0) return@setOnClickListener
            showPrezzieValuePopup()
        }

        var lastClick1 = 0L
        binding.tvConfirm.setOnClickListener {
            val currentTime = System.currentTimeMillis()

            if (currentTime - lastClick1 < 2000) return@setOnClickListener
            lastClick1 = currentTime

            // Checks run in this order: missing gift first, then missing group count. Private
            // chats skip the count check because their count stays at one.
            if (prezzie == null) {
                showMessagePopup(getString(R.string.chat_prezzie_not_select_prezzie))
            } else if (from == GROUP_CHAT && prezzieCount == 0) {
                showMessagePopup(getString(R.string.chat_prezzie_not_input_prezzie_count))
            } else {
                prezziePresenter.sendPrezzie()
            }
        }
    }

    /**
     * Non-null view of prezzie. Callers must check prezzie first or this throws; getGiftId relies
     * on the confirm handler's check.
     */
    private val selectedPrezzie: PrezzieDetailResponse.PrezzieDetail.Detail
        get() = prezzie!!

    private fun showPrezzieValuePopup() {
        val popup = PrezzieValuePopup(this)
        popup.image = selectedPrezzie.image
        popup.count = prezzieCount
        popup.price = selectedPrezzie.coinQty
        popup.coinName = selectedPrezzie.coinName
        XPopup.Builder(this).asCustom(popup).show()
    }

    /**
     * Each cast assumes the fragment sent the matching type for the action, so a mismatch throws
     * ClassCastException.
     */
    override fun onAction(action: Int, data: Any?) {
        when (action) {
            //选好礼物了
            ACTION_PREZZIE_SELECT -> {
                prezzie = data as PrezzieDetailResponse.PrezzieDetail.Detail
                showTotalValue()
            }

            //选择发送类型
            ACTION_SEND_TYPE_SELECT -> {
               sendType = data as Int
                // With type 1 the number of receivers equals the packet count. Other types keep
                // the join count last set through ACTION_UPDATE_ATTEND_AND_JOIN_COUNT.
                if (sendType == 1) {
                    joinCount = prezzieCount
                }
            }

            //更新数量
            ACTION_UPDATE_PREZZIE_COUNT -> {
                prezzieCount = data as Int
                if (sendType == 1) {
                    joinCount = prezzieCount
                }
                showTotalValue()
            }

            //选择参与红包
            ACTION_UPDATE_ATTEND -> {
                attend = data as Int
            }

            //参与状态和领取人数变化
            ACTION_UPDATE_ATTEND_AND_JOIN_COUNT -> {
                // The first value of the pair is the attend flag and the second is the join count.
                val (select,join) = data as Pair<Int,Int>
                attend = select
                joinCount = join
            }
        }
    }

    /**
     * Clears the text and its end icon when nothing can be priced, so a stale total is not left on
     * screen.
     */
    private fun showTotalValue() {
        val binding = binding
        if (prezzie == null || prezzieCount == 0) {
            binding.tvValue.text = ""
            binding.tvValue.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
            return
        }

        val coinQty = selectedPrezzie.coinQty//单价
        // The total is unit price times count, for example 2.5 × 3 = 7.5. It is then formatted by
        // stripZeroString and followed by the coin name.
        val multiply = coinQty.multiply(prezzieCount.toBigDecimal())
        val text = stripZeroString(multiply) + " " + selectedPrezzie.coinName
        binding.tvValue.text = text
        // The icon resource is chosen by day or night mode.
        binding.tvValue.loadPictureDrawable(if(this.isDay()) R.drawable.icon_prezzie_value_detail else R.drawable.icon_prezzie_value_detail_night, side = DrawableSide.END)
    }

    /**
     * These getters turn the stored state into the strings the presenter sends.
     */
    override fun getGiftType(): String {
        return sendType.toString()
    }

    override fun getSelfPlay(): String {
        return attend.toString()
    }

    override fun getGiftId(): String {
        return selectedPrezzie.id
    }

    override fun getGiftQty(): String {
        return prezzieCount.toString()
    }

    override fun getGiftTotalPlayer(): String {
        return joinCount.toString()
    }

    override fun getToUserId(): String {
        return toUserIdStr
    }

    override fun getFromName(): String {
        return fromNameStr
    }

    override fun getToName(): String {
        return toNameStr
    }

    /**
     * A blank remark falls back to the hint, which showFragment set according to the chat type.
     */
    override fun getGiftComment(): String {
        val text = binding.etMark.text.toString()
        return text.ifBlank { binding.etMark.hint.toString() }
    }

    override fun getPeerId(): String {
        return peerIdStr
    }

    /**
     * On success the screen finishes only after the popup's callback. On failure the returned
     * message is shown and the screen stays open for another try.
     */
    override fun sendChatPrezzieResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            showMessagePopup(getString(R.string.success)) {
                finish()
            }
        } else {
            showMessagePopup(msg)
        }
    }

}
