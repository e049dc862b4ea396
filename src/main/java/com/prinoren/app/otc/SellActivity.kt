/*
 * Runs the screen where the user sells a coin against one market ad. It reads the ad and the coin
 * as JSON extras, fetches the user's balance for that coin, and lets the user enter either a coin
 * quantity or a fiat amount, each derived from the other at the ad price. Payment accounts are
 * fetched on demand and shown in a dialog. The dialog's choice is staged in
 * middlePosition/middlePayId and only committed to paymentPosition/paymentId on confirm. The
 * confirm button checks the shared quantity, amount, balance and payment fields before sending the
 * sell request, and the ITransactionView getters expose those same fields.
 */
package com.prinoren.app.otc

import android.app.Dialog
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ScreenUtils
import com.noober.background.view.BLRelativeLayout
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivitySellBinding
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.adapter.SelectPaymentAdapter
import com.prinoren.app.otc.presenter.PaymentListPresenter
import com.prinoren.app.otc.presenter.SingleBalancePresenter
import com.prinoren.app.otc.presenter.TransactionPresenter
import com.prinoren.app.otc.response.AllowOTCResponse
import com.prinoren.app.otc.response.MarketAdResponse
import com.prinoren.app.otc.response.OTCCoinResponse
import com.prinoren.app.otc.response.PaymentListResponse
import com.prinoren.app.otc.view.IPaymentListView
import com.prinoren.app.otc.view.ISingleBalanceView
import com.prinoren.app.otc.view.ITransactionView
import com.prinoren.app.utils.OTCCoinUtil
import com.prinoren.app.utils.OnSelectPaymentListener
import com.prinoren.app.utils.events.Event
import com.prinoren.app.utils.getSelectPaymentDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Implements the three presenter view interfaces so the balance, payment list and transaction
 * presenters can call back into it with their results.
 */
class SellActivity : BaseBindActivity(), ISingleBalanceView, ITransactionView, IPaymentListView {


    private val bind by lazy { ActivitySellBinding.inflate(layoutInflater) }
    /**
     * The ad being sold to. initView overwrites its singleMaxQty with a capped limit, so every
     * later range check uses the capped value.
     */
    private lateinit var ad: MarketAdResponse.MarketAdData.MarketAdInfo.MarketAd
    private lateinit var coin: AllowOTCResponse.AllowData
    /**
     * Payment accounts filtered for this ad and shared with payAdapter. Each item's isSelect flag
     * is changed in place, and the list is resubmitted after each change.
     */
    private val paymentList = mutableListOf<PaymentListResponse.PaymentData>()
    /**
     * Holdings of this coin. It stays zero until getBalanceSuccess runs, so confirming before the
     * balance arrives fails the balance check for any positive quantity.
     */
    private var balance = BigDecimal.ZERO
    private lateinit var payAdapter: SelectPaymentAdapter
    private lateinit var transactionPresenter: TransactionPresenter
    /**
     * Committed payment choice. paymentId and paymentPosition change only in the dialog's
     * onConfirm, and an empty paymentId blocks onConfirmClick.
     */
    private var paymentId = ""
    private var paymentPosition = -1
    /**
     * Staged choice while the dialog is open, with -1 meaning nothing selected. Cancel copies the
     * committed pair back into it, and confirm copies it into the committed pair.
     */
    private var middlePosition = -1
    private var middlePayId = ""
    /**
     * Parsed quantity and amount, kept in step by the two text watchers. onConfirmClick and the
     * getters read these fields, not the edit texts.
     */
    private var quantity = BigDecimal.ZERO
    private var amount = BigDecimal.ZERO
    /**
     * Re-entry guard shared by both text watchers. When one watcher writes into the other field,
     * the other callback sees false, sets it back to true and does nothing else, so the two fields
     * never update each other in a loop.
     */
    private var flag = true
    /**
     * Kept so that onDestroy can detach the keyboard layout listener from the decor view.
     */
    private var listener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Non-null while the payment dialog is open; getPaymentListSuccess skips building another
     * dialog in that case.
     */
    private var dialog: Dialog? = null
    /**
     * Full screen height, read once at construction. initKeyBoard treats a visible frame whose
     * bottom equals it as the keyboard being hidden.
     */
    private var screenHeight = ScreenUtils.getScreenHeight()
    private val eventBus = EventBus.getDefault()
    /**
     * Currency table keyed by id, looked up with ad.currencyId for the fiat symbol and ISO code.
     */
    private val coinMap: LinkedHashMap<Int, OTCCoinResponse.Coin> by lazy { OTCCoinUtil.getOTCCoinMap() }
    lateinit var paymentPresenter: PaymentListPresenter


    override fun getRoot(): BLRelativeLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    override fun initView() {
        eventBus.register(this)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Both extras are required, and a missing one throws at the !! here.
        val jsonAd = intent.getStringExtra("market_ad")!!
        ad = jsonAd.toObject(MarketAdResponse.MarketAdData.MarketAdInfo.MarketAd::class.java)
        val currentCoin = intent.getStringExtra("current_otc_coin")!!
        coin = currentCoin.toObject(AllowOTCResponse.AllowData::class.java)
        bind.tvType.text = getString(R.string.sell) + coin.shortName
        bind.tvCoinName.text = coin.shortName
        bind.tvPrice.text = coinMap[ad.currencyId]?.symbol + stripZeroString(ad.price)
        loadPicture(bind.ivIcon, coin.image)
        //剩余数量或可交易币总额
        ad.singleMaxQty = let {
            // Caps the ad's per-order fiat limit at what the remaining quantity is worth. With qty
            // 50 and price 7.2 the total is 360.00, so a singleMaxQty of 500 becomes 360.00 while
            // one of 300 is kept.
            val balanceTotal = ad.qty.multiply(ad.price).setScale(2, RoundingMode.DOWN)
            if (balanceTotal >= ad.singleMaxQty) ad.singleMaxQty else balanceTotal
        }
        // Shows the per-order limits rounded down to two decimals, using the capped maximum, with
        // the currency symbol and ISO code.
        bind.tvLimit.text =
            (getString(R.string.market_ad_limit) + " " + coinMap[ad.currencyId]?.symbol + downStripZeroString(
                ad.singleMinQty, 2) + "-" + downStripZeroString(ad.singleMaxQty, 2) + " " + coinMap[ad.currencyId]?.isoCode)
        bind.tvQuantity.text = getString(R.string.transaction_quantity) + " 0 " + coin.shortName
        bind.tvAmount.text = coinMap[ad.currencyId]?.symbol + " 0.00"
        bind.tvUnit.text = coinMap[ad.currencyId]?.isoCode
        initKeyBoard()
        initRecyclerView()
        initTextWatcher()
        initClickListener()
    }

    override fun initData() {
        val presenter = SingleBalancePresenter(this)
        // The balance is requested only once, here. The payment list is requested only on a click
        // or an update_payment event.
        presenter.getSingleBalance(RequestState.STATE_DIALOG)
        paymentPresenter = PaymentListPresenter(this)
        transactionPresenter = TransactionPresenter(this)
    }

    /**
     * Refetches payment accounts when an update_payment event is posted. A successful fetch opens
     * the selection dialog again unless one is already showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        when (event.type) {
            "update_payment" -> paymentPresenter.getPaymentList()
            else -> Unit
        }
    }

    /**
     * Moves the bottom bar above the soft keyboard by giving it a bottom margin of app height
     * minus visible frame height. For example, 2200 minus 1400 gives 800. The margin goes back to
     * zero once the frame reaches the screen bottom.
     */
    private fun initKeyBoard() {
        window?.let { win ->
            listener = ViewTreeObserver.OnGlobalLayoutListener {
                val rect = Rect()
                win.decorView.getWindowVisibleDisplayFrame(rect)
                // New layout params lay the window out again, which calls this listener again: they
                // are set only when the bar's bottom margin changes.
                val margin = if (screenHeight == rect.bottom) 0 else ScreenUtils.getAppScreenHeight() - rect.height()
                if ((bind.llBottom.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin == margin) return@OnGlobalLayoutListener
                if (screenHeight == rect.bottom) {
                    //说明键盘消失了
                    val llParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    llParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    llParams.setMargins(0, 0, 0, 0)
                    bind.llBottom.layoutParams = llParams
                } else {
                    //说明键盘没有消失
                    val llParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    llParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    llParams.setMargins(0, 0, 0, ScreenUtils.getAppScreenHeight() - rect.height())
                    bind.llBottom.layoutParams = llParams
                }
            }
            win.decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }


    /**
     * Each button's lambda captures its own last-click time, so a second tap on the same button
     * within 2000 ms is ignored while the other buttons stay usable.
     */
    private fun initClickListener() {

        var lastClickTime1 = 0L
        bind.tvQuantityTotal.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            if (nowTime - lastClickTime1 < 2000) return@setOnClickListener
            lastClickTime1 = nowTime
            // Both total buttons fill the quantity field, and its watcher then fills the amount.
            // Focus moves to the field whose button was tapped, with the cursor at the end.
            onTotalClick()
            bind.etQuantity.requestFocus()
            bind.etQuantity.setSelection(bind.etQuantity.text.toString().length)
        }

        var lastClickTime2 = 0L
        bind.tvAmountTotal.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            if (nowTime - lastClickTime2 < 2000) return@setOnClickListener
            lastClickTime2 = nowTime
            onTotalClick()
            bind.etAmount.requestFocus()
            bind.etAmount.setSelection(bind.etAmount.text.toString().length)
        }

        var lastClickTime3 = 0L
        bind.llPayment.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            if (nowTime - lastClickTime3 < 2000) return@setOnClickListener
            lastClickTime3 = nowTime
            // Only sends the request; the dialog is built when the response arrives.
            paymentPresenter.getPaymentList()
        }

        var lastClickTime4 = 0L
        bind.tvCancel.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            if (nowTime - lastClickTime4 < 2000) return@setOnClickListener
            lastClickTime4 = nowTime
            finish()
        }
        var lastClickTime5 = 0L
        bind.tvConfirm.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            if (nowTime - lastClickTime5 < 2000) return@setOnClickListener
            lastClickTime5 = nowTime
            onConfirmClick()
        }

    }

    /**
     * Runs its checks in order and stops at the first failure with a toast. Both fields must
     * parse, quantity must be above zero and at most the ad's qty, amount must lie within the
     * capped limits, quantity must not exceed balance, and a payment must be committed.
     */
    fun onConfirmClick() {
        try {
            // The parse only proves the text is numeric, and an empty field fails here. The checks
            // below use the quantity and amount fields set by the watchers.
            BigDecimal(bind.etQuantity.text.toString())
        } catch (e: Exception) {
            makeToast(getString(R.string.transaction_quantity_error))
            return
        }
        try {
            BigDecimal(bind.etAmount.text.toString())
        } catch (e: Exception) {
            makeToast(getString(R.string.transaction_amount_error))
            return
        }
        //买u或卖币的数量不能大于广告数量
        if (quantity > ad.qty || quantity <= BigDecimal.ZERO) {
            makeToast(getString(R.string.quantity_error))
            return
        }
        val minTotal = ad.singleMinQty
        val maxTotal = ad.singleMaxQty
        // Both bounds are inclusive: with limits 100 to 360, amounts of 100 and 360 pass, while
        // 99.99 fails.
        if (amount < minTotal || amount > maxTotal) {
            makeToast(getString(R.string.quantity_error))
            return
        }
        //要卖的币不能多于当前单币余额
        if (quantity > balance) {
            makeToast(getString(R.string.transfer_balance_error))
            return
        }
        if (paymentId == "") {
            makeToast(getString(R.string.un_select_payment))
            return
        }
        transactionPresenter.transaction("/tradeCenter/sell")
    }

    /**
     * Fills the quantity with the whole balance unless its fiat worth is above the maximum or
     * negative. In that case it uses the largest quantity the maximum allows. At price 7.25 and a
     * maximum of 360, a balance of 40 is worth 290.00, so 40 is used. A balance of 100 is worth
     * 725.00, so 360 / 7.25 gives 49.6551 after rounding down to four places.
     */
    fun onTotalClick() {
        val totalQuantity = balance.multiply(ad.price).setScale(2, RoundingMode.DOWN) //保留两位小数 向下取整
        bind.etQuantity.setText(when {
            totalQuantity >= ad.singleMinQty && totalQuantity <= ad.singleMaxQty -> balance
            totalQuantity >= BigDecimal.ZERO && totalQuantity < ad.singleMinQty -> balance
            else -> ad.singleMaxQty.divide(ad.price, 4, RoundingMode.DOWN)
        }.setScale(4, RoundingMode.DOWN).stripTrailingZeros().toPlainString()) //保留四位小数 向下取整
    }

    private fun initRecyclerView() {
        payAdapter = SelectPaymentAdapter()
        // Toggles only the staged choice: tapping another row moves the mark to it, and tapping
        // the staged row clears it. paymentId stays unchanged until the dialog confirms.
        payAdapter.setOnItemClickListener { _, _, position ->
            if (middlePosition != position) {
                if (middlePosition != -1) paymentList[middlePosition].isSelect = false
                paymentList[position].isSelect = true
                middlePosition = position
                middlePayId = paymentList[position].id
            } else {
                middlePosition = -1
                paymentList[position].isSelect = false
                middlePayId = ""
            }
            payAdapter.setList(paymentList)
        }
    }

    private fun initTextWatcher() {
        bind.etQuantity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Quantity drives amount as quantity × price, rounded half up to two places. For
            // example, 10 at 7.25 gives 72.50, shown as 72.5 in the field and 72.50 in the
            // summary. Writing etAmount fires its watcher while flag is false, and that watcher
            // only sets flag back to true.
            override fun afterTextChanged(s: Editable?) {
                if (flag) {
                    flag = false
                    if (s.toString().isEmpty()) {//这里限制了 以防多输入错误
                        // Flag is still false here. numberToZero clears one field with setText,
                        // which fires a watcher that sets flag back to true.
                        numberToZero()
                        return
                    }
                    try {
                        quantity = BigDecimal(s.toString())
                        amount = quantity.multiply(ad.price).setScale(2, RoundingMode.HALF_UP)
                        bind.etAmount.setText(amount.stripTrailingZeros().toPlainString())
                        bind.tvQuantity.text =
                            (getString(R.string.transaction_quantity) + " " + quantity.stripTrailingZeros().toPlainString() + " " + coin.shortName)
                        bind.tvAmount.text = coinMap[ad.currencyId]?.symbol + " " + amount.toPlainString()
                    } catch (e: Exception) {
                        // Unparseable text such as a lone "." throws before the other field is
                        // written, so flag is reset here directly.
                        flag = true
                    }

                } else flag = true
            }
        })

        bind.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Amount drives quantity as amount ÷ price, rounded down to four places, so quantity ×
            // price never exceeds the amount entered. For example, 100 at 7.25 gives 13.7931.
            override fun afterTextChanged(s: Editable?) {
                if (flag) {
                    flag = false
                    if (s.toString().isEmpty()) {//这里限制了 以防多输入错误
                        numberToZero()
                        return
                    }
                    try {
                        amount = BigDecimal(s.toString())
                        quantity = amount.divide(ad.price, 4, RoundingMode.DOWN)
                        bind.etQuantity.setText(quantity.stripTrailingZeros().toPlainString())
                        bind.tvQuantity.text =
                            (getString(R.string.transaction_quantity) + " " + quantity.stripTrailingZeros().toPlainString() + " " + coin.shortName)
                        bind.tvAmount.text = coinMap[ad.currencyId]?.symbol + " " + amount.toPlainString()
                    } catch (e: Exception) {
                        flag = true
                    }

                } else flag = true
            }
        })
    }


    /**
     * Zeroes both values and empties the amount field if it has text, otherwise the quantity
     * field. The summary texts are reset to zero.
     */
    private fun numberToZero() {
        quantity = BigDecimal.ZERO
        amount = BigDecimal.ZERO
        if (bind.etAmount.text.isNotEmpty()) bind.etAmount.setText("") else bind.etQuantity.setText("")
        bind.tvQuantity.text = (getString(R.string.transaction_quantity) + " 0 " + coin.shortName)
        bind.tvAmount.text = coinMap[ad.currencyId]?.symbol + " 0.00"
    }

    /**
     * These values are exposed through ITransactionView. Quantity and amount are the fields parsed
     * by the watchers, written without exponent notation.
     */
    override fun getOrderId() = ad.id.toString()

    override fun getQuantity() = quantity.toPlainString()

    override fun getVersion() = ad.version.toString()

    override fun getBusinessUserId() = ad.businessUserId.toString()

    override fun getPaymentId() = paymentId

    override fun getPaymentType() = ""

    override fun getCoinId() = coin.id.toString()

    override fun getPrice() = ad.price.toPlainString()

    override fun getAmount() = amount.toPlainString()

    /**
     * On success, data is the new order id, passed to OrderDetailActivity before this screen
     * closes. On failure, data is the message shown in the toast.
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

    /**
     * Stores the balance used by onTotalClick and the confirm check; the label shows it rounded
     * down to four places.
     */
    override fun getBalanceSuccess(balance: BigDecimal) {
        this.balance = balance
        bind.tvHold.text = getString(R.string.sell_quantity) + " " + getString(R.string.hold_quantity) + ": " + downStripZeroString(balance, 4)
    }

    /**
     * The stored balance keeps its previous value, zero on first load, even though the label reads
     * 0.
     */
    override fun getBalanceFailure(msg: String) {
        makeToast(msg)
        bind.tvHold.text = getString(R.string.sell_quantity) + " " + getString(R.string.hold_quantity) + ": 0"
    }

    /**
     * Ignores the response while a dialog is open. Otherwise it builds and shows a new dialog
     * first, then refills paymentList from the response and hands it to the adapter the dialog
     * displays.
     */
    override fun getPaymentListSuccess(response: PaymentListResponse) {
        if (dialog?.isShowing == true) return
        val data = response.data ?: return
        paymentList.clear()
        dialog = getSelectPaymentDialog(this, payAdapter, object : OnSelectPaymentListener {
            // Discards the staged choice by restoring the committed position and id and moving the
            // isSelect mark back to the committed row.
            override fun onCancel() {
                middlePayId = paymentId
                if (paymentPosition >= 0 && middlePosition >= 0) {
                    paymentList[paymentPosition].isSelect = true
                    paymentList[middlePosition].isSelect = false
                }
                middlePosition = paymentPosition
                dialog?.dismiss()
                dialog = null
            }

            // Commits the staged row. With a row, its type picks the label and icon, and type 4
            // shows the username instead of the account. With no row, the placeholder text returns
            // and the icon is hidden.
            override fun onConfirm() {
                paymentPosition = middlePosition
                paymentId = middlePayId
                if (paymentPosition != -1) {
                    val payment = paymentList[paymentPosition]
                    bind.tvAccount.text = when (payment.type) {
                        1 -> getString(R.string.we_chat)
                        2 -> getString(R.string.ali_pay)
                        3 -> getString(R.string.bankcard)
                        4 -> getString(R.string.cash)
                        5 -> getString(R.string.paytm)
                        6 -> getString(R.string.phonepe)
                        7 -> getString(R.string.upi)
                        else -> getString(R.string.gpay)
                    } + " " + (if (payment.type == 4) payment.username else payment.account)
                    val payImg = when (payment.type) {
                        1 -> R.drawable.we_chat_pay
                        2 -> R.drawable.ali_pay
                        3 -> R.drawable.bankcard_pay
                        4 -> R.drawable.cash_pay
                        5 -> R.drawable.paytm_pay
                        6 -> R.drawable.phonepe_pay
                        7 -> R.drawable.upi_pay
                        else -> R.drawable.google_pay
                    }
                    bind.ivPayIcon.setImageResource(payImg)
                    // The left margin is added only when the icon first becomes visible and
                    // removed in the no-selection branch, so the gap follows the icon's
                    // visibility.
                    if (bind.ivPayIcon.visibility == View.GONE) {
                        bind.ivPayIcon.visibility = View.VISIBLE
                        val tvParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        tvParams.setMargins(getPxi(10), 0, 0, 0)
                        bind.tvAccount.layoutParams = tvParams
                    }
                } else {
                    bind.tvAccount.setText(R.string.click_select_account)
                    bind.ivPayIcon.visibility = View.GONE
                    val tvParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    tvParams.setMargins(0, 0, 0, 0)
                    bind.tvAccount.layoutParams = tvParams
                }
                dialog?.dismiss()
                dialog = null
            }

            // Closes the dialog while the user adds an account. The list is fetched again only if
            // an update_payment event arrives.
            override fun onAdd() {
                startActivity(PaymentMethodActivity::class.java)
                dialog?.dismiss()
                dialog = null
            }
        }).apply {
            // A back press or outside tap restores the committed choice in the same way as
            // onCancel.
            setOnCancelListener {
                middlePayId = paymentId
                if (paymentPosition >= 0 && middlePosition >= 0) {
                    paymentList[paymentPosition].isSelect = true
                    paymentList[middlePosition].isSelect = false
                }
                middlePosition = paymentPosition
                dialog?.dismiss()
                dialog = null
            }
            show()
            window?.let {
                val lp = it.attributes
                lp.gravity = Gravity.CENTER
                // Sizes the window after show(): centered, getPxi(40) narrower than the screen and
                // getPxi(300) tall.
                lp.width = getScreenWidth() - getPxi(40)
                lp.height = getPxi(300)
                it.attributes = lp
            }
        }
        // For INR the ad's four use flags enable types 5 to 8, otherwise types 1 to 4. An unset
        // flag yields 0 in place of its type.
        if (coinMap[ad.currencyId]?.isoCode == "INR") {
            val wx = if (ad.useWx == 1) 5 else 0
            val zfb = if (ad.useZfb == 1) 6 else 0
            val bank = if (ad.useBankcards == 1) 7 else 0
            val cash = if (ad.useCash == 1) 8 else 0
            paymentList.addAll(data.filter {
                it.type == wx || it.type == zfb || it.type == bank || it.type == cash
            })
        } else {
            val wx = if (ad.useWx == 1) 1 else 0
            val zfb = if (ad.useZfb == 1) 2 else 0
            val bank = if (ad.useBankcards == 1) 3 else 0
            val cash = if (ad.useCash == 1) 4 else 0
            paymentList.addAll(data.filter {
                it.type == wx || it.type == zfb || it.type == bank || it.type == cash
            })
        }
        // paymentPosition indexes the rebuilt list, so the mark goes to whichever account now sits
        // at that index, and every other row is unmarked.
        for (i in 0..paymentList.lastIndex) {
            paymentList[i].isSelect = i == paymentPosition
        }
        payAdapter.setList(paymentList)

    }

    override fun getPaymentListFailure(msg: String) {
        makeToast(msg)
    }

    /**
     * Unregisters from EventBus and detaches the layout listener so that neither reaches this
     * activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
        if (listener != null && window != null) {
            window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            listener = null
        }
    }
}
