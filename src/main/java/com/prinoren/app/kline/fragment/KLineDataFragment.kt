/*
 * Shows one market's price header, a K-line chart, a strip of interval tabs and a two-page pager
 * of order-book and trade lists. initView reads the market from arguments, fills the header from
 * MarketUtil.coinMap and sets up the chart, pager and tab strip. Each onResume calls showMinType:
 * it unsubscribes, picks line or candle mode, asks KLinePresenter for history and subscribes to a
 * websocket topic. That topic is built from marketId and minType, so the code always unsubscribes
 * before changing either one. socketListener then replaces or appends the newest candle, and
 * EventBus events refresh the header and the latest trade price.
 */
package com.prinoren.app.kline.fragment

import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.GsonUtils
import com.github.fujianlian.klinechart.KLineChartAdapter
import com.github.fujianlian.klinechart.KLineChartView
import com.github.fujianlian.klinechart.KLineEntity
import com.github.fujianlian.klinechart.formatter.DateFormatter
import com.github.fujianlian.klinechart.formatter.ValueFormatter
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.base.BaseFragmentViewPagerAdapter
import com.prinoren.app.constant.KLINE_CANDLE
import com.prinoren.app.constant.KLINE_MINUTE
import com.prinoren.app.constant.KLINE_MIN_TYPE_10_MINUTE
import com.prinoren.app.constant.KLINE_MIN_TYPE_1_DAY
import com.prinoren.app.constant.KLINE_MIN_TYPE_1_HOUR
import com.prinoren.app.constant.KLINE_MIN_TYPE_1_MINUTE
import com.prinoren.app.constant.KLINE_MIN_TYPE_1_WEEK
import com.prinoren.app.constant.KLINE_MIN_TYPE_30_MINUTE
import com.prinoren.app.constant.KLINE_MIN_TYPE_4_HOUR
import com.prinoren.app.constant.KLINE_MIN_TYPE_5_MINUTE
import com.prinoren.app.customView.HorizontalDecoration
import com.prinoren.app.databinding.FragmentKLineDataBinding
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.px
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.downString
import com.prinoren.app.ext.formatEngUnit
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.loginActionOrLogin
import com.prinoren.app.ext.toObject
import com.prinoren.app.ext.appendUnit
import com.prinoren.app.https.CoinWebSocketManager
import com.prinoren.app.kline.ChangeMarket
import com.prinoren.app.kline.KLineActivity
import com.prinoren.app.kline.KLineFullActivity
import com.prinoren.app.kline.ShowMinTypeActivity
import com.prinoren.app.kline.adapter.KTabAdapter
import com.prinoren.app.kline.adapter.PlateTabAdapter
import com.prinoren.app.kline.custom.KTabPopup
import com.prinoren.app.kline.entity.KLineData
import com.prinoren.app.kline.entity.TradeListBean
import com.prinoren.app.kline.presenter.KLinePresenter
import com.prinoren.app.kline.presenter.KTradePresenter
import com.prinoren.app.kline.view.IKTradeView
import com.prinoren.app.kline.view.IKlineView
import com.prinoren.app.main.entity.MarketData
import com.prinoren.app.quote.PlateDetailActivity
import com.prinoren.app.trading.entity.TradeResponse
import com.prinoren.app.utils.CurrencyUtil
import com.prinoren.app.utils.KLineTabUtil
import com.prinoren.app.utils.LanguageUtil
import com.prinoren.app.utils.MarketUtil
import com.prinoren.app.utils.UnitSymbol
import com.prinoren.app.utils.events.Event
import com.prinoren.app.main.entity.Param
import io.socket.emitter.Emitter
import java.math.BigDecimal
import java.math.RoundingMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the view for both presenters, which read getMarketId and getMinType and report results
 * through the callback methods below.
 */
class KLineDataFragment : BaseBindFragment(), IKlineView, IKTradeView {
    private var bind: FragmentKLineDataBinding? = null

    /**
     * Market and coin ids come from the fragment arguments and stay 0 when a key is missing.
     */
    private var marketId = 0
    private var coinId = 0
    /**
     * Starts from the persisted interval, so the last interval the user picked is restored on
     * creation.
     */
    private var minType = KLineTabUtil.getSelectMinType()
    /**
     * Tracks whether the chart is in line or candle mode, and is passed to the full-screen screen
     * as "chart_type".
     */
    private var kType = KLINE_CANDLE
    private val kLinePresenter: KLinePresenter by lazy { KLinePresenter(this) }
    private val tradePresenter: KTradePresenter by lazy { KTradePresenter(this) }
    private var marketName = ""
    /**
     * Holds the last history batch; socketListener only appends a newer candle when this list is
     * not empty.
     */
    private val kList = ArrayList<KLineEntity>()

    private val unit = UnitSymbol.unit

    private val chartAdapter: KLineChartAdapter by lazy { KLineChartAdapter() }

    companion object {

        /**
         * These argument keys are the ones initView reads back.
         */
        fun create(coinId: Int, marketId: Int): KLineDataFragment {
            return KLineDataFragment().apply {
                arguments = bundleOf("coin_id" to coinId, "market_id" to marketId)
            }
        }
    }

    /**
     * Each plate chip opens PlateDetailActivity, passing the clicked item's coinTagId under
     * "plate_id".
     */
    private val plateAdapter: PlateTabAdapter by lazy {
        PlateTabAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val obj =
                    data[position].coinTagId
                context.startActivity(
                    "plate_id",
                    obj,
                    PlateDetailActivity::class.java
                )
            }
        }
    }

    private val tabAdapter: KTabAdapter by lazy {
        KTabAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                if (activity != null) {
                    // Position 5 is the sixth grid cell, which initMinTypeTab fills with either
                    // the "more" entry or a custom interval, so tapping it opens the popup instead
                    // of switching.
                    if (position == 5) {
                        XPopup.Builder(context).hasShadowBg(false)
                            .asCustom(
                                KTabPopup(requireActivity())
                                    .apply {
                                        // Places the popup just below the tab strip on screen.
                                        topDistance = getTabDistanceToTop()
                                        onMinTypeClick = (object :
                                            KTabPopup.OnMinTypeListener {
                                            override fun onMinTypeChange(min: Int) {
                                                // The old topic is cancelled before minType changes,
                                                // because the topic name is built from minType and
                                                // would otherwise point at the new interval and
                                                // leave the old subscription alive.
                                                if (min != minType) {
                                                    cancelWebSocket()
                                                    minType = min
                                                    KLineTabUtil.saveSelectMinType(minType)
                                                    tabAdapter.selectMinType = minType

                                                    // Puts the chosen interval into the last cell,
                                                    // repaints the previously selected cell, then moves
                                                    // the highlight to the last index and repaints it.
                                                    tabAdapter.replaceLastMinType()
                                                    tabAdapter.notifyItemChanged(tabAdapter.selectIndex)
                                                    tabAdapter.selectIndex = tabAdapter.data.lastIndex
                                                    tabAdapter.notifyItemChanged(tabAdapter.selectIndex)

                                                    showMinType()
                                                }
                                            }

                                            // Opens the editor for the visible interval list; the
                                            // edited list comes back through minTypeLauncher.
                                            override fun onChangeMinType() {
                                                minTypeLauncher.launch(
                                                    requireActivity().newIntent(
                                                        ShowMinTypeActivity::class.java
                                                    )
                                                )
                                            }


                                        })
                                    })
                            .show()
                    } else {
                        // A regular cell holds an interval value directly. If the last cell was
                        // selected, it held a custom interval, so that interval is removed before
                        // the highlight moves.
                        val m = this.data[position]
                        if (m != minType) {
                            tabAdapter.selectMinType = m
                            if (tabAdapter.selectIndex == tabAdapter.data.lastIndex) {
                                tabAdapter.removeLastMinType()
                            }
                            // Repaints the old index before selectIndex is overwritten, so the old
                            // highlight is cleared.
                            tabAdapter.notifyItemChanged(tabAdapter.selectIndex)
                            tabAdapter.selectIndex = position
                            tabAdapter.notifyItemChanged(tabAdapter.selectIndex)
                            // Unsubscribes while minType still names the old interval, then
                            // switches and persists the new one.
                            cancelWebSocket()
                            minType = m
                            KLineTabUtil.saveSelectMinType(minType)
                            showMinType()
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered as a field initializer, so it exists before the fragment starts, as the Activity
     * Result API requires. An OK result carries the new interval list as JSON under
     * "show_min_type_list"; the list is saved and the tab strip rebuilt.
     */
    private val minTypeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.also {
                    it.getStringExtra("show_min_type_list")?.also {
                        val minList = GsonUtils.fromJson<MutableList<Int>>(
                            it,
                            object : TypeToken<MutableList<Int>>() {}.type
                        )
                        KLineTabUtil.saveShowMinTypeList(minList)
                        initMinTypeTab(minList)
                    }
                }
            }
        }

    /**
     * Page order matters: getTransferSuccess casts page 0 to KEntrustFragment and page 1 to
     * KTradeFragment.
     */
    private val viewPagerAdapter: BaseFragmentViewPagerAdapter by lazy {
        val titleList = listOf<BaseBindFragment>(
            KEntrustFragment(),
            KTradeFragment()
        )
        BaseFragmentViewPagerAdapter(this, titleList)
    }

    override fun initBinding() {
        bind = FragmentKLineDataBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? {
        return bind?.root
    }

    /**
     * Messages for another interval, such as a stale push after a switch, are dropped. If the
     * adapter's last item has the same createTime, that candle is replaced; a strictly newer one
     * is appended; an older one is ignored. For example, with last at 1000, an incoming 1000
     * replaces it, 1060 is appended and 940 is dropped. Exceptions raised while updating the chart
     * are caught and the message is lost.
     */
    private val socketListener = Emitter.Listener { arg ->
        arg[0].toString().toObject(KLineData::class.java).apply {
            try {
                if (kline.minType == minType) {
                    if (chartAdapter.getItem(chartAdapter.count - 1) != null) {
                        val last = chartAdapter.getItem(chartAdapter.count - 1) as KLineEntity
                        if (kline.createTime == last.createTime) {
                            chartAdapter.changeItem(chartAdapter.count - 1, kline)
                        } else if (kList.isNotEmpty()) {
                            if (last.createTime < kline.createTime) {
                                chartAdapter.addFooterData(kline)
                            }
                        }
                    } else {
                        kList.add(kline)
                        chartAdapter.addFooterData(kline)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Updated by showData and used by onEvent to format the latest trade price.
     */
    private var priceDecimal = 4

    /**
     * Only MARKET_CHANGE is handled, and its obj must be a MarketData.
     */
    override fun actionFromActivity(action: Int, obj: Any?) {
        if (activity == null) return
        when (action) {
            KLineActivity.MARKET_CHANGE -> marketChange(obj as MarketData)
        }
    }

    internal val eventBus: EventBus = EventBus.getDefault()

    /**
     * EventBus registration happens here and is undone in onDestroy. The header is filled only
     * when the market is already in coinMap; otherwise it waits for a "spot_update_market" event.
     */
    override fun initView() {
        eventBus.register(this)
        arguments?.apply {
            coinId = getInt("coin_id", 0)
            marketId = getInt("market_id", 0)
        }
        (MarketUtil.coinMap[marketId])?.also {
            showData(it)
        }

        activity?.also {
            bind?.apply {
                // Low and high prices use the down and up colours, matching the buy and sell
                // buttons.
                tvLow.setTextColor(it.getDownColor())
                tvHigh.setTextColor(it.getUpColor())

                tvBuy.background = generateBackground(5.px.toFloat(), it.getUpColor())
                tvSell.background = generateBackground(5.px.toFloat(), it.getDownColor())
            }
        }
        initKLine()
        initViewPager()
        initRecyclerView()
    }

    override fun initData() {
        tradePresenter.getTransferData()
    }

    override fun initListener() {
        bind?.apply {
            // Each button keeps its own last-click time, captured by its listener. A click less
            // than 2000 ms after the last accepted one is ignored: 0 opens, 1500 is ignored, 2100
            // opens.
            var ivFullLastClick = 0L
            ivFull.setOnClickListener {
                val current = System.currentTimeMillis();
                if (current - ivFullLastClick < 2000) {
                    return@setOnClickListener
                }
                ivFullLastClick = current
                // The full-screen chart receives the current market, interval and chart mode.
                this@KLineDataFragment.startActivity(
                    KLineFullActivity::class.java,
                    bundleOf(
                        "market_id" to marketId, "min_type" to minType,
                        "chart_type" to kType
                    )
                )
            }
            var tvBuyLastClick = 0L
            tvBuy.setOnClickListener {
                val current = System.currentTimeMillis();
                if (current - tvBuyLastClick < 2000) {
                    return@setOnClickListener
                }
                tvBuyLastClick = current

                // After the login check passes, posts "to_trade"; the Param's third argument is
                // true for buy and false for sell.
                context?.also {
                    it.loginActionOrLogin {
                        eventBus.post(Event("to_trade", Param(marketId, marketName, true)))
                    }
                }
            }
            var tvSellLastClick = 0L
            tvSell.setOnClickListener {
                val current = System.currentTimeMillis();
                if (current - tvSellLastClick < 2000) {
                    return@setOnClickListener
                }
                tvSellLastClick = current
                context?.also {
                    it.loginActionOrLogin {
                        eventBus.post(Event("to_trade", Param(marketId, marketName, false)))
                    }
                }
            }

        }
    }


    private fun initRecyclerView() {
        // Six columns give one row holding the six tab cells built by initMinTypeTab.
        val gridManager = GridLayoutManager(context, 6)
        val horizontalManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        bind?.apply {
            rvPlate.apply {
                layoutManager = horizontalManager
                addItemDecoration(HorizontalDecoration(8.pxi))
                adapter = plateAdapter
            }
            rvTab.apply {
                layoutManager = gridManager
                adapter = tabAdapter
            }
            // With no argument, the tab list is read from the saved interval list.
            initMinTypeTab()
        }
    }

    /**
     * Styles the chart and shows its loading state until the first history result arrives.
     */
    private fun initKLine() {
        activity?.also {
            bind?.also { binding ->
                with(binding.chartView) {
                    setAdapter(chartAdapter)
                    setDateTimeFormatter(DateFormatter())

                    val mTextColor = it.getColor(R.color.df_091626)
                    setMTextColor(mTextColor)
                    setSelectedXLineColor(mTextColor)
                    setGridRows(4)
                    setGridColumns(4)
                    setGridLineColor(
                        it.getColor(
                            if (isDay())
                                R.color.df_E3E4E6
                            else
                                R.color.df_333333
                        )
                    )
                    // This decimal count is a static field on ValueFormatter, shared by every
                    // chart; it falls back to 8 when the market is not in coinMap, and
                    // marketChange updates it.
                    ValueFormatter.chartViewDecimal =
                        MarketUtil.coinMap[marketId]?.priceDecimals ?: 8
                    justShowLoading()
                    // While the finger drags, the enclosing scroll view is told not to intercept,
                    // so horizontal chart scrolling keeps the gesture. UP or CANCEL gives control
                    // back, and returning false lets the chart still handle the event.
                    setOnTouchListener { view, motionEvent ->
                        when (motionEvent.action) {
                            MotionEvent.ACTION_MOVE -> {
                                binding.scrollView.requestDisallowInterceptTouchEvent(true)
                            }
                            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                                binding.scrollView.requestDisallowInterceptTouchEvent(false)
                            }
                            else -> {
                            }
                        }
                        //处理滚动冲突
                        false
                    }
                }
            }
        }
    }

    private fun initViewPager() {
        activity?.also {
            bind?.apply {
                viewPager.adapter = viewPagerAdapter
                tabLayout.tabIndicator.indicatorDrawable = generateBackground(
                    0f,
                    it.getColor(R.color.df_FF6A1B)
                )
                // Links the tab layout's selection to the pager's current page in both directions.
                ViewPager2Delegate.install(viewPager, tabLayout)
            }
        }
    }

    /**
     * Runs on every resume and on every interval change. It unsubscribes the current topic first,
     * then reloads and resubscribes with the current marketId and minType.
     */
    internal fun showMinType() {
        cancelWebSocket()

        // Only KLINE_MINUTE uses line mode (setMainDrawLine(true)); every other interval draws
        // candles.
        kType = if (minType == KLINE_MINUTE) KLINE_MINUTE else KLINE_CANDLE
        // Sets the static axis time unit on KLineChartView: minute-level intervals map to "分", 1
        // and 4 hour to "时", day and week to "日", and anything else to "月".
        KLineChartView.timeType =
            when (minType) {
                KLINE_MINUTE, KLINE_MIN_TYPE_1_MINUTE, KLINE_MIN_TYPE_5_MINUTE, KLINE_MIN_TYPE_10_MINUTE, KLINE_MIN_TYPE_30_MINUTE -> "分"
                KLINE_MIN_TYPE_1_HOUR, KLINE_MIN_TYPE_4_HOUR -> "时"
                KLINE_MIN_TYPE_1_DAY, KLINE_MIN_TYPE_1_WEEK -> "日"
                else -> "月"
            }


        bind?.chartView?.setMainDrawLine(minType == KLINE_MINUTE)
        bind?.chartView?.justShowLoading()
        // The presenter reads the market and interval back through getMarketId and getMinType.
        kLinePresenter.getKLineData()

        // Subscribes right away; getKLineDataSuccess subscribes again once history arrives.
        initWebSocket()
    }

    /**
     * When updatePrice is false (the "spot_update_market" path), the price text is kept, so the
     * value shown from the trade feed is not overwritten.
     */
    private fun showData(item: MarketData, updatePrice: Boolean = true) {
        activity?.also { activity ->
            bind?.apply {

                priceDecimal = item.priceDecimals

                marketName = "${item.coinName}/${item.marketCoinName}"
                // Sends the coin image and pair name, such as "BTC/USDT", to the hosting activity.
                actionFromFragment?.onAction(KLineActivity.LOAD_COIN_IMAGE, item.coinImage to marketName)

                tvVolumeText.text = "${activity.getString(R.string.volume_24h)}(${item.marketCoinName})"
                if (updatePrice) {
                    tvPrice.text = item.lastTradePrice.downString(item.priceDecimals)
                }

                // The product cnyPrice × lastTradePrice is passed together with lastTradePrice to
                // CurrencyUtil, and the formatted result is shown after "≈" with the unit
                // appended.
                item.cnyPrice.multiply(item.lastTradePrice).also {
                    val convert = CurrencyUtil.convertBigDecimalByUnit(
                        item.lastTradePrice,
                        it
                    )

                    tvConvert.text = "≈ ${CurrencyUtil.decimalFormat(convert).appendUnit()}"
                }

                tvRate.apply {
                    // The sign of incRate picks the colour of both rate and price: positive gets
                    // the up colour and a "+" prefix (1.5 → "+1.5%"); negative keeps its own minus
                    // sign and gets the down colour; zero is grey.
                    when {
                        item.incRate > BigDecimal.ZERO -> {
                            tvPrice.setTextColor(activity.getUpColor())
                            setTextColor(activity.getUpColor())
                            text = "+${item.incRate.toPlainString()}%"
                        }
                        item.incRate < BigDecimal.ZERO -> {
                            tvPrice.setTextColor(activity.getDownColor())
                            setTextColor(activity.getDownColor())
                            text = "${item.incRate.toPlainString()}%"
                        }
                        item.incRate.compareTo(BigDecimal.ZERO) == 0 -> {
                            tvPrice.setTextColor(activity.getColor(R.color.df_666666))
                            setTextColor(activity.getColor(R.color.df_666666))
                            text = "${item.incRate.toPlainString()}%"
                        }
                    }
                }

                tvHigh.text = item.maxPrice.downString(item.priceDecimals)
                tvLow.text = item.minPrice.downString(item.priceDecimals)
                // Language types 2 and 5 show volume in units of 万 (10000), truncated to 2
                // decimals: 123456 → 12.34 → "12.34万". Other languages use formatEngUnit.
                tvVolume.text =
                    when (LanguageUtil.getLanguageType()) {
                        2, 5 -> {
                            item.totalAmount.divide(
                                BigDecimal("10000"),
                                2,
                                RoundingMode.DOWN
                            ).stripZeroString() + "万"
                        }
                        else -> {
                            item.totalAmount.formatEngUnit()
                        }
                    }
            }
        }
    }

    /**
     * Does nothing for the same market. The old topic is cancelled before marketId changes,
     * because the topic name contains it. The pager then returns to its first page, and the
     * header, history, decimals and trade lists are reloaded. Finally "kline_change_market" is
     * broadcast so other subscribers can follow the new market.
     */
    private fun marketChange(item: MarketData) {
        if (item.marketId != marketId) {
            cancelWebSocket()
            coinId = item.coinId
            marketId = item.marketId
            initWebSocket()


            bind?.viewPager?.setCurrentItem(0)
            showData(item)
            kLinePresenter.getKLineData()
            ValueFormatter.chartViewDecimal = item.priceDecimals

            tradePresenter.getTransferData()

            eventBus.post(
                Event(
                    "kline_change_market",
                    ChangeMarket(
                        marketId,
                        coinId,
                        item.priceDecimals,
                        item.qtyDecimals,
                        item.coinName,
                        item.marketCoinName
                    )
                )
            )
        }
    }

    /**
     * Topic format is "/topic/kline/{marketId}/{minType}"; for example, market 12 with interval 3
     * gives "/topic/kline/12/3".
     */
    private fun initWebSocket() {
        CoinWebSocketManager.subscribe(
            "/topic/kline/${marketId}/${minType}",
            socketListener
        )
    }

    /**
     * Must build exactly the same string as initWebSocket, or the subscription is not removed.
     */
    private fun cancelWebSocket() {
        CoinWebSocketManager.disSubscribe("/topic/kline/${marketId}/${minType}")
    }

    /**
     * If the current interval is in the list, its index is highlighted and the "more" string id is
     * appended as the last cell. Otherwise slot 5 is highlighted and the current interval itself
     * is appended. Slot 5 is the appended cell only when the list holds five intervals. The passed
     * list is modified in place.
     */
    private fun initMinTypeTab(minTypeList: MutableList<Int>? = null) {
        tabAdapter.apply {
            val mainMinTypeList = minTypeList ?: KLineTabUtil.getShowMinTypeList()
            if (mainMinTypeList.contains(minType)) {
                selectIndex = mainMinTypeList.indexOf(minType)
                mainMinTypeList.add(R.string.more)
            } else {
                selectIndex = 5
                mainMinTypeList.add(minType)
            }

            setList(mainMinTypeList)
        }
    }

    /**
     * Returns the bottom edge of the tab strip's visible on-screen rectangle plus 1.pxi. If the
     * binding is gone, the rectangle stays empty and only the 1.pxi offset is returned.
     */
    private fun getTabDistanceToTop(): Int {
        val rect = Rect()
        bind?.rvTab?.getGlobalVisibleRect(rect)
        return rect.bottom + 1.pxi
    }

    /**
     * "spot_update_market" refreshes the header but keeps the price. "kline_trade_data" must carry
     * a List<TradeListBean>, and its first entry's price becomes the shown price; an empty list
     * changes nothing.
     */
    @Subscribe
    fun onEvent(event: Event) {
        when (event.type) {
            "spot_update_market" -> {
                (MarketUtil.coinMap[marketId])?.also {
                    showData(it, false)
                }
            }
            "kline_trade_data" -> {
                (event.data as List<TradeListBean>).apply {
                    if (isNotEmpty()) {
                        bind?.tvPrice?.text = first().price.downString(priceDecimal)
                    }
                }
            }
        }
    }


    override fun getMarketId(): String {
        return marketId.toString()
    }

    override fun getMinType(): String {
        return minType.toString()
    }

    /**
     * Replaces kList with the new batch. A non-empty batch is fed to the chart, animated and
     * scrolled to the start, or back by one column width in full screen. An empty batch clears the
     * chart. Both paths subscribe to the websocket.
     */
    override fun getKLineDataSuccess(klineList: List<KLineEntity>) {
        bind?.chartView?.apply {
            kList.clear()
            kList.addAll(klineList)
            if (kList.isNotEmpty()) {
                chartAdapter.addHeaderData(kList)
                invalidate()
                startAnimation()
                refreshEnd()
                scrollX = if (isFullScreen) -mColumnSpace else 0
                initWebSocket()
            } else {
                chartAdapter.clearData()
                refreshEnd()
                initWebSocket()
            }
        }
    }

    override fun getKLineDataFailure(errMsg: String) {
        showMessagePopup(errMsg)
    }

    /**
     * Hands the whole response data to the order-book page and its marketTradeList to the trade
     * page, relying on the page order set in viewPagerAdapter.
     */
    override fun getTransferSuccess(response: TradeResponse) {
        response.data?.apply {
            (viewPagerAdapter.fragmentList[0] as KEntrustFragment).setData(this)
            (viewPagerAdapter.fragmentList[1] as KTradeFragment).setData(marketTradeList)
        }
    }

    override fun getTransferFailure(errMsg: String) {
        showMessagePopup(errMsg)
    }

    /**
     * Reloads history and resubscribes each time the fragment becomes visible again; onStop
     * unsubscribes so no pushes arrive while it is hidden.
     */
    override fun onResume() {
        super.onResume()
        showMinType()
    }

    override fun onStop() {
        super.onStop()
        cancelWebSocket()
    }

    /**
     * Drops the binding so later callbacks see null and skip UI work, and stops receiving events.
     */
    override fun onDestroy() {
        super.onDestroy()
        bind = null
        eventBus.unregister(this)
    }
}
