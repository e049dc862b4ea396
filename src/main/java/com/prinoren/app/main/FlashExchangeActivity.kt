/*
 * Runs a flash exchange screen where the user picks a source and target coin, types an amount on
 * one side, confirms, gets a quote popup, places an order and then watches its status. initData
 * asks FlashPresenter for the coin list. getFlashCoinListSuccess fills coinList and sets from and
 * to, using coin ids "21" and "2" on the first load and the current ids afterwards. Confirm
 * requests quote data, which getExchangeDataSuccess shows in FlashExchangePopup. Its onOrder
 * triggers flashExchange, and exchangeResult then starts a 3-second Timer that polls
 * getExchangeStatus into the popup's status. The presenter reads from, to, fromQuantity and
 * orderId back through the IFlashView getters, so each must be set before the request that uses
 * it.
 */
package com.prinoren.app.main

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.assets.DepositActivity
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityFlashExchangeBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.isNumber
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.custom.FlashCoinPopup
import com.prinoren.app.main.custom.FlashExchangePopup
import com.prinoren.app.main.entity.FlashCoinResponse
import com.prinoren.app.main.entity.FlashExchangeDataResponse
import com.prinoren.app.main.presenter.FlashPresenter
import com.prinoren.app.main.view.IFlashView
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Timer
import java.util.TimerTask

class FlashExchangeActivity : BaseBindActivity(), IFlashView {

    private val bind by lazy { ActivityFlashExchangeBinding.inflate(layoutInflater) }

    /**
     * Internal so that the nested Task can reach it through its weak activity reference.
     */
    internal val flashPresenter by lazy { FlashPresenter(this) }

    /**
     * The coin picker holds this same list instance, so it is refilled in place rather than
     * replaced.
     */
    private val coinList = mutableListOf<FlashCoinResponse.FlashCoin>()

    /**
     * Built on the first showPopup and reused for both sides afterwards.
     */
    private var coinPopup: FlashCoinPopup? = null

    /**
     * Built on the first quote and set back to null in onDismiss, so the next quote builds a new
     * popup from the amounts entered at that time.
     */
    private var exchangePopup: FlashExchangePopup? = null

    private var isFirstLoad = true

    /**
     * Null until the first coin list loads. Handlers either guard on it or use !! and throw if
     * called earlier.
     */
    internal var from: FlashCoinResponse.FlashCoin? = null

    internal var to: FlashCoinResponse.FlashCoin? = null

    /**
     * Set by a successful exchangeResult and read by the presenter through getOrderId while
     * polling status.
     */
    private var orderId = ""

    /**
     * Set by the popup's onOrder just before flashExchange, which reads it through
     * getFromQuantity.
     */
    private var fromQuantity = ""

    private var timer: Timer? = null

    private var task: Task? = null

    override fun getRoot(): LinearLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    override fun initView() {
        initHeadView()
    }

    override fun initData() {
        flashPresenter.getFlashCoinList()
    }

    override fun initListener() {
        bind.apply {
            //两秒内的重复点击不响应
            var lastMaxClick = 0L
            tvMax.setOnClickListener {
                val now = System.currentTimeMillis()
                if (from == null || now - lastMaxClick < 2000L) return@setOnClickListener
                lastMaxClick = now
                // The balance is truncated to from.decimal places, then trailing zeros are
                // dropped. For example, 1.23456 with decimal 4 gives 1.2345, and 2.50000 gives
                // 2.5.
                etFrom.setText(from!!.balance.setScale(from!!.decimal, RoundingMode.DOWN).stripTrailingZeros().toPlainString())
                etFrom.setSelection(etFrom.text.toString().length)
            }

            var lastRechargeClick = 0L
            tvRecharge.setOnClickListener {
                val now = System.currentTimeMillis()
                if (from == null || now - lastRechargeClick < 2000L) return@setOnClickListener
                lastRechargeClick = now
                startActivity(
                    "coin_id",
                    from!!.coinId.toInt(),
                    DepositActivity::class.java
                )
            }

            tvFrom.setOnClickListener {
                showPopup(FROM)
            }

            tvTo.setOnClickListener {
                showPopup(TO)
            }

            // The two amount fields exclude each other, because typing in one clears the other.
            // Clearing the other field fires its listener with blank text, which does nothing, so
            // this cannot loop.
            etFrom.doAfterTextChanged { s ->
                val str = s.toString()
                if (str.isNotBlank()) {
                    etTo.setText("")
                    try {
                        val bigDecimal = BigDecimal(str)
                        // An entry with more decimals than the coin allows is cut down, for
                        // example "0.123456" with decimal 4 becomes "0.1234". The setText fires
                        // this listener again, but the new scale is no longer too large, so it
                        // stops.
                        if (bigDecimal.scale() > from!!.decimal) {
                            //保留小数位向下截取
                            val value = bigDecimal.setScale(from!!.decimal, RoundingMode.DOWN).toPlainString()
                            etFrom.setText(value)
                            etFrom.setSelection(value.length)
                        }
                    } catch (e: Exception) {
                        etFrom.setText("")
                    }
                }
            }

            // Mirrors the etFrom handler, using the target coin's decimal places.
            etTo.doAfterTextChanged { s ->
                val str = s.toString()
                if (str.isNotBlank()) {
                    etFrom.setText("")
                    try {
                        val bigDecimal = BigDecimal(str)
                        if (bigDecimal.scale() > to!!.decimal) {
                            //保留小数位向下截取
                            val value = bigDecimal.setScale(to!!.decimal, RoundingMode.DOWN).toPlainString()
                            etTo.setText(value)
                            etTo.setSelection(value.length)
                        }
                    } catch (e: Exception) {
                        etTo.setText("")
                    }
                }
            }

            var lastConfirmClick = 0L
            tvConfirm.setOnClickListener {
                val now = System.currentTimeMillis()
                if (from == null || to == null || now - lastConfirmClick < 2000L) return@setOnClickListener
                lastConfirmClick = now
                val fromValue = etFrom.text.toString()
                val toValue = etTo.text.toString()
                // The source amount is checked first, and the target amount only if the source
                // does not qualify. Either one at or above its coin's minQty requests a quote. For
                // example, with minQty 10, a source of "5" and a blank target, the warning is
                // shown.
                if (fromValue.isNumber() && (fromValue.toBigDecimal() >= from!!.minQty)) {
                    flashPresenter.getFlashData()
                } else if (toValue.isNumber() && (toValue.toBigDecimal() >= to!!.minQty)) {
                    flashPresenter.getFlashData()
                } else {
                    // The warning always quotes the source coin's minimum and name, even when only
                    // the target field was filled.
                    val message = String.format(
                        getString(R.string.exchange_low),
                        downStripZeroString(from!!.minQty, from!!.decimal),
                        from!!.coinName
                    )
                    showMessagePopup(message)
                }
            }

            // Swaps the pair and redraws both labels. The balance now shows the new source coin,
            // and the picker's highlighted ids are updated if it exists.
            ivConvert.setOnClickListener {
                if (from == null || to == null) return@setOnClickListener
                val temp = from
                from = to
                to = temp
                tvFrom.text = from!!.coinName
                ivFrom.loadPicture(from!!.image)
                tvBalance.text = getString(R.string.balance) + " " + "${downStripZeroString(from!!.balance, from!!.decimal)} ${from!!.coinName}"
                tvTo.text = to!!.coinName
                ivTo.loadPicture(to!!.image)
                if (coinPopup != null) {
                    coinPopup!!.setCoinId(from!!.coinId, to!!.coinId)
                }
                etFrom.setText("")
            }
        }
    }

    private fun showPopup(type: String) {
        // The coin picker is built once and reused, so from and to must already be set by the
        // first list load. Otherwise the picker is not shown.
        if (from == null || to == null) return
        if (coinPopup == null) {
            val popup = FlashCoinPopup(this)
            popup.dataList = coinList
            popup.fromId = from!!.coinId
            popup.toId = to!!.coinId
            // A pick updates only the chosen side's labels. The source side also refreshes the
            // balance line. Entered amounts are left as they are.
            popup.onSelectCoinListener = { selectType, coin ->
                if (selectType == FROM) {
                    from = coin
                    bind.tvFrom.text = from!!.coinName
                    bind.ivFrom.loadPicture(from!!.image)
                    bind.tvBalance.text = getString(R.string.balance) + " " + "${downStripZeroString(from!!.balance, from!!.decimal)} ${from!!.coinName}"
                } else {
                    to = coin
                    bind.tvTo.text = to!!.coinName
                    bind.ivTo.loadPicture(to!!.image)
                }
            }
            coinPopup = popup
        }
        with(XPopup.Builder(this)) {
            enableDrag(false)
            autoFocusEditText(false)
            autoOpenSoftInput(false)
            // changeType is set before every show, so the one shared popup serves both the source
            // and target sides.
            coinPopup!!.changeType = type
            asCustom(coinPopup!!).show()
        }
    }

    private fun initHeadView() {
        bind.headView.apply {
            // The right-hand record icon depends on isDay. The click index 0 closes the screen and
            // 1 opens the record list.
            init(
                getString(R.string.flash_exchange),
                defaultTitleColor,
                defaultBackIcon,
                if (isDay()) R.drawable.icon_flash_record else R.drawable.icon_flash_record_night
            )
            setOnClick {
                when (it) {
                    0 -> {
                        finish()
                    }
                    1 -> {
                        startActivity(FlashRecordActivity::class.java)
                    }
                }
            }
        }
    }

    /**
     * The getters below are read by the presenter. The coin getters throw if called before the
     * first coin list has loaded.
     */
    override fun getFromCoin() = from!!.coinName

    override fun getToCoin() = to!!.coinName

    override fun getMinQty() = from!!.minQty.toPlainString()

    override fun getFromQuantity() = fromQuantity

    override fun getOrderId() = orderId

    override fun getExchangeDataSuccess(response: FlashExchangeDataResponse) {
        // A null data payload shows nothing.
        response.data?.let {
            // Type and quantity are fixed only when the popup is built, taken from whichever field
            // holds text. A later quote refresh reuses the popup and replaces only its data.
            if (exchangePopup == null) {
                val popup = FlashExchangePopup(this)
                val fromAmount = bind.etFrom.text.toString()
                val toAmount = bind.etTo.text.toString()
                if (fromAmount.isBlank()) {
                    popup.type = TO
                    popup.quantity = toAmount.toBigDecimal()
                } else {
                    popup.type = FROM
                    popup.quantity = fromAmount.toBigDecimal()
                }
                popup.fromDecimal = from!!.decimal
                popup.toDecimal = to!!.decimal
                popup.toImage = to!!.image
                popup.callBack = object : FlashExchangePopup.CallBack {
                    // The new quote comes back through this same method and lands in the existing
                    // popup.
                    override fun onRefresh() {
                        flashPresenter.getFlashData()
                    }

                    // Stops polling and drops the popup so the next quote builds a fresh one. It
                    // then clears the input and reloads the coins in refresh state to update
                    // balances.
                    override fun onDismiss() {
                        cancelTimerTask()
                        exchangePopup = null
                        bind.etFrom.setText("")
                        flashPresenter.getFlashCoinList(RequestState.STATE_REFRESH)
                    }

                    override fun onOrder(quantity: String) {
                        fromQuantity = quantity
                        flashPresenter.flashExchange()
                    }

                    override fun toAsset() {
                        // The activity finishes first, then the "to_asset" event is posted on the
                        // default EventBus.
                        finish()
                        EventBus.getDefault().post(Event("to_asset"))
                    }
                }
                exchangePopup = popup
            }
            with(XPopup.Builder(this)) {
                enableDrag(false)
                dismissOnTouchOutside(false)
                exchangePopup!!.data = it
                asCustom(exchangePopup!!).show()
            }
        }
    }

    override fun getExchangeDataFailure(msg: String) {
        makeToast(msg)
    }

    override fun getFlashCoinListSuccess(response: FlashCoinResponse) {
        bind.apply {
            response.data?.let {
                // An empty list leaves the previous coinList untouched.
                if (it.isNotEmpty()) {
                    coinList.clear()
                    coinList.addAll(it)
                    coinPopup?.let { popup ->
                        popup.dataList = coinList
                    }
                }
                if (isFirstLoad) {
                    // first throws NoSuchElementException if a coin id is absent, including when
                    // the first load returns an empty list.
                    from = coinList.first { flashCoin -> flashCoin.coinId == "21" }
                    to = coinList.first { flashCoin -> flashCoin.coinId == "2" }
                    showCoin()
                    isFirstLoad = false
                } else {
                    //刷新余额
                    from = coinList.first { flashCoin -> flashCoin.coinId == from!!.coinId }
                    to = coinList.first { flashCoin -> flashCoin.coinId == to!!.coinId }
                    showCoin()
                }
            }
        }
    }

    private fun showCoin() {
        bind.apply {
            // Names are written only on the first load, because later pair changes set the name
            // labels themselves.
            if (isFirstLoad) {
                tvFrom.text = from!!.coinName
                tvTo.text = to!!.coinName
            }
            tvBalance.text = getString(R.string.balance) + " " + "${downStripZeroString(from!!.balance, from!!.decimal)} ${from!!.coinName}"
        }
    }

    override fun getFlashCoinListFailure(msg: String) {
        makeToast(msg)
    }

    override fun exchangeResult(isSuccess: Boolean, data: String) {
        if (isSuccess) {
            orderId = data
            initTimerTask()
        } else {
            showMessagePopup(data)
        }
    }

    /**
     * The null check keeps repeated successes from starting a second timer. A delay of 0 polls at
     * once, then every 3000 ms, and getExchangeStatus runs on the Timer's background thread.
     */
    private fun initTimerTask() {
        if (timer == null) {
            task = Task(this)
            timer = Timer()
            timer!!.schedule(task!!, 0, 3000)
        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, so both references are set to null to let
     * initTimerTask create new ones.
     */
    private fun cancelTimerTask() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        if (task != null) {
            task!!.cancel()
            task = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTimerTask()
    }

    /**
     * Failures are ignored. data must parse as an Int, or toInt throws NumberFormatException.
     */
    override fun getStatusResult(isSuccess: Boolean, data: String) {
        if (isSuccess) {
            if (exchangePopup != null) {
                exchangePopup!!.status = data.toInt()
            }
        }
    }

    /**
     * Holds the activity weakly so the timer does not keep it alive. Once the activity is
     * collected, run does nothing.
     */
    class Task(activity: FlashExchangeActivity) : TimerTask() {

        private val activity = WeakReference(activity)

        override fun run() {
            activity.get()?.flashPresenter?.getExchangeStatus()
        }
    }

    /**
     * These tags serve both as the coin picker's changeType and as the exchange popup's type.
     */
    companion object {
        const val FROM = "from"
        const val TO = "to"
    }
}
