/*
 * Runs the main gift-box screen: a rules text, a send/receive tab pair over a non-swipeable pager,
 * and a short list of records below. It is the view for four presenters, and their success and
 * failure callbacks are what fill the list or open the next screen. The shared `code` field
 * carries a gift code from the launching intent or from EventBus events into the detail request.
 * `isFirstLoad` decides whether a gift-index result only fills the preview list or runs the
 * identity-check flow that leads to sending a gift.
 */
package com.prinoren.app.gift.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLLinearLayout
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.FragmentGiftBinding
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.px
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.gift.GiftDetailActivity
import com.prinoren.app.gift.GiftRecordActivity
import com.prinoren.app.gift.OpenGiftActivity
import com.prinoren.app.gift.SendGiftActivity
import com.prinoren.app.gift.WebGiftActivity
import com.prinoren.app.gift.adapter.GiftRecordAdapter
import com.prinoren.app.gift.custom.AttestPopup
import com.prinoren.app.gift.entity.GiftBoxIndexResponse
import com.prinoren.app.gift.entity.GiftDetailResponse
import com.prinoren.app.gift.entity.ReceiveRecordResponse
import com.prinoren.app.gift.entity.SendRecordResponse
import com.prinoren.app.gift.presenter.GiftDetailPresenter
import com.prinoren.app.gift.presenter.GiftIndexPresenter
import com.prinoren.app.gift.presenter.ReceiveRecordPresenter
import com.prinoren.app.gift.presenter.SendRecordPresenter
import com.prinoren.app.gift.view.IGiftDetailView
import com.prinoren.app.gift.view.IGiftIndexView
import com.prinoren.app.gift.view.IReceiveRecordView
import com.prinoren.app.gift.view.ISendRecordView
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.GiftUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 福利页面 主界面 */
class GiftFragment : BaseBindFragment(), IGiftIndexView, ISendRecordView, IReceiveRecordView,
    IGiftDetailView {

    /**
     * Delegates explicitly to the ISendRecordView implementation, so the whole fragment reports
     * one isProcess answer whichever view interface it is used through.
     */
    override fun isProcess() = super<ISendRecordView>.isProcess()


    companion object {
        /** 普通红包id */
        const val NORMAL_GIFT_ID = "0"

        // Values held by fragmentType; tab styling, refresh and record callbacks all compare
        // against these two strings.
        private const val TYPE_SEND = "type_send"
        private const val TYPE_RECEIVE = "type_receive"
        // Compared with the failure code in getGiftDetailFailure; a match sends the user to
        // WebGiftActivity instead of showing the message.
        private const val TO_GIFT_ACTIVITY = "10"
    }

    /**
     * Set in initBinding and cleared in onDestroy; every view access goes through bind?, so
     * callbacks that arrive after destruction do nothing.
     */
    private var bind: FragmentGiftBinding? = null
    /**
     * Each presenter is created on first use with this fragment as its view.
     */
    private val sendPresenter by lazy { SendRecordPresenter(this) }
    private val receivePresenter by lazy { ReceiveRecordPresenter(this) }
    private val detailPresenter by lazy { GiftDetailPresenter(this) }
    private val giftPresenter by lazy { GiftIndexPresenter(this) }
    /**
     * Pages 0 and 1 of the pager, in this order; the tab listeners rely on those indexes.
     */
    private val sendFragment: SendGiftFragment by lazy { SendGiftFragment() }
    private val receiveFragment: ReceiveGiftFragment by lazy { ReceiveGiftFragment() }

    /**
     * Rows are marked against the stored user_id, and a row click opens GiftDetailActivity with
     * that row's gift code.
     */
    private val recordAdapter: GiftRecordAdapter by lazy {
        GiftRecordAdapter().apply {
            id = requireContext().getSpString("user_id")
            setOnItemClickListener { _, _, position ->
                requireContext().startActivity(
                    GiftDetailActivity::class.java, bundleOf(
                        "from" to 0,
                        "gift_code" to data[position].code
                    )
                )
            }
        }
    }

    /**
     * Changing the tab restyles both tab labels and the section title.
     */
    private var fragmentType = TYPE_SEND
        set(value) {
            // Must be assigned before styling, because tabColor and tabBackground read
            // fragmentType rather than the new value; e.g. setting TYPE_RECEIVE gives tvReceive
            // the rounded fill and tvSend a transparent background.
            field = value
            bind?.apply {

                tvSend.setTextColor(tabColor(TYPE_SEND))
                tvSend.background = tabBackground(TYPE_SEND)
                tvReceive.setTextColor(tabColor(TYPE_RECEIVE))
                tvReceive.background = tabBackground(TYPE_RECEIVE)

                tvRecord.text = getString(
                    if (value == TYPE_SEND) R.string.gift_in_progress else R.string.history_record
                )
            }
        }

    /**
     * Stays true until a "send_gift" event; nothing in this class sets it back, so later index
     * results always take the identity-check branch.
     */
    private var isFirstLoad = true
    /**
     * Gift code returned by getCode for the detail request; it is replaced by the intent extra or
     * by receive and scan events.
     */
    private var code = ""
    private val eventBus = EventBus.getDefault()

    override fun initBinding() {
        bind = FragmentGiftBinding.inflate(layoutInflater)
    }

    override fun getRoot(): BLLinearLayout? = bind?.root

    override fun initView() {
        // Registered before the views are built; because the handler is sticky, events posted
        // before registration are delivered during this call.
        eventBus.register(this)
        bind?.apply {
            val color = requireContext().getColor(R.color.df_808080)

            // Bold 18sp title followed by three rule pairs, each with the second line in grey.
            tvRule.text = SimplifySpanBuild()
                .append(
                    SpecialTextUnit(getString(R.string.gift_box_rule))
                        .setTextSize(18f).setTextStyle(Typeface.BOLD)
                )
                .append("\n\n")
                .append(getString(R.string.gift_box_rule_one))
                .append("\n")
                .append(SpecialTextUnit(getString(R.string.gift_box_rule_two)).setTextColor(color))
                .append("\n\n")
                .append(getString(R.string.gift_box_rule_three))
                .append("\n")
                .append(SpecialTextUnit(getString(R.string.gift_box_rule_four)).setTextColor(color))
                .append("\n\n")
                .append(getString(R.string.gift_box_rule_five))
                .append("\n")
                .append(SpecialTextUnit(getString(R.string.gift_box_rule_six)).setTextColor(color))
                .build()
        }

        // Refresh, pager and list setup only need the binding, so their order among themselves
        // does not matter.
        initRefresh()
        initViewPager()
        initRecyclerView()
    }

    /**
     * The index request runs while isFirstLoad is still true, so its result only fills the preview
     * list.
     */
    override fun initData() {
        giftPresenter.getGiftIndex()

        // A gift code passed by the host activity triggers an immediate detail lookup; an absent
        // extra becomes "" and is skipped.
        val code = requireActivity().intent?.getStringExtra("gift_code") ?: ""
        if (code.isNotEmpty()) {
            this.code = code
            detailPresenter.getGiftDetail()
        }
    }

    private fun initViewPager() {
        bind?.viewPager?.apply {
            // Swiping is off, so pages change only through the tab clicks.
            isUserInputEnabled = false
            adapter = BaseViewPagerAdapter(
                requireActivity(), listOf(sendFragment, receiveFragment)
            )
        }
    }

    private fun initRefresh() {
        // Pull-to-refresh reloads only the active tab; the receive request is marked as a refresh,
        // the send request takes no argument.
        bind?.refresh?.setOnRefreshListener {
            if (fragmentType == TYPE_SEND) {
                sendPresenter.getSendRecord()
            } else {
                receivePresenter.getReceiveRecord(RequestState.STATE_REFRESH)
            }
        }
    }

    private fun initRecyclerView() {
        bind?.rvRecord?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(VerticalDecoration(10.pxi))
            adapter = recordAdapter
        }
    }

    override fun initListener() {
        // The timestamps are locals captured by each listener, so each view keeps its own; the
        // first click always passes because the clock is far past 2000 ms.
        bind?.apply {
            // each view ignores clicks that come within 2 s of its last handled click
            var lastSendClick = 0L
            tvSend.setOnClickListener {
                val now = System.currentTimeMillis()
                // Example: a click at 10000 is handled, one at 11500 is dropped (1500 < 2000), one
                // at 12100 is handled.
                if (now - lastSendClick < 2000L) return@setOnClickListener
                lastSendClick = now
                // Clicking the tab that is already active does nothing, so no repeated request is
                // sent.
                if (fragmentType != TYPE_SEND) {
                    viewPager.currentItem = 0
                    fragmentType = TYPE_SEND
                    sendPresenter.getSendRecord()
                }
            }
            var lastReceiveClick = 0L
            tvReceive.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastReceiveClick < 2000L) return@setOnClickListener
                lastReceiveClick = now
                if (fragmentType != TYPE_RECEIVE) {
                    viewPager.currentItem = 1
                    fragmentType = TYPE_RECEIVE
                    receivePresenter.getReceiveRecord()
                }
            }
            var lastRecordClick = 0L
            ivRecord.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastRecordClick < 2000L) return@setOnClickListener
                lastRecordClick = now
                // The record icon always opens the history on its first tab.
                requireActivity().startActivity(
                    GiftRecordActivity::class.java, bundleOf(
                        "from" to 0,
                        "default_tab" to 0
                    )
                )
            }
            var lastTotalClick = 0L
            tvTotal.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastTotalClick < 2000L) return@setOnClickListener
                lastTotalClick = now
                // Opens the history on the tab matching the current one: 0 for send, 1 for
                // receive.
                requireActivity().startActivity(
                    GiftRecordActivity::class.java, bundleOf(
                        "from" to 0,
                        "default_tab" to if (fragmentType == TYPE_SEND) 0 else 1
                    )
                )
            }
        }
    }

    /**
     * The selected tab gets a 15px radius and a fill chosen by isDay(); the other is flat and
     * transparent.
     */
    private fun tabBackground(type: String): Drawable {
        return generateBackground(
            if (fragmentType == type) 15.px else 0f,
            if (fragmentType == type) {
                requireContext().getColor(if (isDay()) R.color.df_EEEEEE else R.color.df_262626)
            } else Color.TRANSPARENT
        )
    }

    /**
     * Selected tab uses the default title color, the other the grey also used in the rules text.
     */
    private fun tabColor(type: String) = if (fragmentType == type) {
        getDefaultTitleColor()
    } else requireContext().getColor(R.color.df_808080)

    private fun emptyRecord() {
        recordAdapter.setList(listOf())
    }

    /**
     * Delivered on the main thread and sticky, so events posted before registration still reach
     * this handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: Event) {
        when (event.type) {
            "to_send_gift" -> bind?.tvSend?.performClick()
            "receive_gift" -> {
                // event.data must be a String here; a blank code is ignored.
                code = event.data as String
                if (!code.isBlank()) {
                    detailPresenter.getGiftDetail()
                }
            }
            "send_gift" -> {
                // From now on index results run the identity check instead of filling the preview
                // list.
                isFirstLoad = false
                // If an earlier index result already stored a verified user with a nonzero limit,
                // the send screen opens at once; otherwise a new index request decides.
                if (GiftUtil.isKYC && GiftUtil.maxPacketQty != 0) {
                    context?.startActivity(
                        SendGiftActivity::class.java, bundleOf(
                            "from" to 0,
                            "gift_max_count" to GiftUtil.maxPacketQty
                        )
                    )
                } else {
                    giftPresenter.getGiftIndex()
                }
            }
            "send_gift_success" -> if (fragmentType == TYPE_SEND) {
                sendPresenter.getSendRecord()
            }
            "to_receive_gift" -> bind?.tvReceive?.performClick()
            "scan_receive_gift" -> {
                code = event.data as String
                // The scan event is removed from the sticky store so a later registration does not
                // replay it; "receive_gift" is not removed.
                eventBus.removeStickyEvent(event)
                if (!code.isBlank()) {
                    detailPresenter.getGiftDetail()
                }
            }
        }
    }

    /**
     * Unregistering here pairs with the registration in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        bind = null
        eventBus.unregister(this)
    }


    override fun getActivityId() = NORMAL_GIFT_ID

    override fun getGiftIndexSuccess(response: GiftBoxIndexResponse) {
        response.data?.let {
            if (isFirstLoad) {
                // The preview shows at most two records; e.g. five entries keep only indexes 0 and
                // 1.
                it.awardRedPacketRecord.pageInfo.list.let { list ->
                    if (list.size > 2) {
                        recordAdapter.setList(list.subList(0, 2))
                    } else recordAdapter.setList(list)
                }

                bind?.apply {
                    // INVISIBLE hides the labels for an empty list but keeps their layout space.
                    tvRecord.visibility = if (recordAdapter.isEmpty()) View.INVISIBLE else View.VISIBLE
                    tvTotal.visibility = if (recordAdapter.isEmpty()) View.INVISIBLE else View.VISIBLE
                }
            } else {
                // checkStatus -1 or 0 asks for verification, 1 means verification is pending, and
                // any other value counts as verified.
                when (it.checkStatus) {
                    -1, 0 -> {
                        /** 未实名 */
                        GiftUtil.isKYC = false
                        XPopup.Builder(context).asCustom(AttestPopup(requireContext())).show()
                    }
                    1 -> {
                        /** 审核中 */
                        GiftUtil.isKYC = false
                        showMessagePopup(getString(R.string.gift_attest_wait))
                    }
                    else -> {
                        /** 已实名 */
                        GiftUtil.isKYC = true
                        // GiftUtil is filled before SendGiftActivity starts so the send screen can
                        // read the coin, check-type and background lists.
                        GiftUtil.apply {
                            maxPacketQty = it.maxPacketQty
                            setCoinList(it.userCoinList)
                            checkList = it.checkTypeList
                            setBackgroundList(it.backgroundImageList)
                        }
                        context?.startActivity(
                            SendGiftActivity::class.java, bundleOf(
                                "from" to 0,
                                "gift_max_count" to it.maxPacketQty
                            )
                        )
                    }
                }
            }
        }
    }

    override fun getGiftIndexFailure(msg: String) {
        makeToast(msg)
    }

    /**
     * Request paging values returned as strings: first page, two records per page.
     */
    override fun getPageIndex() = "1"

    override fun getCode() = code

    override fun getPageSize() = "2"

    override fun getIsActivity() = "0"

    override fun getGiftDetailSuccess(response: GiftDetailResponse) {
        // Nothing happens if the fragment is detached or data is null.
        context?.let { ctx ->
            response.data?.apply {
                // Checks run in order, so an expired gift shows the expired message even if it is
                // also finished; a userTakeFlag other than 0 or 1 does nothing.
                when {
                    redPacketInfo.expireFlag == 1 -> showMessagePopup(ctx.getString(R.string.gift_expired))
                    redPacketInfo.takeFlag == 1 -> showMessagePopup(ctx.getString(R.string.gift_box_finish))
                    // A gift the user already took opens its detail; an untaken one opens the
                    // opening screen with the gift info as JSON.
                    userTakeFlag == 1 -> ctx.startActivity(
                        GiftDetailActivity::class.java, bundleOf(
                            "gift_code" to redPacketInfo.code
                        )
                    )
                    userTakeFlag == 0 -> ctx.startActivity(
                        OpenGiftActivity::class.java, bundleOf(
                            "from" to 0, "gift_data" to redPacketInfo.toJson()
                        )
                    )
                }
            }
        }
    }

    /**
     * The parameter shadows the field, so this.code is the gift code that was looked up.
     */
    override fun getGiftDetailFailure(code: String?, msg: String) {
        if (code == TO_GIFT_ACTIVITY) {
            context?.startActivity("receive_code", this.code, WebGiftActivity::class.java)
        } else showMessagePopup(msg)
    }

    override fun getReceiveRecordSuccess(response: ReceiveRecordResponse) {
        // The refresh indicator stops even when data is null, and then the list is left unchanged.
        bind?.apply {
            refresh.finishRefresh()
            response.data?.let {
                // recordType is set before setList so the adapter binds the new rows as receive
                // records; unlike the index preview, the full page list is shown.
                recordAdapter.recordType = TYPE_RECEIVE
                recordAdapter.setList(it.grabRedPacketPageInfo.list)

                tvRecord.visibility = if (recordAdapter.isEmpty()) View.INVISIBLE else View.VISIBLE
                tvTotal.visibility = if (recordAdapter.isEmpty()) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    override fun getReceiveRecordFailure(msg: String) {
        // On failure the list is cleared and the refresh indicator stops, but the label visibility
        // is not recalculated.
        emptyRecord()
        makeToast(msg)
        bind?.refresh?.finishRefresh()
    }

    override fun getSendRecordSuccess(response: SendRecordResponse) {
        bind?.apply {
            refresh.finishRefresh()
            response.data?.let {
                // Mirrors the receive callback, using the send record type and the send page list.
                recordAdapter.recordType = TYPE_SEND
                recordAdapter.setList(it.pageInfo.list)

                tvRecord.visibility = if (recordAdapter.isEmpty()) View.INVISIBLE else View.VISIBLE
                tvTotal.visibility = if (recordAdapter.isEmpty()) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    override fun getSendRecordFailure(msg: String) {
        emptyRecord()
        makeToast(msg)
        bind?.refresh?.finishRefresh()
    }

}
