/*
 * Shows one OTC order, whose id comes from the intent extra "otc_order_id", and offers the actions
 * that fit its current status. initData asks UserPresenter whether a transaction password is
 * needed and fetches the detail once. It also starts a Timer whose Task refetches the detail every
 * 2 seconds. Each successful fetch stores the result in detail and re-renders through
 * showOrderDetail, which ends in showOrderStatus. Action results from OrderDetailPresenter refetch
 * on success and toast on failure. The presenter reads orderId, password and lockState through
 * this view's getters, so those fields must be set before each request is made.
 */
package com.prinoren.app.otc

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.IGuide
import com.qw.curtain.lib.shape.RoundShape
import com.prinoren.app.R
import com.prinoren.app.account.entity.UserResponse
import com.prinoren.app.account.presenter.UserPresenter
import com.prinoren.app.account.view.IUserView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityOrderDetailBinding
import com.prinoren.app.ext.copyText
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getImagePath
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.loadingPopup
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.setDebounceListener
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.showRealImagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.timeConvert
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.custom.TransactionPasswordPopup
import com.prinoren.app.otc.presenter.OrderDetailPresenter
import com.prinoren.app.otc.response.OrderDetailResponse
import com.prinoren.app.otc.view.IOrderDetailView
import com.prinoren.app.utils.OTCCoinUtil
import com.prinoren.app.utils.events.Event
import com.prinoren.app.utils.getOrderDialog
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import java.util.Timer
import kotlin.jvm.internal.Ref
import java.util.TimerTask

/**
 * Implements both IUserView and IOrderDetailView, so UserPresenter and OrderDetailPresenter both
 * report their results through this one activity.
 */
class OrderDetailActivity : BaseBindActivity(), IUserView, IOrderDetailView {

    /**
     * Lazily inflated binding; getRoot and getTop hand its root and top views to BaseBindActivity.
     */
    private val bind by lazy { ActivityOrderDetailBinding.inflate(layoutInflater) }
    /**
     * Created with this activity as its view. It is also called from Task on the Timer's
     * background thread.
     */
    internal val orderPresenter by lazy { OrderDetailPresenter(this) }
    /**
     * Stays null until the first fetch that returns data. Every click handler reaches it through
     * ?., so taps before then do nothing.
     */
    internal var detail: OrderDetailResponse.OrderDetailData? = null
    /**
     * Holds an empty string when the intent carries no id. getOrderId hands this value to the
     * presenter.
     */
    internal var orderId = ""
    /**
     * Set only by getUserDataSuccess. While the user request is still pending it is false, so an
     * early release goes to the presenter without asking for a password.
     */
    internal var usePassword = false
    /**
     * Set only by the password popup's confirm callback, and returned to the presenter by
     * getPassword.
     */
    private var password = ""
    /**
     * The timer and task are created together and cleared together. A null timer means polling is
     * not running.
     */
    private var timer: Timer? = null
    private var task: Task? = null
    internal val eventBus = EventBus.getDefault()
    /**
     * Copied from lockStatus only when a locked order is released. getLockStatus returns it as a
     * string.
     */
    internal var lockState = 0
    /**
     * Maps currencyId to coin info. When an id is missing, the ?. chain yields null, and the
     * string template prints the text "null" in front of the amount.
     */
    internal val coinMap by lazy { OTCCoinUtil.getOTCCoinMap() }
    /**
     * -1 means the unlock countdown has not started yet. Once started, downTime decrements it once
     * per second.
     */
    private var laveTime = -1L
    /**
     * True while a guide is on screen, so the same guide or another one cannot be stacked on top.
     */
    private var isShowGuide = false
    /**
     * Recomputed on every render from orderType and type, and read afterwards by showOrderStatus.
     */
    internal var isPayOne = false
    /**
     * Keeps the most recently built confirmation dialog.
     */
    internal var confirmDialog: Dialog? = null

    override fun getRoot(): FrameLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {
        initClickListener()
        Glide.with(this).asGif().load(R.drawable.safe).into(bind.ivGif)
        // Listeners read orderId when they are clicked, not when they are attached, so reading it
        // after initClickListener is fine.
        orderId = intent.getStringExtra("otc_order_id") ?: ""
    }

    override fun initData() {
        // A fresh UserPresenter is created for a single refresh request and is not kept.
        UserPresenter(this).getUserCenterData(RequestState.STATE_REFRESH)
        orderPresenter.getOrderDetail()
        // Combined with the request on the line above, this makes two detail requests at start,
        // because the task's first run has no delay.
        initTimeTask()
    }

    private fun initTimeTask() {
        // The null check keeps a second call from starting a second Timer, which would double the
        // polling.
        if (timer == null) {
            timer = Timer()
            task = Task(this)
            // First run after 0 ms, then every 2000 ms. The timer holds a non-null task for as
            // long as it runs.
            timer?.schedule(task!!, 0, 2000)
        }
    }

    /**
     * Cancels both the task and the timer and resets them to null, so initTimeTask could start
     * polling again later.
     */
    private fun cancelTimeTask() {
        task?.cancel()
        task = null
        timer?.cancel()
        timer = null
    }

    private fun initClickListener() {
        bind.run {
            rlBack.setDebounceListener { onBackPressed() }
            tvAppeal.setDebounceListener {
                // Does nothing until detail has loaded. codeContent is read both to choose the
                // dialog's black-button state and to choose the outcome.
                detail?.orderDetail?.run {
                    // When codeContent.second is non-empty, the black button is clickable, and the
                    // three outcomes differ. A click that is not OK opens the cancel screen, and
                    // an OK click clears the exception code. When codeContent.second is empty, any
                    // click opens the appeal chat.
                    showConfirmDialog(
                        R.string.appeal_title, R.string.appeal_tip,
                        R.string.yes_clear, R.string.no_clear, !codeContent.second.isNullOrEmpty(),
                        R.string.confirm_think, R.string.confirm, 0
                    ) { isOk, isClick ->
                        if (!codeContent.second.isNullOrEmpty()) {
                            if (!isOk && isClick) this@OrderDetailActivity.newIntent(
                                ChatCancelOrderActivity::class.java
                            ).apply {
                                putExtra("otc_order_id", orderId)
                                startActivity(this)
                            } else if (isClick) {
                                orderPresenter.clearExceptionCode()
                            }
                        } else if (isClick) {
                            this@OrderDetailActivity.newIntent(AppealActivity::class.java).apply {
                                putExtra("otc_order_id", orderId)
                                startActivity(this)
                            }
                        }
                    }
                }
            }
            llChat.setDebounceListener {
                detail?.orderDetail?.run {
                    // While the third-guide overlay is visible, isShowGuide is already true, so
                    // showGuideThree returns at once and the tap is absorbed without opening chat.
                    if (rlGuide.isVisible) {
                        showGuideThree()
                        return@run
                    }
                    // The chat's other party is the business username when type is 1 and the user
                    // username otherwise. The money argument is the amount text as currently
                    // shown.
                    startActivity(
                        this@OrderDetailActivity, ChatActivity::class.java, bundleOf(
                            "otc_order_id" to orderId,
                            "other_name" to if (type == 1) bussUsername else userUsername,
                            "is_business" to type,
                            "order_status" to cancelStatus,
                            "money" to tvMoney.text.toString()
                        )
                    )
                }
            }
            // Every copy icon and its text view copy the same text, so tapping either one behaves
            // the same.
            ivCopyMoney.setDebounceListener { copyText(tvMoney) }
            tvMoney.setDebounceListener { copyText(tvMoney) }
            ivCopyPayee.setDebounceListener { copyText(tvPayee) }
            tvPayee.setDebounceListener { copyText(tvPayee) }
            ivCopyAccountNo.setDebounceListener { copyText(tvAccountNo) }
            tvAccountNo.setDebounceListener { copyText(tvAccountNo) }
            ivCopyOtherName.setDebounceListener { copyText(tvOtherName) }
            tvOtherName.setDebounceListener { copyText(tvOtherName) }
            ivCopyOrderNo.setDebounceListener { copyText(tvOrderNo) }
            tvOrderNo.setDebounceListener { copyText(tvOrderNo) }
            ivCopyPayNo.setDebounceListener { copyText(tvPayNo) }
            tvPayNo.setDebounceListener { copyText(tvPayNo) }
            // Shows the full-size image of codeContent.first unless the guide overlay is up.
            ivCode.setDebounceListener {
                detail?.orderDetail?.run {
                    if (rlGuide.isVisible) {
                        showGuideThree()
                        return@run
                    }
                    showRealImagePopup(codeContent.first?.image.getImagePath())
                }
            }
            // Gives the listener a fresh Ref.LongRef, which is a mutable long holder that persists
            // across clicks.
            val safeTip = SafeTipClickListener(Ref.LongRef(), this@OrderDetailActivity)
            // Uses a plain click listener rather than setDebounceListener. The guide check runs
            // first, as it does for the chat and code taps.
            llSafe.setOnClickListener {
                if (rlGuide.isVisible) showGuideThree() else safeTip.onClick(it)
            }
        }
    }

    /**
     * Delegates to the copyText extension, passing this activity as the context and the view's
     * current text.
     */
    internal fun copyText(view: TextView) =
        copyText(this, view.text.toString())

    private fun showOrderDetail() {
        bind.run {
            detail?.orderDetail?.let {
                // The "to _otc_chat" flag is reset to 0 in the intent after one use, so re-renders
                // every 2 seconds do not reopen the chat.
                if (intent.getIntExtra("to _otc_chat", 0) == 1) {
                    intent.putExtra("to _otc_chat", 0)
                    startActivity(
                        this@OrderDetailActivity, ChatActivity::class.java, bundleOf(
                            "otc_order_id" to orderId,
                            "other_name" to if (it.type == 1) it.bussUsername else it.userUsername,
                            "is_business" to it.type,
                            "order_status" to it.cancelStatus,
                            "money" to "${coinMap[it.currencyId]?.symbol} ${it.amount.downStripZeroString(2)}"
                        )
                    )
                }
                // The safety section shows only for type 1. When it is hidden, the GIF is cleared
                // so it stops animating.
                llSafe.visibility = if (it.type == 1) VISIBLE else GONE
                if (llSafe.visibility == GONE) ivGif.setImageResource(0)
                // True for orderType 1 with type 2, or orderType 2 with type 1. For example,
                // orderType 2 with type 1 gives true, and orderType 1 with type 1 gives false.
                // When it is true, type is always 1 or 2.
                isPayOne =
                    (it.orderType == 1 && it.type == 2) || (it.orderType == 2 && it.type == 1)
                // The amount is shown with 2 decimal places, while price and quantity below use 4.
                tvMoney.text = "${coinMap[it.currencyId]?.symbol} ${it.amount.downStripZeroString(2)}"
                tvPrice.text = "${coinMap[it.currencyId]?.symbol} ${it.price.downStripZeroString(4)}"
                tvQuantity.text = "${it.qty.downStripZeroString(4)} ${it.shortName}"
                loadPicture(ivIcon, it.image)
                tvCnName.text = it.shortName
                tvMyName.text = if (it.type == 1) it.idName else it.bussUsername
                tvOtherName.text = if (it.type == 1) it.bussUsername else it.userUsername
                tvOrderNo.text = it.orderNo
                tvPayNo.text = it.paySerialNum
                // Glide refuses loads into a destroyed activity, and a poll result can arrive
                // after destruction, hence the isDestroyed check before the unread GIF.
                if (it.notReadCount == 0) ivChat.setImageResource(R.drawable.chat)
                else if (!isDestroyed) {
                    Glide.with(this@OrderDetailActivity).asGif().load(R.drawable.chat_un_read)
                        .into(ivChat)
                }
                // Runs in the middle of the render. For status -1 it finishes the activity, yet
                // the rest of this method still fills in the views.
                showOrderStatus()
                // Cash, code 4, gets a fixed tip. For the other codes, idName is wrapped in an
                // HTML font tag inside the order_tip format and then parsed into styled text.
                tvAccountTip.text = if (it.paymentType == 4) {
                    getString(R.string.cash_tip)
                } else {
                    val source = String.format(
                        getString(R.string.order_tip), "<font color=#FF6A1B>${it.idName}</font>",
                        getString(
                            when (it.paymentType) {
                                // Payment codes 1 to 7 map to named methods, and any other code
                                // falls to the last branch. Code 4 cannot reach this particular
                                // when, because it is handled above.
                                1 -> R.string.we_chat
                                2 -> R.string.ali_pay
                                3 -> R.string.bankcard
                                4 -> R.string.cash
                                5 -> R.string.paytm
                                6 -> R.string.phonepe
                                7 -> R.string.upi
                                else -> R.string.gpay
                            }
                        )
                    )
                    // The flag-taking overload of Html.fromHtml exists only from API 24 (N). Older
                    // devices use the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        Html.fromHtml(source)
                    }
                }
                // This uses the same payment-code table as the tip: 1 to 7 are listed, and
                // everything else gets the Google Pay icon.
                ivPayIcon.setImageResource(
                    when (it.paymentType) {
                        1 -> R.drawable.we_chat_pay
                        2 -> R.drawable.ali_pay
                        3 -> R.drawable.bankcard_pay
                        4 -> R.drawable.cash_pay
                        5 -> R.drawable.paytm_pay
                        6 -> R.drawable.phonepe_pay
                        7 -> R.drawable.upi_pay
                        else -> R.drawable.google_pay
                    }
                )
                tvPayType.text = getString(
                    when (it.paymentType) {
                        1 -> R.string.we_chat
                        2 -> R.string.ali_pay
                        3 -> R.string.bankcard
                        4 -> R.string.cash
                        5 -> R.string.paytm
                        6 -> R.string.phonepe
                        7 -> R.string.upi
                        else -> R.string.gpay
                    }
                )
                // Differs from the pay-type label only for codes 1 to 3, which get
                // account-specific strings.
                tvAccountType.text = getString(
                    when (it.paymentType) {
                        1 -> R.string.we_chat_account
                        2 -> R.string.ali_account
                        3 -> R.string.bank_account
                        4 -> R.string.cash
                        5 -> R.string.paytm
                        6 -> R.string.phonepe
                        7 -> R.string.upi
                        else -> R.string.gpay
                    }
                )
                // Picks the payee from isPayOne and type. For example, isPayOne with type 1 gives
                // bussUsername, isPayOne with type 2 gives userUsername, not isPayOne with type 1
                // gives userUsername, and anything else gives bussUsername.
                tvPayee.text =
                    if (isPayOne && it.type == 1) it.bussUsername
                    else if (isPayOne && it.type == 2) it.userUsername
                    else if (!isPayOne && it.type == 1) it.userUsername
                    else it.bussUsername
                // Uses the same side selection as the payee, applied to the account numbers.
                if (isPayOne) tvAccountNo.text =
                    if (it.type == 1) it.bussAccount else it.userAccount
                else tvAccountNo.text =
                    if (it.type == 1) it.userAccount else it.bussAccount
                // Cash has no code or account, so both rows are hidden.
                if (it.paymentType == 4) {
                    rlCode.visibility = GONE
                    rlAccount.visibility = GONE
                }
                // Only codes 1 to 3 touch the code row. Codes 1 and 2 load a QR image, and code 3
                // shows the bank name text instead.
                when (it.paymentType) {
                    1, 2 -> {
                        tvCodeText.text =
                            getString(if (it.paymentType == 1) R.string.wx_code else R.string.zfb_code)
                        ivCode.visibility = VISIBLE
                        tvBankLocation.visibility = GONE
                        loadPicture(
                            ivCode,
                            if (isPayOne) {
                                // Applies the same side selection as the payee, but to the QR
                                // image path.
                                if (it.type == 1) it.bussQrcodeOrBankname else it.userQrcodeOrBankname
                            } else {
                                if (it.type == 1) it.userQrcodeOrBankname else it.bussQrcodeOrBankname
                            }
                        )
                    }
                    3 -> {
                        tvCodeText.text = getString(R.string.bank_name)
                        ivCode.visibility = GONE
                        tvBankLocation.visibility = VISIBLE
                        tvBankLocation.text =
                            if (isPayOne) {
                                if (it.type == 1) it.bussQrcodeOrBankname else it.userQrcodeOrBankname
                            } else {
                                if (it.type == 1) it.userQrcodeOrBankname else it.bussQrcodeOrBankname
                            }
                    }
                }
                // Both remark rows hide when mark is empty. The text is still assigned either way.
                if (it.mark.isEmpty()) {
                    rlPayRemark.visibility = GONE
                    rlReceiveRemark.visibility = GONE
                }
                tvPayRemark.text = it.mark
                tvReceiveRemark.text = it.mark
                // Shows the chosen side's account, falling back to that side's username when the
                // account is empty.
                tvReceive.text =
                    if (isPayOne) {
                        if (it.type == 1) it.bussAccount.ifEmpty { it.bussUsername }
                        else it.userAccount.ifEmpty { it.userUsername }
                    } else {
                        if (it.type == 1) it.userAccount.ifEmpty { it.userUsername }
                        else it.bussAccount.ifEmpty { it.bussUsername }
                    }
                ivReceive.setImageResource(
                    when (it.paymentType) {
                        1 -> R.drawable.we_chat_pay
                        2 -> R.drawable.ali_pay
                        3 -> R.drawable.bankcard_pay
                        4 -> R.drawable.cash_pay
                        5 -> R.drawable.paytm_pay
                        6 -> R.drawable.phonepe_pay
                        7 -> R.drawable.upi_pay
                        else -> R.drawable.google_pay
                    }
                )
            }
        }
    }

    private fun showOrderStatus() {
        bind.run {
            detail?.orderDetail?.let { orderDetail ->
                eventBus.post(Event("order_state", orderDetail.cancelStatus))
                // cancelStatus -1 means cancelled, 0 awaits payment, 1 is paid, 2 is finished, 3
                // is under appeal, and 4 and 5 are appeal outcomes. Any other value changes
                // nothing here.
                when (orderDetail.cancelStatus) {
                    -1 -> {
                        makeToast(getString(R.string.order_cancelled))
                        eventBus.post(Event("refresh_order"))
                        ActivityUtils.finishActivity(ChatActivity::class.java)
                        finish()
                    }
                    0 -> {
                        llTime.visibility = VISIBLE
                        tvTip.visibility = GONE
                        tvAppeal.visibility = GONE
                        // Restarted on each render with the freshly computed remaining
                        // milliseconds. For example, an outOfTime 300000 ms ahead starts the
                        // countdown at 300000.
                        countDownView.start(orderDetail.outOfTime - System.currentTimeMillis())
                        if (isPayOne) {
                            // Called on every poll, but the stored flag and isShowGuide keep it to
                            // one visible guide at a time.
                            showGuideOne()
                            llPayOne.visibility = VISIBLE
                            llReceiveOne.visibility = GONE
                            tvStatus.text = getString(R.string.please_pay)
                            tvLeft.text = getString(R.string.otc_cancel_order)
                            // Each render replaces the previous listeners, so the buttons always
                            // act on the latest state.
                            tvLeft.setDebounceListener {
                                loadingPopup()
                                orderPresenter.cancelOrder()
                            }
                            tvRight.text = getString(R.string.paid)
                            tvRight.setDebounceListener {
                                loadingPopup()
                                orderPresenter.hadPaid()
                            }
                        } else {
                            tvStatus.text = getString(R.string.wait_pay)
                            tvLeft.visibility = GONE
                            tvRight.visibility = GONE
                            llPayOne.visibility = GONE
                            llReceiveOne.visibility = VISIBLE
                            rlCreateTime.visibility = GONE
                        }
                    }
                    // Status 1 means payment has been marked. The paying side may cancel through
                    // the chat cancel screen, and the other side gets the release button.
                    1 -> {
                        llTime.visibility = GONE
                        tvTip.visibility = VISIBLE
                        tvAppeal.visibility = VISIBLE
                        llPayOne.visibility = GONE
                        if (isPayOne) {
                            showGuideTwo()
                            llReceiveOne.visibility = VISIBLE
                            rlCreateTime.visibility = VISIBLE
                            tvCreateTime.text = (orderDetail.createTime ?: "").timeConvert()
                            tvStatus.text = getString(R.string.wait_pay_coin)
                            tvTip.text = getString(R.string.chat_status_buy_paid)
                            tvRight.visibility = GONE
                            tvLeft.visibility = VISIBLE
                            tvLeft.text = getString(R.string.otc_cancel_order)
                            tvLeft.setDebounceListener {
                                this@OrderDetailActivity.newIntent(ChatCancelOrderActivity::class.java)
                                    .apply {
                                        putExtra("otc_order_id", orderId)
                                        startActivity(this)
                                    }
                            }
                        } else {
                            llReceiveOne.visibility = VISIBLE
                            rlCreateTime.visibility = GONE
                            tvLeft.visibility = GONE
                            tvStatus.text = getString(R.string.other_paid)
                            tvTip.text = getString(R.string.chat_status_sell_paid)
                            tvRight.visibility = VISIBLE
                            tvRight.text = getString(R.string.confirm_release)
                            tvRight.setDebounceListener {
                                // When isLock is 1, release goes straight to the presenter with
                                // lockStatus captured in lockState, and no password is asked.
                                // Otherwise the password popup collects one first when the
                                // account requires a transaction password.
                                if (orderDetail.isLock == 1) {
                                    // lockState must be set before confirmRelease, because the
                                    // presenter reads it through getLockStatus.
                                    lockState = orderDetail.lockStatus
                                    orderPresenter.confirmRelease()
                                } else if (usePassword) {
                                    showPasswordPopup()
                                } else {
                                    orderPresenter.confirmRelease()
                                }
                            }
                            // tvLeft is gone in this branch, so tvRight gets a full-width layout
                            // with a height of 40 passed through getPxi and no margins.
                            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 40.getPxi())
                            lp.setMargins(0, 0, 0, 0)
                            tvRight.layoutParams = lp
                        }
                    }
                    // Status 2 is completed. When lockStatus is non-zero, the lock tip shows a
                    // countdown to unLockTime.
                    2 -> {
                        if (isPayOne) {
                            showGuideThree()
                            llReceiveOne.visibility = VISIBLE
                            rlCreateTime.visibility = VISIBLE
                            tvCreateTime.text = (orderDetail.createTime ?: "").timeConvert()
                        } else {
                            llReceiveOne.visibility = VISIBLE
                            rlCreateTime.visibility = GONE
                        }
                        llPayOne.visibility = GONE
                        tvStatus.text = getString(R.string.order_finish)
                        llTime.visibility = GONE
                        tvTip.visibility = VISIBLE
                        tvAppeal.visibility = GONE
                        tvTip.text = getString(R.string.order_complete)
                        tvLeft.visibility = GONE
                        tvRight.visibility = GONE
                        ivClock.setImageResource(R.drawable.clock_complete)
                        if (orderDetail.lockStatus == 0) tvLockTip.visibility = GONE
                        else {
                            tvLockTip.visibility = VISIBLE
                            // The -1 guard starts downTime only once, even though polling
                            // re-enters here every 2 seconds. For example, an unLockTime 90500 ms
                            // ahead gives 90 seconds.
                            if (laveTime == -1L) {
                                laveTime = (orderDetail.unLockTime - System.currentTimeMillis()) / 1000
                                downTime()
                            }
                        }
                    }
                    3 -> {
                        if (isPayOne) {
                            llReceiveOne.visibility = VISIBLE
                            rlCreateTime.visibility = VISIBLE
                            tvCreateTime.text = (orderDetail.createTime ?: "").timeConvert()
                        } else {
                            llReceiveOne.visibility = VISIBLE
                            rlCreateTime.visibility = GONE
                        }
                        llPayOne.visibility = GONE
                        tvStatus.text = getString(R.string.order_appeal)
                        tvAppeal.visibility = GONE
                        llTime.visibility = GONE
                        tvTip.visibility = VISIBLE
                        tvAppeal.visibility = GONE
                        ivClock.setImageResource(R.drawable.sign_white)
                        tvTip.visibility = GONE
                        tvRight.visibility = GONE
                        // Only when appeal is 1 is a cancel-appeal button offered. Confirming it
                        // calls cancelAppeal.
                        if (orderDetail.appeal == 1) {
                            tvLeft.visibility = VISIBLE
                            tvLeft.text = getString(R.string.cancel_appeal)
                            tvLeft.setDebounceListener {
                                showConfirmDialog(
                                    R.string.cancel_appeal_title,
                                    R.string.cancel_appeal_tip,
                                    R.string.yes_cancel,
                                    R.string.no_cancel,
                                    true, R.string.confirm_think, R.string.confirm, 0
                                ) { _, isClick ->
                                    if (isClick) {
                                        orderPresenter.cancelAppeal()
                                    }
                                }
                            }
                        } else {
                            tvLeft.visibility = GONE
                        }
                    }
                    // Status 4 shows the appeal-win tip, and status 5 below differs only in
                    // showing the appeal-fail tip.
                    4 -> {
                        if (isPayOne) {
                            llReceiveOne.visibility = VISIBLE
                            rlCreateTime.visibility = VISIBLE
                            tvCreateTime.text = (orderDetail.createTime ?: "").timeConvert()
                        } else {
                            llReceiveOne.visibility = VISIBLE
                            rlCreateTime.visibility = GONE
                        }
                        llPayOne.visibility = GONE
                        tvStatus.text = getString(R.string.order_finish)
                        tvAppeal.visibility = GONE
                        llTime.visibility = GONE
                        tvTip.visibility = VISIBLE
                        tvLeft.visibility = GONE
                        tvRight.visibility = GONE
                        ivClock.setImageResource(R.drawable.clock_complete)
                        tvTip.text = getString(R.string.chat_status_appeal_win)
                    }
                    5 -> {
                        if (isPayOne) {
                            llReceiveOne.visibility = VISIBLE
                            rlCreateTime.visibility = VISIBLE
                            tvCreateTime.text = (orderDetail.createTime ?: "").timeConvert()
                        } else {
                            llReceiveOne.visibility = VISIBLE
                            rlCreateTime.visibility = GONE
                        }
                        llPayOne.visibility = GONE
                        tvStatus.text = getString(R.string.order_finish)
                        tvAppeal.visibility = GONE
                        llTime.visibility = GONE
                        tvTip.visibility = VISIBLE
                        tvLeft.visibility = GONE
                        tvRight.visibility = GONE
                        ivClock.setImageResource(R.drawable.clock_complete)
                        tvTip.text = getString(R.string.chat_status_appeal_fail)
                    }
                }
            }
        }
    }

    // Updates the unlock countdown once per second until it runs out.
    private fun downTime() {
        val tvTime = bind.tvLockTip
        if (laveTime > 0) {
            // For example, 3725 seconds splits into 1 hour, 2 minutes and 5 seconds and shows as
            // "01 : 02 : 05". Values above 9 are printed without padding.
            val hour = laveTime / 3600
            val minute = laveTime % 3600 / 60
            val second = laveTime % 3600 % 60
            val time =
                "${if (hour > 9) hour else "0$hour"} : ${if (minute > 9) minute else "0$minute"} : ${if (second > 9) second else "0$second"}"
            tvTime.text = SimplifySpanBuild(getString(R.string.order_lock_time)).append(" ")
                .append(SpecialTextUnit(time).setTextColor(getColor(R.color.df_E35461))).build()
            // Decremented after display, so the first text shows the full computed value.
            laveTime--
        } else {
            // At zero or below, the tip is hidden instead of showing a time.
            tvTime.visibility = GONE
        }
        // Rescheduled every second whichever branch ran, using the view's message queue.
        tvTime.postDelayed({ downTime() }, 1000)
    }

    private fun showGuideOne() {
        bind.run {
            // The flag is saved only when the guide's confirm button is tapped. If the guide is
            // dismissed any other way, onDismiss clears isShowGuide and the next poll shows it
            // again.
            if (!SPUtils.getInstance().getBoolean("guide_order_one")) {
                if (isShowGuide) return
                isShowGuide = true
                // Highlights llGuideOne with a rounded shape and tvRight, over a translucent black
                // curtain.
                Curtain(this@OrderDetailActivity).setCurtainColor(Color.parseColor("#CC000000"))
                    .withShape(llGuideOne, RoundShape(15f))
                    .with(tvRight)
                    .setTopView(R.layout.guide_order_one)
                    .setCallBack(object : Curtain.CallBack {
                        override fun onShow(iGuide: IGuide?) {
                            if (iGuide != null) {
                                val confirm: View = iGuide.findViewByIdInTopView(R.id.tv_confirm)
                                confirm.setDebounceListener {
                                    SPUtils.getInstance().put("guide_order_one", true)
                                    iGuide.dismissGuide()
                                }
                            }
                        }

                        override fun onDismiss(iGuide: IGuide?) {
                            isShowGuide = false
                        }
                    }).show()
            }
        }
    }

    private fun showGuideTwo() {
        bind.run {
            // Works like the first guide, but highlights tvAppeal and a padded llChat, and
            // setCancelBackPressed is set to false.
            if (!SPUtils.getInstance().getBoolean("guide_order_two")) {
                if (isShowGuide) return
                isShowGuide = true
                Curtain(this@OrderDetailActivity)
                    .setCurtainColor(Color.parseColor("#CC000000"))
                    .with(tvAppeal)
                    .withShape(llChat, RoundShape(15f)).withPadding(llChat, 15)
                    .setTopView(R.layout.guide_order_two)
                    .setCancelBackPressed(false)
                    .setCallBack(object : Curtain.CallBack {
                        override fun onShow(iGuide: IGuide?) {
                            if (iGuide != null) {
                                val confirm: View = iGuide.findViewByIdInTopView(R.id.tv_confirm)
                                confirm.setDebounceListener {
                                    SPUtils.getInstance().put("guide_order_two", true)
                                    iGuide.dismissGuide()
                                }
                            }
                        }

                        override fun onDismiss(iGuide: IGuide?) {
                            isShowGuide = false
                        }
                    }).show()
            }
        }
    }

    private fun showGuideThree() {
        bind.run {
            // Unlike the other two guides, this one is the in-layout rlGuide overlay rather than a
            // Curtain. Its confirm button hides the overlay and saves the flag.
            if (!SPUtils.getInstance().getBoolean("guide_order_three")) {
                if (isShowGuide) return
                isShowGuide = true
                rlGuide.setBackgroundColor(Color.parseColor("#CC000000"))
                rlGuide.visibility = VISIBLE
                tvConfirm.setDebounceListener {
                    rlGuide.visibility = GONE
                    SPUtils.getInstance().put("guide_order_three", true)
                }
            }
        }
    }

    internal fun showPasswordPopup() {
        // The popup's confirm callback stores the entered password before calling confirmRelease,
        // since the presenter reads it through getPassword.
        XPopup.Builder(this).asCustom(TransactionPasswordPopup(this).apply {
            onConfirmClick = {
                this@OrderDetailActivity.password = it
                orderPresenter.confirmRelease()
            }
        }).show()
    }

    /**
     * Builds the dialog through getOrderDialog with every argument passed through unchanged. The
     * listener receives isOk and isClick as the call sites above use them.
     */
    internal fun showConfirmDialog(
        title: Int,
        red: Int,
        gray: Int,
        black: Int,
        isBlackClick: Boolean,
        left: Int,
        right: Int,
        hideCenter: Int, listener: (Boolean, Boolean) -> Unit
    ) {
        confirmDialog = getOrderDialog(
            this,
            title,
            red,
            gray,
            black,
            isBlackClick,
            left,
            right,
            hideCenter, listener
        )
        confirmDialog?.show()
        // After show, the window is centred with a width of the screen width minus 60 passed
        // through getPxi, and its height wraps the content.
        confirmDialog?.window?.let { window ->
            window.attributes = (window.attributes).apply {
                gravity = Gravity.CENTER
                width = getScreenWidth() - 60.getPxi()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun getUserDataSuccess(response: UserResponse) {
        // When data is null, usePassword keeps its previous value.
        response.data?.let { usePassword = it.usercenter.needTransactionPassword == 1 }
    }

    /**
     * The screen cannot work without user data, so it closes and asks the order list to refresh.
     */
    override fun getUserDataFailure(msg: String) {
        makeToast(msg)
        finish()
        eventBus.post(Event("refresh_order", null))
    }

    /**
     * The getters below are how the presenter reads this screen's request parameters.
     */
    override fun getOrderId() = orderId

    override fun getPassword() = password

    override fun getLockStatus() = lockState.toString()

    override fun hadPaidResult(isSuccess: Boolean, msg: String) {
        // On success the screen refetches at once rather than waiting up to 2 seconds for the next
        // poll.
        if (isSuccess) orderPresenter.getOrderDetail()
        else makeToast(msg)
    }

    /**
     * A successful cancel moves on to CancelReasonActivity with the same order id and closes this
     * screen.
     */
    override fun cancelOrderResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            newIntent(CancelReasonActivity::class.java).apply {
                putExtra("otc_order_id", orderId)
                startActivity(this)
            }
            finish()
        } else makeToast(msg)
    }

    override fun confirmReleaseResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) orderPresenter.getOrderDetail()
        else makeToast(msg)
    }

    override fun cancelAppealResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) orderPresenter.getOrderDetail()
        else makeToast(msg)
    }

    override fun clearExceptionCodeResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) orderPresenter.getOrderDetail()
        else makeToast(msg)
    }

    override fun getOrderDetailSuccess(response: OrderDetailResponse) {
        // When data is null, detail keeps its last value and the same data is rendered again.
        response.data?.let {
            detail = it
        }
        showOrderDetail()
    }

    override fun getOrderDetailFailure(msg: String) {
        eventBus.post(Event("refresh_order", null))
        // Posts refresh_order, then shows the message and finishes from the popup's callback.
        showMessagePopup(msg) { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the polling Timer. Task only holds a weak reference, but the timer thread would
        // keep running without this cancel.
        cancelTimeTask()
    }

    override fun backPress(): OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Going back always finishes the screen and posts refresh_order so the order list
            // reloads.
            finish()
            eventBus.post(Event("refresh_order", null))
        }
    }

    // Polls the order detail while the activity is still alive.
    class Task(activity: OrderDetailActivity) : TimerTask() {

        /**
         * The weak reference lets the activity be collected while the Timer still holds this task.
         */
        private val activity = WeakReference(activity)

        override fun run() {
            // Runs on the Timer's thread. Once the activity has been collected, get returns null
            // and the run does nothing.
            activity.get()?.orderPresenter?.getOrderDetail()
        }

    }

}
