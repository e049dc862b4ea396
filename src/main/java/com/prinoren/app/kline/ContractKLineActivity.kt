/*
 * Shows a perpetual contract's candlestick chart, price header, interval tabs and two fragment
 * pages for one symbol. The symbol comes from the intent or a saved preference, then showData
 * fills the header and asks ContractKLinePresenter for history, which arrives in
 * getKLineDataSuccess and fills kList and the chart. Live candles arrive through EventBus as raw
 * socket strings and are merged by updateKLine, with early ones buffered until history exists. The
 * socket stream name is built from currentSymbol and interval, so every switch unsubscribes before
 * either field changes and subscribes again afterwards. The star toggle flips isCollect before the
 * request and flips it back if the request fails.
 */
package com.prinoren.app.kline

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.GsonUtils
import com.github.fujianlian.klinechart.KLineChartAdapter
import com.github.fujianlian.klinechart.KLineChartView
import com.github.fujianlian.klinechart.KLineEntity
import com.github.fujianlian.klinechart.formatter.DateFormatter
import com.github.fujianlian.klinechart.formatter.ValueFormatter
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.databinding.ActivityContractKlineBinding
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.downStripZeroStringNoFormat
import com.prinoren.app.ext.generateIndicator
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.appendUnit
import com.prinoren.app.ext.isLogin
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.screenShot
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.ContractSocketManger
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.adapter.ContractIntervalAdapter
import com.prinoren.app.kline.custom.ContractIntervalPopup
import com.prinoren.app.kline.entity.ContractKLineResponse
import com.prinoren.app.kline.fragment.ContractKEntrustFragment
import com.prinoren.app.kline.fragment.ContractKTradeFragment
import com.prinoren.app.kline.presenter.ContractKLinePresenter
import com.prinoren.app.kline.view.IContractKLineView
import com.prinoren.app.quote.presenter.StarPresenter
import com.prinoren.app.quote.view.IStarView
import com.prinoren.app.trading.custom.OnMarketItemClick
import com.prinoren.app.trading.custom.TradeDrawLayout
import com.prinoren.app.trading.entity.Contract
import com.prinoren.app.utils.ContractIntervalUtil
import com.prinoren.app.utils.ContractUtil
import com.prinoren.app.utils.CurrencyUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.math.BigDecimal

/**
 * 合约K线界面
 */

@SuppressLint("SetTextI18n")
class ContractKLineActivity : BaseBindActivity(), IContractKLineView, IStarView {

    private val bind by lazy { ActivityContractKlineBinding.inflate(layoutInflater) }

    override fun getRoot(): ConstraintLayout = bind.root

    override fun getTop(): View = bind.top

    private val dataPresenter by lazy { ContractKLinePresenter(this) }

    internal val starPresenter by lazy { StarPresenter(this) }

    private val chartAdapter by lazy { KLineChartAdapter() }

    /**
     * Used to build socket stream names, fragment arguments and contract-map lookups; change it
     * only after unsubscribing the old stream.
     */
    var currentSymbol = ""

    /**
     * Starts from the saved selection; showInterval and operateKLineSocket read it, so it must be
     * assigned between the unsubscribe and the resubscribe.
     */
    private var interval = ContractIntervalUtil.getSelectInterval()

    /**
     * Built on first openDrawer and reused, so its click listener is registered only once.
     */
    private var drawerLayout: TradeDrawLayout? = null

    private var drawerPopup: BasePopupView? = null

    /**
     * Flipped before the star request is sent; operateResult reverts it when the request fails.
     */
    var isCollect = false

    private val eventBus = EventBus.getDefault()

    /**
     * Candles currently shown, oldest first; history replaces it and socket updates replace or
     * append its last entry.
     */
    private val kList = mutableListOf<KLineEntity>()

    /**
     * Socket candles received while kList is still empty, merged once history arrives.
     */
    private val socketList = mutableListOf<KLineEntity>()

    /**
     * Only the first socket message after history triggers the buffer merge; it is never set back
     * to true.
     */
    private var isFirstLoad = true

    /**
     * Position 5 is the cell initIntervalTab appends, which holds either the "more" label or a
     * custom interval; every other cell is a plain interval.
     */
    private val intervalAdapter by lazy {
        ContractIntervalAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (position == 5) {
                    XPopup.Builder(this@ContractKLineActivity)
                        .hasShadowBg(false)
                        .asCustom(ContractIntervalPopup(this@ContractKLineActivity).apply {
                            topDistance = getTabDistanceToTop()
                            onIntervalClick = (object : ContractIntervalPopup.OnIntervalListener {
                                override fun onIntervalChange(value: String) {
                                    // The old stream is unsubscribed here, before interval
                                    // changes, because showInterval unsubscribes using the already
                                    // updated value.
                                    if (value != getInterval()) {
                                        operateKLineSocket("UNSUBSCRIBE")
                                        this@ContractKLineActivity.interval = value
                                        ContractIntervalUtil.saveSelectInterval(getInterval())
                                        selectInterval = getInterval()
                                        replaceLastInterval()
                                        notifyItemChanged(selectIndex)
                                        // The chosen interval now occupies the last cell, so the
                                        // highlight moves there after the previous cell is
                                        // redrawn.
                                        selectIndex = data.lastIndex
                                        notifyItemChanged(selectIndex)
                                        showInterval()
                                    }
                                }

                                // Opens the editor for the shown interval list; its result is
                                // handled by intervalLauncher.
                                override fun onChangeInterval() {
                                    intervalLauncher.launch(newIntent(this@ContractKLineActivity, ContractIntervalActivity::class.java))
                                }
                            })
                        })
                        .show()
                } else {
                    val item = data[position]
                    if (item != getInterval()) {
                        selectInterval = item
                        // Runs only when the previously selected cell was the last one.
                        if (selectIndex == data.lastIndex) removeLastInterval()
                        notifyItemChanged(selectIndex)
                        selectIndex = position
                        notifyItemChanged(selectIndex)
                        // Unsubscribe while interval still holds the old value, then assign the
                        // new one, persist it and reload.
                        operateKLineSocket("UNSUBSCRIBE")
                        this@ContractKLineActivity.interval = item
                        ContractIntervalUtil.saveSelectInterval(getInterval())
                        showInterval()
                    }
                }
            }
        }
    }

    /**
     * The result carries "show_interval_list" as a JSON array of strings; it is saved before
     * initIntervalTab appends its extra cell to the same list.
     */
    private val intervalLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            //数据处理
            it.data?.getStringExtra("show_interval_list")?.let{ data->
                val result = GsonUtils.fromJson<MutableList<String>>(data,object : TypeToken<List<String>>(){}.type)
                ContractIntervalUtil.saveShowIntervalList(result)
                initIntervalTab(result)
            }
        }
    }

    /**
     * Built on first access, which happens in initTabLayout after initView has resolved
     * currentSymbol; later symbol changes reach the fragments through onSymbolChange.
     */
    private val pagerAdapter by lazy {
        BaseViewPagerAdapter(
            this, listOf(ContractKEntrustFragment().apply {
                arguments = bundleOf(Pair("contract_symbol", currentSymbol))
            }, ContractKTradeFragment().apply {
                arguments = bundleOf(Pair("contract_symbol", currentSymbol))
            })
        )
    }

    /**
     * The bus is registered first so socket events are not missed; history is requested only if
     * the contract map already knows the symbol.
     */
    override fun initView() {
        eventBus.register(this)
        // Falls back to "BTCUSDT" when no default has been saved; the intent extra wins over both.
        val spString = getSpString(this, "contract_default", "BTCUSDT")
        currentSymbol = intent.getStringExtra("contract_symbol") ?: spString
        isCollect = ContractUtil.isCollect(currentSymbol)
        bind.tvLow.setTextColor(getDownColor(this))
        bind.tvHigh.setTextColor(getUpColor(this))
        bind.ivStar.apply {
            visibility = if (isLogin(this@ContractKLineActivity)) View.VISIBLE else View.GONE
            setImageResource(
                when {
                    ContractUtil.isCollect(currentSymbol) -> R.drawable.star_select
                    isDay() -> R.drawable.star_un_select
                    else -> R.drawable.star_un_select_night
                }
            )
        }
        initKChart()
        initTabLayout()
        initRecyclerView()
        ContractUtil.getContractMap()[currentSymbol]?.let {
            showData(it)
        }
    }

    private fun initRecyclerView() {
        bind.rvTab.apply {
            // Six columns match the click handler's use of position 5 as the appended cell.
            layoutManager = GridLayoutManager(this@ContractKLineActivity, 6)
            adapter = intervalAdapter
        }
        initIntervalTab()
    }

    /**
     * Places the interval popup just below the tab row, using the row's on-screen bottom edge plus
     * 1.pxi.
     */
    private fun getTabDistanceToTop():Int{
        val rect = Rect()
        bind.rvTab.getGlobalVisibleRect(rect)
        return rect.bottom + 1.pxi
    }

    /**
     * Appends one cell to the list: if the interval is listed, it is selected and "more" is
     * appended; otherwise index 5 is selected and the interval itself is appended. Example: with
     * [1m, 5m, 15m, 1h, 4h] and interval 15m, selectIndex is 2 and "more" is added; with interval
     * 1d, selectIndex is 5 and 1d is added.
     */
    private fun initIntervalTab(list: MutableList<String>? = null) {
        intervalAdapter.apply {
            val currentList = list ?: ContractIntervalUtil.getShowIntervalList()
            when {
                currentList.contains(interval) -> {
                    selectIndex = currentList.indexOfFirst { interval == it }
                    currentList.add(this@ContractKLineActivity.getString(R.string.more))
                }

                else -> {
                    selectIndex = 5
                    currentList.add(interval)
                }
            }
            setList(currentList)
        }
    }

    /**
     * Callers have already changed interval, so the unsubscribe here targets the new stream; it
     * then sets the chart's time label, shows loading, requests history and subscribes.
     */
    internal fun showInterval() {
        operateKLineSocket("UNSUBSCRIBE")
        // Minute intervals map to 分, hour intervals to 时, 1d and 1w to 日, and anything else to 月.
        val timeType = when (interval) {
            "1m" -> "分"
            "5m", "15m", "30m" -> "分"
            "1h" -> "时"
            "4h" -> "时"
            "1d" -> "日"
            "1w" -> "日"
            else -> "月"
        }
        // Set on the chart class, so it affects every chart view in the process.
        KLineChartView.timeType = timeType
        bind.chartView.setMainDrawLine(false)
        bind.chartView.justShowLoading()
        dataPresenter.getKLineData()
        operateKLineSocket("SUBSCRIBE")
    }

    // 防抖点击：距上次点击不足2秒时忽略
    private inline fun View.setDebounceListener(crossinline onClick: () -> Unit) {
        var lastClick = 0L
        setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClick < 2000L) return@setOnClickListener
            lastClick = currentTime
            onClick()
        }
    }

    override fun initListener() {
        bind.ivBack.setOnClickListener {
            finish()
        }

        bind.ivSelect.setDebounceListener {
            openDrawer()
        }

        // The Pair carries the symbol and true for buy or false for sell; the activity then closes
        // so the trade screen can act on it.
        bind.tvBuy.setDebounceListener {
            eventBus.post(Event("to_contract_trade", Pair(currentSymbol, true)))
            finish()
        }

        bind.tvSell.setDebounceListener {
            eventBus.post(Event("to_contract_trade", Pair(currentSymbol, false)))
            finish()
        }

        bind.ivShare.setDebounceListener {
            screenShot(this, getRoot())
        }

        // Flipped before the request so operateResult knows which state was asked for.
        bind.ivStar.setDebounceListener {
            isCollect = !isCollect
            starPresenter.operateContract(isCollect, RequestState.STATE_DIALOG)
        }
    }

    /**
     * Fills the header, then resets the chart and list, requests history and subscribes for
     * currentSymbol; the caller must already have unsubscribed the previous symbol.
     */
    private fun showData(item: Contract) {
        calculateMarketMaxWidth()
        // 显示币种
        bind.tvMarket.text = SimplifySpanBuild()
            .append(SpecialTextUnit(item.symbol).setTextSize(21f).setTextStyle(Typeface.BOLD))
            .append(" ${getString(R.string.sustainable)}")
            .build()
        bind.ivIcon.loadPicture(item.image)
        // Prices use the contract's price decimals, while both volumes are shown with 0 decimals.
        bind.tvLow.text = item.lowPrice.downStripZeroString(ContractUtil.getPriceDecimal(currentSymbol))
        bind.tvHigh.text = item.highPrice.downStripZeroString(ContractUtil.getPriceDecimal(currentSymbol))
        bind.tvVolume.text = item.volume.downStripZeroString(0)
        bind.tvQuoteVolume.text = item.quoteVolume.downStripZeroString(0)
        bind.tvVolumeText.text = getString(R.string.contract_volume) + "(${item.leftCoinName})"
        bind.tvQuoteVolumeText.text = getString(R.string.contract_quote_volume) + "(${item.rightCoinName})"
        updateData(item)
        ValueFormatter.chartViewDecimal = ContractUtil.getPriceDecimal(currentSymbol)

        kList.clear()
        chartAdapter.clearData()
        bind.chartView.justShowLoading()
        dataPresenter.getKLineData()
        operateKLineSocket("SUBSCRIBE")
    }

    // 重新计算最大宽度的View
    private fun calculateMarketMaxWidth() {
        // Leaves tvMarket the screen width minus 75.pxi and the widths of the five icons beside
        // it.
        val maxWidth = getScreenWidth() - 75.pxi - bind.ivBack.width - bind.ivShare.width - bind.ivStar.width - bind.ivSelect.width - bind.ivIcon.width
        bind.tvMarket.maxWidth = maxWidth
    }

    @SuppressLint("SetTextI18n")
    private fun updateData(item: Contract) {
        // Only a strictly positive change gets the up color and a "+" sign; zero or negative gets
        // the down color.
        val lastPriceColor = if (item.priceChangePercent > BigDecimal.ZERO) getUpColor(this) else getDownColor(this)
        //最新价格
        bind.tvPrice.text = item.lastPrice.downStripZeroString(ContractUtil.getPriceDecimal(currentSymbol))
        bind.tvPrice.setTextColor(lastPriceColor)
        //法币价格
        bind.tvConvert.text = SimplifySpanBuild()
            .append("\u2248 ")
            .append(CurrencyUtil.convertByUnit(item.lastPrice, CurrencyUtil.usd2cny(item.lastPrice)).appendUnit())
            .append(" ")
            .append(
                SpecialTextUnit(
                    "${if (item.priceChangePercent > BigDecimal.ZERO) "+" else ""}${item.priceChangePercent.downStripZeroStringNoFormat(2)}%"
                ).setTextColor(lastPriceColor)
            )
            .build()
    }

    /**
     * Starts on the first page; the delegate keeps the tab selection and ViewPager2 page in step.
     */
    private fun initTabLayout() {
        bind.apply {
            tabLayout.setTabDefaultIndex(0)
            tabLayout.tabIndicator.setIndicatorDrawable(this@ContractKLineActivity.generateIndicator())
            viewPager.apply {
                adapter = pagerAdapter
            }
            ViewPager2Delegate.install(viewPager, tabLayout)
        }
    }

    private fun initKChart() {
        bind.chartView.apply {
            setAdapter(chartAdapter)
            setDateTimeFormatter(DateFormatter())
            setMTextColor(this@ContractKLineActivity.getColor(R.color.df_091626))
            setSelectedXLineColor(this@ContractKLineActivity.getColor(R.color.df_091626))
            setGridRows(4)
            setGridColumns(4)
            setGridLineColor(this@ContractKLineActivity.getColor(if (isDay()) R.color.df_E3E4E6 else R.color.df_333333))
            // The chart formatter's decimals are a static value, so showData sets them again when
            // the symbol changes.
            ValueFormatter.chartViewDecimal = ContractUtil.getPriceDecimal(currentSymbol)
            // During a drag, the scroll view is stopped from taking the gesture so the chart can
            // pan horizontally; this is released on up or cancel. Returning false leaves the
            // chart's own touch handling in place.
            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        bind.scrollView.requestDisallowInterceptTouchEvent(true)
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        bind.scrollView.requestDisallowInterceptTouchEvent(false)
                    }
                }
                return@setOnTouchListener false
            }
        }
    }

    // 打开侧滑
    internal fun openDrawer() {
        // Picking the current symbol does nothing; for a new one, fragments are told first and the
        // old stream is unsubscribed before currentSymbol changes, and showData then subscribes
        // the new one.
        if (drawerLayout == null) {
            drawerLayout = TradeDrawLayout(this@ContractKLineActivity).apply {
                contractSymbol = currentSymbol
                onItemClick = (object : OnMarketItemClick {
                    override fun onContractItemClick(item: Contract) {
                        if(item.symbol != currentSymbol){
                            pagerAdapter.fragmentList.forEach { fragment->
                                (fragment as BaseContractKLineFragment).onSymbolChange(item.symbol)
                            }
                            operateKLineSocket("UNSUBSCRIBE")
                            currentSymbol = item.symbol
                            showData(item)
                        }
                    }
                })
            }
        }
        // Set on every open, not only when the drawer is created.
        drawerLayout?.fragmentType = "type_contract"
        if (drawerPopup == null) {
            drawerPopup = XPopup.Builder(this)
                .isViewMode(true)
                .hasStatusBar(false)
                .autoFocusEditText(false)
                .asCustom(drawerLayout)
        }
        drawerPopup?.show()
    }

    private fun operateKLineSocket(type: String) {
        // Example: BTCUSDT with interval 15m passes the pair ("btcusdt", "@kline_15m").
        ContractSocketManger.operate(type, currentSymbol.lowercase() to "@kline_$interval")
    }

    /**
     * Runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        when (event.type) {
            //更新数据
            "spot_update_market" -> {
                ContractUtil.getContractMap()[currentSymbol]?.let {
                    updateData(it)
                }
            }

            "contract_socket_data" -> {
                // The payload is the raw socket string, filtered with a case-sensitive contains on
                // the uppercase symbol.
                val it = event.data as String
                if (it.contains(currentSymbol)) {
                    if (it.contains("kline")) {
                        // A message containing this interval's stream name is read as data.k; any
                        // other kline message for the symbol is read from a top-level k.
                        if (it.contains("${currentSymbol.lowercase()}@kline_$interval")) {
                            val data = JSONObject(it).getJSONObject("data").getString("k")
                            updateKLine(data)
                        } else {
                            val data = JSONObject(it).getString("k")
                            updateKLine(data)
                        }
                    } else if (it.contains("markPriceUpdate")) {
                        // The price is read from ContractUtil rather than from this message.
                        bind.tvMarkPrice.text = SimplifySpanBuild(getString(R.string.mark_price))
                            .append(" ")
                            .append(
                                SpecialTextUnit(ContractUtil.getMarkPrice(currentSymbol).downStripZeroString(ContractUtil.getPriceDecimal(currentSymbol))).setTextColor(
                                    getDefaultTitleColor()
                                )
                            )
                            .build()
                    }
                }
            }
        }
    }

    /**
     * Routes one socket candle. While kList is empty it is buffered. On the first message after
     * history, the buffer is merged: matching createTime replaces, and a newer one is appended.
     * Example: with history ending at 1000 and buffer [1000, 1060] plus incoming 1060, 1000
     * replaces, the first 1060 appends and the second 1060 replaces it. After that, the same
     * createTime updates the last candle, a newer one is appended, and an older one is dropped.
     */
    private fun updateKLine(data: String) {
        val entity = data.toObject(KLineEntity::class.java)
        when {
            //首次上报数据
            kList.isEmpty() -> socketList.add(entity)

            //同步socket数据
            isFirstLoad -> {
                isFirstLoad = false
                socketList.add(entity)
                socketList.forEach { element ->
                    val index = kList.indexOfFirst { it.createTime == element.createTime }
                    when {
                        index == -1 -> {
                            // kList.last() is safe here because the first branch has already
                            // handled an empty list.
                            if (element.createTime > kList.last().createTime) kList.add(element)
                        }

                        else -> {
                            kList[index] = element
                        }
                    }
                }
                socketList.clear()
                chartAdapter.addHeaderData(kList)
                bind.chartView.apply {
                    invalidate()
                    startAnimation()
                    refreshEnd()
                    scrollX = if (isFullScreen()) -mColumnSpace else 0
                }
            }

            //更新最新一条
            kList.last().createTime == entity.createTime -> {
                // The chart row is changed before the list so both hold the same entity.
                chartAdapter.changeItem(kList.lastIndex, entity)
                kList[kList.lastIndex] = entity
            }

            //新增最新一条
            kList.last().createTime < entity.createTime -> {
                kList.add(entity)
                chartAdapter.addFooterData(entity)
            }
        }
    }

    /**
     * The presenter and fragments read the symbol and interval through these.
     */
    override fun getSymbol() = currentSymbol

    override fun getInterval() = interval

    /**
     * Each row is positional: 0 open time, 1 open, 2 high, 3 low, 4 close, 5 quantity. A null data
     * field leaves the list and chart untouched.
     */
    override fun getKLineDataSuccess(response: ContractKLineResponse) {
        response.data?.let {
            kList.clear()
            it.forEach { data ->
                kList.add(
                    KLineEntity().apply {
                        createTime = data[0].toLong()
                        open = data[1].toFloat()
                        high = data[2].toFloat()
                        low = data[3].toFloat()
                        close = data[4].toFloat()
                        qty = data[5].toFloat()
                    }
                )
            }
            chartAdapter.addHeaderData(kList)
            bind.chartView.apply {
                invalidate()
                startAnimation()
                refreshEnd()
                // The chart is offset by one column space only when the candles fill the view.
                scrollX = if (isFullScreen()) -mColumnSpace else 0
            }
        }
    }

    override fun getKLineDataFailure(msg: String) {
        msg.makeToast()
    }

    /**
     * The event is posted after unregistering, so this activity does not receive it.
     */
    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
        eventBus.post(Event("kline_to_contract_subscribe"))
    }

    /**
     * Subscribes to this symbol's kline stream and the all-ticker and mark-price arrays; onStop
     * unsubscribes the same three streams while the screen is hidden.
     */
    override fun onResume() {
        super.onResume()
        operateKLineSocket("SUBSCRIBE")
        ContractSocketManger.operate("SUBSCRIBE", "" to "!ticker@arr", "" to "!markPrice@arr@1s")
    }

    override fun onStop() {
        super.onStop()
        operateKLineSocket("UNSUBSCRIBE")
        ContractSocketManger.operate("UNSUBSCRIBE", "" to "!ticker@arr", "" to "!markPrice@arr@1s")
    }

    /**
     * Returns an empty string when the contract map has no entry for the symbol.
     */
    override fun getMarketId(): String {
        return ContractUtil.getContractMap()[currentSymbol]?.id ?: ""
    }

    /**
     * On success, the local collect set, the icon and other screens are updated to the state
     * requested at the click; on failure, the early flip is undone and the message is shown.
     */
    override fun operateResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            if (isCollect) ContractUtil.collect(currentSymbol) else ContractUtil.cancelCollect(currentSymbol)
            bind.ivStar.setImageResource(
                when {
                    isCollect -> R.drawable.star_select
                    isDay() -> R.drawable.star_un_select
                    else -> R.drawable.star_un_select_night
                }
            )
            eventBus.post(Event("contract_collect", Pair(currentSymbol, isCollect)))
        } else {
            isCollect = !isCollect
            msg.makeToast()
        }
    }

}
