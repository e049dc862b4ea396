/*
 * Shows a token's swap market screen: a price header with 24-hour figures, a K-line chart with
 * selectable intervals, four tabbed fragments and buy and sell buttons. SwapPresenter fetches
 * token and chart data, reads its request parameters back through getChain, getContract, getMarket
 * and getSize, and answers through getSwapTokenDataSuccess, getSwapKLineDataSuccess or failure.
 * The selected interval is state shared by the interval tabs, the interval popup and the
 * interval-list result. Each change saves it with SwapIntervalUtil and calls showInterval to
 * refetch the chart. Buy and sell need a login and a wallet; otherwise a popup leads to a JWT
 * request, a login and wallet setup.
 */
package com.prinoren.app.kline

import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.GsonUtils
import com.github.fujianlian.klinechart.KLineChartAdapter
import com.github.fujianlian.klinechart.KLineChartView
import com.github.fujianlian.klinechart.formatter.DateFormatter
import com.github.fujianlian.klinechart.formatter.ValueFormatter
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.model.LoginType
import com.zendetor.base.model.SupportAuthType
import com.zendetor.base.model.UserInfo
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.network.ParticleNetworkAuth.getAddress
import com.zendetor.network.ParticleNetworkAuth.isLogin
import com.zendetor.network.ParticleNetworkAuth.login
import com.prinoren.app.R
import com.prinoren.app.assets.entity.WalletJWTResponse
import com.prinoren.app.assets.presenter.WalletJWTPresenter
import com.prinoren.app.assets.view.IWalletJWTView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.customView.CommonPopup
import com.prinoren.app.databinding.ActivitySwapKlineBinding
import com.prinoren.app.ext.appendUnit
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.loginActionOrLogin
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.screenShot
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.swapPriceFormat
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.adapter.IntervalAdapter
import com.prinoren.app.kline.custom.SwapIntervalPopup
import com.prinoren.app.kline.entity.SwapKLineResponse
import com.prinoren.app.kline.entity.SwapTokenResponse
import com.prinoren.app.kline.fragment.SwapAnalysisFragment
import com.prinoren.app.kline.fragment.SwapInfoFragment
import com.prinoren.app.kline.fragment.SwapPoolFragment
import com.prinoren.app.kline.fragment.SwapTradeFragment
import com.prinoren.app.kline.presenter.SwapPresenter
import com.prinoren.app.kline.view.ISwapView
import com.prinoren.app.utils.CurrencyUtil
import com.prinoren.app.utils.SwapIntervalUtil
import com.prinoren.app.utils.UnitSymbol
import kotlinx.coroutines.launch
import java.math.BigDecimal

class SwapKLineActivity : BaseBindActivity(), ISwapView, IWalletJWTView {

    private val bind by lazy { ActivitySwapKlineBinding.inflate(layoutInflater) }

    override fun getRoot() = bind.root

    override fun getTop() = bind.top

    private val swapPresenter by lazy { SwapPresenter(this) }

    private val jwtPresenter by lazy { WalletJWTPresenter(this) }

    /**
     * Missing intent extras fall back to an empty string, and that string is then sent to the
     * presenter and fragments as the chain.
     */
    private val chainName by lazy {
        intent.getStringExtra(SWAP_CHAIN) ?: ""
    }

    private val tokenContract by lazy {
        intent.getStringExtra(SWAP_CONTRACT) ?: ""
    }

    private val chartAdapter by lazy { KLineChartAdapter() }

    /**
     * Starts from the saved selection; getMarket returns it, so it must be updated before
     * showInterval triggers a fetch.
     */
    private var interval = SwapIntervalUtil.getSelectInterval()

    private val intervalAdapter by lazy {
        IntervalAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (position == 5) {
                    XPopup.Builder(this@SwapKLineActivity)
                        .hasShadowBg(false)
                        .asCustom(SwapIntervalPopup(this@SwapKLineActivity).apply {
                            topDistance = getTabDistanceToTop()
                            onIntervalClick = (object : SwapIntervalPopup.OnIntervalListener {
                                override fun onIntervalChange(value: String) {
                                    // Picking the interval already active does nothing, so no
                                    // redundant fetch happens.
                                    if (value != interval) {
                                        interval = value
                                        SwapIntervalUtil.saveSelectInterval(interval)
                                        selectInterval = interval
                                        replaceLastInterval()
                                        // The previously selected cell is redrawn before
                                        // selectIndex moves to the last tab, and the new cell
                                        // after, so both highlights refresh.
                                        notifyItemChanged(selectIndex)
                                        selectIndex = data.lastIndex
                                        notifyItemChanged(selectIndex)
                                        showInterval()
                                    }
                                }

                                override fun onChangeInterval() {
                                    // The result comes back to intervalLauncher, which rebuilds
                                    // the tabs from the returned list.
                                    intervalLauncher.launch(newIntent(this@SwapKLineActivity,SwapIntervalActivity::class.java))
                                }
                            })
                        }).show()
                } else {
                    val itemInterval = data[position]
                    if (itemInterval != interval) {
                        selectInterval = itemInterval
                        // If the old selection was the trailing custom-interval tab,
                        // removeLastInterval runs before the selection moves to a regular tab.
                        if (selectIndex == data.lastIndex)
                            removeLastInterval()
                        notifyItemChanged(selectIndex)
                        selectIndex = position
                        notifyItemChanged(selectIndex)
                        // interval is assigned before showInterval because the fetch reads it
                        // through getMarket.
                        interval = itemInterval
                        SwapIntervalUtil.saveSelectInterval(interval)
                        showInterval()
                    }
                }
            }
        }
    }

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started.
     */
    private val intervalLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            it.data?.apply {
                // The result carries the chosen interval list as a JSON string array; a missing
                // extra or a non-OK result leaves the tabs unchanged.
                getStringExtra("show_interval_list")?.let { intervalJson ->
                    val intervalList = GsonUtils.fromJson<MutableList<String>>(
                        intervalJson, object : TypeToken<MutableList<String>>() {}.type)
                    SwapIntervalUtil.saveShowIntervalList(intervalList)
                    initIntervalTab(intervalList)
                }
            }
        }
    }

    private val pagerAdapter by lazy {
        BaseViewPagerAdapter(
            this, listOf(
                SwapPoolFragment.createInstance(chainName, tokenContract),
                SwapTradeFragment.createInstance(chainName, tokenContract),
                SwapInfoFragment.createInstance(),
                SwapAnalysisFragment.createInstance(chainName, tokenContract)
            )
        )
    }

    private val pnAdapter by lazy {
        val adapters = ParticleConnect.getAdapters()
        adapters.first { it.name == "Particle" }
    }

    override fun initView() {
        initKLine()
        initViewPager()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Six columns put the shown intervals and the trailing tab in one row.
        GridLayoutManager(this, 6).apply {
            bind.rvTab.layoutManager = this
            bind.rvTab.adapter = intervalAdapter
            initIntervalTab()
        }
    }

    /**
     * 获取更多按钮到顶部的距离
     */
    private fun getTabDistanceToTop(): Int {
        val rect = Rect()
        bind.rvTab.getGlobalVisibleRect(rect)
        // The popup is positioned from the bottom edge of the tab row in screen coordinates, plus
        // 1 converted by getPxi, so it opens just below the tabs.
        return rect.bottom + 1.getPxi()
    }

    /**
     * The list is appended to in place. Example: shown [1min, 5min, 15min, 1hour, 1day] with
     * interval "1hour" gives selectIndex 3 and a sixth "more" tab; with interval "1week" it gives
     * selectIndex 5 and "1week" as the sixth tab.
     */
    private fun initIntervalTab(intervalList: MutableList<String>? = null) {
        intervalAdapter.run {
            val showInterval = intervalList ?: SwapIntervalUtil.getShowIntervalList()
            if (showInterval.contains(interval)) {
                selectIndex = showInterval.indexOf(interval)
                showInterval.add(getString(R.string.more))
            } else {
                selectIndex = 5
                showInterval.add(interval)
            }
            setList(showInterval)
        }
    }

    private fun showInterval() {
        // Minute intervals map to one label, the two hour intervals to another, and "1day" and
        // "1week" share the day label; any other value falls to the month label.
        val timeType = when (interval) {
            "1min" -> "分"
            "5min" -> "分"
            "15min" -> "分"
            "30min" -> "分"
            "1hour" -> "时"
            "4hour" -> "时"
            "1day" -> "日"
            "1week" -> "日"
            else -> "月"
        }
        // timeType is set on the KLineChartView class rather than on this instance, so it applies
        // to every chart.
        KLineChartView.timeType = timeType
        bind.chartView.setMainDrawLine(false)
        bind.chartView.justShowLoading()
        // Called without a request state, so the presenter's default is used, unlike the refresh
        // state given in initData.
        swapPresenter.getSwapKLineData()
    }

    private fun initViewPager() {
        bind.viewPager.run {
            isUserInputEnabled = false
            adapter = pagerAdapter
        }
        bind.tabLayout.getTabIndicator().setIndicatorDrawable(
            generateBackground(0f, getColor(R.color.df_FF6A1B))
        )
        ViewPager2Delegate.install(bind.viewPager, bind.tabLayout)
    }

    private fun initKLine() {
        bind.chartView.run {
            setAdapter(chartAdapter)
            setDateTimeFormatter(DateFormatter())
            setMTextColor(getColor(R.color.df_091626))
            setSelectedXLineColor(getColor(R.color.df_091626))
            setGridRows(4)
            setGridColumns(4)
            setGridLineColor(getColor(if (isDay()) R.color.df_E3E4E6 else R.color.df_333333))
            justShowLoading()
            // While the finger moves, the parent scroll view is told not to intercept, so
            // horizontal drags stay with the chart. Up or cancel hands control back, and returning
            // false lets the chart still handle the event itself.
            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        bind.scrollView.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> {
                        bind.scrollView.requestDisallowInterceptTouchEvent(false)
                    }
                }
                false
            }
        }
    }

    override fun initData() {
        // Token data loads with a dialog state and chart data with a refresh state; both read
        // chain, contract and interval from this activity.
        swapPresenter.getSwapTokenData(RequestState.STATE_DIALOG)
        swapPresenter.getSwapKLineData(RequestState.STATE_REFRESH)
    }

    override fun initListener() {
        // clicks within 2 seconds of the previous one are ignored
        var lastShareClick = 0L
        bind.ivShare.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastShareClick >= 2000L) {
                lastShareClick = currentTimeMillis
                screenShot(this, bind.root)
            }
        }
        bind.ivBack.setOnClickListener { finish() }
        // Each button keeps its own timestamp, captured by its listener, so throttling one button
        // does not block the other.
        var lastBuyClick = 0L
        bind.tvBuy.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastBuyClick >= 2000L) {
                lastBuyClick = currentTimeMillis
                // Only when both the network login and the wallet login hold does the buy URL
                // open, and only if token data has filled it; any other case shows the
                // create-wallet popup.
                loginActionOrLogin {
                    if (ParticleNetwork.isLogin()) {
                        if (ParticleWallet.isWalletLogin()) {
                            if (buyPage.isNotEmpty())
                                ParticleWallet.navigatorDAppBrowser(buyPage)
                        } else {
                            createWalletPopup()
                        }
                    } else {
                        createWalletPopup()
                    }
                }
            }
        }
        var lastSellClick = 0L
        bind.tvSell.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastSellClick >= 2000L) {
                lastSellClick = currentTimeMillis
                loginActionOrLogin {
                    if (ParticleNetwork.isLogin()) {
                        if (ParticleWallet.isWalletLogin()) {
                            // sellPage stays empty until token data arrives, so an early tap does
                            // nothing.
                            if (sellPage.isNotEmpty())
                                ParticleWallet.navigatorDAppBrowser(sellPage)
                        } else {
                            createWalletPopup()
                        }
                    } else {
                        createWalletPopup()
                    }
                }
            }
        }
    }

    private fun createWalletPopup() {
        XPopup.Builder(this).asCustom(CommonPopup(this).apply {
            setContent(getString(R.string.no_wallet))
            setConfirmText(getString(R.string.create))
            // Only a callback value of 1 starts the JWT request; its result continues in
            // getWalletJWTSuccess.
            setOnConfirmClick {
                if (it == 1) {
                    jwtPresenter.getWalletJWT()
                }
            }
        }).show()
    }

    private var buyPage: String = ""

    private var sellPage: String = ""

    override fun getChain() = chainName

    override fun getContract() = tokenContract

    override fun getMarket() = interval

    /**
     * The chart request size is fixed at 1440 for every interval.
     */
    override fun getSize() = "1440"

    override fun getSwapTokenDataSuccess(response: SwapTokenResponse) {
        showTokenData(response.data)
        // chartViewDecimal is set on ValueFormatter itself, so the 8-decimal precision applies to
        // all charts.
        ValueFormatter.chartViewDecimal = 8

        // The "Token Info" section feeds the info tab; if it is absent (index -1), an empty list
        // is passed. fragmentList[2] matches the SwapInfoFragment position in pagerAdapter, and
        // the safe cast skips the update if that order changes.
        val otherTokenIndex = response.data.others.indexOfFirst { it.title == "Token Info" }
        (pagerAdapter.fragmentList[2] as? SwapInfoFragment)?.updateData(
            response.data.getCoin.symbol, response.data.about, response.data.source,
            if (otherTokenIndex == -1) listOf() else response.data.others[otherTokenIndex].list
        )
    }

    private fun showTokenData(data: SwapTokenResponse.SwapTokenData) {
        // The buy and sell URLs are stored here for the click handlers.
        buyPage = data.buyUrl
        sellPage = data.sellUrl

        bind.ivIcon.loadRoundPicture(data.icon)

        bind.tvName.text = SimplifySpanBuild()
            .append(
                SpecialTextUnit(data.coin.uppercase())
                    .setTextSize(18f)
                    .setTextColor(getDefaultTitleColor())
                    .setTextStyle(Typeface.BOLD)
            )
            .append(" " + data.name)
            .build()

        bind.tvChain.text = data.chainName

        bind.tvPrice.text = data.unit + data.price.swapPriceFormat()
        bind.tvPercent.text = data.percent
        // The percent is parsed after stripping "%", e.g. "-3.2%" becomes -3.2, which is down. A
        // zero value also counts as down. A non-numeric string such as "--" is treated as zero.
        val percentColor = if ((data.percent.replace("%", "")
                .toBigDecimalOrNull() ?: BigDecimal.ZERO) > BigDecimal.ZERO
        ) this.getUpColor() else this.getDownColor()
        bind.tvPrice.setTextColor(percentColor)
        bind.tvPercent.setTextColor(percentColor)

        // 法币转换
        bind.tvPriceConvert.text = "≈ " + CurrencyUtil.usdExchange(data.price, UnitSymbol.unit).swapPriceFormat().appendUnit()

        // Each figure is shown as the label, a line break, then the value in the title colour.
        bind.tvHighPrice.text = getTokenDataText(getString(R.string.swap_24_high), data.getCoin.high24)
        bind.tvLowPrice.text = getTokenDataText(getString(R.string.swap_24_low), data.getCoin.low24)
        bind.tvVolume.text = getTokenDataText(getString(R.string.swap_24_vol) + "(${data.coin.uppercase()})", data.getCoin.vol24)
        bind.tvAmount.text = getTokenDataText(getString(R.string.swap_24_usdt_vol) + "(USDT)", data.getCoin.usdtVol24)

        // An empty address count shows as "--".
        bind.tvAddressQuantity.text = getTokenDataText(data.transactionAddressText,
            data.transactionAddressNum.ifEmpty { "--" })
    }

    private fun getTokenDataText(label: String, value: String): SpannableStringBuilder {
        return SimplifySpanBuild(label)
            .append("\n")
            .append(SpecialTextUnit(value).setTextColor(getDefaultTitleColor()))
            .build()
    }

    override fun getSwapKLineDataSuccess(response: SwapKLineResponse) {
        // An empty list clears the chart, hides its loading indicator and shows the empty view.
        if (response.data.data.list.isNotEmpty()) {
            response.data.data.list.forEach {
                // Times are multiplied by 1000 in place before reaching the adapter, e.g. 1000
                // becomes 1000000, so the same objects must not pass through here twice.
                it.createTime = it.createTime * 1000
            }
            chartAdapter.addHeaderData(response.data.data.list)
            bind.chartView.apply {
                invalidate()
                startAnimation()
                refreshEnd()
                // In full-screen mode the chart is scrolled back by one column spacing; otherwise
                // it starts at scroll 0.
                scrollX = if (isFullScreen()) -mColumnSpace else 0
            }
            bind.tvEmpty.visibility = View.GONE
            bind.ivWater.visibility = View.VISIBLE
        } else {
            chartAdapter.clearData()
            failure("")
        }
    }

    /**
     * Also called with an empty message for an empty chart response. Visibility depends on whether
     * the adapter still holds data, so a failed reload keeps showing the previous chart, and a
     * popup appears only for a non-empty message.
     */
    override fun failure(msg: String) {
        bind.chartView.hideLoading()
        if (chartAdapter.isEmpty()) {
            bind.tvEmpty.visibility = View.VISIBLE
            bind.ivWater.visibility = View.GONE
        } else {
            bind.tvEmpty.visibility = View.GONE
            bind.ivWater.visibility = View.VISIBLE
        }
        if (msg.isNotEmpty()) {
            showMessagePopup(msg)
        }
    }

    override fun getWalletJWTSuccess(response: WalletJWTResponse) {
        // Logs in with the returned JWT for all auth types. On success, the account address is
        // read and a wallet built from pnAdapter is set as the current wallet.
        ParticleNetwork.login(LoginType.JWT, response.data.jwt,
            SupportAuthType.ALL.value, null, object : WebServiceCallback<UserInfo> {
                override fun failure(errMsg: ErrorInfo) {
                    showMessagePopup(errMsg.message)
                }

                override fun success(output: UserInfo) {
                    // Runs in lifecycleScope, so the wallet setup is cancelled if the activity is
                    // destroyed first.
                    lifecycleScope.launch {
                        val account = ParticleNetwork.getAddress()
                        // pnAdapter resolves on first use here; first throws
                        // NoSuchElementException if no adapter is named "Particle".
                        val wallet = WalletUtils.createSelectedWallet(account, pnAdapter)
                        wallet.name = getString(R.string.wallet_name)
                        ParticleWallet.setWallet(wallet)
                        showMessagePopup(getString(R.string.create_wallet_success))
                    }
                }
            }
        )
    }

    override fun getWalletJWTFailure(msg: String) {
        showMessagePopup(msg)
    }

    companion object {
        /**
         * Intent extra keys that callers must use to pass the chain and token contract.
         */
        const val SWAP_CHAIN = "swap_chain"
        const val SWAP_CONTRACT = "swap_contract"
    }

}
