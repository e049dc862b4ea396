/*
 * Shows one coin's asset screen. It covers balances, an income summary with a line chart, three
 * tabbed record lists and action buttons for deposit, withdraw, trade, finance and OTC buy/sell.
 * The coin is taken from a JSON list cached in shared preferences under "asset_data", matched by
 * the "coin_id" intent extra, and drawn at once from that cache. The presenter then fetches fresh
 * detail and income, and its success callbacks overwrite the balances and fill incomeList.
 * setLineData copies the selected 7/30/90-day slice into incomeShowList, which the chart's axis
 * formatter and marker index by x value. showIncome must store incomeRate before setLineData runs,
 * because the line colour is read from it.
 */
package com.prinoren.app.assets

import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.TimeUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.util.TextInfo
import com.kongzue.dialog.v3.MessageDialog
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.assets.custom.AssetTransferPopup
import com.prinoren.app.assets.custom.FreezeExplainPopup
import com.prinoren.app.assets.entity.AssetDetailResponse
import com.prinoren.app.assets.entity.AssetIncomeResponse
import com.prinoren.app.assets.entity.AssetResponse
import com.prinoren.app.assets.fragment.AssetDetailFragment
import com.prinoren.app.assets.presenter.AssetDetailPresenter
import com.prinoren.app.assets.view.IAssetDetailView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.customView.CustomMarkerView
import com.prinoren.app.databinding.ActivityAssetDetailBinding
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.downStripZeroStringNoFormat
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.generateIndicator
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.loadPictureDrawable
import com.prinoren.app.ext.appendUnit
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.ext.swapPriceFormat
import com.prinoren.app.ext.toObject
import com.prinoren.app.financial.FinancialActivity
import com.prinoren.app.main.entity.Param
import com.prinoren.app.otc.OptionalTransactionActivity
import com.prinoren.app.utils.CurrencyUtil
import com.prinoren.app.utils.UnitSymbol
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

/**
 * Acts as the IAssetDetailView for AssetDetailPresenter, so the presenter reports results through
 * the get…Success and get…Failure overrides below.
 */
class AssetDetailActivity : BaseBindActivity(), IAssetDetailView {

    /**
     * Inflated on first access; getRoot and getTop hand the root and top views of this binding to
     * the base class.
     */
    private val bind: ActivityAssetDetailBinding by lazy { ActivityAssetDetailBinding.inflate(layoutInflater) }

    override fun getRoot() = bind.root

    override fun getTop() = bind.top

    /**
     * The presenter is given this activity as its view and calls back into it when getAssetDetail
     * and getAssetIncome finish.
     */
    private val detailPresenter by lazy { AssetDetailPresenter(this) }

    /**
     * Falls back to 0 when the intent carries no "coin_id" extra.
     */
    private val coinIdValue by lazy { intent.getIntExtra("coin_id", 0) }

    /**
     * Parses the cached asset JSON and picks the first coin whose id equals coinIdValue. first
     * throws NoSuchElementException when no coin matches, so the cache must contain the requested
     * id before anything touches coinDetail.
     */
    private val coinDetail by lazy {
        val allCoins = getSpString("asset_data").toObject(AssetResponse.DataBean::class.java)
        allCoins.coinList.first { it.id == coinIdValue }
    }

    /**
     * Fragment order is deposit, withdraw, reward. The refresh listener relies on this list index
     * matching the tab index.
     */
    private val pagerAdapter by lazy {
        val list = listOf(
            AssetDetailFragment.createInstance("type_deposit", coinIdValue, coinDetail.shortName),
            AssetDetailFragment.createInstance("type_withdraw", coinIdValue, coinDetail.shortName),
            AssetDetailFragment.createInstance("type_reward", coinIdValue, coinDetail.shortName)
        )
        BaseViewPagerAdapter(this, list)
    }

    /**
     * incomeList holds every kline point from the latest income response. incomeShowList holds
     * only the slice now drawn, and chart x value N is the Nth item of that slice.
     */
    private val incomeList = ArrayList<AssetIncomeResponse.AssetIncome.AssetIncomeKLine>()
    private val incomeShowList = ArrayList<AssetIncomeResponse.AssetIncome.AssetIncomeKLine>()


    /**
     * showData runs first so cached balances appear before any network result replaces them.
     */
    override fun initView() {
        showData()
        initHeadView()
        initTabLayout()
        initViewPager()
        initLineChart()
        bind.tvDescription.text = "${getString(R.string.asset_valuation)}(${UnitSymbol.symbol})"
    }

    /**
     * The axis formatter and marker both look up incomeShowList by the integer x of an entry.
     * setLineData therefore rebuilds that list and the entries from the same slice, keeping every
     * x within range.
     */
    private fun initLineChart() {
        bind.chart.apply {
            setTouchEnabled(true)
            setScaleEnabled(false)
            legend.isEnabled = false
            description.isEnabled = false
            isDragEnabled = true
            setNoDataText(getString(R.string.no_data))
            animateX(300)
            xAxis.textColor = getDefaultTitleColor()
            // Forcing exactly two labels places them at the axis minimum and maximum, so only the
            // first and last dates are shown.
            xAxis.setLabelCount(2, true)
            xAxis.axisLineColor = if (isDay()) Color.WHITE else getColor(R.color.df_171717)
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(true)
            xAxis.setAvoidFirstLastClipping(true)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // The float x is truncated to an index. For example, x = 6.0 in a 7-day slice
                    // shows the date of the last point as month/day.
                    return TimeUtils.millis2String(incomeShowList[value.toInt()].time, "MM/dd")
                }
            }
            axisRight.isEnabled = false
            val markerView = CustomMarkerView(context, R.layout.layout_market_view).apply {
                setRefreshContentListener { e, _, contentView ->
                    val format = TimeUtils.millis2String(incomeShowList[e.x.toInt()].time, "yyyy/MM/dd")
                    // The entry y was already converted into the display currency in setLineData,
                    // so isConvert = false only strips trailing zeros. The default isAppendUnit =
                    // true adds the unit symbol.
                    contentView.text = "${currencyConvert(BigDecimal(e.y.toString()), isConvert = false)}\n$format "
                }
                setChartView(bind.chart)
            }
            marker = markerView
        }
    }

    /**
     * Ignores a click on the window already selected. Otherwise it restyles the old and new
     * buttons and redraws from the existing incomeList without a new request.
     */
    private fun onDayClick(value: Int) {
        if (value == day) return
        when (day) {
            SEVEN_DAY -> resetDay(bind.tvSevenDay)
            THIRTY_DAY -> resetDay(bind.tvThirtyDay)
            NINETY_DAY -> resetDay(bind.tvNinetyDay)
        }
        day = value
        when (day) {
            SEVEN_DAY -> clickDay(bind.tvSevenDay)
            THIRTY_DAY -> clickDay(bind.tvThirtyDay)
            NINETY_DAY -> clickDay(bind.tvNinetyDay)
        }
        setLineData()
    }

    /**
     * Highlighted style for the selected window button: white text on a rounded df_FF6A1B
     * background.
     */
    private fun clickDay(view: TextView) {
        view.setTextColor(Color.WHITE)
        view.background = generateBackground(5.getPx(), getColor(R.color.df_FF6A1B))
    }

    /**
     * Unselected style. The background colour depends on isDay(), so both themes keep a visible
     * contrast.
     */
    private fun resetDay(view: TextView) {
        view.setTextColor(getColor(R.color.df_808080))
        view.background = generateBackground(5.getPx(), getColor(if (isDay()) R.color.df_EDEDED else R.color.df_333333))
    }

    /**
     * Fills the header from the cached coin. getAssetDetailSuccess later overwrites the balance
     * and convert fields with server values.
     */
    private fun showData() {
        bind.apply {
            coinDetail.image?.let { ivIcon.loadPicture(it) }
            tvFinance.loadPictureDrawable(R.drawable.finance, 25)
            tvShortName.text = coinDetail.shortName
            tvFullName.text = coinDetail.fullName
            val convertByUnit = CurrencyUtil.convertByUnit(coinDetail.cnyPrice)
            tvConvert.text = "≈ ${convertByUnit.appendUnit()}"
            // Each quantity is formatted with the coin's own qtyDecimal as its scale.
            tvBalance.text = coinDetail.totalBanlance.downStripZeroString(coinDetail.qtyDecimal)
            tvAvailable.text = coinDetail.banlance.downStripZeroString(coinDetail.qtyDecimal)
            tvFreeze.text = coinDetail.freezingBanlance.downStripZeroString(coinDetail.qtyDecimal)
        }
    }


    /**
     * Both requests are issued independently; either callback may arrive first and each updates
     * its own part of the screen.
     */
    override fun initData() {
        detailPresenter.getAssetDetail()
        detailPresenter.getAssetIncome()
    }

    override fun initListener() {
        bind.apply {
            // Each button keeps its own last-click time in the closure, and clicks less than 2000
            // ms apart are dropped. For example, clicks at 10000 and 11500 ms give a gap of 1500,
            // so the second is ignored, while one at 12100 ms is accepted.
            var lastClickDeposit = 0L
            tvDeposit.setOnClickListener {
                val time = System.currentTimeMillis()
                if ((time - lastClickDeposit) < 2000) return@setOnClickListener
                lastClickDeposit = time
                // Only allowRecharge == 1 opens the deposit screen; any other value shows a dialog
                // saying this coin cannot be deposited.
                if (coinDetail.allowRecharge == 1) {
                    startActivity("coin_id", coinDetail.id, DepositActivity::class.java)
                } else {
                    showMessageDialog(R.string.deposit_assets)
                }
            }

            var lastClickWithdraw = 0L
            tvWithdraw.setOnClickListener {
                val time = System.currentTimeMillis()
                if ((time - lastClickWithdraw) < 2000) return@setOnClickListener
                lastClickWithdraw = time
                // Same rule for withdrawal: only allowWithdraw == 1 opens WithdrawActivity.
                if (coinDetail.allowWithdraw == 1) {
                    startActivity("coin_id", coinDetail.id, WithdrawActivity::class.java)
                } else {
                    showMessageDialog(R.string.withdraw_assets)
                }
            }

            var lastClickSpot = 0L
            tvSpot.setOnClickListener {
                val time = System.currentTimeMillis()
                if ((time - lastClickSpot) < 2000) return@setOnClickListener
                lastClickSpot = time
                val quotationInfoList =
                    coinDetail.tradeList

                // More than one trading pair opens a chooser popup, and no pairs shows a message.
                // Exactly one pair posts a "to_trade" event carrying that pair's id and name, then
                // closes this screen.
                if (quotationInfoList.size > 1) {
                    XPopup.Builder(this@AssetDetailActivity).asCustom(AssetTransferPopup(this@AssetDetailActivity).apply {
                        setData(quotationInfoList)
                        // Picking a pair in the popup also finishes this activity.
                        onItemClick = { finish() }
                    }).show()
                } else if (quotationInfoList.isEmpty()) {//only 0 or 1
                    showMessagePopup(getString(R.string.forbid_transfer))
                } else {
                    eventBus.post(Event("to_trade", Param(quotationInfoList[0].id, quotationInfoList[0].name, true)))
                    finish()
                }
            }

            var lastClickFinance = 0L
            tvFinance.setOnClickListener {
                val time = System.currentTimeMillis()
                if ((time - lastClickFinance) < 2000) return@setOnClickListener
                lastClickFinance = time
                startActivity(FinancialActivity::class.java)
            }

            var lastClickBuy = 0L
            tvBuy.setOnClickListener {
                val time = System.currentTimeMillis()
                if ((time - lastClickBuy) < 2000) return@setOnClickListener
                lastClickBuy = time
                // The OTC screen receives otc_type 1 here and 2 from the sell button.
                startActivity("otc_type", 1, OptionalTransactionActivity::class.java)
            }

            var lastClickSell = 0L
            tvSell.setOnClickListener {
                val time = System.currentTimeMillis()
                if ((time - lastClickSell) < 2000) return@setOnClickListener
                lastClickSell = time
                startActivity("otc_type", 2, OptionalTransactionActivity::class.java)
            }

            // The day buttons have no debounce; onDayClick's own equality check absorbs repeated
            // taps on the current window.
            tvSevenDay.setOnClickListener {
                onDayClick(SEVEN_DAY)
            }
            tvThirtyDay.setOnClickListener {
                onDayClick(THIRTY_DAY)
            }
            tvNinetyDay.setOnClickListener {
                onDayClick(NINETY_DAY)
            }

            var lastClickFreezeText = 0L
            // The freeze, income, income-rate and cost-price labels all open the same explanation
            // popup, each with different title and content strings.
            tvFreezeText.setOnClickListener {
                val time = System.currentTimeMillis()
                if ((time - lastClickFreezeText) < 2000) return@setOnClickListener
                lastClickFreezeText = time
                val title = getString(R.string.freeze_comments_assets)
                val comments = getString(R.string.freeze_content_assets)
                showFreezePopup(title, comments)
            }


            var lastClickIncomeText = 0L
            tvIncomeText.setOnClickListener {
                val time = System.currentTimeMillis()
                if ((time - lastClickIncomeText) < 2000) return@setOnClickListener
                lastClickIncomeText = time
                val title = getString(R.string.cal_asset_income)
                val comments = getString(R.string.cal_asset_income_content)
                showFreezePopup(title, comments)
            }

            var lastClickIncomeRateText = 0L
            tvIncomeRateText.setOnClickListener {
                val time = System.currentTimeMillis()
                if ((time - lastClickIncomeRateText) < 2000) return@setOnClickListener
                lastClickIncomeRateText = time
                val title = getString(R.string.cal_asset_income_rate)
                val comments = getString(R.string.cal_asset_income_rate_content)
                showFreezePopup(title, comments)
            }

            var lastClickCostPriceText = 0L
            tvCostPriceText.setOnClickListener {
                val time = System.currentTimeMillis()
                if ((time - lastClickCostPriceText) < 2000) return@setOnClickListener
                lastClickCostPriceText = time
                val comments = "${getString(R.string.cost_price)} : ${getString(R.string.cost_price_content)}" +
                        "\n\n${getString(R.string.cal_cost_price)} : ${getString(R.string.cal_cost_price_content)}"
                // Passes an empty title because both headings are written inline in the content
                // text.
                showFreezePopup("", comments)
            }

            // Pull-to-refresh and load-more are forwarded to the fragment at the current tab
            // index, cast to AssetDetailFragment. The indicator is closed after a fixed 1500 ms,
            // whatever the fragment's request does.
            refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    (pagerAdapter.fragmentList[tabLayout.currentItemIndex] as AssetDetailFragment).refreshData()
                    bind.refresh.finishRefresh(1500)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    (pagerAdapter.fragmentList[tabLayout.currentItemIndex] as AssetDetailFragment).loadMoreData()
                    bind.refresh.finishLoadMore(1500)
                }
            })
        }
    }

    /**
     * isDestroyOnDismiss(true) makes each call build and discard a fresh popup rather than reuse
     * one.
     */
    private fun showFreezePopup(titleValue: String, contentValue: String) {
        XPopup.Builder(this@AssetDetailActivity)
            .isDestroyOnDismiss(true)
            .asCustom(FreezeExplainPopup(this@AssetDetailActivity).apply {
                title = titleValue
                content = contentValue
            }).show()
    }

    /**
     * The message fills R.string.inoperable with the coin's short name and the action label passed
     * in as a string resource id, such as deposit or withdraw.
     */
    private fun showMessageDialog(text: Int) {
        val dialog = MessageDialog.build(this)
        dialog.setCustomDialogStyleId(R.style.CustomDialog)
        dialog.setStyle(DialogSettings.STYLE.STYLE_MIUI)
        dialog.setMessage(
            String.format(getString(R.string.inoperable), coinDetail.shortName, getString(text))
        )
        dialog.setMessageTextInfo(TextInfo().apply {
            setFontSize(14)
            setFontColor(Color.BLACK)
            setGravity(Gravity.CENTER)
        })
        dialog.setOkButton(getString(R.string.confirm)) { _, _ ->
            false
        }
        dialog.setButtonTextInfo(TextInfo().apply {
            setFontSize(14)
            setFontColor(getColor(R.color.df_FF6A1B))
            setGravity(Gravity.CENTER)
        })
        dialog.setCancelable(true)
        dialog.show()
    }

    private fun initTabLayout() {
        with(bind.tabLayout) {
            tabIndicator.indicatorDrawable = generateIndicator()
            // Links the tab layout to vpRecord so tab selection and the pager's current item
            // follow each other.
            ViewPager2Delegate.install(bind.vpRecord, this)
        }
    }

    private fun initViewPager() {
        bind.vpRecord.apply {
            adapter = pagerAdapter
            setCurrentItem(0)
            // Swiping is turned off, so pages change only through the tabs.
            isUserInputEnabled = false
        }
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.asset_detail), getDefaultTitleColor(), getDefaultBackIcon())
    }

    /**
     * When data or userCoin is null the method returns early and the cached values from showData
     * stay. A null cnyPrice falls back to the cached coin's price.
     */
    override fun getAssetDetailSuccess(response: AssetDetailResponse) {
        bind.apply {
            if (response.data == null || response.data!!.userCoin == null) return
            val userCoin = response.data!!.userCoin
            tvAvailable.text = userCoin.banlance.downStripZeroString(coinDetail.qtyDecimal)
            tvFreeze.text = userCoin.freezingBanlance.downStripZeroString(coinDetail.qtyDecimal)
            tvBalance.text = userCoin.totalBanlance.downStripZeroString(coinDetail.qtyDecimal)
            tvConvert.text =
                "≈ ${CurrencyUtil.convertByUnit(userCoin.cnyPrice ?: coinDetail.cnyPrice).appendUnit()}"
        }
    }

    override fun getAssetDetailFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * showIncome runs before setLineData so incomeRate already holds the new rate when the line
     * colour is chosen. incomeList is replaced rather than appended.
     */
    override fun getAssetIncomeSuccess(response: AssetIncomeResponse) {
        val assetIncome = response.data
        showIncome(assetIncome)
        if (incomeList.isNotEmpty()) incomeList.clear()
        incomeList.addAll(assetIncome.kline)
        setLineData()
    }

    private fun setLineData() {
        try {
            incomeShowList.clear()
            // Any other day value produces an empty list, which leaves the chart with no entries.
            val kLine = when (day) {
                // SEVEN_DAY and THIRTY_DAY take the last 7 or 30 entries of incomeList, and
                // NINETY_DAY shows the whole list. With fewer entries than that, all entries are
                // shown.
                SEVEN_DAY -> incomeList.takeLast(7)
                THIRTY_DAY -> incomeList.takeLast(30)
                NINETY_DAY -> incomeList
                else -> emptyList()
            }
            incomeShowList.addAll(kLine)
            // Builds entries with x as the position in the slice and y as the converted price
            // without a unit. Commas are removed before toFloat, so a grouped string such as
            // 1,234.5 parses as 1234.5.
            val entries = kLine.mapIndexed { index, kLineData ->
                val currencyConvert = currencyConvert(kLineData.usdtPrice, false)
                Entry(index.toFloat(), currencyConvert.replace(",", "").toFloat())
            }
            val lineDataSet = LineDataSet(entries, "").apply {
                // A strictly positive rate uses the up colour; a zero or negative rate uses the
                // down colour.
                color = if (incomeRate.compareTo(BigDecimal.ZERO) > 0) getUpColor() else getDownColor()
                setDrawCircles(false)
                setDrawValues(false)
            }
            val lineData = LineData()
            lineData.addDataSet(lineDataSet)
            with(bind.chart) {
                // Clearing first drops the previous data set before the new one is assigned and
                // redrawn.
                clear()
                data = lineData
                invalidate()
            }
        } catch (t: Exception) {
        }
    }

    /**
     * Written by showIncome and read by setLineData to pick the line colour. It stays zero until
     * the first income response arrives.
     */
    private var incomeRate: BigDecimal = BigDecimal.ZERO//收益率默认是0

    /**
     * Both the amount and the rate are coloured by sign. Positive values get an explicit "+",
     * negative values keep the minus from their own formatting, and exactly zero shows a bare "0"
     * or "0%" in the title colour.
     */
    private fun showIncome(assetIncome: AssetIncomeResponse.AssetIncome) {
        bind.apply {
            incomeRate = assetIncome.profitRate

            when {
                assetIncome.nowProfitQty > BigDecimal.ZERO -> {
                    tvIncome.setTextColor(getUpColor())
                    tvIncome.text = "+${currencyConvert(assetIncome.nowProfitQty)}"
                }

                assetIncome.nowProfitQty < BigDecimal.ZERO -> {
                    tvIncome.setTextColor(getDownColor())
                    tvIncome.text = currencyConvert(assetIncome.nowProfitQty)
                }

                else -> {
                    tvIncome.setTextColor(getDefaultTitleColor())
                    tvIncome.text = "0"
                }
            }

            when {
                assetIncome.profitRate > BigDecimal.ZERO -> {
                    tvIncomeRate.setTextColor(getUpColor())
                    // profitRate is scaled by HUNDRED to express it as a percentage and cut to two
                    // decimal places by downStripZeroStringNoFormat.
                    tvIncomeRate.text = "+${assetIncome.profitRate.multiply(HUNDRED).downStripZeroStringNoFormat(2)}%"
                }

                assetIncome.profitRate < BigDecimal.ZERO -> {
                    tvIncomeRate.setTextColor(getDownColor())
                    tvIncomeRate.text = "${assetIncome.profitRate.multiply(HUNDRED).downStripZeroStringNoFormat(2)}%"
                }

                else -> {
                    tvIncomeRate.setTextColor(getDefaultTitleColor())
                    tvIncomeRate.text = "0%"
                }
            }

            // Cost price, latest price and cost amount all go through currencyConvert with its
            // defaults, so each is converted and carries the unit symbol.
            tvCostPrice.text = currencyConvert(assetIncome.costPrice)
            tvNewPrice.text = currencyConvert(assetIncome.nowPrice)
            tvCostAmount.text = currencyConvert(assetIncome.costUsdt)
        }
    }

    /**
     * Read once when the activity is created, so a unit change made elsewhere later is not seen by
     * this instance.
     */
    private val unit = UnitSymbol.unit

    /**
     * @param isAppendUnit  false 曲线图 true 列表
     */
    private fun currencyConvert(price: BigDecimal, isAppendUnit: Boolean = true, isConvert: Boolean = true): String {
        // With isConvert the price is converted by CurrencyUtil and formatted by swapPriceFormat.
        // Without it, only trailing zeros are stripped, which is the marker's case because chart
        // values are already converted. The result is then placed into the unit template.
        val unitTemplate = getUnitTemplate(isAppendUnit)
        val decimal = if (isConvert) CurrencyUtil.convertBigDecimalByUnit(price).swapPriceFormat() else price.stripZeroString()
        return unitTemplate.format(decimal)
    }

    /**
     * USD and CNY put their symbol in front, while any other unit is appended after a space. For
     * example, unit "EUR" and value "12.5" give "12.5 EUR". With isAppendUnit false, every unit
     * yields the bare number.
     */
    private fun getUnitTemplate(isAppendUnit: Boolean) = when (unit) {
        "USD" -> if (isAppendUnit) "$%1\$s" else "%1\$s"
        "CNY" -> if (isAppendUnit) "¥%1\$s" else "%1\$s"
        else -> if (isAppendUnit) "%1\$s $unit" else "%1\$s"
    }

    override fun getAssetIncomeFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * Keys for the chart window held in day and matched in onDayClick and setLineData.
     */
    companion object {
        private const val SEVEN_DAY = 0
        private const val THIRTY_DAY = 1
        private const val NINETY_DAY = 2
    }


    /**
     * Derived from the cached coin, so calling it forces the coinDetail lookup and its match
     * requirement.
     */
    override fun getCoinId() = coinDetail.id.toString()

    /**
     * Starts at the 7-day window; onDayClick changes it before redrawing.
     */
    private var day = SEVEN_DAY//当前天数

    /**
     * The default EventBus instance, used here to post the "to_trade" event when the coin has
     * exactly one trading pair.
     */
    internal val eventBus: EventBus = EventBus.getDefault()

}
