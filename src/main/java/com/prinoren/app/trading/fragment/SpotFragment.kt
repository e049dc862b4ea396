/*
 * Runs the spot trading screen: a header with the chosen market's price and change, a buy book and
 * a sell book, an order form with price, quantity and amount fields, and a list of current or past
 * orders. Four presenters, each built lazily with this fragment as its view, read the form through
 * the getters near the end and report back through the callbacks, which refill the books, the
 * balances and the order lists. Socket topics are joined in onResume, onMarketChange and some
 * events, and dropped in onStop. The orderType field links most of the parts: 1 and 3 are buys, 2
 * and 4 are sells, 1 and 2 are limit orders, 3 and 4 are market orders, and it picks the balance,
 * the quantity scale, the hints and which order call is sent. The three text watchers keep price,
 * quantity and amount in step and share the flag field, so that one watcher's own updates do not
 * set off the others.
 */
package com.prinoren.app.trading.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.VibrateUtils
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.util.TextInfo
import com.kongzue.dialog.v3.BottomMenu
import com.lxj.xpopup.XPopup
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.account.LoginActivity
import com.prinoren.app.account.isVibrate
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.FragmentSpotBinding
import com.prinoren.app.ext.appendUnit
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.downString
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getSpInt
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.HALF
import com.prinoren.app.ext.isLogin
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.QUARTER
import com.prinoren.app.ext.saveSpInt
import com.prinoren.app.ext.screenWidth
import com.prinoren.app.ext.setDebounceListener
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.stringListOf
import com.prinoren.app.ext.THREE_QUARTER
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.MarketData
import com.prinoren.app.main.entity.Param
import com.prinoren.app.otc.presenter.SingleBalancePresenter
import com.prinoren.app.otc.view.ISingleBalanceView
import com.prinoren.app.trading.EntrustDetailActivity
import com.prinoren.app.trading.adapter.CurrentEntrustAdapter
import com.prinoren.app.trading.adapter.EntrustRecordAdapter
import com.prinoren.app.trading.adapter.TradeAdapter
import com.prinoren.app.trading.custom.ContractOperateAllPopup
import com.prinoren.app.trading.custom.DisclaimerPopup
import com.prinoren.app.trading.custom.TradeTipPopup
import com.prinoren.app.trading.entity.CurrentEntrustResponse
import com.prinoren.app.trading.entity.EntrustRecordResponse
import com.prinoren.app.trading.entity.Order
import com.prinoren.app.trading.entity.TradeListResponse
import com.prinoren.app.trading.entity.TradeResponse
import com.prinoren.app.trading.presenter.TradeEntrustPresenter
import com.prinoren.app.trading.presenter.TradePresenter
import com.prinoren.app.trading.presenter.TradeSocketPresenter
import com.prinoren.app.trading.view.ITradeEntrustView
import com.prinoren.app.trading.view.ITradeSocketView
import com.prinoren.app.trading.view.ITradeView
import com.prinoren.app.utils.CurrencyUtil
import com.prinoren.app.utils.MarketUtil
import com.prinoren.app.utils.NumberInputHelper
import com.prinoren.app.utils.UnitSymbol
import com.prinoren.app.utils.UpDownColor
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import java.math.RoundingMode
import java.util.Locale

/**
 * Implements the four view interfaces so that each presenter can read market, coin, order type,
 * price and quantity through the getters below and hand its results to the callbacks.
 */
class SpotFragment : BaseTradeFragment(), ITradeView, ITradeEntrustView, ITradeSocketView, ISingleBalanceView {
    private val tradePresenter by lazy { TradePresenter(this) }
    private val entrustPresenter by lazy { TradeEntrustPresenter(this) }
    private val balancePresenter by lazy { SingleBalancePresenter(this) }
    private val socketPresenter by lazy { TradeSocketPresenter(this) }
    /**
     * Set in initBinding and cleared in onDestroy; most methods read it through a null check or a
     * local copy, so presenter callbacks that arrive after destroy change nothing.
     */
    private var bind: FragmentSpotBinding? = null
    /**
     * Buy book adapter. Tapping a level copies its price into the price field, cut down to the
     * coin's priceDecimals and stripped of trailing zeros, e.g. 1.23456 with 2 decimals gives 1.23
     * and 1.50 gives 1.5.
     */
    private val buyAdapter by lazy {
        TradeAdapter(0).apply {
            setHasStableIds(true)
            setOnItemClickListener { _, _, position ->
                if (bind != null && currentCoin != null) {
                    val price = data[position].price.setScale(
                        currentCoin!!.priceDecimals,
                        RoundingMode.DOWN
                    ).stripTrailingZeros().toPlainString()
                    bind!!.etPrice.setText(price)
                    // Moves both cursors to the end of their text after the field was set from
                    // code.
                    bind!!.etPrice.setSelection(bind!!.etPrice.text.toString().length)
                    bind!!.etQuantity.setSelection(bind!!.etQuantity.text.length)
                }
            }
        }
    }

    /**
     * Sell book adapter, built with argument 1 instead of 0, with the same tap-to-fill price
     * behaviour as buyAdapter.
     */
    private val sellAdapter by lazy {
        TradeAdapter(1).apply {
            setHasStableIds(true)
            setOnItemClickListener { _, _, position ->
                if (bind != null && currentCoin != null) {
                    val price = data[position].price.setScale(currentCoin!!.priceDecimals, RoundingMode.DOWN).stripTrailingZeros()
                        .toPlainString()
                    bind!!.etPrice.setText(price)
                    bind!!.etPrice.setSelection(bind!!.etPrice.text.length)
                    bind!!.etQuantity.setSelection(bind!!.etQuantity.text.length)
                }
            }
        }
    }                   //卖单
    /**
     * The market now shown. It is set by initMarket from MarketUtil.coinMap, by onMarketChange, by
     * the to_trade event, or found in getTradeDataSuccess; most form logic returns early while it
     * is null.
     */
    internal var currentCoin: MarketData? = null
    /**
     * Adapter for open orders, shown in rvEntrust by default.
     */
    private val currentAdapter by lazy {
        CurrentEntrustAdapter().apply {
            backgroundColor = requireContext().getColor(if (isDay()) R.color.df_F2F3F5 else R.color.df_262626)
            addChildClickViewIds(R.id.tv_cancel)
            setOnItemChildClickListener { _, view, position ->
                val entrust = data[position]
                when (view.id) {
                    R.id.tv_cancel -> {
                        // The id is stored before the call because getEntrustId hands it to the
                        // presenter; the row position goes along so cancelEntrustResult can remove
                        // that row.
                        entrustId = entrust.id
                        entrustPresenter.cancelEntrust(position)
                    }
                }
            }
            // A row opens the detail screen only when the order has a tradeDealList; the order
            // travels as JSON under the key entrust_detail.
            setOnItemClickListener { _, _, position ->
                val entrust = data[position]
                if (entrust.tradeDealList != null) {
                    this@SpotFragment.startActivity(
                        EntrustDetailActivity::class.java,
                        bundleOf("entrust_detail" to entrust.toJson())
                    )
                }
            }
        }
    }

    /**
     * Adapter for past orders; onEntrustClick(1) puts it into rvEntrust, and its rows open the
     * detail screen under the same tradeDealList rule.
     */
    private val historyAdapter by lazy {
        EntrustRecordAdapter().apply {
            backgroundColor = requireContext().getColor(if (isDay()) R.color.df_F2F3F5 else R.color.df_262626)
            setOnItemClickListener { _, _, position ->
                val entrust = data[position]
                if (entrust.tradeDealList != null) {
                    this@SpotFragment.startActivity(
                        EntrustDetailActivity::class.java,
                        bundleOf("entrust_detail" to entrust.toJson())
                    )
                }
            }
        }
    }

    /**
     * 60 unless the intent gives min_type; getMinType hands it out as a string.
     */
    private var minType = 60
    /**
     * Stays -1 until initData reads the intent or the stored default; the to_trade event is
     * ignored while it is not positive.
     */
    private var marketId = -1
    /**
     * Copies of the last buy and sell books, refilled on each showTradeData call and read again
     * when a depth step is picked.
     */
    private val bList = arrayListOf<Order>()
    private val sList = arrayListOf<Order>()
    /**
     * Starts at 1, a limit buy. Only onBuyClick, onSellClick and the order type menu change it.
     */
    private var orderType = 1
    /**
     * -1 when no share button is active, otherwise 0 to 3 for 25, 50, 75 and 100 per cent of
     * balance.
     */
    private var currentPercent = -1
    private var entrustId = ""
    private val typeList by lazy { requireActivity().stringListOf(R.string.market_order, R.string.limit_order) }
    private val eventBus: EventBus = EventBus.getDefault()
    /**
     * Spendable balance for the side now chosen: the right coin balance for orderType 1 or 3 and
     * the left one otherwise, as set by the order list callbacks, or the value from
     * getBalanceSuccess. transaction and the percent logic measure against it.
     */
    private var balance = BigDecimal.ZERO
    /**
     * Display strings for the quote coin and the traded coin balances; both are emptied on logout.
     */
    private var usdtBalance = ""
    private var currencyBalance = ""
    /**
     * Label shown as the market title, built as coin/marketCoin.
     */
    private var market: String = ""
    /**
     * Best buy price, the first entry of the buy list, and sellOne, the last entry of the sell
     * list; both stay ONE until a book with both sides arrives. They prefill the price on a side
     * switch and convert amounts for market orders.
     */
    private var buyOne: BigDecimal = BigDecimal.ONE
    private var sellOne: BigDecimal = BigDecimal.ONE
    /**
     * 0 when open orders are shown, 1 when past orders are shown.
     */
    private var entrustType = 0
    /**
     * Text style shared by the menu items and the cancel button of the order type menu.
     */
    private val info = TextInfo().apply {
        setFontSize(14)
        setFontColor(defaultTitleColor)
        setGravity(Gravity.CENTER)
        setBold(true)
    }

    /**
     * Depth steps offered in showDepthDialog; isShowDepth turns true once a step is picked and
     * makes showTradeData merge levels.
     */
    private val depthList = arrayListOf<String>()
    private var isShowDepth = false

    override fun initBinding() {
        bind = FragmentSpotBinding.inflate(layoutInflater)

    }

    override fun getRoot(): View? = bind?.root

    override fun initView() {
        // Lets the @Subscribe onEvent handler receive events posted on the default bus.
        eventBus.register(this)
        initTextWatcher()
        initRecyclerView()
    }

    /**
     * Everything here runs inside one catch-all. If coinMap has no entry for the stored market,
     * the fallback title is empty and getTradeDataSuccess looks the market up.
     */
    override fun initData() {
        try {
            val activity = activity ?: return
            bind?.let { binding ->
                val intent = activity.intent
                val spInt = requireContext().getSpInt("market_default", DEFAULT_MARKET)
                val mm = (MarketUtil.coinMap[spInt])?.run {
                    "${coinName}/${marketCoinName}"
                } ?: ""
                // Intent extras win over the stored default market; without a market extra, the
                // label from coinMap is used, which is empty when the map has no entry.
                marketId = intent.getIntExtra("market_id", spInt)
                minType = intent.getIntExtra("min_type", 60)
                market = intent.getStringExtra("market") ?: mm
                // Colours are set here before onBuyClick because orderType starts at 1, a buy, so
                // onBuyClick returns before its own colour code; the sell branch relies on
                // onSellClick turning 1 into 2.
                if (intent.getBooleanExtra("is_buy", true)) {
                    changeBuyOrSellColor(
                        activity.getUpColor(),
                        if (isDay()) R.color.df_F2F3F5 else R.color.df_262626,
                        binding.tvBuy,
                        binding.tvSell
                    )
                    changeOperateColor(
                        activity.getUpColor()
                    )
                    onBuyClick()
                } else {
                    changeOperateColor(
                        activity.getDownColor()
                    )
                    changeBuyOrSellColor(
                        activity.getDownColor(),
                        if (isDay()) R.color.df_F2F3F5 else R.color.df_262626,
                        binding.tvSell,
                        binding.tvBuy
                    )
                    onSellClick()
                }
            }
            // initMarket needs the marketId read above. getTradeData then fills the books and,
            // when coinMap had no entry, finds currentCoin in the response.
            initMarket()
            tradePresenter.getTradeData()
            // Open orders and balance are only requested for a logged-in user.
            if (activity.isLogin()) {
                tradePresenter.changeShowTotal(RequestState.STATE_REFRESH)
                balancePresenter.getSingleBalance()
            }
        } catch (e: Exception) {

        }
    }

    override fun initListener() {
        val context = context ?: return
        val bind = bind ?: return
        bind.ivSelect.setOnClickListener {
            // Opens the market drawer with the spot type and the current market id.
            onOperate.openDrawer("type_spot", marketId.toString())
        }
        // Both tvLine and ivExclamation show the same order type tips.
        bind.tvLine.setDebounceListener {
            showExclamationDialog()
        }
        bind.tvBuy.setOnClickListener {
            // Switching side also reloads the balance, since getCoinId names the quote coin for
            // buys and the traded coin for sells.
            onBuyClick()
            if (context.isLogin()) {
                balancePresenter.getSingleBalance()
            }
        }
        bind.tvSell.setOnClickListener {
            onSellClick()
            if (context.isLogin()) {
                balancePresenter.getSingleBalance()
            }
        }
        bind.llType.setDebounceListener {
            onOrderTypeClick()
        }
        bind.llPriceReduce.setOnClickListener {
            priceOperate(false)
        }
        bind.llPriceIncrease.setOnClickListener {
            priceOperate(true)
        }
        bind.llQuantityReduce.setOnClickListener {
            quantityOperate(false)
        }
        bind.llQuantityIncrease.setOnClickListener {
            quantityOperate(true)
        }
        // Tapping the active share button clears it, and in a limit buy puts the quote coin back
        // on the symbol label. Tapping another clears the old choice, selects this one, lights the
        // icons up to it, fills the form from balance and vibrates when vibration is on.
        bind.tvPercent25.setOnClickListener {

            if (currentPercent == 0) {
                clearPercent()
                currentPercent = -1
                if (orderType == 1) {
                    bind.tvSymbol.text = currentCoin!!.marketCoinName
                }
            } else {
                clearPercent()
                clearPercent()
                currentPercent = 0
                changePercent()
                showPercentData()
                if (isVibrate()) {
                    VibrateUtils.vibrate(100)
                }
            }
        }
        // Same toggle for 50 per cent, index 1.
        bind.tvPercent50.setOnClickListener {
            if (currentPercent == 1) {
                clearPercent()
                currentPercent = -1
                if (orderType == 1) {
                    bind.tvSymbol.text = currentCoin!!.marketCoinName
                }
            } else {
                clearPercent()
                currentPercent = 1
                changePercent()
                showPercentData()
                if (isVibrate()) {
                    VibrateUtils.vibrate(100)
                }
            }
        }
        // Same toggle for 75 per cent, index 2.
        bind.tvPercent75.setOnClickListener {

            if (currentPercent == 2) {
                clearPercent()
                currentPercent = -1
                if (orderType == 1) {
                    bind.tvSymbol.text = currentCoin!!.marketCoinName
                }
            } else {
                clearPercent()
                currentPercent = 2
                changePercent()
                showPercentData()
                if (isVibrate()) {
                    VibrateUtils.vibrate(100)
                }
            }
        }
        // Same toggle for 100 per cent, index 3.
        bind.tvPercent100.setOnClickListener {
            if (currentPercent == 3) {
                clearPercent()
                currentPercent = -1
                if (orderType == 1) {
                    bind.tvSymbol.text = currentCoin!!.marketCoinName
                }
            } else {
                clearPercent()
                currentPercent = 3
                changePercent()
                showPercentData()
                if (isVibrate()) {
                    VibrateUtils.vibrate(100)
                }
            }
        }
        bind.tvOperate.setDebounceListener {
            onOperateClick()
        }
        bind.tvCurrent.setOnClickListener {
            onEntrustClick(0)
        }
        bind.tvHistory.setOnClickListener {
            onEntrustClick(1)
        }
        // Uses a listener with a fresh Ref.LongRef, a mutable long holder from the Kotlin runtime.
        bind.tvTotal.setOnClickListener(SpotEntrustClickListener(Ref.LongRef(), context))
        bind.ivExclamation.setDebounceListener {
            showExclamationDialog()
        }
        bind.llBuyOrSellList.setDebounceListener {
            showBuyOrSellListDialog()
        }
        bind.tvDepth.setDebounceListener {
            showDepthDialog()
        }
        bind.tvHide.setOnClickListener {
            // Flips the show-total choice between 0 and 1, where the start value 2 becomes 0, then
            // sends it; changeShowTotalFailure flips it back on error.
            if (isShowTotal == 0) {
                isShowTotal = 1
            } else {
                isShowTotal = 0
            }
            tradePresenter.changeShowTotal()
        }
        bind.tvCancelTotal.setOnClickListener {
            // Cancel-all is offered only when there are open orders, and runs after the confirm
            // popup.
            if (currentAdapter.data.isEmpty()) return@setOnClickListener
            XPopup.Builder(requireContext()).asCustom(ContractOperateAllPopup(requireContext()).apply {
                content = R.string.confirm_cancel_all
                onConfirmListener = {
                    entrustPresenter.cancelAllEntrust()
                }
            }).show()
        }
    }

    /**
     * The socket topics are dropped before marketId and currentCoin change and joined again after,
     * so any read of getMarketId inside those calls sees the old market first and the new one
     * later.
     */
    override fun onMarketChange(item: Any) {
        bind?.run {
            // Resets the depth choice; the new market's books are shown without merging until a
            // step is picked again.
            tvDepth.text = getString(R.string.depth)
            depthList.clear()
            isShowDepth = false
            socketPresenter.unTopicTradeList()
            socketPresenter.unTopicEntrustList()
            val data = (item as MarketData)
            // Stored so the next initData opens this market by default.
            requireActivity().saveSpInt("market_default", data.marketId)
            currentCoin = data
            marketId = data.marketId
            market = data.run {
                "${coinName}/${marketCoinName}"
            }
            ivIcon.loadPicture(data.coinImage)
            // Clears the form for the new market; clearPercent below also empties the amount and
            // deselects the share buttons.
            etPrice.setText("")
            etQuantity.setText("")
            etQuantity.hint =
                "${getString(R.string.quantity)}(${if (orderType != 3) data.coinName else data.marketCoinName})"
            etPrice.hint = "${getString(R.string.unit_price)}(${data.marketCoinName})"
            clearPercent()
            tvPrice.text = "${getString(R.string.price)}\n(${data.marketCoinName})"
            tvQuantity.text = "${getString(R.string.quantity)}\n(${data.coinName})"
            updateData(true)
            // Shows zero for the traded coin until the balance request answers.
            tvCurrencyBalance.text =
                "${getString(R.string.available)}${data.coinName} : 0"

            with(requireActivity()) {
                if (isLogin()) {
                    balancePresenter.getSingleBalance()
                    // Reloads whichever tab is shown, then joins the order topic; the trade topic
                    // is joined even when logged out.
                    if (entrustType == 0) {
                        tradePresenter.changeShowTotal(RequestState.STATE_REFRESH)
                    } else {
                        entrustPresenter.getEntrustRecord()
                    }
                    socketPresenter.topicEntrustList()
                }
                socketPresenter.topicTradeList()
            }



            tradePresenter.getTradeData(RequestState.STATE_REFRESH)
        }
    }

    /**
     * 初始化数据
     */
    private fun initMarket() {
        // Yields null when coinMap has no entry for marketId, in which case updateData does
        // nothing and getTradeDataSuccess searches the response later.
        currentCoin = MarketUtil.coinMap[marketId]
        updateData(true)
    }

    /**
     * 根据价格变化更新数据
     */
    private fun updateData(flag: Boolean) {
        // Rewrites the balance labels, title, icon, column headers and price header from
        // currentCoin on the UI thread. flag true also resets the symbol label and both input
        // hints; getTradeDataSuccess passes false to keep them.
        bind?.let { binding ->
            currentCoin?.let { coin ->
                activity?.runOnUiThread {
                    binding.tvUsdtBalance.text =
                        "${getString(R.string.available)}${coin.marketCoinName} : $usdtBalance"
                    binding.tvCurrencyBalance.text =
                        "${getString(R.string.available)}${coin.coinName} : $currencyBalance"
                    if (flag) {
                        binding.tvSymbol.text = coin.marketCoinName

                        binding.etQuantity.hint =
                            "${getString(R.string.quantity)}(${if (orderType != 3) coin.coinName else coin.marketCoinName})"
                        binding.etPrice.hint =
                            "${getString(R.string.unit_price)}(${coin.marketCoinName})"
                    }
                    binding.tvMarket.text = market
                    // Runs after the title text is set so the title cannot push the neighbouring
                    // views off screen.
                    calculateMarketMaxWidth()
                    context?.let { binding.ivIcon.loadPicture(coin.coinImage) }
                    binding.tvPrice.text = "${getString(R.string.price)}\n(${coin.marketCoinName})"
                    binding.tvQuantity.text = "${getString(R.string.quantity)}\n(${coin.coinName})"
                    updatePrice()
                }
            }
        }
    }

    private fun calculateMarketMaxWidth() {
        bind?.run {
            // Screen width minus a fixed 70 dp margin and the widths of the other header views;
            // views not yet laid out report 0, so early calls subtract less.
            val maxWidth =
                screenWidth - getPxi(70) - tvLine.width - tvRate.width - ivSelect.width - ivIcon.width
            tvMarket.maxWidth = maxWidth
        }
    }

    private fun initRecyclerView() {
        bind?.run {
            activity?.let {
                // Item animations are turned off on both books so that frequent list replacements
                // redraw in place.
                rvBuy.itemAnimator = null
                rvBuy.layoutManager = LinearLayoutManager(it)
                rvBuy.adapter = buyAdapter
                rvSell.itemAnimator = null
                rvSell.layoutManager = LinearLayoutManager(it)
                rvSell.adapter = sellAdapter
                rvEntrust.layoutManager = LinearLayoutManager(it)
                rvEntrust.addItemDecoration(VerticalDecoration(getPxi(10), false))
                // The open orders adapter is the first one shown; onEntrustClick swaps adapters
                // later.
                rvEntrust.adapter = currentAdapter
            }
        }
    }

    /**
     * Builds the depth steps from priceDecimals. Up to 3 decimals it lists every step down to 0.1,
     * e.g. 2 gives 0.01 and 0.1; above 3 it keeps only the three finest, e.g. 6 gives 0.000001,
     * 0.00001 and 0.0001. depthList is cleared only on a market change, so distinct drops repeated
     * steps; a priceDecimals of 0 yields an empty list.
     */
    fun showDepthDialog() {
        currentCoin?.run {
            if (priceDecimals <= 3) {
                for (num in priceDecimals downTo 1) {
                    if (num == 1) {
                        depthList.add("0.1")
                    } else {
                        depthList.add(num.addZeroNum())
                    }
                }
            } else {
                for (num in priceDecimals downTo 1) {
                    if (depthList.size < 3) {
                        depthList.add(num.addZeroNum())
                    }
                }
            }
            XPopup.Builder(context).isDarkTheme(!isDay()).hasShadowBg(true)
                .asBottomList(getString(R.string.depth), depthList.distinct().toTypedArray()) { _, text ->
                    bind?.run {
                        tvDepth?.text = text
                    }
                    // Turns the chosen step into a decimal count: for 0.01, 1 divided by 0.01 is
                    // 100, whose text has 3 characters, so priceDecimal becomes 2; for 0.1 it
                    // becomes 1.
                    val decimal = BigDecimal.ONE.divide(BigDecimal(text), 0, RoundingMode.DOWN).toPlainString().length
                    sellAdapter.priceDecimal = decimal - 1
                    buyAdapter.priceDecimal = decimal - 1
                    // Both books are rebuilt at once from the stored lists, so a new step applies
                    // without waiting for the next update.
                    sellAdapter.setList(mergeDepth(sellAdapter.priceDecimal, sList))
                    buyAdapter.setList(mergeDepth(buyAdapter.priceDecimal, bList))
                    isShowDepth = true
                }
                .show()
        }
    }

    // 按深度精度合并同价位挂单
    private fun mergeDepth(priceDecimal: Int, dataList: List<Order>): List<Order> {
        // Groups orders by price rounded up to priceDecimal places, keeping first-seen order
        // through the linked map; with 1 place, 10.01 and 10.09 both land on 10.1 and their qty
        // add up, while amount and price come from the first order.
        val map = linkedMapOf<BigDecimal, Order>()
        dataList.forEach {
            val price = it.price.setScale(priceDecimal, RoundingMode.UP)
            val item = map[price]
            if (item == null) {
                map[price] = Order(it.amount, it.price, it.qty)
            } else {
                // The first order of a bucket is stored as a copy, so adding qty here leaves
                // dataList as it came and a step picked again merges the same quantities.
                item.qty = item.qty.add(it.qty)
            }
        }
        return map.values.toList()
    }

    /**
     * Builds a step string of this many decimals ending in num: for 3, the format is two decimal
     * places of 0 followed by 1, giving 0.001. For 1 it would give 01, which is why
     * showDepthDialog writes 0.1 itself.
     */
    private fun Int.addZeroNum(num: Int = 1): String {
        return String.format(
            Locale.US,
            "%." + (this - 1).coerceAtLeast(
                0
            ) + "f%d", 0f, num
        )
    }

    /**
     * Chooses the book layout: both books at 132 each, only the buy book at 264, or only the sell
     * book at 264, with a matching icon.
     */
    fun showBuyOrSellListDialog() {
        XPopup.Builder(context).isDarkTheme(!isDay()).hasShadowBg(true)
            .asBottomList(
                "", arrayOf(
                    getString(R.string.select_default), getString(R.string.buy_order),
                    getString(R.string.sell_order)
                )
            ) { position, _ ->
                val binding = bind ?: return@asBottomList
                when (position) {
                    0 -> {
                        binding.rvSell.layoutParams = binding.rvSell.layoutParams.apply { height = getPxi(132) }
                        binding.rvBuy.layoutParams = binding.rvBuy.layoutParams.apply { height = getPxi(132) }
                        binding.ivBuyOrSell.setImageResource(R.drawable.icon_list_normal)
                    }
                    1 -> {
                        binding.rvSell.layoutParams = binding.rvSell.layoutParams.apply { height = 0 }
                        binding.rvBuy.layoutParams = binding.rvBuy.layoutParams.apply { height = getPxi(264) }
                        binding.ivBuyOrSell.setImageResource(R.drawable.icon_list_buy)

                    }
                    2 -> {
                        binding.rvSell.layoutParams = binding.rvSell.layoutParams.apply { height = getPxi(264) }
                        binding.rvBuy.layoutParams = binding.rvBuy.layoutParams.apply { height = 0 }
                        binding.ivBuyOrSell.setImageResource(R.drawable.sicon_list_sell)
                    }
                }
            }
            .show()
    }

    fun showExclamationDialog() {
        XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(
            TradeTipPopup(requireContext()).apply {
                titleId = R.string.tips
                contentId = (
                    if (orderType == 1 || orderType == 2) R.string.limit_order_tips
                    else R.string.market_order_tips
                )
                confirmId = R.string.confirm
            }
        ).show()
    }

    /**
     * Switches between open and past orders; a tap on the tab already shown, or by a logged-out
     * user, does nothing beyond a login toast.
     */
    private fun onEntrustClick(type: Int) {
        if (entrustType == type) return
        val context = activity ?: return
        if (!context.isLogin()) {
            context.makeToast(R.string.please_login)
            return
        }
        entrustType = type
        bind?.run {
            rvEntrust.adapter =
                if (entrustType == 0) {
                    currentAdapter
                } else {
                    // The empty view is attached once, the first time the history tab is opened.
                    if (!historyAdapter.hasEmptyView()) {
                        historyAdapter.setEmptyView(R.layout.layout_commission_empty_view)
                    }
                    historyAdapter
                }
            tvCurrent.setTextColor(
                if (entrustType == 0) {
                    defaultTitleColor
                } else {
                    context.getColor(R.color.df_808080)
                }
            )
            tvHistory.setTextColor(
                if (entrustType == 1) {
                    defaultTitleColor
                } else {
                    context.getColor(R.color.df_808080)
                }
            )

            // Each switch reloads the newly shown list.
            if (entrustType == 1) {
                entrustPresenter.getEntrustRecord()
            } else {
                tradePresenter.changeShowTotal(RequestState.STATE_REFRESH)
            }
        }
    }

    /**
     * Logged-out users go to login first. While the stored check_disclaimer value is 0, the
     * disclaimer popup is shown and the order is placed only when it is confirmed.
     */
    fun onOperateClick() {
        val context = activity ?: return
        if (!context.isLogin()) {
            context.startActivity(LoginActivity::class.java)
            return
        }
        if (context.getSpInt("check_disclaimer", 0) == 0) {
            XPopup.Builder(context)
                .asCustom(DisclaimerPopup(context).apply {
                    onConfirmClick = {
                        transaction()
                    }
                }).show()
        } else {
            transaction()
        }
    }

    /**
     * Checks the form before an order is sent. Quantity must parse and be non-zero; limit orders
     * also need a non-blank, parsable, non-zero price; any parse failure shows the matching toast
     * and stops.
     */
    private fun transaction() {
        val context = activity ?: return
        bind?.run {
            val price = etPrice.text.toString()
            val quantity = etQuantity.text.toString()
            if (quantity.isBlank()) {
                context.makeToast(R.string.quantity_error)
                return
            }
            var num = BigDecimal.ZERO
            if (orderType == 1 || orderType == 2) {
                if (price.isBlank()) {
                    context.makeToast(R.string.price_error)
                    return
                } else {
                    try {
                        if (BigDecimal(price).compareTo(BigDecimal.ZERO) == 0) {
                            context.makeToast(R.string.price_error)
                            return
                        }
                    } catch (e: Exception) {
                        context.makeToast(R.string.price_error)
                        return
                    }
                }
            }
            try {
                num = BigDecimal(quantity)
                if (num.compareTo(BigDecimal.ZERO) == 0) {
                    context.makeToast(R.string.quantity_error)
                    return
                }
            } catch (e: Exception) {
                context.makeToast(R.string.quantity_error)
                return
            }
            // Only a limit buy is valued as price times quantity, e.g. 2 at 150 is 300 of the
            // quote coin. A market buy's quantity is already in the quote coin and sells are in
            // the traded coin, so they compare as typed with balance.
            var t = num
            if (orderType == 1) {
                t = num.multiply(BigDecimal(price))
            }
            if (t.compareTo(balance) > 0) {
                context.makeToast(R.string.balance_not_enough)
                return
            }
            // Types 1 and 2 go out as limit orders and 3 and 4 as market orders; the presenter
            // reads price, quantity and type through the getters.
            if (orderType == 1 || orderType == 2) {
                tradePresenter.limitOrder()
            } else {
                tradePresenter.marketOrder()
            }
        }
    }

    /**
     * Fills the form from the chosen share of balance, always rounding down, e.g. 50 per cent of
     * 1000 with 2 market decimals gives 500.
     */
    private fun showPercentData() {
        val percent = when (currentPercent) {
            0 -> QUARTER
            1 -> HALF
            2 -> THREE_QUARTER
            else -> BigDecimal.ONE
        }
        val coin = currentCoin ?: return
        bind?.run {
            when (orderType) {
                1 -> {
                    val price = etPrice.text.toString()
                    // Writing the price back to itself runs the price watcher, which in a limit
                    // buy also sets the quantity from the share before the amount is written.
                    etPrice.setText(price)
                    etAmount.setText(
                        balance.multiply(percent)
                            .setScale(coin.marketDecimals, RoundingMode.DOWN)
                            .stripTrailingZeros().toPlainString()
                    )
                }
                2 -> {
                    // Turns off the quantity watcher's clearPercent once, so writing the share
                    // into quantity keeps the button selected; the watcher turns it on again.
                    isShowPercent = false
                    etQuantity.setText(
                        balance.multiply(percent)
                            .setScale(
                                coin.qtyDecimals, RoundingMode.DOWN
                            ).stripTrailingZeros().toPlainString()
                    )
                }
                3, 4 -> {
                    isShowPercent = false
                    // A market buy's quantity is in the quote coin, so it uses the market
                    // decimals; a market sell uses the quantity decimals.
                    val decimal = if (orderType == 3) coin.marketDecimals else coin.qtyDecimals
                    etQuantity.setText(
                        balance.multiply(percent).setScale(decimal, RoundingMode.DOWN)
                            .stripTrailingZeros().toPlainString()
                    )
                }
            }
        }
    }

    /**
     * Steps the quantity by one unit of its last decimal, e.g. with 4 decimals 1.5 becomes 1.5001
     * or 1.4999. A blank field counts as 0, and a result below zero is written as 0.
     */
    private fun quantityOperate(isIncrease: Boolean) {
        bind?.run {
            val quantity = etQuantity.text.toString()
            val quantityB = if (quantity.isBlank()) BigDecimal.ZERO else BigDecimal(quantity)
            currentCoin?.let {
                val scale = if (orderType == 3) it.marketDecimals else it.qtyDecimals
                val d = BigDecimal.ONE.divide(BigDecimal.TEN.pow(scale), scale, RoundingMode.DOWN)
                val result = if (isIncrease) {
                    quantityB.add(d)
                } else {
                    quantityB.subtract(d)
                }
                etQuantity.setText(
                    if (result < BigDecimal.ZERO) {
                        "0"
                    } else {
                        result.setScale(scale, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
                    }
                )
                etPrice.setSelection(etPrice.text.length)
                etQuantity.setSelection(etQuantity.text.length)
            }
        }
    }

    /**
     * Steps the price by one unit of priceDecimals, e.g. with 2 decimals 1.5 becomes 1.51 or 1.49;
     * a blank field counts as 0 and a negative result is written as 0.
     */
    private fun priceOperate(isIncrease: Boolean) {
        bind?.run {
            val price = etPrice.text.toString()
            val priceB = if (price.isBlank()) BigDecimal.ZERO else BigDecimal(price)
            currentCoin?.let {
                val d = BigDecimal.ONE.divide(
                    BigDecimal.TEN.pow(it.priceDecimals), it.priceDecimals, RoundingMode.DOWN
                )
                val result = if (isIncrease) {
                    priceB.add(d)
                } else {
                    priceB.subtract(d)
                }
                etPrice.setText(
                    if (result < BigDecimal.ZERO) {
                        "0"
                    } else {
                        result.setScale(it.priceDecimals, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
                    }
                )
                etPrice.setSelection(etPrice.text.length)
                etQuantity.setSelection(etQuantity.text.length)
            }

        }
    }

    /**
     * Sets up the three watchers. Each sets flag before changing another field, so the nested
     * watcher returns at once and the changes cannot loop.
     */
    private fun initTextWatcher() {
        bind?.run {
            val binding = this
            NumberInputHelper.format(etPrice, 8)
            NumberInputHelper.format(etQuantity, 8)
            NumberInputHelper.format(etAmount, 8)
            etPrice.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Price watcher. It cuts extra decimals, updates the valued estimate, and in limit
                // orders recomputes either the amount or, when a share is chosen in a limit buy,
                // the quantity.
                override fun afterTextChanged(s: Editable?) {
                    currentCoin ?: return
                    context ?: return
                    val data = currentCoin ?: return
                    if (flag) return
                    flag = true
                    try {
                        val value = if (s.toString().isBlank()) BigDecimal.ZERO else BigDecimal(s.toString())
                        // Cuts a price with too many decimals, e.g. 1.234 with 2 price decimals
                        // becomes 1.23; flag is still set, so the nested call returns and this
                        // branch does no further work.
                        if (value.scale() > data.priceDecimals) {
                            binding.etPrice.setText(
                                value.setScale(data.priceDecimals, RoundingMode.DOWN)
                                    .stripTrailingZeros().toPlainString()
                            )
                        } else {
                            // Values the price with the coin's cnyPrice and shows it in the chosen
                            // display unit.
                            val v = data.cnyPrice.multiply(value)
                            val price = CurrencyUtil.convertByUnit(v, data.priceDecimals)
                            binding.tvAppraisal.text = "≈ $price ${UnitSymbol.unit}"


                            if (orderType == 1 || orderType == 2) {
                                // Without a share, amount is price times quantity, e.g. 20 times 3
                                // is 60; when either field is blank only the symbol label is
                                // reset.
                                if (currentPercent == -1) {
                                    val quantity = binding.etQuantity.text.toString()
                                    if (quantity.isBlank() || s.toString().isBlank()) {
                                        binding.tvSymbol.text = data.marketCoinName
                                    } else {
                                        binding.etAmount.setText(
                                            value.multiply(BigDecimal(quantity))
                                                .setScale(data.marketDecimals, RoundingMode.DOWN)
                                                .stripTrailingZeros().toPlainString()
                                        )
                                    }
                                } else {
                                    // With a share chosen, a limit sell still recomputes amount; a
                                    // limit buy instead sets quantity to the balance share divided
                                    // by price, e.g. 50 per cent of 1000 at price 20 gives 25, and
                                    // a blank price clears quantity.
                                    if (orderType == 2) {
                                        val quantity = binding.etQuantity.text.toString()
                                        if (quantity.isBlank() || s.toString().isBlank()) {
                                            binding.tvSymbol.text = data.marketCoinName
                                        } else {
                                            binding.etAmount.setText(
                                                value.multiply(BigDecimal(quantity))
                                                    .setScale(data.marketDecimals, RoundingMode.DOWN)
                                                    .stripTrailingZeros().toPlainString()
                                            )
                                        }
                                    } else if (s.toString().isBlank()) {
                                        binding.etQuantity.setText("")
                                    } else {
                                        val v = when (currentPercent) {
                                            0 -> QUARTER
                                            1 -> HALF
                                            2 -> THREE_QUARTER
                                            else -> BigDecimal.ONE
                                        }
                                        binding.etQuantity.setText(
                                            balance.multiply(v).divide(value, data.qtyDecimals, RoundingMode.DOWN)
                                                .stripTrailingZeros().toPlainString()
                                        )
                                    }

                                }
                            }
                        }
                        // An empty price always empties the amount.
                        if (s.toString().isEmpty()) {
                            binding.etAmount.setText("")
                        }

                        flag = false
                    } catch (e: Exception) {
                        flag = false
                    }
                }
            })
            etQuantity.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Quantity watcher. A user edit drops any chosen share unless the change came from
                // showPercentData, then extra decimals are cut and the amount or price is
                // recomputed for limit orders.
                override fun afterTextChanged(s: Editable?) {
                    if (currentCoin == null) return
                    val data = currentCoin ?: return
                    if (flag) return
                    flag = true
                    try {
                        if (isShowPercent) {
                            clearPercent()
                        } else {
                            isShowPercent = true
                        }
                        val value = if (s.toString().isBlank()) BigDecimal.ZERO else BigDecimal(s.toString())
                        // Same scale rule as quantityOperate: market decimals for a market buy,
                        // quantity decimals otherwise.
                        val scale = if (orderType == 3) data.marketDecimals else data.qtyDecimals
                        if (value.scale() > scale) {
                            binding.etQuantity.setText(
                                value.setScale(scale, RoundingMode.DOWN)
                                    .stripTrailingZeros().toPlainString()
                            )
                        } else if (orderType == 1 || orderType == 2) {
                            // Without a share, amount is quantity times price, as in the price
                            // watcher.
                            if (currentPercent == -1) {
                                val price = binding.etPrice.text.toString()
                                if (price.isBlank() || s.toString().isBlank()) {
                                    binding.tvSymbol.text = data.marketCoinName
                                } else {
                                    binding.etAmount.setText(
                                        value.multiply(BigDecimal(price)).setScale(data.marketDecimals, RoundingMode.DOWN)
                                            .stripTrailingZeros().toPlainString()
                                    )
                                }
                            } else {
                                // In a limit buy with a share, price becomes the balance share
                                // divided by quantity, e.g. 50 per cent of 1000 and quantity 25
                                // gives 20; a zero quantity clears the price.
                                if (orderType == 1) {
                                    if (value.compareTo(BigDecimal.ZERO) == 0) {
                                        binding.etPrice.setText("")
                                    } else {
                                        val v = when (currentPercent) {
                                            0 -> QUARTER
                                            1 -> HALF
                                            2 -> THREE_QUARTER
                                            else -> BigDecimal.ONE
                                        }
                                        binding.etPrice.setText(
                                            balance.multiply(v).divide(value, data.priceDecimals, RoundingMode.DOWN)
                                                .stripTrailingZeros().toPlainString()
                                        )
                                    }
                                } else {
                                    val price = binding.etPrice.text.toString()
                                    if (price.isBlank() || s.toString().isBlank()) {
                                        binding.tvSymbol.text = data.marketCoinName
                                    } else {
                                        binding.etAmount.setText(
                                            value.multiply(BigDecimal(price))
                                                .setScale(data.marketDecimals, RoundingMode.DOWN)
                                                .stripTrailingZeros().toPlainString()
                                        )
                                    }
                                }
                            }
                        }
                        // An empty quantity always empties the amount.
                        if (s.toString().isEmpty()) {
                            binding.etAmount.setText("")
                        }

                        flag = false
                    } catch (e: Exception) {
                        flag = false
                    }
                }
            })
            etAmount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Amount watcher. It turns the amount into a quantity; a blank amount clears
                // quantity, and a blank or zero price throws and is caught, leaving quantity as it
                // was.
                override fun afterTextChanged(s: Editable?) {
                    if (currentCoin == null) return
                    val data = currentCoin ?: return
                    if (flag) return
                    flag = true
                    try {
                        val price = binding.etPrice.text.toString()
                        if (StringUtils.isSpace(s.toString())) {
                            binding.etQuantity.setText("")
                        } else {
                            val amount = BigDecimal(s.toString())
                            val value = when (orderType) {
                                1, 2 -> {
                                    // Limit orders divide by the form's price, e.g. amount 60 at
                                    // price 20 gives 3, rounded down to the quantity decimals.
                                    amount.divide(
                                        BigDecimal(price),
                                        data.qtyDecimals,
                                        RoundingMode.DOWN
                                    )
                                }
                                // A market buy multiplies by sellOne, and a market sell divides by
                                // buyOne, both rounded down to the quantity decimals.
                                3 -> amount.multiply(sellOne).setScale(data.qtyDecimals, RoundingMode.DOWN)
                                else -> amount.divide(buyOne, data.qtyDecimals, RoundingMode.DOWN)
                            }
                            binding.etQuantity.setText(value.stripTrailingZeros().toPlainString())
                        }
                        flag = false
                    } catch (e: Exception) {
                        flag = false
                    }
                }
            })
        }
    }

    /**
     * Menu for the order type: position 0 is market order and position 1 limit order, matching
     * typeList. Any pick clears the share choice first.
     */
    fun onOrderTypeClick() {
        val context = activity ?: return
        bind?.run {
            BottomMenu.build(activity as AppCompatActivity).apply {
                setTheme(if (isDay()) DialogSettings.THEME.LIGHT else DialogSettings.THEME.DARK)
                setCustomDialogStyleId(com.kongzue.dialog.R.style.BaseDialog)
                setMenuTextInfo(info)
                setMenuTextList(typeList)
                setCancelButtonText(context.getString(R.string.cancel))
                setCancelButtonTextInfo(info)
                setStyle(DialogSettings.STYLE.STYLE_MIUI)
                setOnMenuItemClickListener { _, position ->
                    clearPercent()
                    currentPercent = -1
                    currentCoin?.let {
                        if (position == 0) {
                            // Picking the type already active changes nothing further.
                            if (orderType == 3 || orderType == 4) return@setOnMenuItemClickListener
                            tvType.text = context.getString(R.string.market_order)
                            llMarket.visibility = View.VISIBLE
                            llPrice.visibility = View.INVISIBLE
                            llAmount.visibility = View.GONE
                            tvAppraisal.visibility = View.INVISIBLE
                            // Keeps the side while switching to market: 1 becomes 3 and 2 becomes
                            // 4. The amount row is hidden and the price row made invisible.
                            orderType = if (orderType == 1) 3 else 4
                            etQuantity.setText("")
                            etQuantity.hint =
                                "${context.getString(R.string.quantity)}(${if (orderType == 3) it.marketCoinName else it.coinName})"
                        } else {
                            // Back to limit: 3 becomes 1 and 4 becomes 2, the price is cleared and
                            // the amount row shown again.
                            if (orderType == 1 || orderType == 2) return@setOnMenuItemClickListener
                            tvType.text = context.getString(R.string.limit_order)
                            llMarket.visibility = View.GONE
                            llPrice.visibility = View.VISIBLE
                            tvAppraisal.visibility = View.VISIBLE
                            orderType = if (orderType == 3) 1 else 2
                            etQuantity.hint =
                                "${context.getString(R.string.quantity)}(${it.coinName})"
                            etPrice.setText("")
                            etPrice.hint =
                                "${context.getString(R.string.unit_price)}(${it.marketCoinName})"
                            llAmount.visibility = View.VISIBLE
                            etQuantity.setText("")
                            // The symbol label shows the quote coin for a limit buy and the traded
                            // coin for a limit sell.
                            tvSymbol.text = if (orderType == 1) {
                                it.marketCoinName
                            } else {
                                it.coinName
                            }
                        }
                    }

                }
            }.show()
        }
    }

    /**
     * Lights the icons cumulatively: choosing 75 per cent, index 2, lights the 25, 50 and 75
     * buttons.
     */
    private fun changePercent() {
        if (currentPercent == -1) return
        bind?.run {
            when (currentPercent) {
                0 -> {
                    showPercent(tvPercent25, R.drawable.icon_percent25)
                }
                1 -> {
                    showPercent(tvPercent25, R.drawable.icon_percent25)
                    showPercent(tvPercent50, R.drawable.icon_percent50)
                }
                2 -> {
                    showPercent(tvPercent25, R.drawable.icon_percent25)
                    showPercent(tvPercent50, R.drawable.icon_percent50)
                    showPercent(tvPercent75, R.drawable.icon_percent75)
                }
                else -> {
                    showPercent(tvPercent25, R.drawable.icon_percent25)
                    showPercent(tvPercent50, R.drawable.icon_percent50)
                    showPercent(tvPercent75, R.drawable.icon_percent75)
                    showPercent(tvPercent100, R.drawable.icon_percent100)
                }
            }
        }
    }

    /**
     * Puts all four buttons back to the empty icon for the current theme and empties the amount,
     * which runs the amount watcher and clears quantity unless flag is already set.
     */
    private fun clearPercent() {
        currentPercent = -1
        bind?.let {
            val drawable = if (isDay()) R.drawable.icon_percent_empty else R.drawable.icon_percent_empty_night
            showPercent(it.tvPercent25, drawable)
            showPercent(it.tvPercent50, drawable)
            showPercent(it.tvPercent75, drawable)
            showPercent(it.tvPercent100, drawable)
            it.etAmount.setText("")
        }
    }

    private fun showPercent(view: TextView, drawable: Int) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0)
    }

    /**
     * Switches the form to buying. The market label text is always updated, but the rest is
     * skipped when orderType is already 1 or 3.
     */
    private fun onBuyClick() {
        val context = activity ?: return
        bind?.run {
            tvMarketBuyOrSell.text = context.getString(R.string.buy_market_price)
            if (orderType == 1 || orderType == 3) return
            tvBuy.setTextColor(Color.WHITE)
            tvSell.setTextColor(context.getColor(R.color.df_A1A1A1))
            changeBuyOrSellColor(
                context.getUpColor(),
                if (isDay()) R.color.df_F2F3F5 else R.color.df_262626,
                bind!!.tvBuy,
                bind!!.tvSell
            )
            changeOperateColor(context.getUpColor())
            tvOperate.text = context.getString(R.string.buy)
            // Keeps the order kind: a limit sell, 2, becomes 1, and a market sell, 4, becomes 3.
            orderType = if (orderType == 2) 1 else 3
            // The price is prefilled with the best buy price, or ONE before any book has arrived.
            etPrice.setText(buyOne.toPlainString())
            etQuantity.setText("")
            clearPercent()
            currentPercent = -1
            currentCoin?.let {
                etQuantity.hint =
                    "${context.getString(R.string.quantity)}(${if (orderType == 3) it.marketCoinName else it.coinName})"
                tvSymbol.text = it.marketCoinName
            }
        }
    }

    /**
     * Switches the form to selling, skipped past the label when orderType is already 2 or 4; 1
     * becomes 2 and 3 becomes 4, and the price starts at sellOne.
     */
    private fun onSellClick() {
        val context = activity ?: return
        bind?.run {
            tvMarketBuyOrSell.text = context.getString(R.string.sell_market_price)
            if (orderType == 2 || orderType == 4) return
            tvBuy.setTextColor(context.getColor(R.color.df_A1A1A1))
            tvSell.setTextColor(Color.WHITE)
            changeOperateColor(context.getDownColor())
            changeBuyOrSellColor(
                context.getDownColor(),
                if (isDay()) R.color.df_F2F3F5 else R.color.df_262626,
                bind!!.tvSell,
                bind!!.tvBuy
            )
            tvOperate.text = context.getString(R.string.sell)
            orderType = if (orderType == 1) 2 else 4
            etPrice.setText(sellOne.toPlainString())
            etQuantity.setText("")
            clearPercent()
            currentPercent = -1
            currentCoin?.let {
                etQuantity.hint =
                    "${context.getString(R.string.quantity)}(${it.coinName})"
                tvSymbol.text = it.marketCoinName
            }
        }
    }

    /**
     * color1 must be a resolved colour value while color2 is a colour resource id resolved here;
     * tv1 gets the active look and tv2 the idle one.
     */
    private fun changeBuyOrSellColor(color1: Int, color2: Int, tv1: TextView, tv2: TextView) {
        val context = activity ?: return
        bind ?: return
        tv1.background =
            generateBackground(getPx(10), color1)
        tv2.background =
            generateBackground(getPx(10), context.getColor(color2))
    }

    /**
     * Re-entry guard shared by the three text watchers; it is set before a watcher writes to
     * another field and cleared when that watcher ends, on success or on error.
     */
    private var flag = false
    /**
     * When false, the next quantity change keeps the chosen share, and the watcher sets it back to
     * true.
     */
    private var isShowPercent = true
    /**
     * 2 until the first order list response, then the server's 0 or 1; tvHide flips it between 0
     * and 1.
     */
    private var isShowTotal = 2

    private fun changeOperateColor(color: Int) {
        activity ?: return
        bind?.run {
            tvOperate.background = generateBackground(
                getPx(10), color
            )
        }
    }

    /**
     * Handles events posted on the default bus; nothing happens while the fragment has no context
     * or binding.
     */
    @Subscribe
    fun onEvent(event: Event) {
        val context = context ?: return
        val bindLet = bind ?: return
        when (event.type) {
            "to_trade" -> {
                // to_trade carries a Param whose first value is the market id, second the market
                // label and third whether to buy. A new market swaps the socket topics, reloads
                // balance, books and the shown list, and then the side is switched when it
                // differs.
                if (marketId > 0) {
                    val data = event.data as Param<Int, String, Boolean>
                    if (marketId != data.first) {
                        socketPresenter.unTopicEntrustList()
                        socketPresenter.unTopicTradeList()
                        marketId = data.first
                        market = data.second
                        MarketUtil.coinMap[marketId]?.let { marketData ->
                            currentCoin = marketData
                            bind?.etQuantity?.hint =
                                "${context.getString(R.string.quantity)}(${if (orderType == 3) marketData.marketCoinName else marketData.coinName})"
                        }
                        socketPresenter.topicTradeList()
                        if (requireActivity().isLogin()) {
                            socketPresenter.topicEntrustList()
                        }
                        balancePresenter.getSingleBalance()

                        tradePresenter.getTradeData(RequestState.STATE_REFRESH)
                        if (entrustType == 0) {
                            tradePresenter.changeShowTotal(RequestState.STATE_REFRESH)
                        } else {
                            entrustPresenter.getEntrustRecord()
                        }
                    }
                    if (data.third && (orderType == 2 || orderType == 4)) {
                        onBuyClick()
                    } else if (!data.third && (orderType == 1 || orderType == 3)) {
                        onSellClick()
                    }
                }
            }
            "kline_to_coin_subscribe" -> {
                // Joins the topics again only while this fragment is visible, mirroring the drop
                // in onStop.
                if (isVisible) {
                    socketPresenter.topicTradeList()
                    if (activity?.isLogin() == true) {
                        socketPresenter.topicEntrustList()
                    }
                }
            }
            "update_unit" -> {
                // After a unit change, the header estimate and, when a price is typed, the form's
                // estimate are recalculated in the new unit.
                currentCoin?.let { coin ->
                    bindLet.tvDownPrice.text = "≈ " + CurrencyUtil.decimalFormat(
                        CurrencyUtil.convertBigDecimalByUnit(coin.lastTradePrice.multiply(coin.cnyPrice))
                    ).appendUnit()
                    val v = bindLet.etPrice.text.toString()
                    if (v.isNotEmpty()) {
                        val value = coin.cnyPrice.multiply(BigDecimal(v))
                        val price = CurrencyUtil.convertByUnit(value, coin.priceDecimals)
                        bindLet.tvAppraisal.text = "≈ ${price.appendUnit()}"
                    }

                }
            }
            "spot_update_market" -> {
                // Refreshes labels and the price header from currentCoin with the hints reset.
                updateData(true)
            }
            "login" -> {
                // After login the order topic is joined and the shown list and balance are loaded.
                socketPresenter.topicEntrustList()
                if (entrustType == 0) {
                    tradePresenter.changeShowTotal(RequestState.STATE_REFRESH)
                } else {
                    entrustPresenter.getEntrustRecord()
                }
                balancePresenter.getSingleBalance()
            }
            "logout" -> {
                // Logout empties every balance field and redraws the labels so no old balance
                // stays on screen.
                balance = BigDecimal.ZERO
                usdtBalance = ""
                currencyBalance = ""
                socketPresenter.unTopicEntrustList()
                currentCoin?.let { coin ->
                    bindLet.run {
                        tvUsdtBalance.text =
                            "${context.getString(R.string.available)}${coin.marketCoinName} : $usdtBalance"
                        tvCurrencyBalance.text =
                            "${context.getString(R.string.available)}${coin.coinName} : $currencyBalance"
                    }
                }
            }
            "cancel_spot_entrust" -> {
                // Reloads the open orders after a cancel reported elsewhere.
                tradePresenter.changeShowTotal(RequestState.STATE_REFRESH)
            }
            "change_color" -> {
                // Repaints everything that uses the up and down colours: header price and rate,
                // the side tabs and the order button for the current side, and the book rows
                // through the adapters.
                currentCoin?.let { coin ->
                    bindLet.run {
                        tvUpPrice.setTextColor(
                            if (coin.incRate > BigDecimal.ZERO) context.getUpColor()
                            else if (coin.incRate < BigDecimal.ZERO) context.getDownColor()
                            else context.getColor(R.color.df_B3B3B3)
                        )
                        tvRate.setTextColor(
                            if (coin.incRate > BigDecimal.ZERO) context.getUpColor()
                            else if (coin.incRate < BigDecimal.ZERO) context.getDownColor()
                            else Color.WHITE
                        )
                        tvRate.background = generateBackground(
                            getPx(10),
                            context.getColor(
                                if (coin.incRate.compareTo(BigDecimal.ZERO) == 0) {
                                    R.color.df_B3B3B3
                                } else if (coin.incRate > BigDecimal.ZERO && UpDownColor.isUpRed()) {
                                    R.color.df_33FF2323
                                } else if (coin.incRate > BigDecimal.ZERO && !UpDownColor.isUpRed()) {
                                    R.color.df_3317B51B
                                } else if (coin.incRate < BigDecimal.ZERO && UpDownColor.isUpRed()) {
                                    R.color.df_3317B51B
                                } else {
                                    R.color.df_33FF2323
                                }
                            )
                        )
                        if (orderType == 1 || orderType == 3) {
                            changeOperateColor(
                                context.getUpColor()
                            )
                            changeBuyOrSellColor(
                                context.getUpColor(),
                                if (isDay()) R.color.df_F2F3F5 else R.color.df_262626,
                                tvBuy,
                                tvSell
                            )
                        } else {
                            changeOperateColor(
                                context.getDownColor()
                            )
                            changeBuyOrSellColor(
                                context.getDownColor(),
                                if (isDay()) R.color.df_F2F3F5 else R.color.df_262626,
                                tvSell,
                                tvBuy
                            )
                        }
                    }
                    // The adapters draw their rows again with the new colours.
                    buyAdapter.notifyDataSetChanged()
                    sellAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Rewrites the header from currentCoin on the UI thread: the top price, its estimate in the
     * chosen unit, the change text and the change colours.
     */
    private fun updatePrice() {
        activity?.let { activity ->
            bind?.let { binding ->
                activity.runOnUiThread {
                    currentCoin?.run {
                        // For USDT the top line shows cnyPrice; other coins show the last price
                        // cut down to priceDecimals.
                        if (coinName == "USDT") {
                            binding.tvUpPrice.text = "$ $cnyPrice"
                        } else {
                            binding.tvUpPrice.text =
                                "$ ${lastTradePrice.downStripZeroString(priceDecimals)}"
                        }
                        val price = CurrencyUtil.decimalFormat(
                            CurrencyUtil.convertBigDecimalByUnit(
                                lastTradePrice,
                                lastTradePrice.multiply(
                                    cnyPrice
                                )
                            )
                        )
                        binding.tvDownPrice.text = "≈ ${price.appendUnit()}"
                        binding.tvUpPrice.setTextColor(
                            if (incRate > BigDecimal.ZERO) activity.getUpColor()
                            else if (incRate < BigDecimal.ZERO) activity.getDownColor()
                            else activity.getColor(R.color.df_B3B3B3)
                        )
                        // The rate is cut to two decimals toward zero and only gains a plus sign
                        // when positive, e.g. 3.456 gives +3.45% and -1.239 gives -1.23%.
                        binding.tvRate.text =
                            "${if (incRate > BigDecimal.ZERO) "+" else ""}${incRate.setScale(2, RoundingMode.DOWN).toPlainString()}%"
                        binding.tvRate.setTextColor(
                            if (incRate > BigDecimal.ZERO) activity.getUpColor()
                            else if (incRate < BigDecimal.ZERO) activity.getDownColor()
                            else Color.WHITE
                        )
                        binding.tvRate.background = DrawableCreator.Builder()
                            .setCornersRadius(getPx(10))
                            .setSolidColor(
                                activity.getColor(
                                    if (incRate.compareTo(BigDecimal.ZERO) == 0) {
                                        R.color.df_B3B3B3
                                    } else if (incRate > BigDecimal.ZERO && UpDownColor.isUpRed()) {
                                        R.color.df_33FF2323
                                    } else if (incRate > BigDecimal.ZERO && !UpDownColor.isUpRed()) {
                                        R.color.df_3317B51B
                                    } else if (incRate < BigDecimal.ZERO && UpDownColor.isUpRed()) {
                                        R.color.df_3317B51B
                                    } else {
                                        R.color.df_33FF2323
                                    }
                                )
                            ).build()
                    }
                }
            }
        }
    }

    /**
     * Joins the trade topic again when the screen returns while visible, and the order topic only
     * for a logged-in user.
     */
    override fun onResume() {
        super.onResume()
        if (isVisible) {
            socketPresenter.topicTradeList()
            val activity = activity ?: return
            if (activity.isLogin()) {
                socketPresenter.topicEntrustList()
            }
        }
    }

    /**
     * Drops the topics whenever the screen stops and then posts coin_to_kline_subscribe.
     */
    override fun onStop() {
        super.onStop()
        socketPresenter.unTopicTradeList()
        if (activity?.isLogin() == true) {
            socketPresenter.unTopicEntrustList()
        }
        eventBus.post(Event("coin_to_kline_subscribe"))
    }

    /**
     * The value the presenter sends: 0 or 1 once known, otherwise 2.
     */
    override fun isShowTotal(): String {
        return isShowTotal.toString()
    }

    /**
     * Ids of every open order in the list, used for cancel-all.
     */
    override fun getCancelIdList(): List<Long> {
        return currentAdapter.data.map {
            it.id.toLong()
        }
    }

    override fun getMarketId(): String {
        return marketId.toString()
    }

    /**
     * Applies an order list response: balance for the current side, both balance labels, the
     * show-total controls and, for the open orders tab, the list itself.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCurrentEntrust(response: CurrentEntrustResponse) {
        bind?.run {
            balance =
                if (orderType == 1 || orderType == 3)
                    response.coinBalance.rightCoinBalance
                else response.coinBalance.leftCoinBalance
            activity?.runOnUiThread {
                currentCoin?.run {
                    usdtBalance =
                        response.coinBalance.rightCoinBalance.downStripZeroString(
                            this.marketDecimals
                        )
                    currencyBalance =
                        response.coinBalance.leftCoinBalance.downStripZeroString(
                            this.qtyDecimals
                        )
                    tvUsdtBalance.text =
                        "${getString(R.string.available)}${this.marketCoinName} : ${usdtBalance}"
                    tvCurrencyBalance.text =
                        "${getString(R.string.available)}${this.coinName} : ${currencyBalance}"
                }
            }
            // Nothing below runs while the past orders tab is shown.
            if (entrustType == 1) return
            // The controls follow the response only before the first answer, when the value is 2,
            // or when the response agrees with the current choice.
            if (isShowTotal == 2 || isShowTotal == response.showTotal) {
                isShowTotal = response.showTotal
                if (response.showTotal == 0) {
                    tvHide.visibility = View.VISIBLE
                    tvCancelTotal.visibility = View.VISIBLE
                    // showTotal 0 shows the controls with the selected icon; otherwise they are
                    // hidden for an empty list or shown with the unselected icon.
                    tvHide.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_select, 0, 0, 0)
                } else {
                    if (response.orderList.isEmpty()) {
                        tvHide.visibility = View.GONE
                        tvCancelTotal.visibility = View.GONE
                    } else {
                        tvHide.visibility = View.VISIBLE
                        tvCancelTotal.visibility = View.VISIBLE
                        tvHide.setCompoundDrawablesWithIntrinsicBounds(
                            if (isDay()) R.drawable.icon_un_select else R.drawable.icon_un_select_night,
                            0,
                            0,
                            0
                        )
                    }
                }
            }
            if (entrustType == 0) {
                // A response made under the other show-total choice does not replace the list.
                if (response.showTotal == isShowTotal) {
                    currentAdapter.setList(response.orderList)
                    if (response.orderList.isEmpty()) {
                        currentAdapter.setEmptyView(R.layout.layout_commission_empty_view)
                    }
                }
            } else {
                historyAdapter.setList(response.marketTradeList)
                if (response.marketTradeList.isEmpty()) {
                    historyAdapter.setEmptyView(R.layout.layout_commission_empty_view)
                }
            }
        }
    }

    override fun onTradeList(response: TradeListResponse) {
        // Books from the socket go through the same path as those in getTradeDataSuccess; a
        // missing side becomes an empty list.
        showTradeData(response.buyList ?: emptyList(), response.sellList ?: emptyList())
    }

    override fun getType(): String {
        return ""
    }

    override fun getStatus(): String {
        return "-1,3"
    }

    override fun getMinType(): String {
        return minType.toString()
    }

    /**
     * The order id stored by the cancel button in currentAdapter.
     */
    override fun getEntrustId(): String {
        return entrustId
    }

    override fun getBeginDate(): String {
        return ""
    }

    override fun getEndDate(): String {
        return ""
    }

    /**
     * An empty page clears the history list instead of calling setList.
     */
    override fun getEntrustRecordSuccess(response: EntrustRecordResponse) {
        bind?.run {
            response.data?.run {
                if (list.isNotEmpty()) {
                    historyAdapter.setList(list)
                } else {
                    historyAdapter.data.clear()
                    historyAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun getEntrustRecordFailure(msg: String) {
        makeToast(msg)
    }

    override fun getOrderType(): String {
        return orderType.toString()
    }

    override fun getQuantity(): String {
        return bind?.etQuantity?.text?.toString() ?: ""
    }

    override fun getPrice(): String {
        return bind?.etPrice?.text?.toString() ?: ""
    }

    override fun getPassword(): String {
        return ""
    }

    /**
     * Same control and balance handling as onCurrentEntrust, but the list is always replaced,
     * whatever the tab or choice.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun changeShowTotalSuccess(response: CurrentEntrustResponse) {
        bind?.run {
            if (isShowTotal == 2 || isShowTotal == response.showTotal) {
                isShowTotal = response.showTotal
                if (response.showTotal == 0) {
                    tvHide.visibility = View.VISIBLE
                    tvCancelTotal.visibility = View.VISIBLE
                    tvHide.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_select, 0, 0, 0)
                } else {
                    if (response.orderList.isEmpty()) {
                        tvHide.visibility = View.GONE
                        tvCancelTotal.visibility = View.GONE
                    } else {
                        tvHide.visibility = View.VISIBLE
                        tvCancelTotal.visibility = View.VISIBLE
                        tvHide.setCompoundDrawablesWithIntrinsicBounds(
                            if (isDay()) R.drawable.icon_un_select else R.drawable.icon_un_select_night,
                            0,
                            0,
                            0
                        )
                    }
                }
            }
            currentAdapter.setList(response.orderList)
            if (response.orderList.isEmpty()) {
                currentAdapter.setEmptyView(R.layout.layout_commission_empty_view)
            }

            balance =
                if (orderType == 1 || orderType == 3)
                    response.coinBalance.rightCoinBalance
                else response.coinBalance.leftCoinBalance
            activity?.runOnUiThread {
                currentCoin?.run {
                    usdtBalance =
                        response.coinBalance.rightCoinBalance.downStripZeroString(
                            this.marketDecimals
                        )
                    currencyBalance =
                        response.coinBalance.leftCoinBalance.downStripZeroString(
                            this.qtyDecimals
                        )
                    tvUsdtBalance.text =
                        "${getString(R.string.available)}${this.marketCoinName} : ${usdtBalance}"
                    tvCurrencyBalance.text =
                        "${getString(R.string.available)}${this.coinName} : ${currencyBalance}"
                }
            }
        }
    }

    override fun changeShowTotalFailure(msg: String) {
        makeToast(msg)
        // Reverses the flip that tvHide made before the request.
        isShowTotal = if (isShowTotal == 0) 1 else 0
    }

    override fun cancelTotalResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            // After a successful cancel-all the list is emptied locally without another request.
            currentAdapter.data.clear()
            currentAdapter.notifyDataSetChanged()
        } else {
            makeToast(msg)
        }
    }

    /**
     * Success or the server message is shown in a popup; on success the balance, books and open
     * orders are reloaded.
     */
    override fun orderResult(isSuccess: Boolean, msg: String) {
        activity?.let {
            showMessagePopup(if (isSuccess) it.getString(R.string.success) else msg)
        }
        if (isSuccess) {
            balancePresenter.getSingleBalance()
            tradePresenter.getTradeData(RequestState.STATE_REFRESH)
            if (entrustType == 0) {
                tradePresenter.changeShowTotal(RequestState.STATE_REFRESH)
            }
        }
    }

    override fun cancelEntrustResult(isSuccess: Boolean, position: Int, msg: String) {
        makeToast(if (isSuccess) getString(R.string.success) else msg)
        if (isSuccess) {
            balancePresenter.getSingleBalance()
            tradePresenter.getTradeData(RequestState.STATE_REFRESH)
            if (entrustType == 0) {
                // The row is removed at the position given when the cancel started, then the list
                // is reloaded.
                currentAdapter.removeAt(position)
                tradePresenter.changeShowTotal(RequestState.STATE_REFRESH)
            }
        }
    }

    /**
     * Resolves currentCoin from the response when coinMap lacked it, refreshes labels without
     * resetting hints, prefills the form and shows the books.
     */
    override fun getTradeDataSuccess(response: TradeResponse) {
        bind?.run {
            response.data?.run {
                if (currentCoin == null) {
                    // A local loop-exit marker that hides the watcher guard field of the same name
                    // inside this block.
                    var flag = false
                    for (allMarket in allMaketList) {
                        for (marketData in allMarket.marketList) {
                            if (marketData.marketId == marketId) {
                                flag = true
                                currentCoin = marketData
                                break
                            }
                        }
                        if (flag) break
                    }
                }
                updateData(false)
                if (currentCoin == null || !isAdded) return
                bind?.etQuantity?.setText("")
                // Limit orders start at the last trade price cut to priceDecimals; market orders
                // start with an empty price.
                if (orderType == 1 || orderType == 2) {
                    currentCoin?.run {
                        bind?.etPrice?.setText(
                            this.lastTradePrice.setScale(this.priceDecimals, RoundingMode.DOWN).stripTrailingZeros()
                                .toPlainString()
                        )
                    }
                } else {
                    bind?.etPrice?.setText("")
                }
                marketOrdersMap.run {
                    showTradeData(buyList ?: emptyList(), sellList ?: emptyList())
                }
            }
        }
    }

    /**
     * Shows new books only when both sides have orders; otherwise the old books stay.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showTradeData(buyList: List<Order>, sellList: List<Order>) {
        val context = activity ?: return
        val binding = bind ?: return
        currentCoin ?: return
        context.runOnUiThread {
            if (buyList.isNotEmpty()) {
                if (sellList.isNotEmpty()) {
                    // The first buy entry and the last sell entry become the best prices used for
                    // side switches and market amounts.
                    buyOne = buyList[0].price
                    sellOne = sellList[sellList.size - 1].price
                    binding.run {
                        // total ends as sellList.size in both cases, so the sell book always
                        // scrolls toward its end.
                        var total = sList.size
                        bList.clear()
                        bList.addAll(buyList)
                        if (isShowDepth) {
                            // 按当前深度精度合并同价位买单
                            var i = 0
                            // With a depth step chosen, each level absorbs the later levels that
                            // have the same price cut to priceDecimal, e.g. at 1 decimal 10.04 and
                            // 10.01 both show as 10.0, so their qty merge into the first one and
                            // the second is removed.
                            while (i < bList.size - 1) {
                                var j = bList.size - 1
                                while (j >= i + 1) {
                                    if (downString(
                                            bList[i].price,
                                            buyAdapter.priceDecimal
                                        ) == downString(
                                            bList[j].price, buyAdapter.priceDecimal
                                        )
                                    ) {
                                        bList[i].qty = BigDecimal(bList[i].qty.toString())
                                            .add(BigDecimal(bList[j].qty.toString()))
                                        bList.removeAt(j)
                                    }
                                    j--
                                }
                                i++
                            }
                            buyAdapter.setList(bList)
                        } else {
                            currentCoin?.run {
                                // Without depth merging the book is passed whole with the largest
                                // qty in it; bList is non-empty here, so maxByOrNull finds an
                                // order.
                                buyAdapter.setNewData(
                                    priceDecimals, qtyDecimals,
                                    bList.maxByOrNull { it.qty }!!.qty,
                                    bList, isShowDepth
                                )
                            }
                        }
                        if (sList.size != sellList.size) {
                            total = sellList.size
                        }
                        sList.clear()
                        sList.addAll(sellList)
                        if (isShowDepth) {
                            // 按当前深度精度合并同价位卖单
                            var i = 0
                            while (i < sList.size - 1) {
                                var j = sList.size - 1
                                while (j >= i + 1) {

                                    if (downString(
                                            sList[i].price,
                                            sellAdapter.priceDecimal
                                        ) == downString(
                                            sList[j].price, sellAdapter.priceDecimal
                                        )
                                    ) {
                                        sList[i].qty = BigDecimal(sList[i].qty.toString())
                                            .add(BigDecimal(sList[j].qty.toString()))
                                        sList.removeAt(j)
                                    }
                                    j--
                                }
                                i++
                            }
                            sellAdapter.setList(sList)
                        } else {
                            currentCoin?.run {
                                sellAdapter.setNewData(
                                    priceDecimals, qtyDecimals,
                                    sList.maxByOrNull { it.qty }!!.qty,
                                    sList, isShowDepth
                                )
                            }
                        }
                        // Scrolls the sell book toward its end, toward the entries nearest the
                        // best price.
                        rvSell.smoothScrollToPosition(total)
                    }
                }
            }
        }
    }


    override fun getTradeDataFailure(msg: String) {
        makeToast(msg)
    }

    /**
     * The coin whose balance is requested: the quote coin for buys and the traded coin for sells,
     * or an empty string before a market is known.
     */
    override fun getCoinId(): String {
        return currentCoin?.run {
            if (orderType == 1 || orderType == 3) {
                marketCoinId.toString()
            } else {
                coinId.toString()
            }
        } ?: ""
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getBalanceSuccess(balance: BigDecimal) {
        // Only balance itself is updated; the labels are written again with the strings kept from
        // the last order list response.
        this.balance = balance
        activity?.runOnUiThread {
            bind?.run {
                currentCoin?.run {
                    tvUsdtBalance.text = "${getString(R.string.available)}${this.marketCoinName} : ${usdtBalance}"
                    tvCurrencyBalance.text = "${getString(R.string.available)}${this.coinName} : ${currencyBalance}"
                }
            }
        }
    }

    override fun getBalanceFailure(msg: String) {
        makeToast(msg)
    }

    /**
     * Reloads the books, and for a logged-in user the open orders and balance as well.
     */
    override fun onRefresh() {
        tradePresenter.getTradeData(RequestState.STATE_REFRESH)
        val context = requireActivity()
        if (context.isLogin()) {
            tradePresenter.changeShowTotal(RequestState.STATE_REFRESH)
            balancePresenter.getSingleBalance()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding makes later callbacks return early.
        bind = null
    }
}
