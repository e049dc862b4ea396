/*
 * Shows one product, received as a JSON extra, then fetches its full detail, which fills the
 * header and the three tabs and starts a sale countdown. The reserve button checks login and
 * requests the coin balance. The balance callback then builds a bottom-sheet dialog where the user
 * picks a lock term, enters a number of parts and accepts two protocols. Agreement can only be
 * ticked after both protocols are reported as read through EventBus events. The final reserve
 * stores lockDay and hand and calls the detail presenter, which reads them back through
 * getProjectId, getHand and getLockDay. onDestroy cancels both timers and unregisters the bus.
 */
package com.prinoren.app.financial

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.other.OnClickableSpanListener
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lxj.xpopup.XPopup
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.account.LoginActivity
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.databinding.ActivityFinancialDetailBinding
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.isLogin
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.showStatusBarForResize
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.financial.custom.ReserveSuccessPopup
import com.prinoren.app.financial.fragment.FinancialProductDetailFragment
import com.prinoren.app.financial.fragment.HistoricalPerformanceFragment
import com.prinoren.app.financial.fragment.IncomePerformanceFragment
import com.prinoren.app.financial.presenter.FinancialDetailPresenter
import com.prinoren.app.financial.response.FinancialDetailResponse
import com.prinoren.app.financial.response.FinancialProductResponse
import com.prinoren.app.financial.view.IFinancialDetailView
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.OptionalTransactionActivity
import com.prinoren.app.otc.presenter.SingleBalancePresenter
import com.prinoren.app.otc.view.ISingleBalanceView
import com.prinoren.app.quote.fragment.ViewPager2Delegate2
import com.prinoren.app.utils.FinanceFloatUtil
import com.prinoren.app.utils.MyDateUtil
import com.prinoren.app.utils.events.Event

import java.math.BigDecimal
import java.math.RoundingMode

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode


/**
 * These values match the string literals this class passes as intent extras and compares in
 * onEventMainThread.
 */
const val IS_READ_RISK = "is_read_risk"
const val IS_READ_SERVICE = "is_read_service"
const val RULE_TYPE_RISK = "rule_type_risk"
const val RULE_TYPE_SERVICE = "rule_type_service"

class FinancialDetailActivity : BaseBindActivity(), ISingleBalanceView, IFinancialDetailView {
    /**
     * Parsed in initData before the detail request. getCoinId, getProjectId and the dialog code
     * all read it, so they must not run before initData.
     */
    private lateinit var product: FinancialProductResponse.Product
    private val bind by lazy { ActivityFinancialDetailBinding.inflate(layoutInflater) }
    /**
     * Drives the sale countdown on the page itself; countDownTimer2 drives the one inside the
     * reserve dialog.
     */
    private var countDownTimer: CountDownTimer? = null
    private var countDownTimer2: CountDownTimer? = null
    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top
    val balancePresenter by lazy { SingleBalancePresenter(this) }
    val detailPresenter by lazy { FinancialDetailPresenter(this) }
    private val eventBus = EventBus.getDefault()
    /**
     * Filled in tab order (income, history, detail) by initTabLayout; the tab position callback
     * relies on that order.
     */
    private val fragmentList = arrayListOf<BaseBindFragment>()
    /**
     * Can only be flipped after both isClickRuleOne (service rule) and isClickRuleTwo (risk rule)
     * are true. It is checked before any reservation is sent.
     */
    private var isAgree = false
    private var isClickRuleOne = false
    private var isClickRuleTwo = false
    /**
     * Lock term sent with the reservation. It is set to the first option each time the dialog is
     * built and changed by the option taps.
     */
    private var lockDay: String = ""
    /**
     * Whole-number part count, assigned just before detailPresenter.reserve() so getHand returns
     * the validated input.
     */
    private var hand: String = ""
    /**
     * Kept so the buy link and a successful reservation can dismiss the open sheet.
     */
    private var dialog: BottomSheetDialog? = null

    override fun initStatusBar() = showStatusBarForResize(bind.top)

    override fun initView() {
        // Registered here so protocol-read events arrive while the dialog is open; unregistered in
        // onDestroy.
        eventBus.register(this)
        initHeadView()
        initClickListener()
    }

    override fun initData() {
        // Throws if the extra is missing; the list screen always sets "financial_detail".
        val financialProduct = intent.getStringExtra("financial_detail")!!
        product = financialProduct.toObject(FinancialProductResponse.Product::class.java)
        detailPresenter.getFinancialDetail()
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.product_detail), defaultTitleColor, defaultBackIcon)
    }

    private fun initTabLayout(response: FinancialDetailResponse) {
        // One bundle object is shared by all three fragments, each receiving the whole detail
        // response.
        val bundle = Bundle().apply { putSerializable("financial_detail", response) }
        val incomeFragment = IncomePerformanceFragment().apply {
            arguments = bundle
        }
        val historicalFragment = HistoricalPerformanceFragment().apply {
            arguments = bundle
        }
        val productFragment = FinancialProductDetailFragment().apply {
            arguments = bundle
        }
        fragmentList.add(incomeFragment)
        fragmentList.add(historicalFragment)
        fragmentList.add(productFragment)
        bind.viewPager.adapter = BaseViewPagerAdapter(this, fragmentList)
        // Restyles the three segment labels so the current page's label gets the highlight color
        // and the other two get the grey one. The outer labels keep their rounded left or right
        // corners; the middle one is a plain color.
        ViewPager2Delegate2.install(bind.viewPager, bind.tabLayout) { _, position ->
            when (position) {
                0 -> {
                    bind.tvIncome.background = DrawableCreator.Builder()
                        .setCornersRadius(5.getPx().toFloat(), 0f, 5.getPx().toFloat(), 0f)
                        .setSolidColor(getColor(R.color.df_1AFF6A1B)).build()
                    bind.tvHistory.setBackgroundColor(getColor(R.color.df_DCDCDC))
                    bind.tvDetail.background = DrawableCreator.Builder()
                        .setCornersRadius(0f, 5.getPx().toFloat(), 0f, 5.getPx().toFloat())
                        .setSolidColor(getColor(R.color.df_DCDCDC)).build()
                }

                1 -> {
                    bind.tvIncome.background = DrawableCreator.Builder()
                        .setCornersRadius(5.getPx().toFloat(), 0f, 5.getPx().toFloat(), 0f)
                        .setSolidColor(getColor(R.color.df_DCDCDC)).build()
                    bind.tvHistory.setBackgroundColor(getColor(R.color.df_1AFF6A1B))
                    bind.tvDetail.background = DrawableCreator.Builder()
                        .setCornersRadius(0f, 5.getPx().toFloat(), 0f, 5.getPx().toFloat())
                        .setSolidColor(getColor(R.color.df_DCDCDC)).build()
                }

                2 -> {
                    bind.tvIncome.background = DrawableCreator.Builder()
                        .setCornersRadius(5.getPx().toFloat(), 0f, 5.getPx().toFloat(), 0f)
                        .setSolidColor(getColor(R.color.df_DCDCDC)).build()
                    bind.tvHistory.setBackgroundColor(getColor(R.color.df_DCDCDC))
                    bind.tvDetail.background = DrawableCreator.Builder()
                        .setCornersRadius(0f, 5.getPx().toFloat(), 0f, 5.getPx().toFloat())
                        .setSolidColor(getColor(R.color.df_1AFF6A1B)).build()
                }
            }
        }
    }

    private fun initClickListener() {
        var lastClick = 0L
        bind.tvReserve.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore clicks within two seconds of the last accepted one
            if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
            lastClick = currentTimeMillis
            // Logged-in users get a balance request, which opens the reserve dialog on success;
            // others are sent to login.
            if (isLogin()) {
                balancePresenter.getSingleBalance(RequestState.STATE_DIALOG)
            } else startActivity(LoginActivity::class.java)
        }
        // Checked expands the description to unlimited lines; unchecked collapses it back to 3
        // lines with an ellipsis.
        bind.tvSpread.setOnCheckedChangeListener { _, isChecked ->
            bind.tvSpread.text = getString(
                if (isChecked) R.string.put_away else R.string.spread
            )
            if (isChecked) {
                bind.tvDescription.ellipsize = null
                bind.tvDescription.maxLines = Integer.MAX_VALUE
            } else {
                bind.tvDescription.ellipsize = TextUtils.TruncateAt.END
                bind.tvDescription.maxLines = 3
            }
        }
    }

    /**
     * Supplies the loaded product's coin id for the single-balance view contract.
     */
    override fun getCoinId() = product.coinId.toString()

    /**
     * Builds a new reserve sheet from scratch on each balance success, using the returned balance
     * for the available amount, the max button and the balance check.
     */
    override fun getBalanceSuccess(balance: BigDecimal) {
        val reserveView =
            LayoutInflater.from(this@FinancialDetailActivity).inflate(R.layout.dialog_financial_reserve, null)
        reserveView.findViewById<TextView>(R.id.tv_plate).text = product.coinName
        var lastBuyClick = 0L
        reserveView.findViewById<View>(R.id.tv_buy).setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastBuyClick < 2000L) return@setOnClickListener
            lastBuyClick = currentTimeMillis
            dialog?.dismiss()
            startActivity(OptionalTransactionActivity::class.java)
        }
        reserveView.findViewById<TextView>(R.id.tv_serving).text =
            "${getString(R.string.amount_per_serving)} ${product.handQty} ${product.coinName}"
        reserveView.findViewById<TextView>(R.id.tv_fee).text =
            "${getString(R.string.management_fee)} ${(product.feeRate.multiply(HUNDRED)).downStripZeroString(2)}%"
        reserveView.findViewById<ImageView>(R.id.iv_check)
            .setImageResource(if (isAgree) R.drawable.rule_check else R.drawable.rule_un_check)
        var lastCheckClick = 0L
        reserveView.findViewById<ImageView>(R.id.iv_check).setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastCheckClick < 2000L) return@setOnClickListener
            lastCheckClick = currentTimeMillis
            // Until both protocols have been reported as read, tapping the box opens the protocol
            // screen on the service rule with the current read flags, instead of toggling.
            if (isClickRuleOne && isClickRuleTwo) {
                isAgree = !isAgree
                reserveView.findViewById<ImageView>(R.id.iv_check)
                    .setImageResource(if (isAgree) R.drawable.rule_check else R.drawable.rule_un_check)
            } else {
                val pactIntent = newIntent(FinancialPactActivity::class.java)
                pactIntent.putExtra("rule_type", "rule_type_service")
                pactIntent.putExtra("is_read_service", isClickRuleOne)
                pactIntent.putExtra("is_read_risk", isClickRuleTwo)
                startActivity(pactIntent)
            }
        }
        // Types 1 and 4 show only the minimum rate; any other type shows a minRate–maxRate range,
        // both scaled by HUNDRED.
        reserveView.findViewById<TextView>(R.id.tv_rate).text =
            SimplifySpanBuild(getString(R.string.interest_rate)).append(
                SpecialTextUnit(
                    if (product.type == 1 || product.type == 4) {
                        "${(product.minRate.multiply(HUNDRED)).downStripZeroString(2)}%"
                    } else {
                        "${(product.minRate.multiply(HUNDRED)).downStripZeroString(2)}%-${(product.maxRate.multiply(
                            HUNDRED
                        )).downStripZeroString(2)}%"
                    }
                ).setTextColor(getUpColor())
            ).build()
        // Both rule links share this TextView. They differ only in the "rule_type" extra, which
        // tells the protocol screen which rule to open.
        val riskTextView = reserveView.findViewById<TextView>(R.id.tv_rule)
        val builder = SimplifySpanBuild(getString(R.string.reserve_rule)).append(
            SpecialTextUnit(getString(R.string.reserve_rule_one)).setClickableUnit(
                SpecialClickableUnit(riskTextView, OnClickableSpanListener { _, _ ->
                    val pactIntent = newIntent(FinancialPactActivity::class.java)
                    pactIntent.putExtra("rule_type", "rule_type_service")
                    pactIntent.putExtra("is_read_service", isClickRuleOne)
                    pactIntent.putExtra("is_read_risk", isClickRuleTwo)
                    startActivity(pactIntent)
                }).apply {
                    setNormalTextColor(getColor(R.color.df_FF6A1B))
                    setPressBgColor(Color.WHITE)
                    showUnderline()
                })
        ).append(getString(R.string.and)).append(
            SpecialTextUnit(getString(R.string.reserve_rule_two)).setClickableUnit(
                SpecialClickableUnit(riskTextView, OnClickableSpanListener { _, _ ->
                    val pactIntent = newIntent(FinancialPactActivity::class.java)
                    pactIntent.putExtra("rule_type", "rule_type_risk")
                    pactIntent.putExtra("is_read_service", isClickRuleOne)
                    pactIntent.putExtra("is_read_risk", isClickRuleTwo)
                    startActivity(pactIntent)
                }).apply {
                    setNormalTextColor(getColor(R.color.df_FF6A1B))
                    setPressBgColor(Color.WHITE)
                    showUnderline()
                })
        ).build()
        riskTextView.text = builder
        val tvLeft = reserveView.findViewById<TextView>(R.id.tv_left)
        val tvRight = reserveView.findViewById<TextView>(R.id.tv_right)
        val etPart = reserveView.findViewById<EditText>(R.id.et_part)
        val tvAmount = reserveView.findViewById<TextView>(R.id.tv_amount)
        reserveView.findViewById<TextView>(R.id.tv_available).text =
            "${getString(R.string.trading_available)} ${
                balance.downStripZeroString(product.qtyDecimal)
            } ${product.coinName}"
        tvAmount.text = "≈0 ${product.coinName}"
        // lockTime is either a single term or two terms joined by "-". For example, "7-30" puts
        // "7" on the left and "30" on the right, while "7" hides the right option.
        if (product.lockTime.contains("-")) {
            tvLeft.text = product.lockTime.split("-")[0]
        } else {
            tvLeft.text = product.lockTime
        }
        // The left option is the default term when the dialog opens.
        lockDay = tvLeft.text.toString()
        var lastLeftClick = 0L
        tvLeft.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastLeftClick < 2000L) return@setOnClickListener
            lastLeftClick = currentTimeMillis
            // Restyles only when switching away from the other term, so repeated taps on the
            // current choice do nothing.
            if (lockDay != tvLeft.text) {
                lockDay = tvLeft.text.toString()
                changeLock(tvLeft, tvRight)
            }
        }
        if (product.lockTime.contains("-")) {
            tvRight.visibility = View.VISIBLE
            val lockTime = product.lockTime.split("-")
            tvRight.text = lockTime[1]
            var lastRightClick = 0L
            tvRight.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastRightClick < 2000L) return@setOnClickListener
                lastRightClick = currentTimeMillis
                // Compares against the split value rather than the label text, but the result is
                // the same since the label shows lockTime[1].
                if (lockDay != lockTime[1]) {
                    lockDay = lockTime[1]
                    changeLock(tvRight, tvLeft)
                }
            }
        } else {
            tvRight.visibility = View.GONE
        }
        etPart.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Estimated total is parts × handQty. For example, 3 parts with handQty 0.5 shows
                // ≈1.5; blank input shows ≈0.
                if (s.toString().isBlank()) {
                    tvAmount.text = "≈0 ${product.coinName}"
                } else {
                    tvAmount.text = "≈${
                        BigDecimal(s.toString()).multiply(product.handQty).downStripZeroString(2)
                    } ${product.coinName}"
                }
            }
        })
        var lastMaxClick = 0L
        reserveView.findViewById<View>(R.id.tv_max).setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastMaxClick < 2000L) return@setOnClickListener
            lastMaxClick = currentTimeMillis
            // Largest whole number of parts the balance covers, rounded down. For example, balance
            // 10 with handQty 3 gives 3.
            etPart.setText(balance.divide(product.handQty, 0, RoundingMode.DOWN).toPlainString())
        }
        val tvSellOut = reserveView.findViewById<TextView>(R.id.tv_soldOut)
        val llCountdown = reserveView.findViewById<LinearLayout>(R.id.ll_countdown)
        val tvCountdown = reserveView.findViewById<TextView>(R.id.tv_countdown)
        if (product.isOpen != 1) {
            tvSellOut.visibility = View.VISIBLE
            llCountdown.visibility = View.GONE
        } else {
            tvSellOut.visibility = View.GONE
            llCountdown.visibility = View.VISIBLE
            // Milliseconds left until endTime. Each tick recomputes from the current time rather
            // than using the timer's own remaining value.
            val countdown = product.endTime - System.currentTimeMillis()
            // Cancels the timer from a previously built dialog so only the current sheet's
            // countdown runs.
            countDownTimer2?.cancel()
            countDownTimer2 = object : CountDownTimer(countdown, 1000L) {
                override fun onTick(l: Long) {
                    tvCountdown.text = getString(R.string.countdown) + MyDateUtil.getCountDownTime(
                        product.endTime - System.currentTimeMillis()
                    )
                }

                override fun onFinish() {
                    tvSellOut.visibility = View.VISIBLE
                    llCountdown.visibility = View.GONE
                }
            }.start()
        }
        var lastReserveClick = 0L
        reserveView.findViewById<View>(R.id.tv_reserve).setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastReserveClick < 2000L) return@setOnClickListener
            lastReserveClick = currentTimeMillis
            // Checks run in order: agreement, empty input, cost above balance, then non-positive
            // parts. For example, 4 parts × handQty 3 = 12 against balance 10 shows the not-enough
            // message.
            if (!isAgree) {
                makeToast(R.string.not_read_rule)
            } else if (etPart.text.toString().isBlank()) {
                makeToast(R.string.input_part)
            } else if (BigDecimal(etPart.text.toString()).multiply(product.handQty)
                    .compareTo(balance) > 0
            ) {
                makeToast(R.string.purchase_balance_not_enough)
            } else if (BigDecimal(etPart.text.toString()) <= BigDecimal(0)) {
                makeToast(R.string.input_correct_part)
            } else {
                // Stored as a plain whole number so getHand returns it when the presenter builds
                // the reservation.
                hand = BigDecimal(etPart.text.toString()).downStripZeroString(0)
                detailPresenter.reserve()
            }
        }
        dialog = BottomSheetDialog(this, R.style.BottomSheetDialog).apply {
            setContentView(reserveView)
            show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        if (event.type == "read_finance_protocol") {
            if (event.data as String == "rule_type_service") {
                isClickRuleOne = true
            } else {
                isClickRuleTwo = true
            }
        }
    }

    override fun getBalanceFailure(msg: String) = makeToast(msg)

    /**
     * 改变认购时间锁定截至的文本样式
     */
    private fun changeLock(selectLock: TextView, unSelectLock: TextView) {
        selectLock.setTextColor(Color.WHITE)
        unSelectLock.setTextColor(getColor(R.color.df_808080))
        // The selected term gets a filled orange background; the other gets white with a thin grey
        // border.
        selectLock.background = generateBackground(5.getPx(), getColor(R.color.df_FF6A1B))
        unSelectLock.background =
            generateBackground(5.getPx(), Color.WHITE, 1.getPx(), getColor(R.color.df_CCCCCC))
    }

    /**
     * Project id read back through the detail view contract, together with getHand and getLockDay.
     */
    override fun getProjectId() = product.id.toString()

    override fun getHand() = hand

    override fun getLockDay() = lockDay

    /**
     * On success the sheet is closed and dropped, and a success popup is shown; on failure the
     * sheet stays open with a toast.
     */
    override fun reserveResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            dialog?.dismiss()
            dialog = null
            XPopup.Builder(this).asCustom(ReserveSuccessPopup(this)).show()
        } else makeToast(msg)
    }

    override fun getFinancialDetailSuccess(response: FinancialDetailResponse) {
        val project = response.data.project
        initTabLayout(response)
        bind.tvUnit.text = project.coinName
        bind.tvName.text = project.projectName
        bind.tvRate.text =
            if (project.type == 1 || project.type == 4) {
                "+${(project.minRate.multiply(HUNDRED)).downStripZeroString(2)}%"
            } else "+${(project.minRate.multiply(HUNDRED)).downStripZeroString(2)}-${
                (project.maxRate.multiply(HUNDRED)).downStripZeroString(2)
            }%"
        bind.tvRate.setTextColor(getUpColor())
        // Only type 1 is labeled a regular interest rate; every other type, including 4, gets the
        // expected-rate label.
        bind.tvRateMode.setText(if (project.type == 1) R.string.regular_interest_rate else R.string.expect_interest_rate)
        bind.tvLock.text = project.lockTime + getString(R.string.day)
        bind.tvDescription.text = project.info
        // Fills the instruction template with the project's countTime.
        bind.tvInstruction.text = String.format(getString(R.string.instruction_one), project.countTime)
        // Any isOpen value other than 1 shows sold out and hides the countdown.
        if (project.isOpen != 1) {
            bind.tvSoldOut.visibility = View.VISIBLE
            bind.llCountdown.visibility = View.GONE
        } else {
            bind.tvSoldOut.visibility = View.GONE
            bind.llCountdown.visibility = View.VISIBLE
            val countdown = project.endTime - System.currentTimeMillis()
            countDownTimer = object : CountDownTimer(countdown, 1000L) {
                override fun onTick(l: Long) {
                    bind.tvCountdown.text = getString(R.string.countdown) + MyDateUtil.getCountDownTime(
                        project.endTime - System.currentTimeMillis()
                    )
                }

                override fun onFinish() {
                    bind.tvSoldOut.visibility = View.VISIBLE
                    bind.llCountdown.visibility = View.GONE
                }
            }.start()
        }
    }

    override fun getFinancialDetailFailure(msg: String) = makeToast(msg)

    /**
     * Both timers are cancelled here; otherwise their callbacks would keep updating views after
     * the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer2?.cancel()
        countDownTimer2 = null
    }

    override fun onStart() {
        super.onStart()
        FinanceFloatUtil.show()
    }

    override fun onStop() {
        super.onStop()
        // Hides the floating view only when isShowFloatView() returns false.
        if (!isShowFloatView()) FinanceFloatUtil.hide()
    }
}
