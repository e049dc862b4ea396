/*
 * Shows one fixed gift activity: a countdown, the user's latest sent and received gifts, progress
 * toward the next reward tier, and a grid of reward levels. Data comes from WebGiftPresenter (the
 * index) and GiftDetailPresenter (looking up a typed code), and each reports back through the view
 * interfaces this activity implements. The isFirstLoad flag decides how an index response is used:
 * on the first load it draws the page, and on later loads, which createGift triggers, it runs a
 * verification check and opens SendGiftActivity. The two child fragments and the EventBus events
 * feed actions back into the same flow.
 */
package com.prinoren.app.gift

import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialImageUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.customView.GridSpacingItemDecoration
import com.prinoren.app.databinding.ActivityWebGiftBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.generateIndicator
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.pasteText
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.ext.timeConvert
import com.prinoren.app.ext.toJson
import com.prinoren.app.gift.adapter.WebGiftLevelAdapter
import com.prinoren.app.gift.custom.AttestPopup
import com.prinoren.app.gift.entity.GiftDetailResponse
import com.prinoren.app.gift.entity.GiftRecord
import com.prinoren.app.gift.entity.GiftResponse
import com.prinoren.app.gift.entity.WebGiftResponse
import com.prinoren.app.gift.entity.WebGiftReward
import com.prinoren.app.gift.fragment.WebGiftPlayFragment
import com.prinoren.app.gift.fragment.WebGiftRewardFragment
import com.prinoren.app.gift.presenter.GiftDetailPresenter
import com.prinoren.app.gift.presenter.WebGiftPresenter
import com.prinoren.app.gift.view.IGiftDetailView
import com.prinoren.app.gift.view.IWebGiftView
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.DownTimeUtil
import com.prinoren.app.utils.GiftUtil
import com.prinoren.app.utils.events.Event

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the view for both presenters and as the action listener for its two child fragments, so
 * all gift flows on this screen end up back in this class.
 */
class WebGiftActivity : BaseBindActivity(), IWebGiftView, IGiftDetailView, BaseBindFragment.OnActionListener {

    companion object {
        /**
         * Tick interval of the countdown in milliseconds, so the remaining time is redrawn once
         * per second.
         */
        private const val DOWN_TIME = 1000L
        /**
         * Intent extra key; when present, onCreate fills the code field with it and submits it.
         */
        const val RECEIVE_CODE = "receive_code"
        /**
         * Action codes that the fragments send to onAction; ACTION_CREATE_GIFT is also passed as
         * the "action" extra when the share button opens GiftDetailActivity.
         */
        const val ACTION_CREATE_GIFT = 1
        const val ACTION_SHARE_GIFT = 2
        /**
         * Returned by both getActivityId and getIsActivity, so both presenters get the same id.
         */
        private const val ACTIVITY_ID = "1" // 固定为1
    }

    /**
     * Kept in a field so an earlier timer can be cancelled before a new one starts, and cancelled
     * again in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    private val bind by lazy { ActivityWebGiftBinding.inflate(layoutInflater) }
    override fun getRoot() = bind.root
    override fun getTop() = bind.top
    private val indexPresenter by lazy { WebGiftPresenter(this) }
    private val detailPresenter by lazy { GiftDetailPresenter(this) }
    /**
     * Each fragment gets this activity as its listener, so its buttons reach onAction.
     */
    private val playFragment by lazy { WebGiftPlayFragment().apply { actionFromFragment = this@WebGiftActivity } }
    private val rewardFragment by lazy { WebGiftRewardFragment().apply { actionFromFragment = this@WebGiftActivity } }
    private val levelAdapter by lazy { WebGiftLevelAdapter() }
    /**
     * Read by GiftDetailPresenter through getCode; it is set on the receive click and cleared once
     * the lookup succeeds.
     */
    private var receiveCode = ""
    /**
     * Code of the first sent record shown. It stays empty until showSendRecordData runs, and while
     * empty the share and send-item clicks do nothing and ACTION_SHARE_GIFT falls back to
     * createGift.
     */
    private var firstSendCode = ""
    /**
     * Code of the first received record shown, used by the receive-item click.
     */
    private var firstReceiveCode = ""
    /**
     * True means the next index response redraws the page; false means it is a creation check. It
     * becomes false after any response that carries data.
     */
    private var isFirstLoad = true
    private val eventBus = EventBus.getDefault()

    /**
     * Posts from the send and receive screens; only the two event types below are handled and any
     * other type is ignored.
     */
    @Subscribe
    fun onEvent(event: Event) {
        when (event.type) {
            "send_activity_gift_success" -> {
                // The send-success payload must be a GiftResponse.GiftData, otherwise the cast
                // throws.
                val data = event.data as GiftResponse.GiftData
                // Shows the newly sent packet in the send section at once, without fetching the
                // index again.
                showSendRecord(false)
                showSendRecordData(data.redPacket)
                bind.etPassword.setText("")
            }

            "receive_activity_gift_success" -> {
                // Resets the flag so that the refresh below redraws the page instead of running
                // the creation check.
                isFirstLoad = true
                indexPresenter.getWebGiftIndex(RequestState.STATE_REFRESH)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A code passed in the intent goes through the same path as a manual tap on the receive
        // button, including the blank check.
        intent.getStringExtra(RECEIVE_CODE)?.let {
            bind.etPassword.setText(it)
            bind.tvReceive.performClick()
        }
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy.
        eventBus.register(this)
        initHeadView()
        initGiftText()
        initTabLayout()
        initRecyclerView()
    }

    override fun initData() {
        // isFirstLoad is still true at this point, so this response fills in the page.
        indexPresenter.getWebGiftIndex()
    }

    override fun initListener() {
        // Each listener ignores clicks that come within 2 seconds of its previous click
        var lastPasteClick = 0L
        bind.tvPaste.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastPasteClick < 2000L) return@setOnClickListener
            lastPasteClick = now
            bind.etPassword.setText(pasteText())
        }

        var lastReceiveClick = 0L
        bind.tvReceive.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastReceiveClick < 2000L) return@setOnClickListener
            lastReceiveClick = now
            receiveCode = bind.etPassword.text.toString()
            // Codes that are empty or only whitespace are ignored; otherwise the presenter reads
            // the code back through getCode.
            if (receiveCode.isNotEmpty() && receiveCode.isNotBlank()) detailPresenter.getGiftDetail()
        }

        var lastShareClick = 0L
        bind.tvShare.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastShareClick < 2000L) return@setOnClickListener
            lastShareClick = now
            // Does nothing until a send record has been shown.
            if (firstSendCode.isNotEmpty()) startActivity(
                GiftDetailActivity::class.java,
                bundleOf(
                    "gift_code" to firstSendCode,
                    "action" to ACTION_CREATE_GIFT,
                    "from" to 3
                )
            )
        }

        var lastSendItemClick = 0L
        bind.sendItemLayout.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastSendItemClick < 2000L) return@setOnClickListener
            lastSendItemClick = now
            if (firstSendCode.isNotEmpty()) startActivity(
                GiftDetailActivity::class.java,
                bundleOf(
                    "gift_code" to firstSendCode,
                    "from" to 3
                )
            )
        }

        var lastReceiveItemClick = 0L
        bind.receiveItemLayout.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastReceiveItemClick < 2000L) return@setOnClickListener
            lastReceiveItemClick = now
            // Opens the detail of the first received record with the same origin value, 3, that
            // the other navigations pass.
            startActivity(
                GiftDetailActivity::class.java,
                bundleOf(
                    "gift_code" to firstReceiveCode,
                    "from" to 3
                )
            )
        }

        var lastSendRecordClick = 0L
        bind.tvSendRecord.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastSendRecordClick < 2000L) return@setOnClickListener
            lastSendRecordClick = now
            // Opens the record screen on tab 0; the receive-record button below opens it on tab 1.
            startActivity(
                GiftRecordActivity::class.java,
                bundleOf(
                    "default_tab" to 0,
                    "from" to 3
                )
            )
        }

        var lastReceiveRecordClick = 0L
        bind.tvReceiveRecord.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastReceiveRecordClick < 2000L) return@setOnClickListener
            lastReceiveRecordClick = now
            startActivity(
                GiftRecordActivity::class.java,
                bundleOf(
                    "default_tab" to 1,
                    "from" to 3
                )
            )
        }
    }

    private fun initHeadView() {
        val title = getString(R.string.web_gift_title)
        bind.headView.init(title, defaultTitleColor, defaultBackIcon)
    }

    /**
     * Builds three lines: the intro, then the bold link text followed by a fixed orange figure,
     * then the bold code text.
     */
    private fun initGiftText() {
        val introText = getString(R.string.share_web_gift1)
        val linkText = getString(R.string.share_web_gift2)
        val figureText = "50,000"
        val codeText = getString(R.string.share_web_gift3)

        bind.tvGiftText.text = SimplifySpanBuild(introText)
            .append("\n")
            .append(
                SpecialTextUnit(linkText).setTextColor(defaultTitleColor).setTextStyle(Typeface.BOLD)
            )
            .append(
                SpecialTextUnit(figureText).setTextColor(getColor(R.color.df_FF6A1B))
                    .setTextStyle(Typeface.BOLD)
            )
            .append("\n")
            .append(
                SpecialTextUnit(codeText).setTextColor(defaultTitleColor).setTextStyle(Typeface.BOLD)
            )
            .build()
    }

    /**
     * Always writes the formatted end time into the tip. The countdown starts only when endTime is
     * still in the future; for example, with endTime 90,000 ms after now the timer runs 90,000 ms
     * and ticks about every second. If the end has already passed, tvDownTime is left unchanged.
     */
    private fun showDownTime(endTime: Long) {
        bind.tvSendTip.text = getString(R.string.web_gift_send_tip, timeConvert(endTime.toString()))
        val current = System.currentTimeMillis()
        if (current < endTime) {
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(endTime - current, DOWN_TIME) {
                override fun onTick(millisUntilFinished: Long) {
                    // The remaining milliseconds are converted and zero-padded into four parts,
                    // which fill the four placeholders of the down-time string.
                    val time =
                        DownTimeUtil.downTimeAppendZero(DownTimeUtil.downTimeConvert(millisUntilFinished))
                    bind.tvDownTime.text = getString(
                        R.string.web_gift_down_time,
                        time[0],
                        time[1],
                        time[2],
                        time[3]
                    )
                }

                override fun onFinish() {
                    // INVISIBLE keeps the view's space in the layout, so the surrounding views do
                    // not shift when the countdown ends.
                    bind.tvDownTime.visibility = View.INVISIBLE
                    countDownTimer?.cancel()
                }
            }.apply { start() }
        }
    }

    private fun initTabLayout() {
        bind.tabLayout.tabIndicator.indicatorDrawable = generateIndicator()
        bind.viewPager.apply {
            // Swiping is turned off, so pages change only through the tab layout that the delegate
            // links to the pager.
            isUserInputEnabled = false
            adapter = BaseViewPagerAdapter(
                this@WebGiftActivity,
                listOf(playFragment, rewardFragment)
            )
        }
        ViewPager2Delegate.install(bind.viewPager, bind.tabLayout)
    }

    private fun initRecyclerView() {
        val gridLayoutManager = GridLayoutManager(this, 2)
        bind.rvLevel.apply {
            layoutManager = gridLayoutManager
            // Two columns with a 12-unit gap converted to pixels by getPxi.
            addItemDecoration(GridSpacingItemDecoration(2, 12.getPxi(), false))
            adapter = levelAdapter
        }
    }

    private fun showLevelData(levelList: List<WebGiftReward>) {
        // Level numbers start at 1 and follow list order, so the first reward becomes level 1.
        val list = levelList.mapIndexed { index, webGiftReward ->
            WebGiftLevelAdapter.Level(
                index + 1,
                webGiftReward.coinQty,
                webGiftReward.coinName,
                webGiftReward.grapCount
            )
        }
        levelAdapter.setList(list)
    }

    /**
     * target is the reward tier still to reach, or null when none is left.
     */
    private fun showReceivePeopleCount(
        count: Int,
        target: WebGiftReward?
    ) {
        when (target) {
            // Null means no tier is left to reach, so only the count and the task-finished text
            // are shown.
            null -> {
                bind.tvReceiveCount.text =
                    SimplifySpanBuild()
                        .append(
                            SpecialTextUnit(getString(R.string.web_gift_receive_people_count1))
                                .setTextSize(17f).setTextColor(defaultTitleColor).setTextStyle(Typeface.BOLD)
                        )
                        .append(
                            SpecialTextUnit(" $count").setTextSize(17f)
                                .setTextColor(getColor(R.color.df_FF6A1B)).setTextStyle(Typeface.BOLD)
                        )
                        .append("\n")
                        .append(getString(R.string.web_gift_task_finish))
                        .build()
            }

            else -> {
                // How many more grabs are needed; for example, a count of 3 with a tier grapCount
                // of 5 gives 2, followed by that tier's coin amount and coin name.
                val differCount = target.grapCount - count
                bind.tvReceiveCount.text =
                    SimplifySpanBuild()
                        .append(
                            SpecialTextUnit(getString(R.string.web_gift_receive_people_count1))
                                .setTextSize(17f).setTextColor(defaultTitleColor).setTextStyle(Typeface.BOLD)
                        )
                        .append(
                            SpecialTextUnit(" $count").setTextSize(17f)
                                .setTextColor(getColor(R.color.df_FF6A1B)).setTextStyle(Typeface.BOLD)
                        )
                        .append("\n")
                        .append(
                            getString(
                                R.string.web_gift_receive_people_count2,
                                differCount.toString()
                            )
                        )
                        .append("${target.coinQty.stripZeroString()} ${target.coinName}")
                        .build()
            }
        }
    }

    override fun getActivityId(): String = ACTIVITY_ID

    /**
     * A response without data does nothing and leaves isFirstLoad unchanged.
     */
    override fun getWebGiftIndexSuccess(response: WebGiftResponse) {
        response.data?.let {
            if (isFirstLoad) {
                showDownTime(it.endTime)

                // The send section depends only on the first record of the first page.
                when (it.awardRedPacketRecord.pageInfo.list.firstOrNull()) {
                    null -> {
                        showSendRecord(true)
                        // In the empty case the hint is shown only when the user has sent no
                        // packet; its text takes the coin name of the first reward, so rewardList
                        // must have at least one entry.
                        bind.tvSendEmpty.visibility = if (it.hasSendRedPacket == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        bind.tvSendEmpty.text = getString(
                            R.string.web_gift_empty,
                            it.rewardList.first().coinName
                        )
                    }

                    else -> {
                        showSendRecord(false)
                        showSendRecordData(it.awardRedPacketRecord.pageInfo.list.first())
                    }
                }

                // Picks the first tier in list order whose grapCount is still above hasGrabTimes;
                // for example, grapCounts [5, 10, 20] with hasGrabTimes 7 give the tier of 10, and
                // hasGrabTimes 25 gives null.
                val target =
                    it.rewardList.firstOrNull { reward -> it.hasGrabTimes < reward.grapCount }
                showReceivePeopleCount(it.hasGrabTimes, target)

                when (it.grabRedPacketRecord.pageInfo.list.firstOrNull()) {
                    null -> {
                        showReceiveRecord(true)
                    }

                    else -> {
                        showReceiveRecord(false)
                        showReceiveRecordData(
                            it.selfGrabTimes,
                            it.canGetTimes,
                            it.grabRedPacketRecord.pageInfo.list.first()
                        )
                    }
                }

                showLevelData(it.rewardList)
            } else {
                // Later loads are creation checks: -1 and 0 show the verification popup, 1 means
                // verification is pending, and any other value counts as verified.
                when (it.checkStatus) {
                    -1, 0 -> {
                        GiftUtil.isKYC = false
                        XPopup.Builder(this)
                            .asCustom(AttestPopup(this))
                            .show()
                    }

                    1 -> {
                        GiftUtil.isKYC = false
                        showMessagePopup(getString(R.string.gift_attest_wait))
                    }

                    else -> {
                        // Caches the creation settings in GiftUtil, so the next createGift with a
                        // non-zero maxPacketQty goes straight to SendGiftActivity without calling
                        // the server.
                        GiftUtil.isKYC = true
                        GiftUtil.maxPacketQty = it.maxPacketQty
                        GiftUtil.setCoinList(it.userCoinList)
                        GiftUtil.checkList = it.checkTypeList
                        GiftUtil.setBackgroundList(it.backgroundImageList)

                        startActivity(
                            SendGiftActivity::class.java,
                            bundleOf(
                                "from" to 3,
                                "gift_max_count" to it.maxPacketQty
                            )
                        )
                    }
                }
            }

            isFirstLoad = false
        }
    }

    /**
     * The send record and the empty layout are always shown one at a time.
     */
    private fun showSendRecord(isEmpty: Boolean) {
        bind.run {
            sendRecordLayout.visibility = if (isEmpty) {
                View.GONE
            } else {
                View.VISIBLE
            }
            emptyLayout.visibility = if (isEmpty) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun showSendRecordData(record: GiftRecord) {
        bind.run {
            // The code is stored for the share and item clicks and also passed to the reward
            // fragment.
            firstSendCode = record.code
            rewardFragment.updateSendCode(record.code)

            tvSendName.text = record.wishWords ?: getString(R.string.gift_default_wish)
            // Share is offered only when the packet is neither fully taken nor expired.
            tvShare.visibility = if (record.takeFlag == 0 && record.expireFlag == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // takeFlag is checked first, so a packet that is both taken and expired shows as
            // finished.
            val state = when {
                record.takeFlag == 1 -> {
                    getString(R.string.gift_finish)
                }

                record.expireFlag == 1 -> {
                    getString(R.string.gift_expire)
                }

                else -> {
                    getString(R.string.gift_in_progress)
                }
            }
            tvSendState.text = SimplifySpanBuild(state)
                .append("\n")
                .append(timeConvert(record.createTime))
                .build()

            // Progress reads grabbed/total; for example, 3 of 10 packets gives "3/10".
            val sendDetail = getString(
                R.string.web_gift_send_progress,
                record.grabPacketQty.toString() + "/" + record.totalPacketQty
            )
            tvSendDetail.text = SimplifySpanBuild(sendDetail)
                .append("\n")
                .append(
                    SpecialTextUnit(getString(R.string.web_gift_view_detail)).setTextSize(12f)
                        .setTextColor(getColor(R.color.df_808080))
                )
                .build()
        }
    }

    /**
     * The tip and the record are shown together, and the empty text is shown only when they are
     * hidden.
     */
    private fun showReceiveRecord(isEmpty: Boolean) {
        bind.run {
            tvReceiveTip.visibility = if (isEmpty) {
                View.GONE
            } else {
                View.VISIBLE
            }
            receiveRecordLayout.visibility = if (isEmpty) {
                View.GONE
            } else {
                View.VISIBLE
            }
            tvReceiveEmpty.visibility = if (isEmpty) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * count and maxCount come from selfGrabTimes and canGetTimes and fill the two placeholders of
     * the receive tip.
     */
    private fun showReceiveRecordData(
        count: Int,
        maxCount: Int,
        record: GiftRecord
    ) {
        bind.run {
            firstReceiveCode = record.code
            tvReceiveTip.text = getString(
                R.string.web_gift_receive_tip,
                count.toString(),
                maxCount.toString()
            )
            tvReceiveName.text = record.wishWords ?: getString(R.string.gift_default_wish)

            val date = timeConvert(record.createTime)
            // The status icon is drawn at 10 by 8 units, converted to pixels by getPxi.
            val receiveState = ImageUtils.getBitmap(R.drawable.icon_bearish)
            tvReceiveState.text = SimplifySpanBuild(date)
                .append("\n")
                .append(
                    SpecialImageUnit(
                        this@WebGiftActivity,
                        receiveState,
                        10.getPxi(),
                        8.getPxi()
                    )
                )
                .append(" ")
                .append(
                    SpecialTextUnit(getString(R.string.gift_received))
                        .setTextColor(getColor(R.color.df_5EBA89))
                )
                .build()

            // The detail text is written only once the sender image has loaded; if the load fails,
            // the text is left as it was.
            Glide.with(tvReceiveDetail)
                .asBitmap()
                .load(record.image)
                .override(12.getPxi())
                .into(object : CustomTarget<Bitmap>() {
                    // Nothing to release, because the bitmap has already been copied into the text
                    // span.
                    override fun onLoadCleared(placeholder: Drawable?) = Unit

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        tvReceiveDetail.text = SimplifySpanBuild(
                            getString(R.string.gift_from, record.accountNumber)
                        )
                            .append("\n")
                            .append(
                                SpecialTextUnit("${record.grabCoinQty.stripZeroString()} ${record.coinName}")
                            )
                            .append(" ")
                            .append(
                                SpecialImageUnit(
                                    this@WebGiftActivity,
                                    resource
                                )
                            )
                            .build()
                    }
                })
        }
    }

    override fun getWebGiftIndexFailure(msg: String?) {
        showMessagePopup(msg)
    }

    /**
     * The data argument is ignored. Share falls back to creating a gift when no sent code exists;
     * otherwise it simulates a tap on the share button, so that button's two-second debounce
     * applies.
     */
    override fun onAction(action: Int, data: Any?) {
        when (action) {
            ACTION_CREATE_GIFT -> createGift()
            ACTION_SHARE_GIFT -> {
                if (firstSendCode.isEmpty()) {
                    createGift()
                } else {
                    bind.tvShare.performClick()
                }
            }
        }
    }

    /**
     * Goes straight to the send screen when cached verification exists. Otherwise it fetches the
     * index again, and because isFirstLoad is false after the first load, that response takes the
     * verification branch; if the first load has not finished yet, the response redraws the page
     * instead.
     */
    private fun createGift() {
        if (GiftUtil.isKYC && GiftUtil.maxPacketQty != 0) {
            startActivity(
                SendGiftActivity::class.java,
                bundleOf(
                    "from" to 3,
                    "gift_max_count" to GiftUtil.maxPacketQty
                )
            )
        } else {
            indexPresenter.getWebGiftIndex()
        }
    }

    override fun getCode(): String = receiveCode

    override fun getIsActivity(): String = ACTIVITY_ID

    /**
     * The code and the input field are cleared before any check, so they are empty even on the
     * early returns. The checks run in order: expired, fully taken, activity exhausted; then
     * userTakeFlag 1 opens the detail, 0 opens the gift, and any other value does nothing.
     */
    override fun getGiftDetailSuccess(response: GiftDetailResponse) {
        receiveCode = ""
        bind.etPassword.setText("")
        response.data?.let {
            if (it.redPacketInfo.expireFlag == 1) {
                showMessagePopup(getString(R.string.gift_expired))
                return
            }
            if (it.redPacketInfo.takeFlag == 1) {
                showMessagePopup(getString(R.string.gift_box_finish))
                return
            }
            if (it.activityFlag == 1) {
                showMessagePopup(getString(R.string.web_gift_exhaustion))
                return
            }
            if (it.userTakeFlag == 1) {
                startActivity(
                    GiftDetailActivity::class.java,
                    bundleOf(
                        "from" to 3,
                        "gift_code" to it.redPacketInfo.code
                    )
                )
            }
            if (it.userTakeFlag == 0) {
                startActivity(
                    OpenGiftActivity::class.java,
                    bundleOf(
                        "from" to 3,
                        "gift_data" to it.redPacketInfo.toJson()
                    )
                )
            }
        }
    }

    override fun getGiftDetailFailure(code: String?, msg: String) {
        showMessagePopup(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks from writing to views after destroy; unregistering matches
        // the register call in initView.
        countDownTimer?.cancel()
        eventBus.unregister(this)
    }
}
