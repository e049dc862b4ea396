/*
 * Runs the contract order screen: a ticker header, a bid and ask book, a price and quantity form
 * with an estimated margin, and two tabs for open orders and positions. Presenters fetch depth,
 * funding rate, positions, balance and open orders, and report back through this fragment's view
 * callbacks. Socket traffic arrives as EventBus events in onEvent, which updates depth, leverage,
 * balance, the open-order count and the last price. These paths share fields: currentSymbol,
 * orderType (1 limit buy, 2 limit sell, 3 market buy, 4 market sell), the raw buyList and
 * sellList, leverage, balance and the funding countdown. initData reads the currentSymbol that
 * initView takes from the intent, and onVisible and onInvisible subscribe and unsubscribe the
 * symbol's streams.
 */
package com.prinoren.app.trading.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.util.TextInfo
import com.kongzue.dialog.v3.BottomMenu
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.assets.entity.BalanceResponse
import com.prinoren.app.assets.entity.ContractPositionResponse
import com.prinoren.app.assets.fragment.ContractListFragment
import com.prinoren.app.assets.presenter.AccountBalancePresenter
import com.prinoren.app.assets.presenter.ContractPositionPresenter
import com.prinoren.app.assets.view.IAccountBalanceView
import com.prinoren.app.assets.view.IContractPositionView
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.databinding.FragmentContractBinding
import com.prinoren.app.ext.*
import com.prinoren.app.https.ContractSocketManger
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.adapter.ContractDepthAdapter
import com.prinoren.app.trading.custom.ContractOrderFailurePopup
import com.prinoren.app.trading.custom.LeverPopup
import com.prinoren.app.trading.custom.MarginTypePopup
import com.prinoren.app.trading.custom.OpenContractPopup
import com.prinoren.app.trading.custom.TradeTipPopup
import com.prinoren.app.trading.entity.AccountSocketLever
import com.prinoren.app.trading.entity.AccountUpdate
import com.prinoren.app.trading.entity.Contract
import com.prinoren.app.trading.entity.ContractDepth
import com.prinoren.app.trading.entity.ContractDepthResponse
import com.prinoren.app.trading.entity.ContractEntrust
import com.prinoren.app.trading.entity.ContractEntrustResponse
import com.prinoren.app.trading.entity.ContractFeeRateResponse
import com.prinoren.app.trading.entity.ContractOrderResponse
import com.prinoren.app.trading.entity.Filter
import com.prinoren.app.trading.entity.LeverResponse
import com.prinoren.app.trading.presenter.ContractDepthPresenter
import com.prinoren.app.trading.presenter.ContractEntrustPresenter
import com.prinoren.app.trading.presenter.ContractOrderPresenter
import com.prinoren.app.trading.presenter.ContractPresenter
import com.prinoren.app.trading.presenter.MaxLeverPresenter
import com.prinoren.app.trading.view.IContractDepthView
import com.prinoren.app.trading.view.IContractEntrustView
import com.prinoren.app.trading.view.IContractOrderView
import com.prinoren.app.trading.view.IContractView
import com.prinoren.app.trading.view.IMaxLeverView
import com.prinoren.app.utils.ContractUtil
import com.prinoren.app.utils.CurrencyUtil
import com.prinoren.app.utils.UpDownColor
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import java.math.BigDecimal.ONE
import java.math.BigDecimal.ZERO
import java.math.RoundingMode
import java.util.Locale

/**
 * 合约下单界面
 */
class ContractFragment : BaseTradeFragment(), IContractView, IContractPositionView,
    IContractDepthView, IMaxLeverView, IAccountBalanceView, IContractEntrustView, IContractOrderView {

    /**
     * Null before initBinding and after onDestroy. Every access goes through ?., so callbacks that
     * arrive after destroy change nothing.
     */
    private var bind: FragmentContractBinding? = null
    /**
     * Set from the size of the open-order list. Socket order updates then move it: up on NEW, down
     * on FILLED, CANCELED, REJECTED or EXPIRED.
     */
    private var entrustCount = 0
    /**
     * Becomes true once OpenContractPopup is dismissed, so showOpenDialog does not show it again
     * while this fragment lives.
     */
    private var isShowOpenDialog = false
    /**
     * Seconds left until the next funding time, set in getContractFeeRateSuccess. downTime lowers
     * it by one per tick, and at zero the runnable requests the fee rate again.
     */
    private var laveTime = 0L

    /**
     * Each presenter is built on first use with this fragment as its view, and reports back
     * through the matching callback interface below.
     */
    private val contractPresenter by lazy { ContractPresenter(this) }
    private val positionPresenter by lazy { ContractPositionPresenter(this) }
    private val depthPresenter by lazy { ContractDepthPresenter(this) }
    private val maxPresenter by lazy { MaxLeverPresenter(this) }
    private val balancePresenter by lazy { AccountBalancePresenter(this) }
    private val entrustPresenter by lazy { ContractEntrustPresenter(this) }
    private val orderPresenter by lazy { ContractOrderPresenter(this) }

    internal var currentSymbol = ""
    /**
     * Last funding rate as a fraction. downTime multiplies it by HUNDRED to show it as a percent.
     */
    private var feeRate: BigDecimal = ZERO
    /**
     * Starts at 1 and is replaced by the current symbol's position leverage or by a socket
     * ACCOUNT_CONFIG_UPDATE. showMargin divides by it.
     */
    private var leverage = 1
    /**
     * Notional value (absolute size times mark price) of the current symbol's position.
     * getLeverSuccess uses it to pick the leverage bracket.
     */
    private var position: BigDecimal = ZERO
    /**
     * Replaced by each balance response. Socket ACCOUNT_UPDATE messages then add their
     * balanceChange to it.
     */
    private var balance: BigDecimal = ZERO
    /**
     * 1 limit buy, 2 limit sell, 3 market buy, 4 market sell. getSide, getType and showMargin all
     * decode it this way.
     */
    internal var orderType = 1

    /**
     * True shows depth levels as received. Picking a step in showDepthPopup sets it false so later
     * updates are grouped, and onMarketChange sets it true again.
     */
    private var isDefaultDepth = true
    /**
     * Grouping steps offered by showDepthPopup, rebuilt by initDepth from the symbol's price
     * precision.
     */
    private val depthList = mutableListOf<String>()
    /**
     * Raw bid levels from the last depth update, each [price, quantity]. buyList[0] is read as the
     * best bid by showMargin, getQuantity and the price presets.
     */
    private val buyList = mutableListOf<Array<BigDecimal>>()
    /**
     * Raw ask levels in received order. The last entry is read as the best ask, while the adapter
     * shows this list reversed.
     */
    private val sellList = mutableListOf<Array<BigDecimal>>()
    /**
     * Coin that quantities are measured in, from ContractUtil.getSide. Comparing it with the
     * contract's left coin decides whether amounts are converted by price.
     */
    internal var side = ""

    /**
     * Bid book adapter. Tapping a row writes its price, cut to the PRICE_FILTER step's decimals,
     * into etPrice, so the price watcher runs and the margin is recomputed.
     */
    internal val buyAdapter by lazy {
        ContractDepthAdapter().apply {
            type = 1
            setHasStableIds(true)
            setOnItemClickListener { _, _, position ->
                bind?.etPrice?.setText(data[position][0].downStringNoFormat(getTradeDecimal("PRICE_FILTER").decimal.stripTrailingZeros().scale()))
            }
        }
    }

    /**
     * Ask book adapter with type 2. A tap copies the row price into etPrice just as the bid
     * adapter does.
     */
    internal val sellAdapter by lazy {
        ContractDepthAdapter().apply {
            type = 2
            setHasStableIds(true)
            setOnItemClickListener { _, _, position ->
                bind?.etPrice?.setText(data[position][0].downStringNoFormat(getTradeDecimal("PRICE_FILTER").decimal.stripTrailingZeros().scale()))
            }
        }
    }

    /**
     * Positions from this fragment's own request. showMargin reads it only while
     * positionFragment.positionList is empty.
     */
    private val positionList = mutableListOf<ContractPositionResponse.ContractPosition>()

    /**
     * First tab. It gets the open-order list through setEntrust, and showMargin reads its
     * entrustList to work out the margin already tied up.
     */
    private val entrustFragment by lazy {
        ContractEntrustFragment()
    }

    /**
     * Second tab, told through arguments that it lists positions for the trade screen. showMargin
     * prefers its positionList.
     */
    private val positionFragment by lazy {
        ContractListFragment().apply {
            arguments = bundleOf(
                Pair("fragment_type", "type_position"),
                Pair("from", "from_trade")
            )
        }
    }
    /**
     * Registered in initView and unregistered in onDestroy. onEvent receives socket data and
     * screen events through it.
     */
    internal val eventBus = EventBus.getDefault()

    /**
     * Text style shared by the menu items and the cancel button of the order-type bottom menu in
     * showPriceType.
     */
    private val info = TextInfo().apply {
        setFontSize(14)
        setFontColor(getDefaultTitleColor())
        setGravity(Gravity.CENTER)
        setBold(true)
    }

    /**
     * Index 0 is market and index 1 is limit. showPriceType relies on this order when it decodes
     * the menu index.
     */
    private val typeList by lazy {
        requireActivity().stringListOf(R.string.market_order, R.string.limit_order)
    }

    /**
     * One countdown tick, posted on tvDownTime every 1000 ms by downTime. For example, with
     * laveTime 2 the ticks show 00:00:02 and then 00:00:01, and the next tick finds 0 and requests
     * the fee rate. The fee rate success restarts the countdown.
     */
    private val runnable = Runnable {
        if (laveTime > 0) {
            downTime()
        } else {
            contractPresenter.getContractFeeRate(RequestState.STATE_REFRESH)
        }
    }

    /**
     * Depth and funding rate load for everyone. Positions, balance and open orders load only when
     * logged in.
     */
    override fun onRefresh() {
        depthPresenter.getContractDepth(RequestState.STATE_REFRESH)
        contractPresenter.getContractFeeRate(RequestState.STATE_REFRESH)
        if (requireContext().isLogin()) {
            positionPresenter.getContractPositionList()
            balancePresenter.getBalance(RequestState.STATE_REFRESH)
            entrustPresenter.getContractEntrust()
        }
    }

    /**
     * item must be a Contract, or the cast throws ClassCastException. Choosing the current symbol
     * again does nothing. The old streams are unsubscribed while currentSymbol still names the old
     * symbol; initContract then switches it before the new streams are subscribed.
     */
    override fun onMarketChange(item: Any) {
        (item as Contract).run {
            if (symbol != currentSymbol) {
                requireActivity().saveSpString("contract_default", symbol)
                ContractSocketManger.operate("UNSUBSCRIBE", arrayOf(Pair(currentSymbol.lowercase(), "@depth20@500ms"), Pair(currentSymbol.lowercase(), "@aggTrade")), true)
                initContract(this)
                // With zero left, a tick that is already scheduled requests a fee rate instead of
                // counting down the old symbol's funding time.
                laveTime = 0L
                currentSymbol = symbol
                // A new symbol starts ungrouped, with its own price precision in both adapters,
                // because the old grouping step may not suit the new precision.
                isDefaultDepth = true
                bind?.tvDepth?.text = getString(R.string.depth)
                buyAdapter.symbol = currentSymbol
                buyAdapter.priceDecimal = ContractUtil.getPriceDecimal(currentSymbol)
                sellAdapter.symbol = currentSymbol
                sellAdapter.priceDecimal = ContractUtil.getPriceDecimal(currentSymbol)
                ContractSocketManger.operate("SUBSCRIBE", arrayOf(Pair(currentSymbol.lowercase(), "@depth20@500ms"), Pair(currentSymbol.lowercase(), "@aggTrade")))
                depthPresenter.getContractDepth(RequestState.STATE_REFRESH)
                contractPresenter.getContractFeeRate(RequestState.STATE_REFRESH)
                if (requireContext().isLogin()) {
                    balancePresenter.getBalance(RequestState.STATE_REFRESH)
                    positionPresenter.getContractPositionList()
                }
                // Repeated here because initContract sets it only when a binding exists.
                entrustFragment.currentSymbol = currentSymbol
            }
        }
    }

    override fun initBinding() {
        bind = FragmentContractBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? {
        return bind?.root
    }

    /**
     * Registering first lets socket events reach onEvent from the start. An intent symbol wins
     * over the saved "contract_default", which falls back to "BTCUSDT". A false "contract_is_buy"
     * turns the form from limit buy to limit sell.
     */
    override fun initView() {
        eventBus.register(this)
        activity?.intent?.run {
            val default = requireActivity().getSpString("contract_default", "BTCUSDT")
            currentSymbol = getStringExtra("contract_symbol") ?: default
            if (!getBooleanExtra("contract_is_buy", true)) {
                onSellClick()
            }
        }
        bind?.tvCost?.text =
            SimplifySpanBuild().append(SpecialTextUnit(getString(R.string.contract_cost)).showUnderline()).build()
        showOpenDialog()
        initRecyclerView()
        initViewPager()
    }

    /**
     * If the symbol is missing from the contract map, the header stays unfilled but depth and
     * funding still load. The aggTrade stream is subscribed only when not already active, and the
     * all-ticker stream is subscribed with an empty symbol.
     */
    override fun initData() {
        //获取合约币种详情
        val contract = ContractUtil.getContractMap()[currentSymbol]
        if (contract != null) {
            initContract(contract)
        }
        //获取合约深度信息
        depthPresenter.getContractDepth()
        //获取合约费率
        contractPresenter.getContractFeeRate()
        ContractSocketManger.operate("SUBSCRIBE", arrayOf(Pair(currentSymbol.lowercase(), "@depth20@500ms")))
        val pair = Pair(currentSymbol.lowercase(), "@aggTrade")
        if (!ContractSocketManger.isSubscribe(pair)) {
            ContractSocketManger.operate("SUBSCRIBE", arrayOf(pair))
        }
        ContractSocketManger.operate("SUBSCRIBE", arrayOf(Pair("", "!ticker@arr")))
        if (requireContext().isLogin()) {
            loginAction()
        } else {
            defaultView()
        }
    }

    private fun loginAction() {
        positionPresenter.getContractPositionList()
        balancePresenter.getBalance(RequestState.STATE_REFRESH)
        entrustPresenter.getContractEntrust()
    }

    /**
     * Shows zero open orders, zero positions and a zero balance in the symbol's right coin, used
     * when logged out or after a logout event.
     */
    private fun defaultView() {
        bind?.run {
            tvEntrust.text = "${getString(R.string.current_entrust)}(0)"
            tvEntrust.requestLayout()
            tvPosition.text = "${getString(R.string.contract_position)}(0)"
            tvPosition.requestLayout()
            tvBalance.text = "0 ${ContractUtil.getRightSide(currentSymbol)}"
        }
    }

    /**
     * type is a filter name such as "PRICE_FILTER", "LOT_SIZE" or "MARKET_LOT_SIZE". Callers strip
     * trailing zeros from its decimal step to get the allowed decimals: a step of 0.0100 becomes
     * 0.01, with scale 2.
     */
    private fun getTradeDecimal(type: String): Filter {
        return ContractUtil.getTradeDecimal(currentSymbol, type)
    }

    /**
     * With no item animator, each setNewData redraws the rows without change animations. Both
     * adapters start with the current symbol and its price precision.
     */
    private fun initRecyclerView() {
        bind?.run {
            rvBuy.apply {
                itemAnimator = null
                layoutManager = LinearLayoutManager(requireContext())
                buyAdapter.run {
                    priceDecimal = ContractUtil.getPriceDecimal(currentSymbol)
                    symbol = currentSymbol
                }
                adapter = buyAdapter
            }

            rvSell.apply {
                itemAnimator = null
                layoutManager = LinearLayoutManager(requireContext())
                sellAdapter.run {
                    priceDecimal = ContractUtil.getPriceDecimal(currentSymbol)
                    symbol = currentSymbol
                }
                adapter = sellAdapter
            }
        }
    }

    /**
     * Swiping is off, so only the tabs switch pages. Page 0 is entrustFragment and page 1 is
     * positionFragment.
     */
    private fun initViewPager() {
        bind?.run {
            tabLayout.tabDefaultIndex = 0
            tabLayout.tabIndicator.indicatorDrawable = requireActivity().generateIndicator()
            viewPager.isUserInputEnabled = false
            viewPager.adapter = BaseViewPagerAdapter(
                requireActivity(), listOf(entrustFragment, positionFragment)
            )
            ViewPager2Delegate.install(viewPager, tabLayout)
        }
    }

    /**
     * The whole body runs inside bind?.run, so without a binding not even currentSymbol changes.
     * Whichever coin label matches side, the quantity unit, gets the title color and the other
     * turns grey. The depth steps are rebuilt for the new precision.
     */
    private fun initContract(contract: Contract) {
        bind?.run {
            currentSymbol = contract.symbol
            side = ContractUtil.getSide(currentSymbol)
            initDepth()
            ivIcon.loadPicture(contract.image)
            calculateMarketMaxWidth()
            tvMarket.text = currentSymbol
            tvPrice.text = "${getString(R.string.price)}\n${contract.rightCoinName}"
            tvQuantity.text = "${getString(R.string.quantity)}\n${side}"
            tvRightCoin.text = contract.rightCoinName
            tvLeftCoin.text = contract.leftCoinName
            if (side == contract.rightCoinName) {
                tvRightCoin.setTextColor(getDefaultTitleColor())
                tvLeftCoin.setTextColor(requireActivity().getColor(R.color.df_808080))
            } else {
                tvLeftCoin.setTextColor(getDefaultTitleColor())
                tvRightCoin.setTextColor(requireActivity().getColor(R.color.df_808080))
            }
            showContract(contract)
            entrustFragment.currentSymbol = currentSymbol
            positionFragment.currentSymbol = currentSymbol
        }
    }

    /**
     * Screen width minus a 70 px margin and the widths of the views on the same row. Before layout
     * those widths read 0, which gives a larger cap on an early call.
     */
    private fun calculateMarketMaxWidth() {
        bind?.run {
            //屏幕宽度减去边距及同一行其他控件的宽度
            val max = screenWidth - 70.pxi - tvLine.width - tvRate.width - ivSelect.width - ivIcon.width
            tvMarket.maxWidth = max
        }
    }

    /**
     * Precision 2 gives ["0.01", "0.1"]. Precision 5 gives the three finest steps ["0.00001",
     * "0.0001", "0.001"], because above 3 only three entries are kept. Precision 0 or less leaves
     * the list empty.
     */
    private fun initDepth() {
        depthList.clear()
        var priceDecimal = ContractUtil.getPriceDecimal(currentSymbol)
        if (priceDecimal <= 3) {
            while (priceDecimal > 0) {
                if (priceDecimal == 1) {
                    // addZeroNum(1) would format "%.0f%d" as "01", so the one-decimal step is
                    // written out directly.
                    depthList.add("0.1")
                } else {
                    depthList.add(addZeroNum(priceDecimal))
                }
                priceDecimal--
            }
        } else {
            while (priceDecimal > 0) {
                if (depthList.size < 3) {
                    depthList.add(addZeroNum(priceDecimal))
                }
                priceDecimal--
            }
        }
    }

    /**
     * Puts count-1 zero decimals of 0 in front of num: count 4 gives "%.3f%d", that is "0.000"
     * plus "1", or "0.0001". Locale.US keeps the dot that BigDecimal(text) parses in
     * showDepthPopup.
     */
    private fun addZeroNum(count: Int, num: Int = 1): String {
        return String.format(Locale.US, "%." + Math.max(0, count - 1) + "f%d", 0f, num);
    }

    /**
     * Shows the percent change with a "+" only when positive, colored up, down or white at zero.
     * The background tint is df_B3B3B3 at zero, and rising and falling pick between df_33FF2323
     * and df_3317B51B, swapped by UpDownColor.isUpRed().
     */
    private fun showContract(contract: Contract) {
        activity?.run {
            bind?.run {
                tvRate.text = "${if (contract.priceChangePercent > ZERO) "+" else ""} ${contract.priceChangePercent.downStripZeroStringNoFormat(2)}%"
                tvRate.setTextColor(
                    when {
                        contract.priceChangePercent > ZERO -> getUpColor()
                        contract.priceChangePercent < ZERO -> getDownColor()
                        else -> Color.WHITE
                    }
                )
                val colorRes = when {
                    contract.priceChangePercent.isZero() -> R.color.df_B3B3B3
                    contract.priceChangePercent > ZERO && UpDownColor.isUpRed() -> R.color.df_33FF2323
                    contract.priceChangePercent > ZERO && !UpDownColor.isUpRed() -> R.color.df_3317B51B
                    contract.priceChangePercent < ZERO && UpDownColor.isUpRed() -> R.color.df_3317B51B
                    else -> R.color.df_33FF2323
                }
                tvRate.background = generateBackground(10.px, getColor(colorRes))
                tvUpPrice.text = "$ ${contract.lastPrice.downStripZeroString(ContractUtil.getPriceDecimal(currentSymbol))}"
                tvUpPrice.setTextColor(valueColor(contract.priceChangePercent > ZERO))
                // Second line of the header: the last price converted through CurrencyUtil with
                // its unit appended.
                tvDownPrice.text = "≈ ${CurrencyUtil.convertByUnit(contract.lastPrice, CurrencyUtil.usd2cny(contract.lastPrice)).appendUnit()}"
            }
        }
    }

    override fun initListener() {
        bind?.run {
            tvCost.setDebounceListener {
                showTipPopup(R.string.contract_cost, R.string.contract_cost_content, R.string.i_know)
            }
            ivSelect.setOnClickListener {
                onOperate.openDrawer("type_contract", currentSymbol)
            }

            ivExclamation.setDebounceListener {
                showTipPopup(
                    R.string.execute_depth_title,
                    R.string.execute_depth_content,
                    R.string.i_know
                )
            }
            // Asks for login if needed, then posts "to_transfer" for another screen to handle.
            tvBalance.setDebounceListener {
                requireActivity().loginActionOrLogin {
                    eventBus.post(Event("to_transfer"))
                }
            }

            // Only loads the leverage brackets. The popup itself opens from getLeverSuccess once a
            // bracket matches.
            tvLever.setOnClickListener {
                requireActivity().loginActionOrLogin {
                    maxPresenter.getLever()
                }
            }

            tvMarginType.setDebounceListener {
                showMarginTypePopup()
            }

            tvDepth.setDebounceListener {
                //显示深度弹窗
                showDepthPopup()
            }

            ivListType.setDebounceListener {
                //显示列表类型弹窗
                showListTypePopup()
            }

            tvDownTime.setDebounceListener {
                showTipPopup(R.string.fee_rate, R.string.fee_rate_content, R.string.i_know)
            }

            tvRightCoin.setOnClickListener(RightCoinSideClickListener(Ref.LongRef(), this@ContractFragment, this))

            tvLeftCoin.setOnClickListener(LeftCoinSideClickListener(Ref.LongRef(), this@ContractFragment, this))

            entrust.setOnClickListener(OpenRecordLoginClickListener(Ref.LongRef(), this@ContractFragment))

            tvBuy.setDebounceListener {
                onBuyClick()
            }

            tvSell.setDebounceListener {
                onSellClick()
            }

            tvType.setDebounceListener {
                showPriceType()
            }

            ivType.setDebounceListener {
                showPriceType()
            }

            // Adds one PRICE_FILTER step, with an empty field counted as 0: "100.5" with step 0.10
            // becomes 100.6. setText runs the price watcher, and the cursor moves to the end.
            ivPriceIncrease.setOnClickListener {
                val treat =
                    etPrice.text.toString().ifEmpty { "0" }.toBigDecimal()
                val decimal = getTradeDecimal("PRICE_FILTER").decimal.stripTrailingZeros()
                val result = treat.add(decimal)
                etPrice.setText(result.toPlainString())
                etPrice.setSelection(result.toPlainString().length)
            }

            // Does nothing on an empty or non-positive price, otherwise it subtracts one price
            // step.
            ivPriceDecrease.setOnClickListener {
                val input = etPrice.text.toString()
                if (input.isNotEmpty() && input.toBigDecimal() > ZERO) {
                    val treat =
                        etPrice.text.toString().toBigDecimal()
                    val decimal = getTradeDecimal("PRICE_FILTER").decimal.stripTrailingZeros()
                    val result = treat.subtract(decimal)
                    etPrice.setText(result.toPlainString())
                    etPrice.setSelection(result.toPlainString().length)
                }
            }

            // Limit orders (types 1 and 2) step by LOT_SIZE and market orders by MARKET_LOT_SIZE.
            // A parse failure is swallowed, so the field stays as it is.
            ivQuantityIncrease.setOnClickListener {
                try {
                    val input = etQuantity.text.toString().ifEmpty { "0" }
                    val type = when (orderType) {
                        1, 2 -> "LOT_SIZE"
                        else -> "MARKET_LOT_SIZE"
                    }
                    val decimal = getTradeDecimal(type).decimal.stripTrailingZeros()
                    val result = input.toBigDecimal().add(decimal)
                    etQuantity.setText(result.toPlainString())
                    etQuantity.setSelection(result.toPlainString().length)
                } catch (e: Exception) {

                }
            }

            // Same step choice as the increase button. It acts only on a positive quantity.
            ivQuantityDecrease.setOnClickListener {
                val input = etQuantity.text.toString()
                if (input.isNotEmpty() && input.toBigDecimal() > ZERO) {
                    val type = when (orderType) {
                        1, 2 -> "LOT_SIZE"
                        else -> "MARKET_LOT_SIZE"
                    }
                    val decimal = getTradeDecimal(type).decimal.stripTrailingZeros()
                    val result = etQuantity.text.toString().toBigDecimal().subtract(decimal)
                    etQuantity.setText(result.toPlainString())
                    etQuantity.setSelection(result.toPlainString().length)
                }
            }

            // Extra decimals are cut down to the price step's scale. With step 0.01, typing
            // "12.345" becomes "12.34". That setText runs this watcher again, now within scale, so
            // showMargin runs once. A zero step skips trimming, and text that will not parse
            // clears the field.
            etPrice.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    try {
                        val string = s.toString().ifEmpty { "0" }
                        val input = string.toBigDecimal()
                        val decimal = getTradeDecimal("PRICE_FILTER").decimal.stripTrailingZeros()
                        if (decimal.isZero()) {
                            showMargin()
                        } else if (input.scale() > decimal.scale()) {
                            val result = input.downStringNoFormat(decimal.scale())
                            etPrice.setText(result)
                            etPrice.setSelection(result.length)
                        } else {
                            showMargin()
                        }
                    } catch (e: Exception) {
                        etPrice.setText("")
                    }
                }
            })

            // Same trimming as the price watcher, using the lot step for the current order type.
            // Clearing the field on a parse failure runs the watcher again with "" read as 0.
            etQuantity.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    try {
                        val string = s.toString().ifEmpty { "0" }
                        val input = string.toBigDecimal()
                        val type = when (orderType) {
                            1, 2 -> "LOT_SIZE"
                            else -> "MARKET_LOT_SIZE"
                        }
                        val decimal = getTradeDecimal(type).decimal.stripTrailingZeros()
                        if (decimal.isZero()) {
                            showMargin()
                        } else if (input.scale() > decimal.scale()) {
                            val result = input.downStringNoFormat(decimal.scale())
                            etQuantity.setText(result)
                            etQuantity.setSelection(result.length)
                        } else {
                            showMargin()
                        }
                    } catch (e: Exception) {
                        etQuantity.setText("")
                    }
                }
            })

            // orderPresenter.contractOrder() is called only once the user is logged in.
            tvOperate.setDebounceListener {
                requireActivity().loginActionOrLogin {
                    orderPresenter.contractOrder()
                }
            }

            tvTotal.setDebounceListener {
                showTipPopup(R.string.contract_total, R.string.contract_total_content, R.string.i_know)
            }

            tvLine.setDebounceListener {
                showTipPopup(R.string.contract_line, R.string.contract_line_content, R.string.i_know)
            }
        }
    }

    /**
     * Menu index 0 is market and index 1 is limit. A switch keeps the side (1 and 3, 2 and 4
     * swap), and picking the type already in use changes nothing except a fresh showMargin.
     */
    internal fun showPriceType() {
        bind?.run {
            BottomMenu.build(activity as AppCompatActivity)
                .setTheme(if (isDay()) DialogSettings.THEME.LIGHT else DialogSettings.THEME.DARK)
                .setCustomDialogStyleId(com.kongzue.dialog.R.style.BaseDialog)
                .setMenuTextInfo(info)
                .setMenuTextList(typeList)
                .setCancelButtonText(getString(R.string.cancel))
                .setCancelButtonTextInfo(info)
                .setStyle(DialogSettings.STYLE.STYLE_MIUI)
                .setOnMenuItemClickListener { text, index ->
                    if (index == 0 && (orderType == 1 || orderType == 2)) {
                        tvMarketPrice.visibility = View.VISIBLE
                        priceValue.visibility = View.GONE
                        orderType = if (orderType == 1) 3 else 4
                        tvType.text = text
                        tvMarketPrice.text =
                            getString(if (orderType == 3) R.string.buy_market_price else R.string.sell_market_price)
                    } else if (index == 1 && (orderType == 3 || orderType == 4)) {
                        tvMarketPrice.visibility = View.GONE
                        priceValue.visibility = View.VISIBLE
                        orderType = if (orderType == 3) 1 else 2
                        tvType.text = text
                        val decimal = getTradeDecimal("PRICE_FILTER").decimal.stripTrailingZeros().scale()
                        // Switching to limit presets the price to buyList[0] for a buy and to the
                        // last sell entry for a sell. With no depth on that side, the price typed
                        // stays.
                        val priceText = (if (orderType == 1) buyList.firstOrNull() else sellList.lastOrNull())?.get(0)?.downStringNoFormat(decimal) ?: etPrice.text.toString()
                        etPrice.setText(priceText)
                        etPrice.setSelection(priceText.length)
                    }
                    // Runs for every selection, so the margin follows the new order type.
                    showMargin()
                }.apply { show() }
        }
    }

    /**
     * Acts only from a sell mode, keeping limit or market: 2 becomes 1 and 4 becomes 3. Only a
     * preset price runs the price watcher and so showMargin; the other steps only restyle the
     * buttons.
     */
    fun onBuyClick() {
        bind?.run {
            if (orderType == 2 || orderType == 4) {
                orderType = if (orderType == 2) 1 else 3
                if (orderType == 1 && buyList.isNotEmpty()) {
                    val decimal = getTradeDecimal("PRICE_FILTER").decimal.stripTrailingZeros().scale()
                    val priceText = buyList[0][0].downStringNoFormat(decimal)
                    etPrice.setText(priceText)
                    etPrice.setSelection(priceText.length)
                } else {
                    tvMarketPrice.text = getString(R.string.buy_market_price)
                }
                changeOperate()
                changeTransferType()
            }
        }
    }

    /**
     * Mirror of onBuyClick: 1 becomes 2 and 3 becomes 4. A limit sell is preset from the last
     * entry of sellList, when there is one.
     */
    fun onSellClick() {
        bind?.run {
            if (orderType == 1 || orderType == 3) {
                orderType = if (orderType == 1) 2 else 4
                if (orderType == 2 && sellList.isNotEmpty()) {
                    val decimal = getTradeDecimal("PRICE_FILTER").decimal.stripTrailingZeros().scale()
                    val priceText = sellList[sellList.lastIndex][0].downStringNoFormat(decimal)
                    etPrice.setText(priceText)
                    etPrice.setSelection(priceText.length)
                } else {
                    tvMarketPrice.text = getString(R.string.sell_market_price)
                }
                changeOperate()
                changeTransferType()
            }
        }
    }

    /**
     * The buy tab is filled for types 1 and 3 and the sell tab for 2 and 4. The other tab gets a
     * transparent background and a text color that depends on isDay().
     */
    private fun changeTransferType() {
        context?.run {
            bind?.run {
                if (orderType == 1 || orderType == 3) {
                    tvBuy.setTextColor(Color.WHITE)
                    tvBuy.background = generateBackground(10.px, getColor(R.color.kline_buy_bg))
                    tvSell.setTextColor(getColor(if (isDay()) R.color.df_1A1A1A else R.color.df_B3B3B3))
                    tvSell.background = generateBackground(10.px, 0)
                } else {
                    tvSell.setTextColor(Color.WHITE)
                    tvSell.background = generateBackground(10.px, getColor(R.color.kline_sell_bg))
                    tvBuy.setTextColor(getColor(if (isDay()) R.color.df_1A1A1A else R.color.df_B3B3B3))
                    tvBuy.background = generateBackground(10.px, 0)
                }
            }
        }
    }

    /**
     * The submit button's text and color follow the side: buy for types 1 and 3, sell otherwise.
     */
    private fun changeOperate() {
        bind?.tvOperate?.let {
            it.text =
                getString(if (orderType == 1 || orderType == 3) R.string.contract_order_buy else R.string.contract_order_sell)
            it.background = generateBackground(10.px, requireContext().run { getColor(if (orderType == 1 || orderType == 3) R.color.kline_buy_bg else R.color.kline_sell_bg) })
        }
    }

    /**
     * Estimates the margin for the typed order and writes it to tvMargin. With an unknown symbol
     * the text is left as it is. Limit buy example, quantity in the right coin: price 20000,
     * amount 100, leverage 10, best bid 19990, best ask 20010, no positions or orders.
     * resultAmount is 0.005 and orderSize 100. bid is 99.95 + 100 = 199.95, and ask is 100.05 ×
     * 0.1 = 10.005. bidResult is 199.95 − 99.95 = 100, stopLoss is 0, and the result is 100.
     */
    fun showMargin() {
        bind?.run {
            val contract = ContractUtil.getContractMap()[currentSymbol]
            if (contract != null) {
                val last = contract.lastPrice
                val price = etPrice.text.toString().ifEmpty { "0" }.toBigDecimal()
                val amount = etQuantity.text.toString().ifEmpty { "0" }.toBigDecimal()
                val isBuy = orderType == 1 || orderType == 3
                val isLimit = orderType == 1 || orderType == 2
                //买一价,无深度时取最新价
                val first = if (buyList.isEmpty()) last else buyList[0][0]
                //卖一价,无深度时取最新价
                val last1 = if (sellList.isEmpty()) last else sellList[sellList.lastIndex][0]
                //限价取委托价格,市价取最新价
                var result = if (isLimit) price else last
                //数量以左侧币种计量时无需按价格换算
                if (ContractUtil.getSide(currentSymbol) == contract.leftCoinName) {
                    result = ONE
                }
                // A zero price (empty field, or no last price) gives zero instead of a division
                // error.
                val resultAmount = if (result.isZero()) {
                    ZERO
                } else {
                    //下单数量=合约面值/价格
                    amount.divide(result, 8, RoundingMode.DOWN)
                }
                //1/杠杆倍数
                val feeLeverage = ONE.divide(leverage.toBigDecimal(), 4, RoundingMode.UP)
                //当前委托价值/杠杆倍数
                val initialMargin = calculateOrder(entrustFragment.entrustList).divide(leverage.toBigDecimal(), 8, RoundingMode.DOWN)
                //买单不扣除委托占用
                val minimumMargin = if (isBuy) ZERO else initialMargin
                //开仓价格
                val openPrice = if (isLimit) {
                    //限价买单取委托价格,限价卖单取委托价格与买一价的较大值
                    if (isBuy) price else max(first, price)
                } else {
                    //市价买单取卖一价*1.0005,市价卖单取买一价
                    if (isBuy) last1.multiply("1.0005".toBigDecimal()) else first
                }
                // orderSize counts only for buys and exitPrice only for sells, so each side adds
                // its own order value to the bid or ask leg below.
                val orderSize = if (isBuy) openPrice * resultAmount else ZERO
                val exitPrice = if (isBuy) ZERO else openPrice * resultAmount
                // Positions come from the tab when it has any, otherwise from this fragment's last
                // response. Without a position for the symbol, notional and positionAmt are zero.
                val entryPrice = if (positionFragment.positionList.isEmpty()) positionList else positionFragment.positionList
                val notional = entryPrice.firstOrNull { it.symbol == currentSymbol }?.notional ?: ZERO
                // Each leg is the position notional plus the order at the best price. The ask leg
                // is scaled by 1/leverage. bidResult is how much the larger leg grows over the
                // same legs without the order value, and never less than zero.
                val bid = (notional + first * resultAmount + orderSize).abs()
                val ask = (notional - last1 * resultAmount - exitPrice).abs() * feeLeverage
                val bidResult = max(max(bid, ask) - max((notional + first * resultAmount).abs(), (notional - last1 * resultAmount).abs() * feeLeverage), ZERO)
                val positionAmt = entryPrice.firstOrNull { it.symbol == currentSymbol }?.positionAmt ?: ZERO
                // The part of the order that does not close an opposite position. A sell of 0.005
                // against a long of 0.002 leaves 0.003, and a buy against a short is reduced the
                // same way.
                val orderAmount = if (positionAmt >= ZERO) {
                    if (isBuy) resultAmount
                    else max(ZERO, resultAmount - positionAmt)
                } else {
                    if (isBuy) max(ZERO, resultAmount + positionAmt) else resultAmount
                }
                // min(ZERO, market) is 0 for a buy and −1 for a sell, so newEntryPrice and
                // stopLoss are non-zero only for sells.
                val market = if (isBuy) ONE else ONE.negate()
                val newEntryPrice = orderAmount * min(ZERO, market).abs()
                // Limit sell at 20000 with last price 20100 and 0.005 left over gives priceDiff
                // 100 and stopLoss 0.5. A market order compares the last price with openPrice
                // instead.
                val priceDiff = if (isLimit) last - price else last - openPrice
                val stopLoss = newEntryPrice * priceDiff
                var result2 = bidResult + stopLoss
                // Orders already placed are taken off only when the estimate covers them and a
                // quantity was entered. minimumMargin is always zero for buys.
                if (result2 >= minimumMargin && resultAmount > ZERO) {
                    result2 -= minimumMargin
                }
                if (result2 <= ZERO) {
                    result2 = ZERO
                }
                tvMargin.text = "${result2.downStripZeroString(2)} ${contract.rightCoinName}"
            }
        }
    }

    /**
     * Signed value of open orders on the current symbol: BUY counts as positive and any other side
     * as negative. For example, a buy of 0.01 at 20000 and a sell of 0.005 at 21000 give 200 − 105
     * = 95. An empty list gives 0.
     */
    private fun calculateOrder(list: List<ContractEntrust>): BigDecimal {
        return if (list.isEmpty()) {
            BigDecimal.ZERO
        } else {
            var entrust = BigDecimal.ZERO
            for (item in list) {
                if (item.symbol == currentSymbol) {
                    val side = if (item.side == "BUY") BigDecimal.ONE else BigDecimal("-1")
                    entrust += side * item.price * item.origQty
                }
            }
            entrust
        }
    }

    /**
     * Arguments are string resource ids for the title, the body and the confirm button of a
     * TradeTipPopup.
     */
    fun showTipPopup(title: Int, content: Int, confirm: Int) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                TradeTipPopup(requireContext()).apply {
                    titleId = title
                    contentId = content
                    confirmId = confirm
                }
            )
            .show()
    }

    /**
     * Index 0 shows both books, 1 only bids and 2 only asks. The icon changes to match.
     */
    fun showListTypePopup() {
        XPopup.Builder(context)
            .isDarkTheme(!isDay())
            .hasShadowBg(true)
            .asBottomList(
                "", arrayOf(getString(R.string.select_default), getString(R.string.buy_order), getString(R.string.sell_order))
            ) { index, _ ->
                bind?.run {
                    if (index == 0) {
                        rvSell.visibility = View.VISIBLE
                        rvBuy.visibility = View.VISIBLE
                        ivListType.setImageResource(R.drawable.icon_list_normal)
                    } else if (index == 1) {
                        rvBuy.visibility = View.VISIBLE
                        rvSell.visibility = View.GONE
                        ivListType.setImageResource(R.drawable.icon_list_buy)
                    } else if (index == 2) {
                        rvSell.visibility = View.VISIBLE
                        rvBuy.visibility = View.GONE
                        ivListType.setImageResource(R.drawable.sicon_list_sell)
                    }
                }
            }
            .show()
    }

    /**
     * The chosen step sets both adapters' precision from its scale: "0.01" gives 2. Both books are
     * then regrouped from the raw lists, and later depth updates keep grouping because
     * isDefaultDepth turns false.
     */
    fun showDepthPopup() {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .isDarkTheme(!isDay())
            .hasShadowBg(true)
            .asBottomList(
                getString(R.string.depth),
                depthList.toTypedArray()
            ) { _, text ->
                bind?.tvDepth?.text = text
                val scale = BigDecimal(text).scale()
                sellAdapter.priceDecimal = scale
                buyAdapter.priceDecimal = scale
                sellAdapter.setList(mergeDepth(sellAdapter.priceDecimal, sellList))
                buyAdapter.setList(mergeDepth(buyAdapter.priceDecimal, buyList))
                isDefaultDepth = false
            }
            .show()
    }

    fun showMarginTypePopup() {
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asCustom(
                MarginTypePopup(requireContext())
            ).show()
    }

    /**
     * Shown only to a logged-in user whose saved "contract_open_status" is not 1, and at most
     * until the popup is first dismissed.
     */
    private fun showOpenDialog() {
        activity?.run {
            if (isLogin() && getSpInt("contract_open_status", 0) != 1) {
                if (!isShowOpenDialog) {
                    XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCustom(
                            OpenContractPopup(this).apply {
                                onDismissListener = {
                                    isShowOpenDialog = true
                                }
                            }
                        ).show()
                }
            }
        }
    }

    /**
     * Splits laveTime into hours, minutes and seconds, with a leading zero below 10. For example,
     * 3725 shows "01:02:05". The rate is shown ×100 and cut to 4 decimals. The tick is rescheduled
     * after one is subtracted, and the runnable checks what remains.
     */
    private fun downTime() {
        bind?.run {
            val hour = laveTime / 3600
            val minute = (laveTime % 3600) / 60
            val second = (laveTime % 3600) % 60
            val h = if (hour > 9) hour else "0$hour"
            val m = if (minute > 9) minute else "0$minute"
            val s = if (second > 9) second else "0$second"
            val builder = SimplifySpanBuild()
                .append(
                    SpecialTextUnit("${getString(R.string.fee_rate)}/${getString(R.string.down_time)}").showUnderline()
                ).append("\n")
            val feeRateStr = "${(feeRate * HUNDRED).downStringNoFormat(4)}%/"

            tvDownTime.text = builder.append(
                SpecialTextUnit(feeRateStr)
                    .setTextColor(getDefaultTitleColor())
                    .setTextStyle(Typeface.BOLD)
            ).append(
                SpecialTextUnit("$h:$m:$s")
                    .setTextColor(getDefaultTitleColor())
                    .setTextStyle(Typeface.BOLD)
            ).build()
            laveTime -= 1
            tvDownTime.postDelayed(runnable, 1000)
        }
    }

    /**
     * initLever becomes the popup's maximum and the current leverage its start. After a change,
     * the position tab reloads only if it is attached.
     */
    private fun showLeverPopup(initLever: Int) {
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .autoFocusEditText(false)
            .enableDrag(false)
            .asCustom(
                LeverPopup(requireContext()).apply {
                    lever = leverage
                    maxLever = initLever
                    market = currentSymbol
                    onChangeSuccess = {
                        if (positionFragment.isAdded) {
                            positionFragment.refreshPosition()
                        }
                    }
                }
            )
            .show()
    }

    /**
     * Every branch runs inside bind?.run, so events after onDestroy are ignored. JSON parsing in
     * the socket branches can throw JSONException.
     */
    @Subscribe
    @Throws(JSONException::class)
    fun onEvent(event: Event) {
        bind?.run {
            when (event.type) {
                //行情更新
                "spot_update_market" -> {
                    // A ticker update can change the last price, so the margin is recomputed
                    // before the header is redrawn from the contract map.
                    showMargin()
                    val contract = ContractUtil.getContractMap()[currentSymbol]
                    if (contract != null) {
                        tvUpPrice.text = "$ ${contract.lastPrice.downStripZeroString(ContractUtil.getPriceDecimal(currentSymbol))}"
                        tvUpPrice.setTextColor(requireActivity().valueColor(contract.priceChangePercent > ZERO))
                        tvDownPrice.text = "≈ ${CurrencyUtil.convertByUnit(contract.lastPrice, CurrencyUtil.usd2cny(contract.lastPrice)).appendUnit()}"
                    }
                }

                "position_count" -> {
                    // The event data must be an Int, or the cast throws.
                    tvPosition.text = "${getString(R.string.contract_position)}(${event.data as Int})"
                    tvPosition.requestLayout()
                }

                //从k线详情返回后重新订阅
                "kline_to_contract_subscribe" -> {
                    // Subscribes again to the ticker and depth streams, and to aggTrade only when
                    // it is not already active, which matches onVisible.
                    ContractSocketManger.operate(
                        "SUBSCRIBE",
                        arrayOf(Pair("", "!ticker@arr"))
                    )
                    if (currentSymbol.isNotEmpty()) {
                        ContractSocketManger.operate("SUBSCRIBE", arrayOf(Pair(currentSymbol.lowercase(), "@depth20@500ms")))
                        val pair = Pair(currentSymbol.lowercase(), "@aggTrade")
                        if (!ContractSocketManger.isSubscribe(pair)) {
                            ContractSocketManger.operate("SUBSCRIBE", arrayOf(pair))
                        }
                    }
                }

                "contract_socket_data" -> {
                    // Branches are tested in order on the raw message text, and the first match
                    // wins. Depth and trade branches also require the current symbol in the text.
                    val data = event.data as String
                    when {
                        //深度数据
                        data.contains("depthUpdate") && data.contains(currentSymbol) -> {
                            // A message from a named stream wraps its payload under "data".
                            // Otherwise the message itself is the payload.
                            if (data.contains("${currentSymbol.lowercase()}@depth20@500ms")) {
                                val jsonObject = JSONObject(data)
                                val depthData = jsonObject.getString("data")
                                updateDepthData(depthData)
                            } else {
                                updateDepthData(data)
                            }
                        }
                        //杠杆变动
                        data.contains("ACCOUNT_CONFIG_UPDATE") -> {
                            val jsonObject = JSONObject(data)
                            // The update sits under "ac". Only a change for the current symbol
                            // updates leverage, the label and the margin.
                            val update = jsonObject.getString("ac").toObject(AccountSocketLever::class.java)
                            if (currentSymbol == update.symbol) {
                                leverage = update.lever
                                bind?.tvLever?.text = "${leverage}X"
                                showMargin()
                            }
                        }

                        //余额变动
                        data.contains("ACCOUNT_UPDATE") -> {
                            val jsonObject = JSONObject(data)
                            // The update sits under "a". The change for the symbol's right coin is
                            // added to balance, then positions reload.
                            val update = jsonObject.getString("a").toObject(AccountUpdate::class.java)
                            val coinName = ContractUtil.getRightSide(currentSymbol)
                            val balanceList = update.balanceList.firstOrNull { it.name == coinName }
                            balance = balance.add(balanceList!!.balanceChange)
                            bind?.tvBalance?.text = "${balance.downStripZeroString(4)} $coinName"
                            positionPresenter.getContractPositionList()
                        }

                        //订单变动
                        data.contains("ORDER_TRADE_UPDATE") -> {
                            val jsonObject = JSONObject(data)
                            val update = jsonObject.getString("o").toObject(ContractEntrust::class.java)
                            // Any status not listed leaves the count unchanged.
                            when (update.status) {
                                "NEW" -> {
                                    entrustCount++
                                    bind?.tvEntrust?.text = "${getString(R.string.current_entrust)}($entrustCount)"
                                    bind?.tvEntrust?.requestLayout()
                                }

                                "FILLED", "CANCELED", "REJECTED", "EXPIRED" -> {
                                    entrustCount--
                                    bind?.tvEntrust?.text = "${getString(R.string.current_entrust)}($entrustCount)"
                                    bind?.tvEntrust?.requestLayout()
                                }
                            }
                        }
                        //成交数据
                        data.contains("aggTrade") && data.contains(currentSymbol) -> {
                            // The trade price "p" is written into the shared Contract object in
                            // the map, so every later reader of ContractUtil.getContractMap() sees
                            // the new last price.
                            val jsonObject =
                                if (data.contains("${currentSymbol.lowercase()}@aggTrade")) {
                                    JSONObject(data).getJSONObject("data")
                                } else {
                                    JSONObject(data)
                                }
                            val contract = ContractUtil.getContractMap()[currentSymbol]
                            if (contract != null) {
                                contract.lastPrice = jsonObject.getString("p").toBigDecimal()
                                showMargin()
                                bind?.run {
                                    tvUpPrice.text = "$ ${contract.lastPrice.downStripZeroString(ContractUtil.getPriceDecimal(currentSymbol))}"
                                    tvUpPrice.setTextColor(requireActivity().valueColor(contract.priceChangePercent > ZERO))
                                    tvDownPrice.text = "≈ ${
                                        CurrencyUtil.convertByUnit(
                                            contract.lastPrice,
                                            CurrencyUtil.usd2cny(contract.lastPrice)
                                        ).appendUnit()
                                    }"
                                }
                            }
                        }
                    }
                }

                //到合约下单交易
                "to_contract_trade" -> {
                    // first is a symbol and second is true for buy. The market switches only for a
                    // known, different symbol, and the side then changes through onBuyClick or
                    // onSellClick.
                    val data = event.data as Pair<String, Boolean>
                    if (data.first != currentSymbol) {
                        val contract = ContractUtil.getContractMap()[data.first]
                        if (contract != null) {
                            onMarketChange(contract)
                        }
                    }
                    if (data.second) {
                        onBuyClick()
                    } else {
                        onSellClick()
                    }
                }

                "logout" -> {
                    defaultView()
                }

                "login" -> {
                    loginAction()
                }
            }
        }
    }

    /**
     * Parsing and the book update both run on the UI thread. With no activity attached, the
     * message is dropped.
     */
    private fun updateDepthData(data: String) {
        activity?.run {
            runOnUiThread {
                val depth = data.toObject(ContractDepth::class.java)
                updateDepth(depth.buyList, depth.sellList)
            }
        }
    }

    /**
     * Stores the raw levels, then fills the adapters: buys as received, sells reversed. Each side
     * is merged to the chosen scale when grouping is active. An empty side gets a max of zero and
     * no rows.
     */
    private fun updateDepth(buyList: List<Array<BigDecimal>>, sellList: List<Array<BigDecimal>>) {
        // Raw copies come first, because best prices, presets and regrouping all read these lists.
        this.buyList.run {
            clear()
            addAll(buyList)
        }
        this.sellList.run {
            clear()
            addAll(sellList)
        }
        val newBuyList = mutableListOf<Array<BigDecimal>>()
        val newSellList = mutableListOf<Array<BigDecimal>>()
        if (isDefaultDepth) {
            newBuyList.addAll(buyList)
            newSellList.addAll(sellList.reversed())
        } else {
            newBuyList.addAll(mergeDepth(buyAdapter.priceDecimal, buyList))
            newSellList.addAll(mergeDepth(sellAdapter.priceDecimal, sellList.reversed()))
        }
        // Each side gets the quantity precision, its largest shown quantity (zero when empty) and
        // its rows.
        buyAdapter.setNewData(
            ContractUtil.getQuantityDecimal(currentSymbol),
            newBuyList.maxOfOrNull { it[1] } ?: ZERO,
            newBuyList
        )
        sellAdapter.setNewData(
            ContractUtil.getQuantityDecimal(currentSymbol),
            newSellList.maxOfOrNull { it[1] } ?: ZERO,
            newSellList
        )
        // Scrolls the ask book toward its end, where the reversed list ends with the first entry
        // received.
        bind?.rvSell?.smoothScrollToPosition(sellList.size)
    }

    /**
     * Rounds each price up to priceDecimal and adds quantities that land on the same price. With
     * scale 1, 100.12 (qty 2) and 100.15 (qty 3) become 100.2 with 5. All keys share one scale, so
     * BigDecimal equality matches equal prices. mutableMapOf keeps insertion order, so rows follow
     * each bucket's first appearance.
     */
    private fun mergeDepth(priceDecimal: Int, dataList: List<Array<BigDecimal>>): List<Array<BigDecimal>> {
        val map = mutableMapOf<BigDecimal, BigDecimal>()
        for (array in dataList) {
            val price = array[0].setScale(priceDecimal, RoundingMode.UP)
            if (map[price] == null) {
                map[price] = array[1]
            } else {
                map[price] = array[1].plus(map[price]!!)
            }
        }
        val entries = map.entries
        val list = mutableListOf<Array<BigDecimal>>()
        for (entry in entries) {
            list.add(arrayOf(entry.key, entry.value))
        }
        return list
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
        eventBus.unregister(this)
    }

    /**
     * Resubscribes the streams on return, with aggTrade only when not already active, and passes
     * visibility on to the position tab when it is showing.
     */
    override fun onVisible() {
        super.onVisible()
        if (isVisible) {
            ContractSocketManger.operate("SUBSCRIBE", arrayOf(Pair("", "!ticker@arr")))
            if (currentSymbol.isNotEmpty()) {
                ContractSocketManger.operate("SUBSCRIBE", arrayOf(Pair(currentSymbol.lowercase(), "@depth20@500ms")))
                val pair = Pair(currentSymbol.lowercase(), "@aggTrade")
                if (!ContractSocketManger.isSubscribe(pair)) {
                    ContractSocketManger.operate("SUBSCRIBE", arrayOf(pair))
                }
            }
            if (positionFragment.isVisible) {
                positionFragment.onVisible()
            }
        }
    }

    /**
     * Drops the ticker and depth streams, then posts "contract_to_kline_subscribe", the
     * counterpart of the "kline_to_contract_subscribe" event handled in onEvent.
     */
    override fun onInvisible() {
        super.onInvisible()
        ContractSocketManger.operate("UNSUBSCRIBE", arrayOf(Pair("", "!ticker@arr")))
        ContractSocketManger.operate("UNSUBSCRIBE", arrayOf(Pair(currentSymbol.lowercase(), "@depth20@500ms")))
        val pair = Pair(currentSymbol.lowercase(), "@aggTrade")
        if (!ContractSocketManger.isSubscribe(pair)) {
            ContractSocketManger.operate("UNSUBSCRIBE", arrayOf(pair))
        }
        if (!positionFragment.isVisible) {
            positionFragment.onInvisible()
        }
        eventBus.post(Event("contract_to_kline_subscribe"))
    }

    override fun getSymbol() = currentSymbol

    /**
     * @property BUY 买涨
     * @property SELL 买跌
     */
    override fun getSide() = if (orderType == 1 || orderType == 3) "BUY" else "SELL"

    /**
     * Types 1 and 2 are LIMIT and types 3 and 4 are MARKET.
     */
    override fun getType() = if (orderType == 1 || orderType == 2) {
        "LIMIT"
    } else {
        "MARKET"
    }

    /**
     * The quantity sent with the order. Left-coin quantities pass through unchanged. Otherwise the
     * entered amount is divided by a price and cut to the lot step's scale: 100 at 20000 with step
     * 0.001 gives 0.005. A market buy divides by buyList[0], a market sell by the last sell entry,
     * and a limit order by the entered price. Returns "0" when a market order's depth side is
     * empty, the price is empty or zero, or the symbol is unknown.
     */
    override fun getQuantity(): String {
        return (bind?.run {
            // A market buy needs at least one bid level and a market sell at least one ask level,
            // or the result is 0.
            if ((orderType != 3 || buyList.isNotEmpty()) && (orderType != 4 || sellList.isNotEmpty())) {
                val inputPrice = when (orderType) {
                    3 -> {
                        buyList[0][0]
                    }
                    4 -> {
                        sellList[sellList.lastIndex][0]
                    }
                    else -> {
                        etPrice.text.toString().ifEmpty { "0" }.toBigDecimal()
                    }
                }
                var result = etQuantity.text.toString().ifEmpty { "0" }.toBigDecimal()
                val contract = ContractUtil.getContractMap()[currentSymbol]
                if (contract != null) {
                    //数量单位币种
                    val leftSide = ContractUtil.getSide(currentSymbol)
                    //不以左侧币种计量时按价格换算为数量
                    if (leftSide != contract.leftCoinName) {
                        val type = if (orderType == 1 || orderType == 2) {
                            "LOT_SIZE"
                        } else {
                            "MARKET_LOT_SIZE"
                        }
                        val decimal = getTradeDecimal(type).decimal.stripTrailingZeros().scale()
                        result = if (inputPrice.isZero()) ZERO else result.divide(inputPrice, decimal, RoundingMode.DOWN)
                    }
                    result
                } else BigDecimal.ZERO
            } else BigDecimal.ZERO
        } ?: BigDecimal.ZERO).toPlainString()
    }

    /**
     * Returns the raw field text, which may be empty. "0" comes back only when there is no
     * binding.
     */
    override fun getPrice(): String {
        return bind?.etPrice?.text?.toString() ?: "0"
    }

    /**
     * On success the open orders reload, and clearing the quantity runs its watcher and so
     * showMargin. Code "-2027" opens ContractOrderFailurePopup, and any other failure shows the
     * server message.
     */
    override fun orderSuccess(response: ContractOrderResponse) {
        if (response.success) {
            getString(R.string.order_success).makeToast()
            entrustPresenter.getContractEntrust()
            bind?.etQuantity?.setText("")
        } else if (response.code == "-2027") {
            XPopup.Builder(context)
                .asCustom(ContractOrderFailurePopup(requireContext()))
                .show()
        } else {
            response.msg.makeToast()
        }
    }

    override fun orderFailure(msg: String) {
        msg.makeToast()
    }

    override fun getLimit() = "20"

    /**
     * The book is filled first so that showDefaultPrice can read the new best prices.
     */
    override fun getContractDepthSuccess(response: ContractDepthResponse) {
        response.data?.let {
            updateDepth(it.buyList, it.sellList)
            showDefaultPrice()
        }
    }

    private fun showDefaultPrice() {
        // A limit buy presets from buyList[0], and every other mode from the last sell entry. With
        // no level on that side, the price field is left as it is.
        val price = (if (orderType == 1) buyList.firstOrNull() else sellList.lastOrNull())?.get(0) ?: return
        // Setting the text runs the price watcher, which trims the price and recomputes the
        // margin.
        val decimal = getTradeDecimal("PRICE_FILTER").decimal.stripTrailingZeros().scale()
        bind?.etPrice?.setText(price.downStringNoFormat(decimal))
    }

    override fun getContractDepthFailure(msg: String) {
        msg.makeToast()
    }

    /**
     * Leverage and position value come from the current symbol's entry: −0.5 at mark 20000 gives
     * 10000. The tab count includes every symbol with a non-zero amount. Without an entry for this
     * symbol, leverage, position and the count keep their old values.
     */
    override fun getContractPositionSuccess(response: ContractPositionResponse) {
        response.data?.let {
            positionList.run {
                clear()
                addAll(it)
            }
            val existPosition = it.firstOrNull { item -> item.symbol == currentSymbol }
            if (existPosition != null) {
                leverage = existPosition.leverage
                position = existPosition.positionAmt.abs().multiply(existPosition.markPrice)
                bind?.run {
                    tvLever.text = "${leverage}X"
                    val positionCount = it.filter {item ->
                        !item.positionAmt.isZero()
                    }.size
                    tvPosition.text = "${getString(R.string.contract_position)}(${positionCount})"
                    tvPosition.requestLayout()
                }
            }
        }
    }

    override fun getContractPositionFailure(msg: String) {
        msg.makeToast()
    }

    /**
     * Integer seconds until funding: 90500 ms gives 90. Any pending tick is removed before
     * downTime starts, so only one countdown chain runs.
     */
    override fun getContractFeeRateSuccess(response: ContractFeeRateResponse) {
        response.data?.let {
            val timeMillis = System.currentTimeMillis()
            laveTime = (it.nextFundingTime - timeMillis) / 1000
            feeRate = it.lastFundingRate
            bind?.tvDownTime?.removeCallbacks(runnable)
            downTime()
        }
    }

    override fun getContractFeeRateFailure(msg: String) {
        msg.makeToast()
    }

    /**
     * With brackets [0, 50000) and [50000, 250000), a position value of 30000 opens the popup with
     * the first bracket's initialLeverage.
     */
    override fun getLeverSuccess(response: LeverResponse) {
        response.data?.let {
            // Only the first entry's brackets are read. The popup opens with the bracket whose
            // [notionalFloor, notionalCap) range holds the position value; no match opens nothing.
            val bracket = it[0].brackets
            bracket.forEach { item ->
                if (position >= item.notionalFloor && position < item.notionalCap) {
                    showLeverPopup(item.initialLeverage)
                    return
                }
            }
        }
    }

    override fun getLeverFailure(msg: String) {
        msg.makeToast()
    }

    override fun getAccountType() = "2"

    /**
     * The current symbol must be in the contract map, or the !! throws.
     */
    override fun getCoinName() = ContractUtil.getContractMap()[currentSymbol]!!.rightCoinName

    /**
     * Replaces the balance outright. Socket ACCOUNT_UPDATE messages then add to this value.
     */
    override fun getBalanceSuccess(response: BalanceResponse) {
        response.data?.let {
            balance = it.balance
            val coinName = ContractUtil.getRightSide(currentSymbol)
            bind?.tvBalance?.text = "${it.balance.downStripZeroString(4)} $coinName"
        }
    }

    override fun getBalanceFailure(msg: String) {
        msg.makeToast()
    }

    /**
     * Resets the count to the server list size and hands the list to entrustFragment, whose
     * entrustList showMargin reads.
     */
    override fun getContractEntrustSuccess(response: ContractEntrustResponse) {
        response.data?.let {
            entrustCount = it.size
            bind?.tvEntrust?.text = "${getString(R.string.current_entrust)}(${it.size})"
            bind?.tvEntrust?.requestLayout()
            entrustFragment.setEntrust(it)
        }
    }

    override fun getContractEntrustFailure(msg: String) {
        msg.makeToast()
    }
}
