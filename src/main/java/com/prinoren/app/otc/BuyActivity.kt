/*
 * Shows the form for buying coin from one market ad. The ad and coin arrive as JSON strings in the
 * launch intent, are parsed in initView, and set the price, the limit and the payment-method grid.
 * Two text watchers keep the quantity and amount fields in step through the shared quantity,
 * amount and flag fields, so editing one rewrites the other at the ad price. Confirm checks both
 * values and a chosen payment type, then asks TransactionPresenter to post the buy; the presenter
 * reads the order through the ITransactionView getters and answers through transactionResult. A
 * one-time guide overlay and a layout listener that lifts the bottom bar above the keyboard are
 * set up last, and the listener is removed in onDestroy.
 */
package com.prinoren.app.otc

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.noober.background.view.BLRelativeLayout
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.IGuide
import com.qw.curtain.lib.Padding
import com.qw.curtain.lib.shape.RoundShape
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityBuyBinding
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.ext.toObject
import com.prinoren.app.otc.adapter.BuyPay
import com.prinoren.app.otc.adapter.BuyPayAdapter
import com.prinoren.app.otc.presenter.TransactionPresenter
import com.prinoren.app.otc.response.AllowOTCResponse
import com.prinoren.app.otc.response.MarketAdResponse
import com.prinoren.app.otc.view.ITransactionView
import com.prinoren.app.utils.OTCCoinUtil
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Acts both as the screen and as the ITransactionView the presenter reads order fields from, so
 * the getters must reflect the current quantity, amount and paymentType when confirm is tapped.
 */
class BuyActivity : BaseBindActivity(), ITransactionView {
    private val bind by lazy { ActivityBuyBinding.inflate(layoutInflater) }

    /**
     * Created on first use, which is the confirm tap that passes every check.
     */
    private val transactionPresenter by lazy {
        TransactionPresenter(this)
    }

    /**
     * Filled from the "market_ad" extra in initView. Its singleMaxQty is overwritten there with
     * the capped limit, so every later read of it sees the capped value.
     */
    private lateinit var ad: MarketAdResponse.MarketAdData.MarketAdInfo.MarketAd

    /**
     * Filled from the "current_otc_coin" extra; it supplies the labels, the icon and the coin id
     * sent with the order.
     */
    private lateinit var coin: AllowOTCResponse.AllowData

    /**
     * Coin count. The quantity watcher stores it as typed; the amount watcher derives it to 4
     * decimals, rounded down.
     */
    internal var quantity = BigDecimal.ZERO

    /**
     * Fiat value. It is rounded half up to 2 decimals when derived from quantity, or kept as typed
     * when the amount field is edited.
     */
    internal var amount = BigDecimal.ZERO

    /**
     * Guard shared by both watchers. The watcher handling user input clears it before writing the
     * other field, and the watcher fired by that write only sets it back to true. Example: typing
     * 2 in quantity clears flag, setText on amount fires the amount watcher, which sees false and
     * restores true.
     */
    private var flag = true

    /**
     * 0 means no payment method is chosen, and confirm refuses to submit while it is 0; otherwise
     * it holds the payType of the selected grid cell.
     */
    internal var paymentType = 0

    /**
     * Read once at construction and compared with the bottom of the visible frame to tell whether
     * the keyboard is up.
     */
    private var screenHeight = ScreenUtils.getScreenHeight()

    /**
     * Kept so onDestroy can unregister the layout listener from the decor view.
     */
    private var listener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Read once at construction. It becomes true once the guide's close button has been tapped,
     * and it decides in onCreate and initView whether the guide is shown.
     */
    private val isShowGuide = SPUtils.getInstance().getBoolean("guide_buy")

    /**
     * Looked up by ad.currencyId for the currency symbol and ISO code used in the labels.
     */
    private val coinMap by lazy {
        OTCCoinUtil.getOTCCoinMap()
    }

    private val payAdapter by lazy {
        val adapter = BuyPayAdapter()
        // Taps on grayed cells (enableClick false) do nothing. Tapping the selected cell clears
        // the choice and sets paymentType back to 0; tapping another cell moves the selection and
        // copies its payType.
        adapter.setOnItemClickListener { _, _, position ->
            val buyPay = adapter.data[position]
            if (buyPay.enableClick) {
                if (position == adapter.selectPosition) {
                    adapter.selectPosition = -1
                    paymentType = 0
                } else {
                    adapter.selectPosition = position
                    paymentType = buyPay.payType
                }
                // The whole list is redrawn so both the old and the new selected cell update.
                adapter.notifyDataSetChanged()
            }
        }
        adapter
    }

    override fun getRoot(): BLRelativeLayout = bind.root

    override fun getTop(): View = bind.top

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so it applies when the window first appears. It is set only
        // when the guide is about to be shown, and keeps the keyboard closed on entry.
        if (!isShowGuide) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Both extras are parsed with !!, so a launch without either one throws here. ad and coin must
     * be set before the watchers, listeners and getters that read them are wired up.
     */
    override fun initView() {
        val adString = intent.getStringExtra("market_ad")
        ad = adString!!.toObject(MarketAdResponse.MarketAdData.MarketAdInfo.MarketAd::class.java)
        val coinString = intent.getStringExtra("current_otc_coin")
        coin = coinString!!.toObject(AllowOTCResponse.AllowData::class.java)
        bind.apply {
            tvType.text = "${getString(R.string.buy)}${coin.shortName}"
            tvPrice.text =
                coinMap[ad.currencyId]?.symbol + " " + ad.price.stripZeroString()
            tvCoinName.text = coin.shortName
            // This is the largest fiat order the ad can fill: remaining qty times price, cut to 2
            // decimals, capped by the ad's single-order maximum. Example: qty 10 at price 7.236
            // gives 72.36; with singleMaxQty 50 the limit is 50, with 100 it stays 72.36.
            var maxAmount = ad.qty.multiply(ad.price).setScale(2, RoundingMode.DOWN)
            if (maxAmount.compareTo(ad.singleMaxQty) >= 0) {
                maxAmount = ad.singleMaxQty
            }
            // Written back into ad so the limit label, both Total buttons and confirm all use the
            // capped value.
            ad.singleMaxQty = maxAmount
            tvLimit.text = "${getString(R.string.market_ad_limit)} ${
                ad.singleMinQty.downStripZeroString(2)
            }-${ad.singleMaxQty.downStripZeroString(2)} ${coinMap[ad.currencyId]?.isoCode}"
            // Both summary labels start at zero, the same text numberToZero restores.
            tvQuantity.text = "${getString(R.string.transaction_quantity)} 0 ${coin.shortName}"
            tvAmount.text = "${coinMap[ad.currencyId]?.symbol} 0.00"
            ivIcon.loadPicture(coin.image)
            val currencyIsoCode = coinMap[ad.currencyId]?.isoCode
            tvUnit.text = currencyIsoCode
            val buyPayList = arrayListOf<BuyPay>()
            // Exactly four cells are built, always in the same order. Each of useWx, useZfb,
            // useBankcards and useCash gives a gray, untappable cell when 0 and a selectable one
            // otherwise. INR ads map them to pay types 5 to 8.
            if (currencyIsoCode == "INR") {
                if (ad.useWx == 0) {
                    buyPayList.add(
                        BuyPay(
                            R.drawable.paytm_pay_gray,
                            R.string.paytm,
                            5,
                            false
                        )
                    )
                } else {
                    buyPayList.add(
                        BuyPay(
                            R.drawable.paytm_pay,
                            R.string.paytm,
                            5,
                            true
                        )
                    )
                }
                if (ad.useZfb == 0) {
                    buyPayList.add(
                        BuyPay(
                            R.drawable.phonepe_pay_gray,
                            R.string.phonepe,
                            6,
                            false
                        )
                    )
                } else {
                    buyPayList.add(
                        BuyPay(
                            R.drawable.phonepe_pay,
                            R.string.phonepe,
                            6,
                            true
                        )
                    )
                }
                if (ad.useBankcards == 0) {
                    buyPayList.add(
                        BuyPay(
                            R.drawable.upi_pay_gray,
                            R.string.upi,
                            7,
                            false
                        )
                    )
                } else {
                    buyPayList.add(
                        BuyPay(
                            R.drawable.upi_pay,
                            R.string.upi,
                            7,
                            true
                        )
                    )
                }
                if (ad.useCash == 0) {
                    buyPayList.add(
                        BuyPay(
                            R.drawable.google_pay_gray,
                            R.string.gpay,
                            8,
                            false
                        )
                    )
                } else {
                    buyPayList.add(
                        BuyPay(
                            R.drawable.google_pay,
                            R.string.gpay,
                            8,
                            true
                        )
                    )
                }
            } else {
                // Every other currency uses the same four flags, with pay types 1 to 4.
                if (ad.useWx == 0) {
                    buyPayList.add(
                        BuyPay(
                            R.drawable.we_chat_pay_gray,
                            R.string.we_chat,
                            1,
                            false
                        )
                    )
                } else {
                    buyPayList.add(
                        BuyPay(
                            R.drawable.we_chat_pay,
                            R.string.we_chat,
                            1,
                            true
                        )
                    )
                }
                if (ad.useZfb == 0) {
                    buyPayList.add(
                        BuyPay(
                            R.drawable.ali_pay_gray,
                            R.string.ali_pay,
                            2,
                            false
                        )
                    )
                } else {
                    buyPayList.add(
                        BuyPay(
                            R.drawable.ali_pay,
                            R.string.ali_pay,
                            2,
                            true
                        )
                    )
                }
                if (ad.useBankcards == 0) {
                    buyPayList.add(
                        BuyPay(
                            R.drawable.bank_pay_gray,
                            R.string.bankcard,
                            3,
                            false
                        )
                    )
                } else {
                    buyPayList.add(
                        BuyPay(
                            R.drawable.bankcard_pay,
                            R.string.bankcard,
                            3,
                            true
                        )
                    )
                }
                if (ad.useCash == 0) {
                    buyPayList.add(
                        BuyPay(
                            R.drawable.cash_pay_gray,
                            R.string.cash,
                            4,
                            false
                        )
                    )
                } else {
                    buyPayList.add(
                        BuyPay(
                            R.drawable.cash_pay,
                            R.string.cash,
                            4,
                            true
                        )
                    )
                }
            }
            // First use of the lazy adapter, so it gets its list before initRecyclerView attaches
            // it.
            payAdapter.setList(buyPayList)
        }
        initTextWatcher()
        initClickListener()
        initRecyclerView()
        // A stored flag of true means the guide was already closed, so keyboard tracking starts
        // now; otherwise the guide's onDismiss starts it.
        if (isShowGuide) {
            initKeyBoard()
        } else {
            showGuide()
        }
    }

    private fun initRecyclerView() {
        // Four columns, so the four payment cells sit in one row.
        val layoutManager = GridLayoutManager(this, 4)
        bind.rvPay.layoutManager = layoutManager
        bind.rvPay.adapter = payAdapter
    }

    private fun showGuide() {
        val bindTemp = bind
        // Re-reads the stored flag instead of using isShowGuide; when it is already true no
        // overlay is shown and onDismiss never runs.
        if (!SPUtils.getInstance().getBoolean("guide_buy")) {
            // Dims the screen and cuts round holes around the quantity box, the amount box, the
            // padded payment grid and the confirm button, with guide_buy drawn on top; the back
            // key does not close it.
            Curtain(this).setCurtainColor(Color.parseColor("#CC000000"))
                .withShape(bindTemp.rlQuantity, RoundShape(9f))
                .withShape(bindTemp.rlAmount, RoundShape(9f)).withPadding(
                    bindTemp.rvPay, Padding.only(9, 15, 9, 15)
                ).withShape(bindTemp.rvPay, RoundShape(15f)).with(bindTemp.tvConfirm)
                .setTopView(R.layout.guide_buy).setCancelBackPressed(false)
                .setCallBack(object : Curtain.CallBack {
                    override fun onShow(iGuide: IGuide?) {
                        iGuide?.apply {
                            // The close control belongs to the guide layout, not to this
                            // activity's binding, so it is looked up in the top view.
                            val tvClose: View = findViewByIdInTopView(R.id.tv_confirm)
                            var lastClick = 0L
                            tvClose.setOnClickListener {
                                // Ignore clicks within 2 seconds of the last accepted one
                                val currentTimeMillis = System.currentTimeMillis()
                                if (currentTimeMillis - lastClick < 2000L) {
                                    return@setOnClickListener
                                }
                                lastClick = currentTimeMillis
                                dismissGuide()
                                // Once stored, later visits skip the guide and start keyboard
                                // tracking from initView.
                                SPUtils.getInstance().put("guide_buy", true)
                            }
                        }
                    }

                    override fun onDismiss(iGuide: IGuide?) {
                        // Keyboard tracking starts only after the overlay is gone.
                        initKeyBoard()
                    }
                }).show()
        }
    }

    private fun initKeyBoard() {
        // The listener runs on every layout pass of the decor view until onDestroy removes it.
        window?.let { window ->
            val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val rect = Rect()
                // The visible frame shrinks from the bottom while the keyboard is open.
                window.decorView.getWindowVisibleDisplayFrame(rect)
                // New layout params lay the window out again, which calls this listener again: they
                // are set only when the bar's bottom margin changes.
                val margin = if (screenHeight == rect.bottom) 0 else ScreenUtils.getAppScreenHeight() - rect.height()
                if ((bind.llBottom.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin == margin) return@OnGlobalLayoutListener
                // If the frame reaches the screen bottom there is no keyboard, so the bar sits on
                // the parent bottom with no margin. Otherwise the margin is the app height minus
                // the visible height; for example, 2000 minus 1200 lifts the bar by 800 px.
                if (screenHeight == rect.bottom) {
                    // New params replace the old ones entirely, so ALIGN_PARENT_BOTTOM must be
                    // added again on every change.
                    val layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    layoutParams.setMargins(0, 0, 0, 0)
                    bind.llBottom.layoutParams = layoutParams
                } else {
                    val layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    layoutParams.setMargins(0, 0, 0, ScreenUtils.getAppScreenHeight() - rect.height())
                    bind.llBottom.layoutParams = layoutParams
                }
            }
            listener = globalLayoutListener
            window.decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    private fun initClickListener() {
        // Each button keeps its own last-click time in its closure, so a click on one never blocks
        // another.
        var quantityTotalLastClick = 0L
        bind.tvQuantityTotal.setOnClickListener {
            // Ignore clicks within 2 seconds of the last accepted one
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - quantityTotalLastClick < 2000L) {
                return@setOnClickListener
            }
            quantityTotalLastClick = currentTimeMillis
            bind.apply {
                // Fills the amount field with the capped limit cut to 2 decimals, e.g. 50.00
                // becomes "50". The amount watcher then derives the quantity, and the cursor goes
                // to the end of the quantity field.
                etAmount.setText(
                    ad.singleMaxQty.setScale(2, RoundingMode.DOWN).stripTrailingZeros()
                        .toPlainString()
                )
                etQuantity.requestFocus()
                etQuantity.setSelection(etQuantity.text.toString().length)
            }
        }
        var amountTotalLastClick = 0L
        bind.tvAmountTotal.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - amountTotalLastClick < 2000L) {
                return@setOnClickListener
            }
            amountTotalLastClick = currentTimeMillis
            bind.apply {
                // Same fill as the quantity button, but focus and cursor go to the amount field.
                etAmount.setText(
                    ad.singleMaxQty.setScale(2, RoundingMode.DOWN).stripTrailingZeros()
                        .toPlainString()
                )
                etAmount.requestFocus()
                etAmount.setSelection(etAmount.text.toString().length)
            }
        }
        var cancelLastClick = 0L
        bind.tvCancel.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - cancelLastClick < 2000L) {
                return@setOnClickListener
            }
            cancelLastClick = currentTimeMillis
            finish()
        }
        var confirmLastClick = 0L
        bind.tvConfirm.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - confirmLastClick < 2000L) {
                return@setOnClickListener
            }
            confirmLastClick = currentTimeMillis
            // Both fields must parse as numbers. The parsed values are thrown away, because
            // quantity and amount already hold what the watchers stored.
            try {
                BigDecimal(bind.etQuantity.text.toString())
            } catch (e: Exception) {
                makeToast(getString(R.string.transaction_quantity_error))
                return@setOnClickListener
            }
            try {
                BigDecimal(bind.etAmount.text.toString())
            } catch (e: Exception) {
                makeToast(getString(R.string.transaction_amount_error))
                return@setOnClickListener
            }
            // Quantity must be above zero and no more than the ad's remaining qty.
            if (quantity > ad.qty || quantity <= BigDecimal.ZERO) {
                makeToast(getString(R.string.quantity_error))
                return@setOnClickListener
            }
            val minAmount = ad.singleMinQty
            val maxAmount = ad.singleMaxQty
            val currentAmount = amount
            // Amount must lie between singleMinQty and the capped singleMaxQty, both ends
            // included; only then is a payment method required.
            if (currentAmount >= minAmount && currentAmount <= maxAmount) {
                if (paymentType == 0) {
                    makeToast(getString(R.string.un_select_payment))
                } else {
                    // The presenter gathers the order from the getters below and reports back
                    // through transactionResult.
                    transactionPresenter.transaction("/tradeCenter/buy")
                }
            } else {
                makeToast(getString(R.string.quantity_error))
            }
        }
    }

    /**
     * Each field's watcher rewrites the other field, and flag stops that write from bouncing back.
     */
    private fun initTextWatcher() {
        bind.apply {
            etQuantity.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (flag) {
                        flag = false
                        // An emptied field resets both values and empties the other field.
                        if (s.toString().isEmpty()) {
                            numberToZero()
                        } else {
                            try {
                                quantity = BigDecimal(s.toString())
                                // Example: quantity 1.5 at price 7.236 gives 10.854, which rounds
                                // half up to 10.85.
                                amount = (quantity * ad.price).setScale(2, RoundingMode.HALF_UP)
                                etAmount.setText(amount.stripTrailingZeros().toPlainString())
                                tvQuantity.text = "${getString(R.string.transaction_quantity)} ${
                                    quantity.stripTrailingZeros().toPlainString()
                                } ${coin.shortName}"
                                tvAmount.text =
                                    "${coinMap[ad.currencyId]?.symbol} ${amount.toPlainString()}"
                            } catch (_: Exception) {
                                // Text that does not parse leaves the old values and labels. Flag
                                // returns to true because no write to the other field happened.
                                flag = true
                            }
                        }
                    } else {
                        // Reached when the other watcher wrote this field; this resets the guard
                        // for the next user edit.
                        flag = true
                    }
                }
            })

            etAmount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (flag) {
                        flag = false
                        if (s.toString().isEmpty()) {
                            numberToZero()
                        } else {
                            try {
                                amount = BigDecimal(s.toString())
                                // Example: amount 10 at price 7.236 gives 1.38197..., cut down to
                                // 1.3819 coins. A zero price makes divide throw, and the catch
                                // below handles it.
                                quantity = amount.divide(
                                    ad.price, 4, RoundingMode.DOWN
                                )
                                // This write fires the quantity watcher, which only restores flag,
                                // so quantity keeps its rounded-down value and is not parsed again
                                // from the text.
                                etQuantity.setText(quantity.stripTrailingZeros().toPlainString())
                                tvQuantity.text = "${getString(R.string.transaction_quantity)} ${
                                    quantity.stripTrailingZeros().toPlainString()
                                } ${coin.shortName}"
                                tvAmount.text =
                                    "${coinMap[ad.currencyId]?.symbol} ${amount.toPlainString()}"
                            } catch (_: Exception) {
                                flag = true
                            }
                        }
                    } else {
                        flag = true
                    }
                }
            })
        }
    }

    /**
     * The other field is emptied too. Both values reset to zero, so confirm rejects the order
     * until new input arrives.
     */
    private fun numberToZero() {
        bind.apply {
            quantity = BigDecimal.ZERO
            amount = BigDecimal.ZERO
            // This write fires the other watcher with flag already false, which just restores
            // flag.
            if (etAmount.text.isNotEmpty()) etAmount.setText("") else etQuantity.setText("")
            // The labels return to the same zero state initView sets.
            tvQuantity.text = "${getString(R.string.transaction_quantity)} 0 ${coin.shortName}"
            tvAmount.text = "${coinMap[ad.currencyId]?.symbol} 0.00"
        }
    }

    /**
     * These getters read live state when the presenter builds its request, so they return what the
     * watchers last stored, not the raw field text.
     */
    override fun getOrderId(): String {
        return ad.id.toString()
    }

    override fun getQuantity(): String {
        // toPlainString never uses exponent notation, so a value such as 1E+3 is sent as 1000.
        return quantity.toPlainString()
    }

    override fun getVersion(): String {
        return ad.version.toString()
    }

    override fun getBusinessUserId(): String {
        return ad.businessUserId.toString()
    }

    override fun getPaymentId(): String {
        return ""
    }

    override fun getPaymentType(): String {
        // Sent as the number of the selected cell: 1 to 4, or 5 to 8 for INR ads.
        return paymentType.toString()
    }

    override fun getCoinId(): String {
        return coin.id.toString()
    }

    override fun getPrice(): String {
        return ad.price.toPlainString()
    }

    override fun getAmount(): String {
        return amount.toPlainString()
    }

    /**
     * On success, data is passed on as the new order id and the detail screen replaces this one;
     * on failure, data is shown as a toast.
     */
    override fun transactionResult(isSuccess: Boolean, data: String) {
        if (isSuccess) {
            val intent = newIntent(OrderDetailActivity::class.java)
            intent.putExtra("otc_order_id", data)
            startActivity(intent)
            finish()
        } else {
            makeToast(data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val globalLayoutListener = listener
        // Stops the decor view from calling back into this destroyed activity. listener is still
        // null if keyboard tracking never started.
        if (globalLayoutListener != null && window != null) {
            window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            listener = null
        }
    }
}
