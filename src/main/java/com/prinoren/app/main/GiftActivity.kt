/*
 * Runs a gift screen that shows three lists: level 1 gifts, level 2 gifts, and financial products
 * of type 4 in a horizontal row. initData starts two presenter requests, and their success
 * callbacks fill the adapters. The row click listeners share the packId, pair and status fields
 * with the reward flow. A click stores packId and pair before asking GiftPresenter for the reward.
 * The presenter reads packId back through getPackId, and getGiftRewardResult uses pair to find the
 * row to update. The three popups are built on first use and then reused.
 */
package com.prinoren.app.main

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.prinoren.app.R
import com.prinoren.app.assets.DepositActivity
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.HeadView
import com.prinoren.app.customView.HorizontalDecoration
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.ActivityGiftBinding
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.financial.FinancialDetailActivity
import com.prinoren.app.financial.presenter.FinancialIndexPresenter
import com.prinoren.app.financial.response.FinancialProductResponse
import com.prinoren.app.financial.view.IFinancialIndexView
import com.prinoren.app.main.adapter.GiftAdapter
import com.prinoren.app.main.adapter.GiftFinanceAdapter
import com.prinoren.app.main.custom.GiftIdentityPopup
import com.prinoren.app.main.custom.GiftRewardPopup
import com.prinoren.app.main.custom.GiftRulePopup
import com.prinoren.app.main.entity.Gift
import com.prinoren.app.main.entity.GiftIndexResponse
import com.prinoren.app.main.presenter.GiftPresenter
import com.prinoren.app.main.view.IGiftView
import com.prinoren.app.otc.OptionalTransactionActivity
import com.prinoren.app.utils.LanguageUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

class GiftActivity : BaseBindActivity(), IGiftView, IFinancialIndexView {

    /**
     * Inflated on first access. getRoot and getTop hand its views to BaseBindActivity, so the
     * layout exists before initView touches bind.
     */
    private val bind: ActivityGiftBinding by lazy {
        ActivityGiftBinding.inflate(layoutInflater)
    }
    private val giftPresenter: GiftPresenter by lazy { GiftPresenter(this) }
    private val financePresenter: FinancialIndexPresenter by lazy {
        FinancialIndexPresenter(this)
    }
    private val eventBus = EventBus.getDefault()

    /**
     * Rows are Pair<SimplifySpanBuild, Gift>, built by convertExperienceData. In that pair, first
     * is the styled text and second is the gift itself.
     */
    private val experienceAdapter: GiftAdapter by lazy {
        GiftAdapter().apply {
            giftType = GiftAdapter.GiftType.TYPE_EXPERIENCE
            addChildClickViewIds(R.id.tv_otc, R.id.tv_deposit, R.id.tv_status)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tv_otc -> {
                        startActivity(OptionalTransactionActivity::class.java)
                    }

                    R.id.tv_deposit -> {
                        startActivity(DepositActivity::class.java)
                    }

                    R.id.tv_status -> {
                        // position indexes the adapter's current data, so the list must not have
                        // changed between binding and the click.
                        val item = data[position]
                        // A gift with status 0 does not claim anything. It posts the
                        // "to_trade_page" event and closes this screen.
                        if (item.second.status == 0) {
                            eventBus.post(Event("to_trade_page"))
                            finish()
                        } else {
                            // When status is 0, the identity popup is shown and no reward request
                            // is sent.
                            if (status == 0) {
                                showAttestDialog()
                            } else {
                                // Both fields must be set before getGiftReward runs. The presenter
                                // takes the id from getPackId, and the result callback uses pair
                                // to choose the adapter and row.
                                packId = item.second.id
                                pair = GiftAdapter.GiftType.TYPE_EXPERIENCE to position
                                giftPresenter.getGiftReward()
                            }
                        }

                    }
                }
            }
        }
    }
    /**
     * Same claim flow as experienceAdapter, but only tv_status is clickable and pair records
     * TYPE_ADVANCED.
     */
    private val advanceAdapter: GiftAdapter by lazy {
        GiftAdapter().apply {
            giftType = GiftAdapter.GiftType.TYPE_ADVANCED
            addChildClickViewIds(R.id.tv_status)
            setOnItemChildClickListener { _, _, position ->
                val item = data[position]
                if (item.second.status == 0) {
                    eventBus.post(Event("to_trade_page"))
                    finish()
                } else {
                    if (status == 0) {
                        showAttestDialog()
                    } else {
                        packId = item.second.id
                        pair = GiftAdapter.GiftType.TYPE_ADVANCED to position
                        giftPresenter.getGiftReward()
                    }
                }
            }
        }
    }
    /**
     * When status is not 0, the clicked product is serialised with toJson and passed under the
     * "financial_detail" key to FinancialDetailActivity.
     */
    private val financeAdapter by lazy {
        GiftFinanceAdapter().apply {
            addChildClickViewIds(R.id.tv_status)
            setOnItemChildClickListener { _, _, position ->
                if (status == 0) {
                    // A new GiftIdentityPopup is built on every click here, unlike the cached
                    // attestPopup used by the gift lists.
                    XPopup.Builder(this@GiftActivity).asCustom(GiftIdentityPopup(this@GiftActivity))
                        .show()
                } else {
                    startActivity(
                        "financial_detail",
                        data[position].toJson(),
                        FinancialDetailActivity::class.java
                    )
                }
            }
        }
    }

    /**
     * All three stay null until their show method first runs, then the same instance is shown
     * again.
     */
    private var rulePopup: BasePopupView? = null
    private var attestPopup: BasePopupView? = null
    private var successPopup: BasePopupView? = null

    /**
     * Stays empty until a gift row is clicked for a claim. pair stays null until then, and
     * getGiftRewardResult skips the row update while it is null.
     */
    private var packId: String = ""
    private var pair: Pair<GiftAdapter.GiftType, Int>? = null
    /**
     * Set from checkStatus in getGiftIndexSuccess. Until that response arrives it stays 0, so
     * claim clicks open the identity popup.
     */
    private var status = 0

    override fun getRoot(): LinearLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    override fun initView() {
        initHeadView()
        initRecyclerView()
        bind.adView.interval = 5000
        // Language type 2 picks gift_title_cn and 5 picks gift_title_tc. Any other value falls
        // back to gift_title_en.
        bind.ivTitle.setImageResource(
            when (LanguageUtil.getLanguageType()) {
                2 -> R.drawable.gift_title_cn
                5 -> R.drawable.gift_title_tc
                else -> R.drawable.gift_title_en
            }
        )
    }

    override fun initListener() {
        bind.tvRule.setOnClickListener(object : View.OnClickListener {
            // Each listener object keeps its own last click time. Because it starts at 0, the
            // first click always shows the popup.
            private var lastClick: Long = 0

            override fun onClick(v: View?) {
                val current = System.currentTimeMillis()
                // Clicks less than 2000 ms after the last accepted one are dropped. For example,
                // with accepted clicks at t=10000, a click at t=11500 is ignored and one at
                // t=12100 shows the rules.
                if (current - lastClick < 2000) return
                lastClick = current
                showRuleDialog()
            }
        })
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.activity_tab_gift_one), -1, R.drawable.back_white)
    }

    private fun initRecyclerView() {
        bind.rvExperience.apply {
            layoutManager = LinearLayoutManager(this@GiftActivity)
            addItemDecoration(VerticalDecoration(10.pxi))
            adapter = experienceAdapter
        }

        bind.rvAdvance.apply {
            layoutManager = LinearLayoutManager(this@GiftActivity)
            addItemDecoration(VerticalDecoration(10.pxi))
            adapter = advanceAdapter
        }

        bind.rvFinance.apply {
            layoutManager = LinearLayoutManager(this@GiftActivity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(HorizontalDecoration(15.pxi))
            adapter = financeAdapter
        }
    }

    /**
     * The two requests are independent, and nothing here depends on which answers first. Finance
     * rows can appear before participate is set on their adapter.
     */
    override fun initData() {
        financePresenter.getFinancialIndex()
        giftPresenter.getGiftIndex()
    }

    override fun getPackId(): String {
        return packId
    }

    /**
     * When response.data is null, nothing changes. addData appends the converted rows to whatever
     * the adapters already hold.
     */
    override fun getGiftIndexSuccess(response: GiftIndexResponse) {
        response.data?.apply {
            status = checkStatus
            bind.adView.setGiftData(notify)
            experienceAdapter.apply {
                participate = newStatus
                rewardStatus = canRewardStatus
                // Only gifts with level 1 reach this adapter. The same pack list is filtered again
                // for level 2 below.
                addData(convertExperienceData(pack))
            }
            advanceAdapter.apply {
                participate = newStatus
                rewardStatus = canRewardStatus
                addData(convertAdvanceData(pack))
            }
            financeAdapter.apply {
                // The finance adapter takes a Boolean, while the gift adapters get newStatus as it
                // is. notifyDataSetChanged is called so rows already shown pick up the new flag.
                participate = (newStatus == 1)
                notifyDataSetChanged()
            }
        }
    }

    override fun getGiftIndexFailure(msg: String) {
        msg.makeToast()
    }

    /**
     * On success, the popup is shown and the row recorded at click time gets status 2 and is
     * redrawn. On failure, only the message is toasted, if there is one.
     */
    override fun getGiftRewardResult(isSuccess: Boolean, msg: String?) {
        if (isSuccess) {
            showSuccessPopup()
            pair?.let {
                val targetAdapter =
                    if (it.first == GiftAdapter.GiftType.TYPE_EXPERIENCE) {
                        experienceAdapter
                    } else advanceAdapter
                // Uses the index stored at click time without a bounds check. This relies on the
                // list not changing while the request runs.
                val giftData = targetAdapter.data[it.second]
                giftData.second.status = 2
                targetAdapter.notifyItemChanged(it.second)
            }
        } else msg?.makeToast()
    }

    internal fun showRuleDialog() {
        if (rulePopup == null) {
            rulePopup = XPopup.Builder(this).asCustom(GiftRulePopup(this))
        }
        rulePopup?.show()
    }

    private fun showAttestDialog() {
        if (attestPopup == null) {
            attestPopup = XPopup.Builder(this).asCustom(GiftIdentityPopup(this))
        }
        attestPopup?.show()
    }

    private fun showSuccessPopup() {
        if (successPopup == null) {
            successPopup = XPopup.Builder(this).asCustom(GiftRewardPopup(this))
        }
        successPopup?.show()
    }

    /*** 转换体验礼金展示数据 ***/
    private fun convertExperienceData(data: List<Gift>): List<Pair<SimplifySpanBuild, Gift>> {
        val list = data.filter { it.level == 1 }
        return ArrayList<Pair<SimplifySpanBuild, Gift>>().also {
            list.forEachIndexed { index, gift ->
                it.add(SimplifySpanBuild().apply {
                    if (index == 0) {
                        append(getString(R.string.experience_one_one))
                        append(
                            SpecialTextUnit(
                                String.format(
                                    getString(R.string.experience_one_two),
                                    gift.requireDays,
                                    gift.requireQty.downStripZeroString(2),
                                    gift.requireCoinName
                                )
                            ).setTextStyle(Typeface.BOLD)
                        )
                    } else {
                        append(getString(R.string.experience_two_one))
                        // In English only, a line break separates the plain text from the bold
                        // text.
                        if (LanguageUtil.isEng()) append("\n")
                        append(
                            SpecialTextUnit(
                                String.format(
                                    getString(R.string.experience_two_two),
                                    gift.requireQty.downStripZeroString(2),
                                    gift.requireCoinName
                                )
                            ).setTextStyle(Typeface.BOLD)
                        )
                    }
                } to gift)
            }
        }
    }

    /*** 转换 进阶礼金展示数据 ***/
    private fun convertAdvanceData(data: List<Gift>): List<Pair<SimplifySpanBuild, Gift>> {
        // Keeps only level 2 gifts. Each gets the same two-part text that non-first experience
        // gifts use, so the index is not needed here.
        val list = data.filter { it.level == 2 }
        return ArrayList<Pair<SimplifySpanBuild, Gift>>().also {
            list.forEach { gift ->
                it.add(SimplifySpanBuild(getString(R.string.experience_two_one)).apply {
                    // Appends an empty string outside English, so the text matches
                    // convertExperienceData without a separate branch.
                    append(if (LanguageUtil.isEng()) "\n" else "")

                    append(
                        SpecialTextUnit(
                            String.format(
                                getString(R.string.experience_two_two),
                                gift.requireQty.downStripZeroString(2),
                                gift.requireCoinName
                            )
                        ).setTextStyle(Typeface.BOLD)
                    )
                } to gift)
            }
        }
    }

    /**
     * setList replaces the finance rows with the products whose type is 4. When response.data is
     * null, the list is left as it is.
     */
    override fun getFinancialIndexSuccess(response: FinancialProductResponse) {
        response.data?.apply {
            financeAdapter.setList(filter { it.type == 4 })
        }
    }

    override fun getFinancialIndexFailure(msg: String) {
        msg.makeToast()
    }

    override fun isDark(): Boolean {
        return false
    }
}
