/*
 * Lets the user compose and publish an OTC buy or sell ad by choosing a coin, a fiat currency,
 * payment methods, price, quantity and order limits. On start it asks PaymentListPresenter for the
 * user's payment methods and PlaceAdPresenter for per-coin ad data, and the results arrive through
 * the IPaymentListView and IPlaceAdView callbacks that fill paymentList and placeList. Picking a
 * coin sets coinPosition, decimal and coinId, which then drive the price text, the max-limit
 * helper and the formatting of values handed to the presenter. onConfirmClick parses and checks
 * the form, copies the selected payment ids into wxId, zfbId, bankId and cashId, then calls
 * placeAd, which reads everything back through the getter overrides. An "update_payment" EventBus
 * event reloads the payment list.
 */
package com.prinoren.app.otc

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.util.TextInfo
import com.kongzue.dialog.v3.BottomMenu
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.CustomAttachListPopup
import com.prinoren.app.databinding.ActivityPlaceAdBinding
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.downStripZeroStringNoFormat
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.showStatusBarForResize
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.adapter.PayAdapter
import com.prinoren.app.otc.presenter.PaymentListPresenter
import com.prinoren.app.otc.presenter.PlaceAdPresenter
import com.prinoren.app.otc.response.OTCCoinResponse
import com.prinoren.app.otc.response.PaymentListResponse
import com.prinoren.app.otc.response.PlaceDataResponse
import com.prinoren.app.otc.view.IPaymentListView
import com.prinoren.app.otc.view.IPlaceAdView
import com.prinoren.app.utils.OTCCoinUtil
import com.prinoren.app.utils.events.Event
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlaceAdActivity : BaseBindActivity(), IPlaceAdView, IPaymentListView {

    /**
     * Inflated once on first access; getRoot and getTop both return views from this same binding.
     */
    private val bind: ActivityPlaceAdBinding by lazy {
        ActivityPlaceAdBinding.inflate(layoutInflater)
    }

    /**
     * Holds every payment method from the server, unfiltered; showPayList filters it by currency
     * before handing it to the adapter.
     */
    private val paymentList = arrayListOf<PaymentListResponse.PaymentData>()
    private val payAdapter: PayAdapter by lazy {
        PayAdapter().apply {
            // Clicking toggles a row. selectMap is keyed by adapter position and selectTypeMap
            // maps a payment type to its selected position, so at most one method per type stays
            // selected. Example: rows 0 and 2 are both type 3; select row 0, then row 2, and row 0
            // is dropped from selectMap while type 3 now maps to 2. Clicking a selected row again
            // deselects it and frees its type.
            setOnItemClickListener { _, _, position ->
                val data = data[position]
                if (selectMap.containsKey(position)) {
                    selectMap.remove(position)
                    selectTypeMap.remove(data.type)
                } else {
                    // A method of the same type is already chosen, so it is replaced instead of
                    // being added alongside.
                    val selectedPosition = selectTypeMap[data.type]
                    selectedPosition?.let {
                        selectMap.remove(selectedPosition)
                    }
                    selectMap[position] = data
                    selectTypeMap[data.type] = position
                }
                // A full refresh is used because both the clicked row and any replaced row need
                // redrawing.
                notifyDataSetChanged()
            }

        }
    }

    private lateinit var placePresenter: PlaceAdPresenter
    private lateinit var payPresenter: PaymentListPresenter

    private val placeList = arrayListOf<PlaceDataResponse.PlaceData>()
    /**
     * Quantity decimal places; 4 until a coin is picked, then that coin's qtyDecimal.
     */
    private var decimal = 4
    /**
     * 1 while buy is selected, 2 while sell is selected; sent to the presenter as the ad type.
     */
    private var adType = 1
    /**
     * These four ids are filled only in onConfirmClick; an empty string means that category was
     * not selected.
     */
    private var wxId = ""
    private var zfbId = ""
    private var bankId = ""
    private var cashId = ""
    /**
     * Parsed from the inputs in onConfirmClick and read back by the getters when placeAd runs.
     */
    private var quantity = BigDecimal.ZERO
    private var price = BigDecimal.ZERO
    private var min = BigDecimal.ZERO
    private var max = BigDecimal.ZERO

    override fun getRoot(): LinearLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    override fun initStatusBar() {
        showStatusBarForResize(bind.top)
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so update_payment events reach only a
        // live activity.
        eventBus.register(this)
        initTextWatcher()
        initDrawerLayout()
        initRefreshLayout()
        initClickListener()
        initHeadView()
    }

    override fun initData() {
        // Both presenters are lateinit; any use before this line throws
        // UninitializedPropertyAccessException.
        placePresenter = PlaceAdPresenter(this, RequestState.STATE_REFRESH)
        payPresenter = PaymentListPresenter(this)
        // The two requests run independently, so payment list and ad data may arrive in either
        // order.
        payPresenter.getPaymentList()
        placePresenter.getAdIndex()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        // Only update_payment is handled; every other event type is ignored.
        when (event.type) {
            "update_payment" -> {
                payPresenter.getPaymentList()
            }
        }
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.release_ad), getDefaultTitleColor(), getDefaultBackIcon())
    }

    private fun initTextWatcher() {
        bind.etChat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the typed length against 250; the counter alone does not stop longer
                // input.
                bind.tvFirstSize.text = "${s.toString().length}/250"
            }

        })
        bind.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                bind.tvRemarkSize.text = "${s.toString().length}/250"
            }

        })
    }

    private fun initRefreshLayout() {
        with(bind.refreshLayout) {
            // Only pull-to-refresh is used; setting isRefresh makes getAdIndexSuccess re-render
            // the price of the chosen coin.
            setEnableLoadMore(false)
            setOnRefreshListener {
                isRefresh = true
                placePresenter.getAdIndex()
            }
        }
    }

    private fun initDrawerLayout() {
        with(bind.rvPay) {
            layoutManager = LinearLayoutManager(this@PlaceAdActivity)
            adapter = payAdapter
        }
    }

    // Ignores clicks that come within two seconds of the last accepted one
    private inline fun View.setDebounceListener(crossinline onClick: () -> Unit) {
        // Each call creates its own lastClick, so the two-second window is tracked per view;
        // starting at 0 lets the first click through.
        var lastClick = 0L
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClick >= 2000L) {
                lastClick = currentTimeMillis
                onClick()
            }
        }
    }

    private fun initClickListener() {
        bind.llBuy.setDebounceListener {
            onBuyClick()
        }
        bind.llSell.setDebounceListener {
            onSellClick()
        }
        bind.llSelect.setDebounceListener {
            onCoinSelect()
        }
        bind.rlAdd.setDebounceListener {
            startActivity(PaymentMethodActivity::class.java)
        }
        bind.llChat.setDebounceListener {
            bind.etChat.requestFocus()
            KeyboardUtils.showSoftInput()
        }
        bind.llRemark.setDebounceListener {
            bind.etRemark.requestFocus()
            KeyboardUtils.showSoftInput()
        }
        bind.tvConfirm.setDebounceListener {
            onConfirmClick()
        }

        bind.tvTotal.setDebounceListener {
            // Filling the total from the balance only applies to sell ads; tvTotal is hidden in
            // buy mode.
            if (adType == 2) {
                if (coinPosition == -1) {
                    makeToast(getString(R.string.select_coin_first))
                } else {
                    // Puts the coin's full balance into the quantity field, formatted to the
                    // coin's decimal places.
                    bind.etTotalQuantity.setText(
                        placeList[coinPosition].banlance.downStripZeroStringNoFormat(decimal)
                    )
                }
            }
        }
        bind.tvMax.setDebounceListener {
            if (coinPosition == -1) {
                makeToast(getString(R.string.select_coin_first))
            } else {
                try {
                    val data = placeList[coinPosition]
                    val price = bind.etPrice.text.toString()
                    val totalQuantity = BigDecimal(bind.etTotalQuantity.text.toString())
                    // The max limit is quantity times price, with quantity capped by the balance
                    // for sell ads. Example: sell, balance 3, quantity 5, price 10 gives
                    // realQuantity 3 and a max of 30, formatted to 2 decimals.
                    val realQuantity = if (adType == 1) {
                        totalQuantity
                    } else {
                        if (data.banlance < totalQuantity) {
                            data.banlance
                        } else {
                            totalQuantity
                        }
                    }
                    val total = realQuantity.multiply(BigDecimal(price)).downStripZeroStringNoFormat(2)
                    bind.etMax.setText(total)

                } catch (e: Exception) {
                    // Empty or non-numeric price or quantity makes the BigDecimal constructor
                    // throw, which lands here.
                    makeToast(getString(R.string.input_entrust_error))
                }
            }
        }
        bind.tvUnit.setDebounceListener {
            showCoinTypePopup()
        }
    }

    /**
     * Set to true on pull-to-refresh and currency change; getAdIndexSuccess checks it before
     * calling showPrice.
     */
    private var isRefresh = false
    private var coinId = 0
    /**
     * currencyId is sent through getCurrencyId; currencyIndex is the position of the chosen
     * currency in coinList.
     */
    private var currencyId = 1
    private var currencyIndex = 0
    fun showCoinTypePopup() {
        XPopup.Builder(this)
            .isDarkTheme(!isDay())
            .atView(bind.tvUnit)
            .asCustom(CustomAttachListPopup(this).apply {
                isSaveUnit = false
                // Marks the currently chosen currency in the popup.
                c2cText = coinList[currencyIndex].isoCode
                data = coinList.map {
                    it.isoCode to it.image
                }
                // A new currency reloads the ad data and clears payment selections, because the
                // filtered list and its positions change. tvUnit is updated before showPayList
                // since that filter reads the label text.
                onItemSelectListener = { position, _ ->
                    currencyIndex = position
                    bind.tvUnit.text = coinList[position].isoCode
                    currencyId = coinList[position].currencyId
                    isRefresh = true
                    placePresenter.getAdIndex()
                    payAdapter.selectMap.clear()
                    payAdapter.selectTypeMap.clear()
                    showPayList()
                }
            })
            .show()
    }

    /**
     * Built once from the values of OTCCoinUtil's map, in that map's iteration order.
     */
    private val coinList: List<OTCCoinResponse.Coin> by lazy {
        OTCCoinUtil.getOTCCoinMap().values.map { it }
    }

    fun onConfirmClick() {
        try {
            quantity = BigDecimal(bind.etTotalQuantity.text.toString())
            price = BigDecimal(bind.etPrice.text.toString())
            min = BigDecimal(bind.etMin.text.toString())
            max = BigDecimal(bind.etMax.text.toString())
            // All four numbers must be strictly positive; zero, negatives and unparsable text all
            // end in the same error toast.
            if (quantity > BigDecimal.ZERO && price > BigDecimal.ZERO && min > BigDecimal.ZERO && max > BigDecimal.ZERO) {
                if (payAdapter.selectMap.isNotEmpty()) {
                    // Cleared first so a method deselected since an earlier attempt is not sent
                    // again.
                    wxId = ""
                    zfbId = ""
                    bankId = ""
                    cashId = ""
                    payAdapter.selectMap.forEach {
                        val value = it.value
                        // Types 1 to 4 and 5 to 8 map onto the same four categories; any other
                        // type is ignored. Only one of the two ranges is ever listed, and the
                        // adapter allows one pick per type.
                        when (value.type) {
                            1, 5 -> {
                                wxId = value.id
                            }
                            2, 6 -> {
                                zfbId = value.id
                            }
                            3, 7 -> {
                                bankId = value.id
                            }
                            4, 8 -> {
                                cashId = value.id
                            }
                        }
                    }
                    // placeAd gathers its inputs through the getter overrides below, which read
                    // the fields set above.
                    placePresenter.placeAd()
                } else {
                    makeToast(getString(R.string.un_select_payment))
                }
            } else {
                makeToast(getString(R.string.place_ad_data_error))
            }
        } catch (e: Exception) {
            makeToast(getString(R.string.place_ad_data_error))
        }
    }

    /**
     * -1 means no coin has been picked yet; every path that indexes placeList checks it first.
     */
    private var coinPosition = -1
    /**
     * Shared style for both the menu items and the cancel button of the coin picker.
     */
    private val textInfo = TextInfo()
        .setFontSize(18)
        .setFontColor(getDefaultTitleColor())
        .setBold(true)
        .setGravity(Gravity.CENTER)

    @SuppressLint("SetTextI18n")
    fun onCoinSelect() {
        // placeList stays empty until getAdIndexSuccess has filled it.
        if (placeList.isNotEmpty()) {
            BottomMenu.build(this as AppCompatActivity)
                .setTheme(if (isDay()) DialogSettings.THEME.LIGHT else DialogSettings.THEME.DARK)
                .setCustomDialogStyleId(com.kongzue.dialog.R.style.BaseDialog)
                .setMenuTextList(placeList.map { it.coinName })
                .setMenuTextInfo(textInfo)
                .setCancelButtonText(getString(R.string.cancel))
                .setCancelButtonTextInfo(textInfo)
                .setCancelable(true)
                .setOnMenuItemClickListener { s, i ->
                    if (coinPosition != i || s != placeList[coinPosition].coinName) {
                        // The guard above short-circuits when coinPosition is -1, so placeList is
                        // never read at -1. The first pick goes through showPrice, which also
                        // shows tvName and moves tvPriceText below it; later picks only update the
                        // texts.
                        if (coinPosition == -1) {
                            coinPosition = i
                            showPrice()
                        } else {
                            coinPosition = i
                            val data = placeList[coinPosition]
                            bind.tvName.text = data.coinName
                            bind.tvPriceText.text = getString(R.string.reference_price)
                            bind.tvPrice.text =
                                " ${OTCCoinUtil.getOTCCoinMap()[currencyId]?.symbol}${if (adType == 1) data.buyPrice.stripZeroString() else data.sellPrice.stripZeroString()}"
                        }
                        // Decimal and coinId follow every coin change, so later formatting and
                        // getCoinId use the new coin.
                        decimal = placeList[coinPosition].qtyDecimal
                        coinId = placeList[coinPosition].coinId
                        bind.ivIcon.loadPicture(placeList[coinPosition].image)
                        // The balance line is shown only for sell ads.
                        if (adType == 2) {
                            bind.tvBalance.visibility = View.VISIBLE
                            bind.tvBalance.text =
                                getString(R.string.balance) + " " + placeList[coinPosition].banlance.run {
                                    // A zero balance is shown as plain "0" instead of going
                                    // through the formatter.
                                    if (this.compareTo(BigDecimal.ZERO) == 0) "0"
                                    else downStripZeroString(decimal)
                                }
                        }

                    }
                }.setStyle(DialogSettings.STYLE.STYLE_MIUI)
                .show()
        } else {
            makeToast(getString(R.string.data_loading))
        }
    }

    fun onBuyClick() {
        // Does nothing when buy is already active, so repeated clicks leave the UI unchanged.
        if (adType == 2) {
            adType = 1
            bind.llBuy.setBackgroundResource(R.drawable.transaction_type_select_bg)
            bind.llSell.setBackgroundResource(R.drawable.transaction_type_normal_bg)
            bind.tvTotal.visibility = View.GONE
            // Price and balance are updated only once a coin has been picked.
            if (coinPosition != -1) {
                bind.tvPrice.text = placeList[coinPosition].buyPrice.stripZeroString()
                bind.tvBalance.visibility = View.GONE
            }
        }
    }

    fun onSellClick() {
        // Does nothing when sell is already active; otherwise it shows tvTotal and, if a coin is
        // picked, its sell price and balance.
        if (adType == 1) {
            adType = 2
            bind.llSell.setBackgroundResource(R.drawable.transaction_type_select_bg)
            bind.llBuy.setBackgroundResource(R.drawable.transaction_type_normal_bg)
            bind.tvTotal.visibility = View.VISIBLE
            if (coinPosition != -1) {
                bind.tvPrice.text = placeList[coinPosition].sellPrice.stripZeroString()
                bind.tvBalance.visibility = View.VISIBLE
                bind.tvBalance.text =
                    getString(R.string.balance) + " " + placeList[coinPosition].banlance.run {
                        if (this.compareTo(BigDecimal.ZERO) == 0) "0"
                        else downStripZeroString(decimal)
                    }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showPrice() {
        val data = placeList[coinPosition]
        // The reference price follows the ad type: buy price for buy ads, sell price for sell ads.
        val price = if (adType == 1) data.buyPrice else data.sellPrice
        bind.tvName.visibility = View.VISIBLE
        bind.tvName.text = placeList[coinPosition].coinName
        // New layout params place the label below tv_name with a top margin of 4 converted through
        // getPxi.
        val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.BELOW, R.id.tv_name)
        params.topMargin = 4.getPxi()
        bind.tvPriceText.layoutParams = params
        bind.tvPriceText.text = getString(R.string.reference_price)
        bind.tvPrice.text = " ${OTCCoinUtil.getOTCCoinMap()[currencyId]?.symbol}${price.stripZeroString()}"

    }

    /**
     * The default EventBus instance, set at construction so it exists before initView registers.
     */
    private val eventBus: EventBus = EventBus.getDefault()

    override fun getCoinId(): String {
        return coinId.toString()
    }

    override fun getType(): String {
        return adType.toString()
    }

    /**
     * Price is formatted to 6 decimals, quantity to the coin's decimal places, and the limits to
     * 2.
     */
    override fun getPrice(): String {
        return price.downStripZeroStringNoFormat(6)
    }

    override fun getQuantity(): String {
        return quantity.downStripZeroStringNoFormat(decimal)
    }

    override fun getMinQuantity(): String {
        return min.downStripZeroStringNoFormat(2)
    }

    override fun getMaxQuantity(): String {
        return max.downStripZeroStringNoFormat(2)
    }

    override fun useBankcard(): String {
        return bankId
    }

    override fun useWx(): String {
        return wxId
    }

    override fun useZfb(): String {
        return zfbId
    }

    override fun useCash(): String {
        return cashId
    }

    /**
     * Always reports "0" to the presenter.
     */
    override fun needVerify(): String {
        return "0"
    }

    override fun getInitMsg(): String {
        return bind.etChat.text.toString()
    }

    override fun getRemark(): String {
        return bind.etRemark.text.toString()
    }

    /**
     * Success closes the screen; failure leaves the form as it is and shows the message.
     */
    override fun placeAdResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            makeToast(getString(R.string.ad_publish_success))
            finish()
        } else {
            makeToast(msg)
        }
    }

    override fun getAdIndexSuccess(response: PlaceDataResponse) {
        bind.refreshLayout.finishRefresh()
        val data = response.data
        // A null data field keeps the previous list instead of clearing it.
        data?.let {
            placeList.clear()
            placeList.addAll(it)
        }
        // After a refresh the chosen coin's price is redrawn from the new list at the same
        // position.
        if (isRefresh && coinPosition != -1) {
            showPrice()
        }

    }

    /**
     * Any failure, including one from pull-to-refresh, closes the screen.
     */
    override fun getAdIndexFailure(msg: String) {
        bind.refreshLayout.finishRefresh()
        makeToast(msg)
        finish()
    }

    override fun getCurrencyId(): String {
        return currencyId.toString()
    }

    /**
     * Selections are reset because the reloaded list may place methods at different positions.
     */
    override fun getPaymentListSuccess(response: PaymentListResponse) {
        val data = response.data
        data?.let {
            paymentList.clear()
            paymentList.addAll(it)
            payAdapter.selectMap.clear()
            payAdapter.selectTypeMap.clear()
            showPayList()
        }
    }

    private fun showPayList() {
        // INR shows payment types 5-8, every other currency types 1-4
        payAdapter.setList(if (bind.tvUnit.text.toString() == "INR") {
            paymentList.filter {
                it.type == 5 || it.type == 6 || it.type == 7 || it.type == 8
            }
        } else {
            paymentList.filter {
                it.type == 1 || it.type == 2 || it.type == 3 || it.type == 4
            }
        })
    }

    override fun getPaymentListFailure(msg: String) {
        makeToast(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        eventBus.unregister(this)
    }

}
