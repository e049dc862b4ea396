/*
 * A bottom sheet for closing a contract position. It shows the position's details and lets the
 * user pick a market or limit price and a quantity, either as 25/50/75/100 percent of the position
 * or typed in, while showing an estimated PnL. Confirm calls
 * ContractOrderPresenter.contractOrder(), and the presenter reads the order back through this
 * view's IContractOrderView getters. The caller must set contractPosition and
 * onClosePositionSuccess before the popup is created, because onCreate and the lazy fields read
 * them. The priceType, percent and currentPrice fields hold the state that the listeners, the
 * getters and the EventBus handler share.
 */
package com.prinoren.app.trading.custom

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.prinoren.app.R
import com.prinoren.app.assets.entity.ContractPositionResponse
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.downString
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.downStripZeroStringNoFormat
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.isZero
import com.prinoren.app.ext.stripZeroStringNoFormat
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.trading.entity.ContractOrderResponse
import com.prinoren.app.trading.presenter.ContractOrderPresenter
import com.prinoren.app.trading.view.IContractOrderView
import com.prinoren.app.utils.ContractUtil
import com.prinoren.app.utils.events.Event
import java.math.BigDecimal
import java.math.RoundingMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("SetTextI18n")
class ClosePositionPopup(context: Context) : BottomPopupView(context), IContractOrderView {
    /**
     * percent holds these values. PERCENT_0 means the quantity comes from the typed field rather
     * than from a share of the position.
     */
    companion object {
        private const val PERCENT_25 = 25
        private const val PERCENT_50 = 50
        private const val PERCENT_75 = 75
        private const val PERCENT_100 = 100
        private const val PERCENT_0 = 0
    }

    /**
     * Accessing this before it is set throws UninitializedPropertyAccessException, and onCreate
     * accesses it first.
     */
    lateinit var contractPosition: ContractPositionResponse.ContractPosition
    /**
     * Runs only from orderSuccess, and only when the response reports success, just before the
     * popup dismisses itself.
     */
    lateinit var onClosePositionSuccess: (() -> Unit)
    /**
     * The view lookups are lazy, so each findViewById runs at first use, which is in onCreate or
     * later.
     */
    private val etPrice: EditText by lazy { findViewById(R.id.et_price) }
    private val etQuantity: EditText by lazy { findViewById(R.id.et_quantity) }
    private val tvMarkPrice: TextView by lazy { findViewById(R.id.tv_mark_price) }
    private val tvPriceType: TextView by lazy { findViewById(R.id.tv_price_type) }
    private val tvPriceCoin: TextView by lazy { findViewById(R.id.tv_price_coin) }
    private val tvPnl: TextView by lazy { findViewById(R.id.tv_pnl) }
    private val tvContract: TextView by lazy { findViewById(R.id.tv_contract) }
    /**
     * This is the Market/Limit dropdown. tvPriceType opens it, and it closes when either option is
     * picked or when dispatchTouchEvent sees a tap outside it.
     */
    private val priceTypePopup: LinearLayout by lazy { findViewById(R.id.price_type_popup) }
    private val tvMarket: TextView by lazy { findViewById(R.id.tv_market) }
    private val tvLimit: TextView by lazy { findViewById(R.id.tv_limit) }
    private val root: ConstraintLayout by lazy { findViewById(R.id.root) }
    private val tvPercent25: TextView by lazy { findViewById(R.id.tv_percent25) }
    private val tvPercent50: TextView by lazy { findViewById(R.id.tv_percent50) }
    private val tvPercent75: TextView by lazy { findViewById(R.id.tv_percent75) }
    private val tvPercent100: TextView by lazy { findViewById(R.id.tv_percent100) }
    /**
     * The presenter takes this view as its data source, so the order's fields come from getSymbol,
     * getSide, getType, getQuantity, getPrice and getReduceOnly.
     */
    private val orderPresenter by lazy { ContractOrderPresenter(this) }

    // While the popup is shown at market price, a new price refreshes the mark price and the estimated PnL
    private var currentPrice: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            // The isCreate check keeps the setter away from views and contractPosition before
            // onCreate. Under a limit price, only the stored value changes.
            if (isCreate && priceType == "MARKET") {
                tvMarkPrice.text = downStripZeroString(field, ContractUtil.getPriceDecimal(contractPosition.symbol))
                showPnl(field)
            }
        }
    /**
     * Set in onCreate and never reset here. It gates both the currentPrice setter and the market
     * event handler.
     */
    var isCreate = false
    /**
     * Holds either "MARKET" or "LIMIT". It is sent as the order type and picks MARKET_LOT_SIZE or
     * LOT_SIZE for the quantity precision.
     */
    private var priceType = "MARKET"
    /**
     * Starts at 100, so a fresh popup closes the whole position unless the user changes it.
     */
    private var percent = PERCENT_100
    /**
     * Lazy because contractPosition is assigned only after construction.
     */
    private val rightCoin by lazy { ContractUtil.getRightSide(contractPosition.symbol) }
    /**
     * getPositionBySide and getQuantity compare this with the start of the symbol to decide
     * whether amounts are taken as they are or scaled by the entry price.
     */
    private val directionSide by lazy { ContractUtil.getSide(contractPosition.symbol) }
    private val eventBus: EventBus = EventBus.getDefault()

    override fun getImplLayoutId(): Int {
        return R.layout.popup_close_position
    }

    override fun onCreate() {
        // Must come before the currentPrice assignment below, so that the setter already fills in
        // the mark price and PnL.
        isCreate = true
        // Paired with the unregister call in onDismiss.
        eventBus.register(this)
        val context = context
        // A positive positionAmt is shown as buy and anything else as sell. The text colour at the
        // tvContract line follows the same rule.
        val side = context.getString(
                if (contractPosition.positionAmt > BigDecimal.ZERO) R.string.contract_buy else R.string.contract_sell
        )
        val contract = ContractUtil.getContractMap()[contractPosition.symbol]
        // The !! throws a NullPointerException if the symbol is missing from the contract map.
        currentPrice = contract!!.lastPrice
        findViewById<TextView>(R.id.tv_open_price_text).text = "${context.getString(R.string.contract_start_price)}(${rightCoin})"
        findViewById<TextView>(R.id.tv_mark_price_text).text = "${context.getString(R.string.mark_price)}(${rightCoin})"
        findViewById<TextView>(R.id.tv_open_price).text = downStripZeroString(contractPosition.entryPrice, ContractUtil.getPriceDecimal(contractPosition.symbol))
        findViewById<TextView>(R.id.tv_quantity_coin).text = directionSide
        // Shows the absolute value, so short positions appear without a minus sign.
        findViewById<TextView>(R.id.tv_position).text = downStripZeroString(getPositionBySide().abs(), ContractUtil.getQuantityDecimal(contractPosition.symbol)) + " ${directionSide}"
        tvMarkPrice.text = downStripZeroString(currentPrice, ContractUtil.getPriceDecimal(contractPosition.symbol))
        tvPriceCoin.text = rightCoin
        tvContract.text = "${contractPosition.symbol} ${context.getString(R.string.sustainable)} / $side ${contractPosition.leverage}X"
        tvContract.setTextColor(context.getColor(if (contractPosition.positionAmt > BigDecimal.ZERO) R.color.kline_buy_bg else R.color.kline_sell_bg))
        findViewById<TextView>(R.id.tv_title).setOnClickListener {
            dismiss()
        }
        tvPriceType.setOnClickListener {
            if (priceTypePopup.visibility != View.VISIBLE) priceTypePopup.visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_pnl_text).setOnClickListener {
            XPopup.Builder(context).isDestroyOnDismiss(true)
                    .isRequestFocus(false)
                    .asCustom(TradeTipPopup(context).apply {
                        titleId = R.string.estimate_pnl
                        contentId = R.string.estimate_pnl_tip
                        confirmId = R.string.confirm
                    }).show()
        }
        // The checks run in order. A limit order needs a price, typed mode needs a quantity, and
        // the final quantity must not come out as zero, for example a small share of a small
        // position cut off by the lot precision.
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if (priceType == "LIMIT" && etPrice.text.toString().isEmpty()) {
                showMessage(context.getString(R.string.price_error))
                return@setOnClickListener
            }
            if (percent == 0 && etQuantity.text.toString().isEmpty()) {
                showMessage(context.getString(R.string.quantity_error))
                return@setOnClickListener
            }
            if (BigDecimal(getQuantity()).isZero()) {
                showMessage(context.getString(R.string.position_quantity_small))
                return@setOnClickListener
            }
            orderPresenter.contractOrder()
        }
        // Clearing etPrice fires its watcher, which shows PnL at price 0. The showPnl call below
        // then replaces that with the last known price.
        tvMarket.setOnClickListener {
            if (priceType != "MARKET") {
                priceType = "MARKET"
                showTextColor()
                etPrice.isEnabled = false
                tvPriceCoin.visibility = View.INVISIBLE
                etPrice.setText("")
                etPrice.hint = context.getString(R.string.contract_market_price)
                tvPriceType.text = context.getString(R.string.contract_market_price)
                // Until the next price event, PnL is shown at the last known price.
                showPnl(currentPrice)
            }
            // The dropdown is hidden even when the option tapped is already the selected one.
            priceTypePopup.visibility = View.GONE
        }
        // Switching to limit leaves the PnL unchanged until a price is typed, which makes the
        // price watcher recompute it.
        tvLimit.setOnClickListener {
            if (priceType != "LIMIT") {
                priceType = "LIMIT"
                showTextColor()
                etPrice.isEnabled = true
                tvPriceCoin.visibility = View.VISIBLE
                etPrice.hint = context.getString(R.string.contract_limit_price)
                tvPriceType.text = context.getString(R.string.contract_limit_price)
            }
            priceTypePopup.visibility = View.GONE
        }
        // Draws the initial 100% state: the "100%(≈…)" hint and all four bars filled.
        showPercentText()
        showPercent(
                R.drawable.icon_percent25 to tvPercent25,
                R.drawable.icon_percent50 to tvPercent50,
                R.drawable.icon_percent75 to tvPercent75,
                R.drawable.icon_percent100 to tvPercent100
        )
        val lastPrice = ContractUtil.getContractMap()[contractPosition.symbol]!!.lastPrice
        showPnl(lastPrice)
        // Typing a quantity switches the popup to typed mode and keeps the text within the lot
        // precision and the position size.
        etQuantity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (text.isNotEmpty()) {
                    clearPercent(tvPercent25, tvPercent50, tvPercent75, tvPercent100)
                    // The precision is the scale of the step once trailing zeros are stripped. A
                    // step of 0.001 gives 3, a step of 1 gives 0, and a step of 10 gives -1.
                    val precision = ContractUtil.getTradeDecimal(contractPosition.symbol, if (priceType == "MARKET") "MARKET_LOT_SIZE" else "LOT_SIZE").decimal.stripTrailingZeros().scale()
                    try {
                        // Extra decimals are cut back to the precision. The setText call runs this
                        // watcher again, and that second pass passes the checks.
                        if (BigDecimal(text).scale() > precision) {
                            val value = downString(BigDecimal(text), precision)
                            etQuantity.setText(value)
                            etQuantity.setSelection(value.length)
                        } else if (BigDecimal(text) > getPositionBySide().abs()) {
                            val value = downStripZeroStringNoFormat(getPositionBySide().abs(), precision)
                            etQuantity.setText(value)
                            etQuantity.setSelection(value.length)
                        }
                    } catch (e: Exception) {
                        etQuantity.setText("")
                    }
                }
                // This runs even for empty text. A percent button's setText("") therefore drops
                // percent to 0 first, and the button's handler then overwrites it.
                percent = 0
                // Under a limit price with an empty price field, PnL is shown at price 0.
                showPnl(if (priceType == "MARKET") currentPrice else BigDecimal(etPrice.text.toString().ifEmpty { "0" }))
            }
        })
        etPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Cuts the price to the PRICE_FILTER step precision. The text set here runs this
            // watcher again, and that pass updates the PnL.
            override fun afterTextChanged(s: Editable?) {
                try {
                    val price = BigDecimal(s.toString().ifEmpty { "0" })
                    val pricePrecision = ContractUtil.getTradeDecimal(contractPosition.symbol, "PRICE_FILTER").decimal.stripTrailingZeros().scale()
                    if (price.scale() > pricePrecision) {
                        val value = downString(price, pricePrecision)
                        etPrice.setText(value)
                        etPrice.setSelection(value.length)
                    } else {
                        showPnl(price)
                    }
                } catch (e: Exception) {
                    etPrice.setText("")
                }
            }
        })
        // The percent bars are cumulative, so 50% fills both the 25 and the 50 bars. Tapping the
        // current percent clears its bars and returns to typed mode. Moving down clears the bars
        // above, and moving up from typed mode clears the quantity text.
        tvPercent25.setOnClickListener {
            when (percent) {
                PERCENT_0 -> {
                    showPercent(R.drawable.icon_percent25 to tvPercent25)
                    etQuantity.setText("")
                }
                PERCENT_25 -> {
                    clearPercent(tvPercent25)
                    etQuantity.hint = ""
                }
                PERCENT_50 -> clearPercent(tvPercent50)
                PERCENT_75 -> clearPercent(tvPercent50, tvPercent75)
                PERCENT_100 -> clearPercent(tvPercent50, tvPercent75, tvPercent100)
            }
            percent = if (percent == PERCENT_25) {
                PERCENT_0
            } else {
                PERCENT_25
            }
            showPercentText()
        }
        // Follows the same toggle rules as the 25% bar. From 25 it only adds the 50 bar, and from
        // a higher percent it clears the bars above 50.
        tvPercent50.setOnClickListener {
            when (percent) {
                PERCENT_0 -> {
                    showPercent(
                            R.drawable.icon_percent25 to tvPercent25,
                            R.drawable.icon_percent50 to tvPercent50
                    )
                    etQuantity.setText("")
                }
                PERCENT_25 -> showPercent(R.drawable.icon_percent50 to tvPercent50)
                PERCENT_50 -> {
                    clearPercent(tvPercent25, tvPercent50)
                    etQuantity.hint = ""
                }
                PERCENT_75 -> clearPercent(tvPercent75)
                PERCENT_100 -> clearPercent(tvPercent75, tvPercent100)
            }
            percent = if (percent == PERCENT_50) {
                PERCENT_0
            } else {
                PERCENT_50
            }
            showPercentText()
        }
        // From 0, 25 or 50 it fills bars up to 75. From 75 it clears all three, and from 100 it
        // clears only the 100 bar.
        tvPercent75.setOnClickListener {
            when (percent) {
                PERCENT_0 -> {
                    showPercent(
                            R.drawable.icon_percent25 to tvPercent25,
                            R.drawable.icon_percent50 to tvPercent50,
                            R.drawable.icon_percent75 to tvPercent75
                    )
                    etQuantity.setText("")
                }
                PERCENT_25 -> showPercent(
                        R.drawable.icon_percent50 to tvPercent50,
                        R.drawable.icon_percent75 to tvPercent75
                )
                PERCENT_50 -> {
                    showPercent(R.drawable.icon_percent75 to tvPercent75)
                }
                PERCENT_75 -> {
                    clearPercent(tvPercent25, tvPercent50, tvPercent75)
                    etQuantity.hint = ""
                }
                PERCENT_100 -> {
                    clearPercent(tvPercent100)
                }
            }
            percent = if (percent == PERCENT_75) {
                PERCENT_0
            } else {
                PERCENT_75
            }
            showPercentText()
        }
        // From any lower percent it fills the missing bars up to 100, and a second tap clears all
        // four.
        tvPercent100.setOnClickListener {
            when (percent) {
                PERCENT_0 -> {
                    showPercent(
                            R.drawable.icon_percent25 to tvPercent25,
                            R.drawable.icon_percent50 to tvPercent50,
                            R.drawable.icon_percent75 to tvPercent75,
                            R.drawable.icon_percent100 to tvPercent100
                    )
                    etQuantity.setText("")
                }
                PERCENT_25 -> showPercent(
                        R.drawable.icon_percent50 to tvPercent50,
                        R.drawable.icon_percent75 to tvPercent75,
                        R.drawable.icon_percent100 to tvPercent100
                )
                PERCENT_50 -> showPercent(
                        R.drawable.icon_percent75 to tvPercent75,
                        R.drawable.icon_percent100 to tvPercent100
                )
                PERCENT_75 -> showPercent(R.drawable.icon_percent100 to tvPercent100)
                PERCENT_100 -> {
                    etQuantity.hint = ""
                    clearPercent(tvPercent25, tvPercent50, tvPercent75, tvPercent100)
                }
            }
            percent = if (percent == PERCENT_100) {
                PERCENT_0
            } else {
                PERCENT_100
            }
            showPercentText()
        }
    }

    private fun showTextColor() {
        val context = context
        // The selected option turns orange, and the other gets the default title colour.
        tvMarket.setTextColor(if (priceType == "MARKET") context.getColor(R.color.df_FF6A1B) else getDefaultTitleColor())
        tvLimit.setTextColor(if (priceType == "LIMIT") context.getColor(R.color.df_FF6A1B) else getDefaultTitleColor())
    }

    /**
     * Uses the whole positionAmt, whose sign covers shorts. For amount -2, entry 100 and price 90,
     * the PnL is -2 × -10 = +20, shown with "+" in the up colour. A zero or negative result gets
     * no sign and the down colour.
     */
    internal fun showPnl(price: BigDecimal) {
        val pnl = contractPosition.positionAmt * (price - contractPosition.entryPrice)
        tvPnl.text = "${if (pnl > BigDecimal.ZERO) "+" else ""}${downStripZeroString(pnl, ContractUtil.getPriceDecimal(contractPosition.symbol))} $rightCoin"
        tvPnl.setTextColor(if (pnl > BigDecimal.ZERO) context.getUpColor() else context.getDownColor())
    }

    /**
     * Each pair is a drawable resource and the TextView it is placed above. setCompoundDrawables
     * uses the drawable's existing bounds, which is why setBounds runs first.
     */
    private fun showPercent(vararg pair: Pair<Int, TextView>) {
        pair.forEach {
            val drawable = ContextCompat.getDrawable(context, it.first)
            drawable?.setBounds(0, 0, getPxi(80), getPxi(8))
            it.second.setCompoundDrawables(null, drawable, null, null)
        }
    }

    /**
     * Shows the empty bar icon on each given view, with the same bounds as showPercent.
     */
    private fun clearPercent(vararg view: TextView) {
        view.forEach {
            val drawable = ContextCompat.getDrawable(context, R.drawable.icon_percent_empty)
            drawable?.setBounds(0, 0, getPxi(80), getPxi(8))
            it.setCompoundDrawables(null, drawable, null, null)
        }
    }

    /**
     * The hint marks the chosen share. Only 100% adds the approximate amount, and typed mode shows
     * no hint.
     */
    private fun showPercentText() {
        etQuantity.hint = when (percent) {
            PERCENT_100 -> "100%(\u2248${downStripZeroString(getPositionBySide().abs(), ContractUtil.getQuantityDecimal(contractPosition.symbol))})"
            PERCENT_0 -> ""
            else -> "${percent}%"
        }
    }

    /**
     * When the symbol starts with directionSide this is positionAmt. Otherwise it is positionAmt ×
     * entryPrice, so amount 2 at entry 100 gives 200.
     */
    private fun getPositionBySide() =
            if (contractPosition.symbol.startsWith(directionSide)) contractPosition.positionAmt
            else contractPosition.positionAmt * contractPosition.entryPrice

    /**
     * Closes the dropdown on a tap outside both the dropdown and tvPriceType. The event is still
     * passed to super in every case.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                if (priceTypePopup.visibility == View.VISIBLE) {
                    val x = ev.x.toInt()
                    var y = ev.y.toInt()
                    // The cast throws ClassCastException if the context is not an Activity. With
                    // the keyboard hidden, y is shifted into root coordinates: a height of 1000
                    // and a root of 700 turn y = 750 into 450.
                    if (!KeyboardUtils.isSoftInputVisible(context as Activity)) {
                        y -= (height - root.height)
                    }
                    val left = tvPriceType.left
                    val top = tvPriceType.top
                    val right = tvPriceType.right
                    val bottom = tvPriceType.bottom
                    val left2 = priceTypePopup.left
                    val right2 = priceTypePopup.right
                    val top2 = priceTypePopup.top
                    val bottom2 = priceTypePopup.bottom
                    if (x >= left2 && x < right2 && y >= top2 && y < bottom2) return super.dispatchTouchEvent(ev)
                    if (x >= left && x < right && y >= top && y < bottom) return super.dispatchTouchEvent(ev)
                    else priceTypePopup.visibility = View.GONE
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun getSymbol() = contractPosition.symbol

    /**
     * A close order takes the opposite side, so a long position closes with SELL.
     */
    override fun getSide() = if (contractPosition.positionAmt > BigDecimal.ZERO) "SELL" else "BUY"

    override fun getType() = priceType

    /**
     * In typed mode, when the symbol does not start with directionSide, the text is divided by
     * entryPrice and rounded down. 250 / 100 at precision 3 gives 2.500, sent as "2.5". In percent
     * mode, 75 with positionAmt -0.004 gives 0.003.
     */
    override fun getQuantity(): String {
        val precision = ContractUtil.getTradeDecimal(getSymbol(), if (priceType == "MARKET") "MARKET_LOT_SIZE" else "LOT_SIZE").decimal.stripTrailingZeros().scale()
        if (percent == PERCENT_0) {
            return if (contractPosition.symbol.startsWith(directionSide)) etQuantity.text.toString()
            else stripZeroStringNoFormat(BigDecimal(etQuantity.text.toString()).divide(contractPosition.entryPrice, precision, RoundingMode.DOWN))
        } else {
            val percentValue = percent.toBigDecimal().divide(HUNDRED)
            val value = percentValue * contractPosition.positionAmt
            return downStripZeroStringNoFormat(value.abs(), precision)
        }
    }

    override fun getPrice(): String {
        // A market order sends an empty price.
        return if (priceType == "MARKET") "" else etPrice.text.toString()
    }

    /**
     * Marks the order reduce-only, so it can only shrink the position.
     */
    override fun getReduceOnly() = "true"

    override fun orderSuccess(response: ContractOrderResponse) {
        // A response without success leaves the popup open and does not call the callback.
        if (response.success) {
            onClosePositionSuccess.invoke()
            dismiss()
        }
    }

    override fun orderFailure(msg: String) {
        showMessage(msg)
    }

    /**
     * Runs on the main thread. A zero mark price is ignored, so the last price stays in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event) {
        when (event.type) {
            "spot_update_market" -> {
                if (isCreate) {
                    val markPrice = ContractUtil.getMarkPrice(contractPosition.symbol)
                    if (!markPrice.isZero()) {
                        currentPrice = markPrice
                    }
                }
            }
        }
    }

    /** The message showing: a new one takes its place, as two would lie text over text at the same spot. */
    private var shownMessage: com.lxj.xpopup.core.BasePopupView? = null

    /**
     * Dismisses the previous message, shows the new one near the top, and dismisses it after 2000
     * ms through postDelayed on this view.
     */
    private fun showMessage(msg: String) {
        shownMessage?.dismiss()
        val popupView = XPopup.Builder(context)
                .autoDismiss(true)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true)
                .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                .offsetY(200)
                .asCustom(MessagePopup(context).apply {
                    message = msg
                }).show()
        shownMessage = popupView
        postDelayed({
            popupView.dismiss()
        }, 2000)
    }

    override fun obtainActivity(): Activity {
        return context as Activity
    }

    /**
     * Undoes the onCreate registration so no market events reach a dismissed popup.
     */
    override fun onDismiss() {
        eventBus.unregister(this)
    }
}
