/*
 * Shows the income history of one financial position, whose JSON arrives in the hosting activity's
 * intent, as a list of monthly rows each followed by its weekly rows. initView parses the position
 * and sets up the list, then initData starts a FinanceRewardPresenter request. As an
 * IFinanceRewardView, the fragment renders rows in its success callback and shows a toast in its
 * failure callback. Each row's share button fills an off-screen card view, renders it to a bitmap
 * and hands that to a SharePopup. The parsed position and the adapter are shared between these
 * steps, so initView must run before data is rendered or shared.
 */
package com.prinoren.app.financial.fragment

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.dslItem
import com.angcyo.dsladapter.render
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.customView.SharePopup
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.FragmentIncomeDetailBinding
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getChangeHeight
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.screenWidth
import com.prinoren.app.ext.toBitmap
import com.prinoren.app.ext.toObject
import com.prinoren.app.ext.viewInflater
import com.prinoren.app.financial.presenter.FinanceRewardPresenter
import com.prinoren.app.financial.response.PositionDetailResponse
import com.prinoren.app.financial.view.FinanceRewardResponse
import com.prinoren.app.financial.view.IFinanceRewardView
import com.prinoren.app.utils.QrUtil
import java.math.BigDecimal

class IncomeDetailFragment: BaseBindFragment(),IFinanceRewardView{
    /**
     * Nullable so onDestroy can drop it; every access goes through ?. and silently does nothing
     * once it is null.
     */
    private var bind: FragmentIncomeDetailBinding? = null
    /**
     * Parsed in initView; its id is returned by getFinanceId and its projectName and coinName fill
     * the share card, so any of those reads throws if initView has not run yet.
     */
    private lateinit var incomeDetail: PositionDetailResponse.PositionDetail.PositionItem.Position
    private lateinit var mixAdapter: DslAdapter
    /**
     * Labels for week rows, chosen by the row's position in weekRateList, so the first week row
     * uses week_one, the second week_two, and so on up to the fourth.
     */
    private val weekList = listOf(R.string.week_one, R.string.week_two, R.string.week_three, R.string.week_four)

    override fun initBinding() {
        bind = FragmentIncomeDetailBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? {
        return bind?.root
    }

    override fun initView() {
        // The activity must be started with an income_detail_data string extra; the !! throws if
        // it is absent.
        val detailData = requireActivity().intent.getStringExtra("income_detail_data")!!
        incomeDetail = detailData.toObject(PositionDetailResponse.PositionDetail.PositionItem.Position::class.java)
        initRecyclerView()
    }

    override fun initData() {
        // A new presenter is created on each call; the result is handled by getRewardSuccess or
        // getRewardFailure on this fragment.
        FinanceRewardPresenter(this).getFinanceReward()
    }

    //初始化收益列表
    private fun initRecyclerView(){
        mixAdapter = DslAdapter()
        // Gap between rows, converted with getPxi; the false argument is passed to
        // VerticalDecoration unchanged.
        val vDec = VerticalDecoration(10.getPxi(), false)
        bind?.rvDetail?.apply {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(vDec)
            adapter = mixAdapter
        }
    }

    override fun getFinanceId(): String {
        // Reading this before initView assigns incomeDetail throws, because the property is
        // lateinit.
        return incomeDetail.id
    }

    override fun getRewardSuccess(response: FinanceRewardResponse) {
        // Nothing is rendered when the fragment has no activity or the response has no data. act
        // is captured once, so every string and color in the bind lambdas below comes from the
        // same activity.
        activity?.also { act->
            response.data?.apply {
                // Items are added in order: for each month, one month row and then its week rows.
                // A month with three weeks therefore adds four items before the next month starts.
                mixAdapter.render {
                    this@apply.forEach { reward->
                        dslItem(R.layout.item_income_detail) {
                            itemGroupExtend = false
                            // The month row heads a group that starts collapsed; the week rows
                            // added after it are what the detail button below expands or collapses
                            // by flipping itemGroupExtend.
                            itemIsGroupHead = true
                            itemIsHover = false
                            // Runs on each bind. A hasSend of 0 picks the estimated labels, and
                            // any other value picks the settled ones. The date keeps only the text
                            // before the first space of createTime, or the whole text if it has no
                            // space. Positive amounts get a " +" prefix, while zero or negative
                            // amounts get only a space. The yearly figure is the monthly rate
                            // times 12, so a rate of 0.015 becomes 0.18 before both are scaled by
                            // HUNDRED.
                            itemBindOverride = { itemHolder, _, _, _ ->
                                itemHolder.tv(R.id.tv_date)?.text = SimplifySpanBuild()
                                    .append(SpecialTextUnit(reward.month).setTextSize(24F).setTextStyle(Typeface.BOLD))
                                    .append(SpecialTextUnit(" "+ reward.createTime.split(" ")[0]).setTextSize(15F))
                                    .build()
                                itemHolder.tv(R.id.tv_expect)?.text = SimplifySpanBuild(act.getString(if (reward.hasSend == 0) R.string.estimated_income else R.string.income))
                                    .append(
                                        SpecialTextUnit(
                                            (if (reward.rewardQty > BigDecimal.ZERO) " +" else " ")+ reward.rewardQty.downStripZeroString(2))
                                            .setTextSize(24F)
                                            .setTextStyle(Typeface.BOLD)
                                            .setTextColor(act.getUpColor())
                                    )
                                    .append(SpecialTextUnit(" "+ reward.coinName).setTextSize(16F).setTextColor(act.getColor(R.color.df_FF6A1B)))
                                    .build()
                                itemHolder.tv(R.id.tv_monthly)?.text = SimplifySpanBuild(act.getString(if (reward.hasSend == 0) R.string.except_monthly else R.string.monthly))
                                    .append(
                                        SpecialTextUnit(" "+ reward.rate.multiply(HUNDRED).downStripZeroString(2)+"%").setTextColor(act.getUpColor())
                                    ).build()
                                itemHolder.tv(R.id.tv_yearly)?.text = SimplifySpanBuild(act.getString(if (reward.hasSend == 0) R.string.except_yearly else R.string.yearly))
                                    .append(SpecialTextUnit(" "+ (reward.rate * BigDecimal("12")).multiply(HUNDRED).downStripZeroString(2) + "%").setTextColor(act.getUpColor()))
                                    .build()
                                itemHolder.img(R.id.iv_share)?.apply {
                                    // Declared inside the bind lambda, so each bind gives the new
                                    // listener its own timestamp starting at 0, and the first tap
                                    // always passes.
                                    var lastClick = 0L
                                    setOnClickListener {
                                        // 2秒内重复点击忽略
                                        val now = System.currentTimeMillis()
                                        // A tap within 2000 ms of the last accepted one is
                                        // dropped: a tap 1500 ms later is ignored, while one 2500
                                        // ms later opens the popup.
                                        if (now - lastClick < 2000L) return@setOnClickListener
                                        lastClick = now
                                        // Shares the month figures. Only a hasSend equal to 1
                                        // counts as settled here, and isMonth keeps its default of
                                        // true.
                                        showPopWindow(reward.rewardQty,
                                            reward.rate,
                                            reward.rate * BigDecimal("12"),
                                            (reward.hasSend == 1))
                                    }
                                }
                                itemHolder.tv(R.id.tv_detail)?.apply {
                                    // Sets the arrow from the current extend state on every bind,
                                    // so a recycled view shows the state of the row it now holds.
                                    setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(act, if (itemGroupExtend) R.drawable.detail_close else R.drawable.detail_open), null)
                                    var lastClick = 0L
                                    setOnClickListener {
                                        // 2秒内重复点击忽略
                                        val now = System.currentTimeMillis()
                                        if (now - lastClick < 2000L) return@setOnClickListener
                                        lastClick = now
                                        // With no week rows there is nothing to expand, so the
                                        // state stays unchanged and a toast is shown instead.
                                        if (reward.weekRateList.isNotEmpty()) {
                                            itemGroupExtend = !itemGroupExtend
                                            AppCompatResources.getDrawable(
                                                requireActivity(),
                                                if (itemGroupExtend) R.drawable.detail_close else R.drawable.detail_open
                                            ).also {
                                                setCompoundDrawablesWithIntrinsicBounds(null, null, it,null)
                                            }
                                        }else act.makeToast(R.string.no_week_data)
                                    }
                                }
                            }
                        }
                        // Week rows take their label from weekList by index and their weekly and
                        // yearly rates directly from rateWeek and rateYear, not from the month
                        // rate. Their settled or estimated wording still follows the month's
                        // hasSend.
                        reward.weekRateList.forEachIndexed { index, weekRate ->
                            dslItem(R.layout.item_week_income) {
                                itemBindOverride = { itemHolder, _, _, _ ->
                                    itemHolder.tv(R.id.tv_date)?.text = SimplifySpanBuild()
                                        .append(SpecialTextUnit(act.getString(weekList[index])).setTextSize(24F).setTextStyle(Typeface.BOLD))
                                        .append(SpecialTextUnit(" "+weekRate.sendTime.split(" ")[0]).setTextColor(act.getColor(R.color.df_808080)).setTextSize(15F))
                                        .build()
                                    itemHolder.tv(R.id.tv_expect)?.text = SimplifySpanBuild(act.getString(if (reward.hasSend == 0) R.string.estimated_income else R.string.income))
                                        .append(
                                            SpecialTextUnit(
                                                (if (weekRate.rewardQty > BigDecimal.ZERO) " +" else " ")+ weekRate.rewardQty.downStripZeroString(2))
                                                .setTextSize(24F)
                                                .setTextStyle(Typeface.BOLD)
                                                .setTextColor(act.getUpColor())
                                        )
                                        .append(SpecialTextUnit(" "+ weekRate.coinName).setTextSize(16F).setTextColor(act.getColor(R.color.df_FF6A1B)))
                                        .build()
                                    itemHolder.tv(R.id.tv_weekly)?.text = SimplifySpanBuild(act.getString(if (reward.hasSend == 0) R.string.except_weekly else R.string.weekly))
                                        .append(
                                            SpecialTextUnit(" "+ weekRate.rateWeek.multiply(HUNDRED).downStripZeroString(2)+"%").setTextColor(act.getUpColor())
                                        ).build()
                                    itemHolder.tv(R.id.tv_yearly)?.text = SimplifySpanBuild(act.getString(if (reward.hasSend == 0) R.string.except_yearly else R.string.yearly))
                                        .append(SpecialTextUnit(" "+ weekRate.rateYear.multiply(HUNDRED).downStripZeroString(2) + "%").setTextColor(act.getUpColor()))
                                        .build()
                                    itemHolder.img(R.id.iv_share)?.apply {
                                        var lastClick = 0L
                                        setOnClickListener {
                                            // 2秒内重复点击忽略
                                            val now = System.currentTimeMillis()
                                            if (now - lastClick < 2000L) return@setOnClickListener
                                            lastClick = now
                                            // isMonth false switches the card to weekly wording;
                                            // the settled state is taken from the parent month.
                                            showPopWindow(weekRate.rewardQty,
                                                weekRate.rateWeek,
                                                weekRate.rateYear,
                                                hasSend = (reward.hasSend == 1),
                                                isMonth = false)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //弹出分享
    fun showPopWindow(reward: BigDecimal,rate: BigDecimal,yearly: BigDecimal,hasSend: Boolean,isMonth: Boolean = true){
        // Nothing happens without an activity. The card is inflated without a parent, then filled
        // with the position's name, the amount, the period rate and the yearly rate.
        getActivity()?.also { act->
            val widthSpec = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val itemView = viewInflater(act, R.layout.dialog_list_income_share)
            itemView.findViewById<ImageView>(R.id.iv_picture).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    screenWidth,
                    getChangeHeight(735, 1131, 0)
                )
            }
            itemView.findViewById<TextView>(R.id.tv_name).text = incomeDetail.projectName
            itemView.findViewById<TextView>(R.id.tv_income_text).text = act.getString(
                when {
                    // Four label cases come from the two flags: settled month, settled week,
                    // expected month, and expected week as the remaining case.
                    hasSend && isMonth -> R.string.month_income
                    hasSend && !isMonth -> R.string.week_income
                    !hasSend && isMonth -> R.string.except_month_income
                    else -> R.string.except_week_income
                }
            )
            // A positive amount reads as a plus sign, a space, the formatted amount, a space and
            // the coin name. Zero or negative amounts start with the space. The coin name comes
            // from the position, not from the row.
            itemView.findViewById<TextView>(R.id.tv_income).text = (if (reward > BigDecimal.ZERO) "+" else "")+" "+
                    reward.downStripZeroString(2)+" "+ incomeDetail.coinName
            // The zero test uses compareTo because BigDecimal equality also compares scale, so a
            // rate of 0.00 still shows "0". Any non-zero rate is scaled by HUNDRED and formatted,
            // with "+" added only when it is positive.
            itemView.findViewById<TextView>(R.id.tv_week_rate).text = when {
                hasSend && isMonth -> act.getString(R.string.monthly)
                hasSend && !isMonth -> act.getString(R.string.weekly)
                !hasSend && isMonth -> act.getString(R.string.except_monthly)
                else -> act.getString(R.string.except_weekly)
            } + " " +(if (rate > BigDecimal.ZERO) "+" else "") + (if(rate.compareTo(BigDecimal.ZERO) == 0) "0" else rate.multiply(HUNDRED).downStripZeroString(2)) + "%"
            // The yearly rate is shown in the accent color at text size 30; its wording follows
            // hasSend only, not isMonth.
            itemView.findViewById<TextView>(R.id.tv_year_rate).text =SimplifySpanBuild( act.getString(if (hasSend) R.string.yearly else R.string.except_yearly))
                .append(SpecialTextUnit(" "+ (if (yearly > BigDecimal.ZERO) "+" else "") + yearly.multiply(HUNDRED).downStripZeroString(2) + "%").setTextColor(act.getColor(R.color.df_FF6A1B)).setTextSize(30F))
                .build()
            // The QR code encodes the string that getSpString returns for invite_address.
            itemView.findViewById<ImageView>(R.id.iv_code).setImageBitmap(QrUtil.createQrcode(act.getSpString("invite_address")))
            itemView.measure(widthSpec,heightSpec)
            // Laying the view out at the origin with its measured size gives it real bounds, which
            // it needs before it can be drawn into a bitmap.
            itemView.layout(0,0,itemView.measuredWidth,itemView.measuredHeight)
            itemView.toBitmap().also {
                // The popup is destroyed on dismiss, so each share builds a fresh SharePopup with
                // the new bitmap.
                XPopup.Builder(getActivity()).isDestroyOnDismiss(true).asCustom(
                    SharePopup(requireActivity()).setShareType("share_type_financial").setShareBitmap(it)
                ).show()
            }
        }
    }

    override fun getRewardFailure(msg: String) {
        // The failure message is shown as a toast unchanged; the list keeps whatever rows it
        // already held.
        msg.makeToast()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding; later calls through bind, such as the requestLayout in onResume, then
        // do nothing.
        bind = null
    }

    override fun onResume() {
        super.onResume()
        // Asks the root to lay out again each time the fragment resumes; does nothing if the
        // binding is already gone.
        bind?.root?.requestLayout()
    }
}
