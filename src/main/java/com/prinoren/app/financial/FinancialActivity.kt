/*
 * Shows the financial products for the selected risk tier, plus the user's holding summary of
 * income and run days. On first load and on pull-to-refresh, both the product index and the
 * position list are requested. The index callback keeps only products whose type equals riskType,
 * so the tier chosen when a response arrives decides what is listed. Tapping a tier label restyles
 * the old and new labels, stores the tier and requests the index again. Product buttons open the
 * detail screen with the chosen product serialized to JSON.
 */
package com.prinoren.app.financial

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.ActivityFinancialBinding
import com.prinoren.app.ext.getChangeHeight
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.loginActionOrLogin
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.screenShot
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.financial.adapter.FinancialReason
import com.prinoren.app.financial.adapter.ProductAdapter
import com.prinoren.app.financial.adapter.RiskAdapter
import com.prinoren.app.financial.presenter.FinancialIndexPresenter
import com.prinoren.app.financial.presenter.FinancialPositionPresenter
import com.prinoren.app.financial.response.FinancialProductResponse
import com.prinoren.app.financial.response.PositionDetailResponse
import com.prinoren.app.financial.view.IFinancialIndexView
import com.prinoren.app.financial.view.IFinancialPositionView
import com.prinoren.app.utils.FinanceFloatUtil

class FinancialActivity : BaseBindActivity(), IFinancialIndexView, IFinancialPositionView {

    private val bind by lazy { ActivityFinancialBinding.inflate(layoutInflater) }
    private val financialPresenter by lazy { FinancialIndexPresenter(this) }
    private val positionPresenter by lazy { FinancialPositionPresenter(this) }
    /**
     * Tier compared against Product.type when the product list arrives. It starts at 1, and
     * showRisk reads the old value to decide which label to unselect.
     */
    private var riskType: Int = 1//1：低  2：中 3：高

    override fun getRoot() = bind.root
    override fun getTop(): View = bind.top
    override fun initView() {
        setLayoutParam()
        initRefresh()
        initRecyclerView()
    }

    override fun initData() {
        financialPresenter.getFinancialIndex()
        positionPresenter.getPositionList()
    }

    private fun setLayoutParam() {
        // The container and its background image get the same width and height, so the image
        // covers the container exactly.
        val width = getScreenWidth() - getPxi(30)
        val height = getChangeHeight(1035, 450, 15)

        val layoutParam = bind.dataLayout.layoutParams
        layoutParam.width = width
        layoutParam.height = height
        bind.dataLayout.layoutParams = layoutParam
        val layoutParam2 = bind.ivFinanceData.layoutParams
        layoutParam2.width = width
        layoutParam2.height = height
        bind.ivFinanceData.layoutParams = layoutParam2
    }

    override fun initListener() {
        bind.ivBack.setOnClickListener { finish() }
        // ignore repeated clicks within 2 seconds
        var positionLastClick = 0L
        bind.tvPosition.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - positionLastClick < 2000L) return@setOnClickListener
            positionLastClick = now
            loginActionOrLogin { startActivity(FinancialPositionActivity::class.java) }
        }
        // Has its own timestamp, so a share tap does not block the position button's throttle or
        // the reverse.
        var shareLastClick = 0L
        bind.ivShare.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - shareLastClick < 2000L) return@setOnClickListener
            shareLastClick = now
            screenShot(bind.root)
        }
        bind.tvLow.setOnClickListener {
            showRisk(1)
        }
        bind.tvMedium.setOnClickListener {
            showRisk(2)
        }
        bind.tvHigh.setOnClickListener {
            showRisk(3)
        }
    }

    /**
     * Only the previously selected label and the new one are restyled; the third label already
     * looks unselected. For example, going from 3 to 1 selects tvLow, and because the old tier is
     * not 2, tvHigh is unselected. The index is requested even when the tier is unchanged, so
     * tapping the current tier reloads the list.
     */
    private fun showRisk(riskType: Int) {
        if (this.riskType != riskType) {
            when (riskType) {
                1 -> {
                    riskSelect(bind.tvLow)
                    riskUnSelect(if (this.riskType == 2) bind.tvMedium else bind.tvHigh)
                }
                2 -> {
                    riskSelect(bind.tvMedium)
                    riskUnSelect(if (this.riskType == 1) bind.tvLow else bind.tvHigh)
                }
                else -> {
                    riskSelect(bind.tvHigh)
                    riskUnSelect(if (this.riskType == 1) bind.tvLow else bind.tvMedium)
                }
            }
            // Stored only after restyling, because the branches above read the old value to find
            // the label to unselect.
            this.riskType = riskType
        }
        financialPresenter.getFinancialIndex()
    }

    private fun riskSelect(textView: TextView) {
        textView.setTextColor(getDefaultTitleColor())
        textView.setTypeface(null, Typeface.BOLD)
    }

    private fun riskUnSelect(textView: TextView) {
        textView.setTextColor(getColor(R.color.df_808080))
        textView.setTypeface(null, Typeface.NORMAL)
    }


    private fun initRefresh() {
        bind.refreshLayout.setOnRefreshListener {
            financialPresenter.getFinancialIndex()
            positionPresenter.getPositionList()
        }
    }

    private fun initRecyclerView() {
        val riskAdapter = RiskAdapter()
        bind.rvLevel.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        bind.rvLevel.adapter = riskAdapter
        // Fixed content of four reason cards, each made of an icon, a title and a description
        // resource; nothing here comes from the server.
        riskAdapter.setList(
            listOf(
                FinancialReason(
                    R.drawable.finance_professional,
                    R.string.professional,
                    R.string.professional_text
                ),
                FinancialReason(
                    R.drawable.finance_compliance,
                    R.string.compliance,
                    R.string.compliance_text
                ),
                FinancialReason(
                    R.drawable.finance_safe,
                    R.string.safe,
                    R.string.safe_text
                ),
                FinancialReason(
                    R.drawable.finance_globalization,
                    R.string.globalization,
                    R.string.globalization_text
                )
            )
        )
        bind.rvProduct.layoutManager = LinearLayoutManager(this)
        bind.rvProduct.addItemDecoration(VerticalDecoration(getPxi(15), false))
        bind.rvProduct.adapter = productAdapter
    }

    /**
     * Lazily created the first time initRecyclerView attaches it. The filtered results in
     * getFinancialIndexSuccess replace its list.
     */
    private val productAdapter: ProductAdapter by lazy {
        ProductAdapter().apply {
            addChildClickViewIds(R.id.tv_reserve, R.id.tv_soldOut)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tv_reserve || view.id == R.id.tv_soldOut) {
                    // Both the reserve and sold-out buttons open the detail screen. The product
                    // goes as JSON under "financial_detail", the key the detail screen reads back.
                    val product = data[position]
                    startActivity("financial_detail", product.toJson(), FinancialDetailActivity::class.java)
                }
            }
        }
    }

    override fun getFinancialIndexSuccess(response: FinancialProductResponse) {
        // The refresh indicator is stopped by this callback whether or not data is present.
        bind.refreshLayout.finishRefresh()
        response.data?.let {
            // If no product matches the tier, the list is replaced with an empty one. If data is
            // null, the current list is left as it is.
            val list = it.filter { product -> product.type == riskType }
            productAdapter.setList(list)
        }
    }

    override fun getFinancialIndexFailure(msg: String) {
        bind.refreshLayout.finishRefresh()
        makeToast(msg)
    }

    override fun onStart() {
        super.onStart()
        FinanceFloatUtil.show()
    }

    override fun onStop() {
        super.onStop()
        // The floating view stays visible after this screen stops when isShowFloatView() returns
        // true.
        if (!isShowFloatView()) {
            FinanceFloatUtil.hide()
        }
    }

    override fun getPositionListSuccess(response: PositionDetailResponse) {
        // The fields are only updated when both data and holdCount are present; otherwise the
        // previous values stay.
        response.data?.let {
            it.holdCount?.let { data ->
                bind.tvIncome.text = downStripZeroString(data.rewardQty, data.qtyDecimal)
                bind.tvTime.text = data.runDays
            }
        }
    }

    /**
     * Stops the refresh indicator, since the index request may already have finished.
     */
    override fun getPositionListFailure(msg: String) {
        bind.refreshLayout.finishRefresh()
        makeToast(msg)
    }
}
