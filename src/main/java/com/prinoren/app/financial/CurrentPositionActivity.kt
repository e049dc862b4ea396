/*
 * Shows one financial position that arrives as JSON in the intent, fills the header with its
 * amounts and income rate, and hosts a two-tab ViewPager2 whose second page exists only after the
 * presenter delivers product detail. initView parses the extra and wires the head bar, pager, tabs
 * and buttons; initData then requests detail and fills the texts. getFinancialDetailSuccess keeps
 * the response, adds ProductFragment once, and moves to page 1 if that tab is already selected.
 * The share button renders an unattached layout into a bitmap for a popup.
 */
package com.prinoren.app.financial

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.SharePopup
import com.prinoren.app.databinding.ActivityCurrentPositionBinding
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getChangeHeight
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.screenWidth
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.ext.toBitmap
import com.prinoren.app.ext.toObject
import com.prinoren.app.ext.viewInflater
import com.prinoren.app.financial.adapter.IncomeViewPagerAdapter
import com.prinoren.app.financial.fragment.IncomeDetailFragment
import com.prinoren.app.financial.fragment.ProductFragment
import com.prinoren.app.financial.presenter.FinancialDetailPresenter
import com.prinoren.app.financial.response.FinancialDetailResponse
import com.prinoren.app.financial.response.PositionDetailResponse
import com.prinoren.app.financial.view.IFinancialDetailView
import com.prinoren.app.https.RequestState
import com.prinoren.app.quote.fragment.ViewPager2Delegate2
import com.prinoren.app.utils.FinanceFloatUtil
import com.prinoren.app.utils.QrUtil
import com.prinoren.app.utils.Theme
import java.math.BigDecimal
import java.math.RoundingMode

class CurrentPositionActivity : BaseBindActivity(), IFinancialDetailView {

    private val bind by lazy { ActivityCurrentPositionBinding.inflate(layoutInflater) }
    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top

    private val detailPresenter by lazy { FinancialDetailPresenter(this) }
    /**
     * Set only in initView; every later method reads it, so the early return on a missing extra
     * leaves it unset.
     */
    private lateinit var incomeDetail: PositionDetailResponse.PositionDetail.PositionItem.Position
    /**
     * Stays null until the first successful detail request; the tab listener treats null as "not
     * loaded yet" and asks again.
     */
    private var financeDetail: FinancialDetailResponse? = null

    /**
     * Non-null once the product page has been added, which keeps the adapter from receiving a
     * second copy.
     */
    private var productFragment: ProductFragment? = null
    private lateinit var incomeAdapter: IncomeViewPagerAdapter

    override fun initView() {
        // A null extra shows a toast, finishes, and returns from initView, so the head, pager, tab
        // and click setup are all skipped.
        val data = intent.getStringExtra("income_detail_data").run {
            if (this == null) {
                makeToast(R.string.unknown_error)
                finish()
                return
            }
            toObject(this, PositionDetailResponse.PositionDetail.PositionItem.Position::class.java)
        }
        incomeDetail = data

        initHeadView()
        initViewPager()
        initTabLayout()
        initClickListener()
    }

    override fun initData() {
        // Only starts the request; the answer comes back through getFinancialDetailSuccess or
        // getFinancialDetailFailure.
        detailPresenter.getFinancialDetail(RequestState.STATE_REFRESH)

        bind.tvName.text = incomeDetail.projectName
        // Type 1 and 2 get their own labels; any other value, including 0, falls into the
        // deep-quantify label.
        bind.tvType.text = getString(
            when (incomeDetail.type) {
                1 -> R.string.regular
                2 -> R.string.quantify_finance
                else -> R.string.deep_quantify
            }
        )
        loadPicture(bind.ivCoin, incomeDetail.image)

        bind.tvPosition.text = SimplifySpanBuild().run {
            append(
                SpecialTextUnit(incomeDetail.holdQty.downStripZeroString(4))
                    .setTextSize(18F)
                    .setTextColor(getUpColor(this@CurrentPositionActivity))
                    .setTextStyle(Typeface.BOLD)
            )
            append(
                SpecialTextUnit(" ${incomeDetail.coinName}")
                    .setTextSize(14F)
                    .setTextColor(getColor(R.color.df_808080))
            )
            build()
        }
        // The income text gets a leading "+" only when rewardQty is above zero; zero is shown
        // without a sign.
        bind.tvIncome.text = SimplifySpanBuild(getString(R.string.cumulative_income)).run {
            val income = incomeDetail.rewardQty
            append(
                SpecialTextUnit(
                    if (income > BigDecimal.ZERO) "+${income.downStripZeroString(4)}" else income.downStripZeroString(
                        4
                    )
                )
                    .setTextColor(getUpColor(this@CurrentPositionActivity))
                    .setTextStyle(Typeface.BOLD)
            )
            append(
                SpecialTextUnit(" ${incomeDetail.coinName}")
                    .setTextSize(14F)
                    .setTextColor(getColor(R.color.df_808080))
            )
            build()
        }
        bind.tvIncomeRate.text = SimplifySpanBuild(getString(R.string.income_rate)).run {
            // Rate is rewardQty times HUNDRED divided by holdQty, kept to 2 decimals and rounded
            // down; with HUNDRED as 100, reward 1.23456 and hold 10 give 123.456 / 10 = 12.3456,
            // shown as 12.34%.
            append(
                SpecialTextUnit(
                    (incomeDetail.rewardQty * HUNDRED).divide(incomeDetail.holdQty, 2, RoundingMode.DOWN)
                        .downStripZeroString(2) + "%"
                )
                    .setTextColor(getUpColor(this@CurrentPositionActivity))
            )
            build()
        }

        bind.tvStart.text = incomeDetail.startTime
        bind.tvEnd.text = incomeDetail.endTime

    }

    private fun initHeadView() {
        bind.headView.run {
            init(
                getString(R.string.current_position),
                defaultTitleColor,
                defaultBackIcon,
                if (isDay()) R.drawable.record_left else R.drawable.record_left_night
            )
            // Index 0 closes the screen and index 1 opens the record list; other indexes do
            // nothing.
            setOnClick {
                when (it) {
                    0 -> finish()
                    1 -> startActivity(FinancialRecordActivity::class.java)
                }
            }
        }
    }

    private fun initViewPager() {
        // The pager starts with only the income page; the product page is appended later by the
        // success callback.
        incomeAdapter = IncomeViewPagerAdapter(
            this, mutableListOf(IncomeDetailFragment())
        )
        bind.viewPager.run {
            // Swiping is off, so pages change only through the tab layout.
            isUserInputEnabled = false
            offscreenPageLimit = 1
            adapter = incomeAdapter
        }
    }

    private fun initTabLayout() {
        bind.tabLayout.tabIndicator.setIndicatorDrawable(
            generateBackground(
                0F,
                getColor(R.color.df_FF6A1B)
            )
        )
        // Picking the second tab before any detail has arrived fires another request, so a failed
        // first load can be retried.
        ViewPager2Delegate2.install(bind.viewPager, bind.tabLayout) { _, viewPager2Position: Int ->
            if (viewPager2Position == 1 && financeDetail == null) {
                detailPresenter.getFinancialDetail(RequestState.STATE_REFRESH)
            }
        }
    }

    private fun initClickListener() {
        // each button ignores clicks that come within 2 seconds of its last accepted one
        var lastShareClick = 0L
        bind.ivShare.setOnClickListener {
            val now = System.currentTimeMillis()
            // The timestamp starts at 0, so the first click always passes; each listener keeps its
            // own captured timestamp.
            if (now - lastShareClick < 2000L) return@setOnClickListener
            lastShareClick = now
            showPopWindow()
        }
        var lastOtherClick = 0L
        bind.tvOther.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastOtherClick < 2000L) return@setOnClickListener
            lastOtherClick = now
            finish()
        }
        var lastNextClick = 0L
        bind.ivNext.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastNextClick < 2000L) return@setOnClickListener
            lastNextClick = now
            finish()
        }
    }

    fun showPopWindow() {
        // Width is forced to the screen width while height is unspecified, so the layout takes the
        // height its content needs.
        val w = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY)
        val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val drawView = this@CurrentPositionActivity.viewInflater(R.layout.dialog_financial_income_share)
        drawView.findViewById<ImageView>(R.id.iv_picture).layoutParams =
            ConstraintLayout.LayoutParams(screenWidth, getChangeHeight(735, 1131, 0))
        drawView.findViewById<TextView>(R.id.tv_income).text =
            "${if (incomeDetail.rewardQty > BigDecimal.ZERO) "+" else ""} ${incomeDetail.rewardQty.downStripZeroString(2)} ${incomeDetail.coinName}"
        drawView.findViewById<TextView>(R.id.tv_name).text = incomeDetail.projectName
        drawView.findViewById<TextView>(R.id.tv_income_rate).text =
            SimplifySpanBuild(getString(R.string.income_rate)).run {
                // Zero or negative income gets no added sign; the rate itself uses stripZeroString
                // instead of the header's downStripZeroString.
                val rt =
                    if (incomeDetail.rewardQty <= BigDecimal.ZERO)
                        ""
                    else
                        "+"
                append(
                    SpecialTextUnit(
                        " $rt ${(incomeDetail.rewardQty * HUNDRED).divide(incomeDetail.holdQty, 2, RoundingMode.DOWN).stripZeroString()}%"
                    )
                        .setTextColor(getColor(R.color.df_FF6A1B))
                )
                build()
            }
        drawView.findViewById<ImageView>(R.id.iv_code)
            .setImageBitmap(QrUtil.createQrcode(this@CurrentPositionActivity.getSpString("invite_address")))
        // The view is never attached to a window, so it must be measured and laid out by hand;
        // otherwise it has no size and the bitmap would be empty.
        drawView.measure(w, h)
        drawView.layout(0, 0, drawView.measuredWidth, drawView.measuredHeight)

        val bm = drawView.toBitmap()

        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(
                SharePopup(this)
                    .setShareType("share_type_financial")
                    .setShareBitmap(bm)
                    .also {
                        // Only the night theme changes the popup's bottom color; the day theme
                        // keeps its default.
                        if (!Theme.isDay()) {
                            it.bottomColor = it.getContext().getColor(R.color.df_333333)
                        }
                    }
            )
            .show()
    }

    override fun onStart() {
        super.onStart()
        // The floating view is shown whenever this screen becomes visible.
        FinanceFloatUtil.show()
    }

    override fun onStop() {
        super.onStop()
        // Hiding on stop is skipped when isShowFloatView reports it should stay.
        if (!isShowFloatView()) {
            FinanceFloatUtil.hide()
        }
    }

    override fun getProjectId(): String = incomeDetail.projectId

    /**
     * The view interface asks for these values; this screen supplies empty strings for both.
     */
    override fun getHand(): String = ""

    override fun getLockDay(): String = ""

    override fun getFinancialDetailSuccess(response: FinancialDetailResponse) {
        // Stored first so the tab listener stops re-requesting once any detail has arrived.
        financeDetail = response

        if (productFragment == null) {
            productFragment = ProductFragment().apply {
                arguments = Bundle().apply {
                    // The fragment gets the response as a Serializable argument at creation; later
                    // successes replace financeDetail but not these arguments.
                    putSerializable("financial_detail", financeDetail)
                }
            }
            incomeAdapter.addFragment(productFragment!!)
        }

        // If the user chose the second tab before this page existed, the pager moves there now
        // that it does.
        if (bind.tabLayout.currentItemIndex == 1) {
            bind.viewPager.currentItem = 1
        }
    }

    override fun getFinancialDetailFailure(msg: String) {
        makeToast(msg)
    }

    /**
     * Nothing happens here, whatever the result.
     */
    override fun reserveResult(isSuccess: Boolean, msg: String) {

    }
}
