/*
 * Shows one financial product's details from a FinancialDetailResponse passed in the fragment
 * arguments. initBinding must run first, because every other method reads the binding through the
 * nullable bind. initView labels four info rows and attaches the asset-type list, and initData
 * fills the project fields, the asset pie chart, that list and the risk rates. Tapping a labelled
 * row opens a bubble popup with its tip.
 */
package com.prinoren.app.financial.fragment

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ScrollView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialImageUnit
import com.blankj.utilcode.util.ImageUtils
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.customView.HorizontalBubblePopup
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.FragmentFinancialProductDetailBinding
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getPxi
import com.prinoren.app.financial.adapter.AssetsTypeAdapter
import com.prinoren.app.financial.response.FinancialDetailResponse
import java.math.BigDecimal

class FinancialProductDetailFragment : BaseBindFragment() {

    /**
     * It is nullable so it can be released in onDestroy, and every access goes through ?. so calls
     * made after that do nothing.
     */
    private var bind: FragmentFinancialProductDetailBinding? = null
    private val pieEntryList = arrayListOf<PieEntry>()

    private val typeColorList = listOf(
        R.color.df_3DC195,
        R.color.df_738EEF,
        R.color.df_FFB244,
        R.color.df_2E28A6,
        R.color.df_4981D6,
        R.color.df_97BCF3,
        R.color.df_B0C744,
        R.color.df_D66449,
        R.color.df_56BDE4,
        R.color.df_D865DC
    )

    private val assetsTypeAdapter by lazy {
        AssetsTypeAdapter(typeColorList)
    }

    override fun initBinding() {
        bind = FragmentFinancialProductDetailBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ScrollView? {
        return bind?.root
    }

    override fun initView() {
        showText()
        initRecyclerView()
    }

    private fun showText() {
        bind?.apply {
            tvDrawdownText.text = generateText(R.string.max_drawdown)
            tvEffectText.text = generateText(R.string.effective_time)
            tvIncomeText.text = generateText(R.string.income_date)
            tvFeeText.text = generateText(R.string.management_fee)
        }
    }

    /**
     * Builds a row label from the given string resource, a space, the exclamation-mark drawable as
     * an inline image, and then " :".
     */
    private fun generateText(value: Int): SpannableStringBuilder {
        return SimplifySpanBuild(getString(value)).apply {
            append(" ")
            append(SpecialImageUnit(
                requireContext(),
                ImageUtils.getBitmap(R.drawable.icon_exclamation_mark)
            ).setGravity(2)
            )
            append(" :")
        }.build()
    }

    private fun initRecyclerView() {
        bind?.rvAssetsType?.apply {
            adapter = assetsTypeAdapter
            addItemDecoration(VerticalDecoration(getPxi(8), false))
        }
    }

    override fun initData() {
        // The arguments must hold a FinancialDetailResponse under "financial_detail", because if
        // it is absent the non-null cast throws instead of leaving the screen blank.
        val data = (arguments?.getSerializable("financial_detail") as FinancialDetailResponse).data
        bind?.apply {
            data.project.apply {
                tvProjectName.text = projectName
                tvProjectType.text = getString(if (type == 1) R.string.regular else R.string.finance)
                // compareTo is used because BigDecimal.equals also compares scale, so 0.00 would
                // not equal ZERO. A zero drawdown shows 0% with the low-coverage note instead of a
                // computed figure.
                tvDrawdown.text = if (drawdown.compareTo(BigDecimal.ZERO) == 0) {
                    "0%(${getString(R.string.low_coverage)})"
                } else {
                    "${(drawdown * HUNDRED).downStripZeroString(2)}%"
                }
                tvEffect.text = effetTime
                tvIncome.text = countTime
                tvFee.text = "${(feeRate * HUNDRED).downStripZeroString(2)}%"
                tvServing.text = "${handQty.downStripZeroString(8)} $coinName"
                tvCopies.text = "${limitHand.downStripZeroString(8)} ${getString(R.string.part)}"
            }
            // This block is skipped for an empty list, which also keeps get(0) below from running
            // with no entries.
            if (data.coinRate.isNotEmpty()) {
                data.coinRate.apply {
                    assetsTypeAdapter.setList(this)
                    // Each rate becomes a float entry scaled by 100. Slices are sized by share of
                    // the sum, so rates 0.6 and 0.4 give entries 60 and 40 and slices of 60% and
                    // 40%.
                    forEach { pieEntryList.add(PieEntry(it.rate.toFloat() * 100, "")) }
                    val pieData = setPieData(pieEntryList)
                    pieChart.apply {
                        isRotationEnabled = false
                        isDrawHoleEnabled = true
                        setUsePercentValues(true)
                        setDrawEntryLabels(false)
                        description.isEnabled = false
                        legend.isEnabled = false
                        setData(pieData)
                        invalidate()
                    }
                    // The date shown is the first coin rate's updateTime.
                    tvAssetsTypeUpdateDate.text = getString(R.string.update) + get(0).updateTime
                }
            }
            data.drawdownRate.apply {
                tvRiskUpdateDate.text = getString(R.string.update) + updateTime
                tvOneYearRate.text = "${(oneYearRate.toBigDecimal() * HUNDRED).downStripZeroString(2)}%"
                tvThreeYearRate.text = "${(threeYearRate.toBigDecimal() * HUNDRED).downStripZeroString(2)}%"
            }
        }
    }

    override fun initListener() {
        bind?.apply {
            tvDrawdownText.setOnClickListener { showAttachPopup(tvDrawdownText, R.string.drawdown_tips) }
            tvEffectText.setOnClickListener { showAttachPopup(tvEffectText, R.string.effect_tips) }
            tvIncomeText.setOnClickListener { showAttachPopup(tvIncomeText, R.string.income_tips) }
            tvFeeText.setOnClickListener { showAttachPopup(tvFeeText, R.string.fee_tips) }
        }
    }

    /**
     * Shows the tip text in a HorizontalBubblePopup anchored to the tapped label, and does nothing
     * when the fragment has no activity.
     */
    private fun showAttachPopup(attachView: View, value: Int) {
        activity?.also {
            XPopup.Builder(it)
                .atView(attachView)
                .asCustom(HorizontalBubblePopup(it).apply { content = it.getString(value) })
                .show()
        }
    }

    private fun setPieData(pieEntryList: List<PieEntry>): PieData {
        return PieDataSet(pieEntryList, "").apply {
            val colorList = arrayListOf<Int>()
            // Slice colors are taken by position from typeColorList, the same list given to
            // AssetsTypeAdapter, so slice i uses the i-th color.
            pieEntryList.forEachIndexed { index, _ -> colorList.add(requireContext().getColor(typeColorList[index])) }
            colors = colorList
            sliceSpace = 0f
            // Values are hidden here and entry labels are hidden in initData, so the chart draws
            // only colored slices.
            setDrawValues(false)
        }.let { PieData(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }

    override fun onResume() {
        super.onResume()
        bind?.root?.requestLayout()
    }
}
