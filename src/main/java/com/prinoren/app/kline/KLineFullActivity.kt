/*
 * Shows a full-screen candlestick or line chart for one market, with a price header above it.
 * Intent extras choose the market, period and chart type. Each onResume replays the current period
 * through one of the set*Click methods. That method unsubscribes the socket topic, updates kType,
 * minType and the static KLineChartView.timeType, marks a tab and asks KLinePresenter for history.
 * The presenter reads the market and period back through getMarketId and getMinType and reports to
 * getKLineDataSuccess, which fills the adapter and subscribes to the topic; socketListener then
 * keeps the newest candle current. EventBus "spot_update_market" events refresh the header from
 * MarketUtil.coinMap.
 */
package com.prinoren.app.kline

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.fujianlian.klinechart.KLineChartAdapter
import com.github.fujianlian.klinechart.KLineChartView
import com.github.fujianlian.klinechart.KLineEntity
import com.github.fujianlian.klinechart.formatter.DateFormatter
import com.github.fujianlian.klinechart.formatter.ValueFormatter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.constant.KLINE_CANDLE
import com.prinoren.app.constant.KLINE_MINUTE
import com.prinoren.app.constant.KLINE_MIN_TYPE_10_MINUTE
import com.prinoren.app.constant.KLINE_MIN_TYPE_1_DAY
import com.prinoren.app.constant.KLINE_MIN_TYPE_1_HOUR
import com.prinoren.app.constant.KLINE_MIN_TYPE_1_MINUTE
import com.prinoren.app.constant.KLINE_MIN_TYPE_1_MONTH
import com.prinoren.app.constant.KLINE_MIN_TYPE_1_WEEK
import com.prinoren.app.constant.KLINE_MIN_TYPE_30_MINUTE
import com.prinoren.app.constant.KLINE_MIN_TYPE_4_HOUR
import com.prinoren.app.constant.KLINE_MIN_TYPE_5_MINUTE
import com.prinoren.app.customView.KTabView
import com.prinoren.app.databinding.ActivityKLineFullBinding
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.stringListOf
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.CoinWebSocketManager
import com.prinoren.app.kline.entity.KLineData
import com.prinoren.app.kline.presenter.KLinePresenter
import com.prinoren.app.kline.view.IKlineView
import com.prinoren.app.utils.CurrencyUtil
import com.prinoren.app.utils.LanguageUtil
import com.prinoren.app.utils.MarketUtil
import com.prinoren.app.utils.events.Event
import io.socket.emitter.Emitter
import java.math.BigDecimal
import java.math.RoundingMode
import me.jessyan.autosize.AutoSizeCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the IKlineView for its own KLinePresenter, so the presenter's results arrive in
 * getKLineDataSuccess and getKLineDataFailure below.
 */
class KLineFullActivity : BaseBindActivity(), IKlineView {

    override fun fullScreen(): Boolean {
        return true
    }

    /**
     * Inflated on first use; getRoot, getTop and every view access share this one binding.
     */
    private val bind by lazy { ActivityKLineFullBinding.inflate(layoutInflater) }

    override fun getRoot(): ConstraintLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    private var kType: Int = KLINE_CANDLE //-2普通k -1是分时线
    /**
     * Created in initKLine; socketListener and getKLineDataSuccess both use it, so initKLine must
     * run before any history request or subscription.
     */
    private lateinit var chartAdapter: KLineChartAdapter
    /**
     * Holds the last history response; socketListener appends a new candle only while it is
     * non-empty, and adds to it only when the adapter is empty.
     */
    private val kList = arrayListOf<KLineEntity>()
    /**
     * Both the presenter request and the socket topic are built from this value, so it changes
     * only inside the set*Click methods, after the old topic is cancelled.
     */
    private var minType: Int = KLINE_MIN_TYPE_4_HOUR
    private val kLinePresenter: KLinePresenter by lazy { KLinePresenter(this) }
    /**
     * Key into MarketUtil.coinMap and part of the socket topic.
     */
    private var marketId: Int = 35
    private val eventBus = EventBus.getDefault()

    /**
     * Extras are read before showData and initKLine because both look up marketId; initKLine
     * creates the adapter and popup lists that later clicks, onResume and socket messages rely on.
     */
    override fun initView() {
        eventBus.register(this)
        val intent = intent
        marketId = intent.getIntExtra("market_id", 35)
        minType = intent.getIntExtra("min_type", KLINE_MIN_TYPE_4_HOUR)
        kType = intent.getIntExtra("chart_type", KLINE_CANDLE)
        showData()
        initKLine()
        initClickListener()
    }


    /**
     * Delivered on the main thread; events of any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        if (event.type == "spot_update_market") {
            showData()
        }
    }


    /**
     * When marketId is missing from MarketUtil.coinMap, the header keeps its previous text.
     */
    private fun showData() {
        bind.apply {
            val data = MarketUtil.coinMap[marketId]
            data?.let {
                tvName.text = "${it.coinName}/${it.marketCoinName}"
                tvPrice.text =
                    getString(R.string.newest_price) + it.lastTradePrice.downStripZeroString(
                        it.priceDecimals
                    )
                // cnyPrice times lastTradePrice, truncated to two places: 7.2 × 1.2345 = 8.8884
                // becomes 8.88; only the Korean-won text uses it.
                val setScale = it.cnyPrice.multiply(it.lastTradePrice).setScale(2, RoundingMode.DOWN)
                // On a UCNY market the last price is taken as is, otherwise it is multiplied by
                // cnyPrice; the result of CurrencyUtil.cny2usd is stripped of trailing zeros, so
                // 1.2300 shows as 1.23.
                val usdt =
                    it.lastTradePrice.multiply(if (it.marketCoinName == "UCNY") BigDecimal.ONE else it.cnyPrice)
                val conversion = CurrencyUtil.cny2usd(usdt).stripTrailingZeros().toPlainString()
                // USDT markets show a yuan figure from formatMul of the two prices; other markets
                // show won when LanguageUtil.isKr(), otherwise the dollar conversion.
                if (it.marketCoinName == "USDT") {
                    tvConvert.text = "≈¥${
                        CurrencyUtil.formatMul(
                            it.cnyPrice.toPlainString(),
                            it.lastTradePrice.toPlainString()
                        )
                    }"
                } else {
                    tvConvert.text =
                        if (LanguageUtil.isKr()) "≈₩" + CurrencyUtil.cny2krw(setScale) else "≈$$conversion"
                }

                // The sign of incRate colours both the price and the rate; only positives get a
                // "+" prefix, so 2.5 reads "+2.5%" and −1.3 reads "-1.3%", while zero uses the
                // df_666666 colour.
                tvRate.apply {
                    if (it.incRate > BigDecimal.ZERO) {
                        tvPrice.setTextColor(getUpColor())
                        setTextColor(getUpColor())
                        text = "+${it.incRate.toPlainString()}%"
                    } else if (it.incRate < BigDecimal.ZERO) {
                        tvPrice.setTextColor(getDownColor())
                        setTextColor(getDownColor())
                        text = "${it.incRate.toPlainString()}%"
                    } else if (it.incRate.compareTo(BigDecimal.ZERO) == 0) {
                        tvPrice.setTextColor(getColor(R.color.df_666666))
                        setTextColor(getColor(R.color.df_666666))
                        text = "${it.incRate.toPlainString()}%"
                    }
                }
            }
        }
    }

    private fun initClickListener() {
        bind.apply {
            // A click less than 2000 ms after the last accepted click on the same view is dropped:
            // with clicks at 0, 1500 and 2100 ms, the second is ignored and the third goes
            // through.
            var interval: Long = 2000
            // each view debounces on its own timestamp
            var narrowLastClick: Long = 0
            ivNarrow.setOnClickListener {
                var currentTime = System.currentTimeMillis()
                if (currentTime - narrowLastClick < interval) return@setOnClickListener
                narrowLastClick = currentTime
                finish()
            }

            var minuteLastClick: Long = 0
            tabMinute.setOnClickListener {
                var currentTime = System.currentTimeMillis()
                if (currentTime - minuteLastClick < interval) return@setOnClickListener
                minuteLastClick = currentTime
                // The 1-minute period is shared by the line chart and 1-minute candles, so both
                // minType and kType must already match for the click to be skipped.
                if (minType != KLINE_MIN_TYPE_1_MINUTE || kType != KLINE_MINUTE)
                    setMinuteClick()
            }
            var minutesLastClick: Long = 0
            tabMinutes.setOnClickListener {
                var currentTime = System.currentTimeMillis()
                if (currentTime - minutesLastClick < interval) return@setOnClickListener
                minutesLastClick = currentTime
                // The popup position follows the order of minuteList; position 0 also checks kType
                // for the same shared-period reason, while the other positions compare only
                // minType.
                showPopDialog(tabMinutes, minuteList) { position, text ->
                    when (position) {
                        0 -> {
                            if (minType != KLINE_MIN_TYPE_1_MINUTE || kType != KLINE_CANDLE)
                                setMinutesClick(KLINE_MIN_TYPE_1_MINUTE, R.string.kline_one_min)
                        }
                        1 -> {
                            if (minType != KLINE_MIN_TYPE_5_MINUTE)
                                setMinutesClick(KLINE_MIN_TYPE_5_MINUTE, R.string.kline_five_min)
                        }
                        2 -> {
                            if (minType != KLINE_MIN_TYPE_10_MINUTE)
                                setMinutesClick(KLINE_MIN_TYPE_10_MINUTE, R.string.kline_ten_min)
                        }
                        3 -> {
                            if (minType != KLINE_MIN_TYPE_30_MINUTE)
                                setMinutesClick(KLINE_MIN_TYPE_30_MINUTE, R.string.kline_thirty_min)
                        }
                    }
                }
            }
            var hourLastClick: Long = 0
            tabHour.setOnClickListener {
                var currentTime = System.currentTimeMillis()
                if (currentTime - hourLastClick < interval) return@setOnClickListener
                hourLastClick = currentTime
                // Positions follow hourList: 0 is one hour, 1 is four hours; choosing the period
                // already shown does nothing.
                showPopDialog(tabHour, hourList) { position, text ->
                    when (position) {
                        0 -> {
                            if (minType != KLINE_MIN_TYPE_1_HOUR)
                                setHourClick(KLINE_MIN_TYPE_1_HOUR, R.string.kline_one_hour)
                        }
                        1 -> {
                            if (minType != KLINE_MIN_TYPE_4_HOUR)
                                setHourClick(KLINE_MIN_TYPE_4_HOUR, R.string.kline_four_hour)
                        }
                    }
                }
            }
            var dayLastClick: Long = 0
            tabDay.setOnClickListener {
                var currentTime = System.currentTimeMillis()
                if (currentTime - dayLastClick < interval) return@setOnClickListener
                dayLastClick = currentTime
                // Positions follow dayList: 0 is one day, 1 is one week; choosing the period
                // already shown does nothing.
                showPopDialog(tabDay, dayList) { position, text ->
                    when (position) {
                        0 -> {
                            if (minType != KLINE_MIN_TYPE_1_DAY)
                                setDayClick(KLINE_MIN_TYPE_1_DAY, R.string.kline_one_day)
                        }
                        1 -> {
                            if (minType != KLINE_MIN_TYPE_1_WEEK)
                                setDayClick(KLINE_MIN_TYPE_1_WEEK, R.string.kline_seven_day)
                        }
                    }
                }
            }
            var monthLastClick: Long = 0
            tabMonth.setOnClickListener {
                var currentTime = System.currentTimeMillis()
                if (currentTime - monthLastClick < interval) return@setOnClickListener
                monthLastClick = currentTime
                // No popup here: the month tab has a single period, so a click only switches when
                // it is not already showing.
                if (minType != KLINE_MIN_TYPE_1_MONTH)
                    setMonthClick()
            }
        }
    }

    /**
     * Runs for every socket message. A message with the same createTime as the last candle
     * replaces that candle, and a newer one is appended. Any exception, including a parse failure,
     * is printed and the message dropped.
     */
    private val socketListener: Emitter.Listener = Emitter.Listener {
        // The message is parsed before the try block is entered; the first argument is taken as
        // the JSON payload.
        val data = it[0].toString().toObject(KLineData::class.java)
        try {
            //获取当前最后一个元素
            if (chartAdapter.count > 0 && chartAdapter.getItem(chartAdapter.count - 1) != null) {
                var currentKLine =
                    chartAdapter.getItem(chartAdapter.count - 1) as KLineEntity
                val kline = data.kline
                if (kline.createTime == currentKLine.createTime) {
                    chartAdapter.changeItem(chartAdapter.count - 1, kline)
                } else {
                    // A newer candle is appended only once kList holds at least one candle.
                    if (kList.isNotEmpty() && currentKLine.createTime != kline.createTime) {
                        chartAdapter.addFooterData(kline)
                    }
                }
            } else {
                // With an empty adapter the first message seeds both kList and the adapter, so
                // later messages take the branch above.
                kList.add(data.kline)
                chartAdapter.addFooterData(data.kline)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Filled from string resources in initKLine; showPopDialog reads them, so the tab popups
     * depend on initKLine having run.
     */
    lateinit var dayList: List<String>
    lateinit var hourList: List<String>
    lateinit var minuteList: List<String>

    private fun initKLine() {
        minuteList = stringListOf(
            R.string.kline_one_min,
            R.string.kline_five_min,
            R.string.kline_ten_min,
            R.string.kline_thirty_min
        )
        hourList = stringListOf(R.string.kline_one_hour, R.string.kline_four_hour)
        dayList = stringListOf(R.string.kline_one_day, R.string.kline_seven_day)
        chartAdapter = KLineChartAdapter()
        bind.apply {
            chartView.apply {
                setAdapter(chartAdapter)
                setDateTimeFormatter(DateFormatter())
                setMTextColor(Color.WHITE)
                setSelectedXLineColor(Color.WHITE) //选中的线条颜色
                setGridRows(4)
                setGridColumns(4)
                setTextColor(Color.WHITE)

                setSelectPointColor(getColor(R.color.df_FF6A1B))
                // A static setting shared by every chart, set once from the market's price
                // decimals, or 8 when the market is not in MarketUtil.coinMap; header refresh
                // events do not update it.
                ValueFormatter.chartViewDecimal = MarketUtil.coinMap[marketId]?.priceDecimals ?: 8
                justShowLoading()
            }

        }
    }

    /**
     * The topic has the form /topic/kline/<marketId>/<minType>, so the subscription follows the
     * period that was current when history arrived.
     */
    private fun initWebSocket() {
        CoinWebSocketManager.subscribe(
            "/topic/kline/${marketId}/$minType", socketListener
        )
    }

    /**
     * The topic is rebuilt from the current fields, so this must run while minType still holds the
     * subscribed period; every set*Click calls it before assigning minType.
     */
    private fun cancelWebSocket() {
        CoinWebSocketManager.disSubscribe(
            "/topic/kline/${marketId}/$minType"
        )
    }


    /**
     * Opens a dark attach-list popup anchored to the tab, with no icon resources, passing the
     * chosen index and text to listener.
     */
    private fun showPopDialog(
        view: KTabView,
        dataList: List<String>,
        listener: OnSelectListener
    ) {
        XPopup.Builder(this).isDarkTheme(true)
            .navigationBarColor(getColor(R.color.df_091626))
            .atView(view)
            .asAttachList(
                dataList.toTypedArray(),
                intArrayOf(),
                listener
            ).show()
    }


    //分时
    private fun setMinuteClick() {
        // Cancel first, then set the type fields, then showKTab, which requests history with the
        // new values.
        cancelWebSocket()
        kType = KLINE_MINUTE
        // timeType is a static field on KLineChartView, so each period setter assigns it again.
        KLineChartView.timeType = "分"
        minType = KLINE_MIN_TYPE_1_MINUTE
        showKTab(0)
    }

    //1,5,10,30
    private fun setMinutesClick(minute: Int, type1Id: Int) {
        cancelWebSocket()
        kType = KLINE_CANDLE
        KLineChartView.timeType = "分"
        minType = minute
        showKTab(1, type1Id)
    }

    /**
     * Same order as setMinutesClick for an hourly period; type2Id labels the hour tab.
     */
    private fun setHourClick(hour: Int, type2Id: Int) {
        cancelWebSocket()
        kType = KLINE_CANDLE
        KLineChartView.timeType = "时"
        minType = hour
        showKTab(2, type2Id)
    }

    /**
     * Same order for the daily or weekly period; type3Id labels the day tab.
     */
    private fun setDayClick(day: Int, type3Id: Int) {
        cancelWebSocket()
        kType = KLINE_CANDLE
        KLineChartView.timeType = "日"
        minType = day
        showKTab(3, type3Id)
    }

    /**
     * Candles at the one-month period, shown on the month tab.
     */
    private fun setMonthClick() {
        cancelWebSocket()
        kType = KLINE_CANDLE
        KLineChartView.timeType = "月"
        minType = KLINE_MIN_TYPE_1_MONTH
        showKTab(4)
    }


    /**
     * type picks the selected tab from 0 to 4; tabs 1 to 3 show type1Id when selected and their
     * default label otherwise, so showKTab(2, R.string.kline_four_hour) shows the four-hour label
     * only on the hour tab. Only type 0 draws the main line. The presenter request at the end
     * reads getMarketId and getMinType, so both fields must already hold the new values.
     */
    private fun showKTab(type: Int, type1Id: Int = 0) {
        bind.apply {
            tabMinute.setSelectState(type == 0, getString(R.string.kline_minute))
            tabMinutes.setSelectState(
                type == 1,
                getString(if (type == 1) type1Id else R.string.kline_minutes)
            )
            tabHour.setSelectState(
                type == 2,
                getString(if (type == 2) type1Id else R.string.hour)
            )
            tabDay.setSelectState(
                type == 3,
                getString(if (type == 3) type1Id else R.string.kline_daily_line)
            )
            tabMonth.setSelectState(
                type == 4,
                getString(R.string.kline_month_line)
            )
            if (type == 0) {
                chartView.setMainDrawLine(true)
            } else {
                chartView.setMainDrawLine(false)
            }
            chartView.justShowLoading()
            kLinePresenter.getKLineData()
        }
    }

    /**
     * Returned as a string for the presenter's request.
     */
    override fun getMarketId(): String {
        return marketId.toString()
    }

    /**
     * Returned as a string for the presenter's request.
     */
    override fun getMinType(): String {
        return minType.toString()
    }

    /**
     * kList is replaced by the response; a non-empty list is added to the adapter, drawn and
     * scrolled back by one column space in full screen, while an empty one clears the adapter.
     * Both paths end by subscribing, so live updates start only after history has arrived.
     */
    override fun getKLineDataSuccess(response: List<KLineEntity>) {
        bind.chartView.apply {
            kList.clear()
            kList.addAll(response)
            if (kList.isNotEmpty()) {
                chartAdapter.addHeaderData(kList)
                invalidate()
                startAnimation()
                refreshEnd()
                scrollX = if (isFullScreen()) {
                    -mColumnSpace
                } else {
                    0
                }
                initWebSocket()
            } else {
                chartAdapter.clearData()
                refreshEnd()
                initWebSocket()
            }
        }
    }

    /**
     * Only a toast is shown; no subscription is made, so the chart gets no live updates until
     * another period is loaded.
     */
    override fun getKLineDataFailure(msg: String) {
        makeToast(msg)
    }


    /**
     * Replays the current period so each resume cancels the topic, reloads history and
     * resubscribes; a minType outside these constants matches no branch and loads nothing. For the
     * 1-minute period, kType decides between the line chart and candles.
     */
    override fun onResume() {
        super.onResume()
        when (minType) {
            KLINE_MIN_TYPE_1_MINUTE -> {
                if (kType == KLINE_MINUTE) setMinuteClick() else setMinutesClick(
                    KLINE_MIN_TYPE_1_MINUTE,
                    R.string.kline_one_min
                )
            }
            KLINE_MIN_TYPE_5_MINUTE -> {
                setMinutesClick(KLINE_MIN_TYPE_5_MINUTE, R.string.kline_five_min)
            }
            KLINE_MIN_TYPE_10_MINUTE -> {
                setMinutesClick(KLINE_MIN_TYPE_10_MINUTE, R.string.kline_ten_min)
            }
            KLINE_MIN_TYPE_30_MINUTE -> {
                setMinutesClick(KLINE_MIN_TYPE_30_MINUTE, R.string.kline_thirty_min)
            }
            KLINE_MIN_TYPE_1_HOUR -> {
                setHourClick(KLINE_MIN_TYPE_1_HOUR, R.string.kline_one_hour)
            }
            KLINE_MIN_TYPE_4_HOUR -> {
                setHourClick(KLINE_MIN_TYPE_4_HOUR, R.string.kline_four_hour)
            }
            KLINE_MIN_TYPE_1_DAY -> {
                setDayClick(KLINE_MIN_TYPE_1_DAY, R.string.kline_one_day)
            }
            KLINE_MIN_TYPE_1_WEEK -> {
                setDayClick(KLINE_MIN_TYPE_1_WEEK, R.string.kline_seven_day)
            }
            KLINE_MIN_TYPE_1_MONTH -> {
                setMonthClick()
            }
        }
    }

    /**
     * Density adaptation is applied on every resources lookup, globally and with a base size of
     * 667, before the resources are returned.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        AutoSizeCompat.autoConvertDensity(super.getResources(), 667f, true)
        return super.getResources()
    }

    /**
     * Cancels whichever topic matches the current period and undoes the EventBus registration from
     * initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelWebSocket()
        eventBus.unregister(this)
    }

}
