/*
 * Bottom sheet that quotes an exchange of quantity between the two coins in data, runs a 6-second
 * countdown on the confirm button, and then shows whatever outcome the caller pushes in through
 * status. The caller must assign callBack and quantity before the popup is shown or data is set,
 * because showData and onDismiss read them unguarded. Once onCreate has run, each new data value
 * redraws the quote and restarts the countdown. Confirming sends the displayed from-amount to
 * callBack.onOrder, and the status value the caller sets afterwards decides whether the button
 * then opens assets or reorders.
 */
package com.prinoren.app.main.custom

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.main.entity.FlashExchangeDataResponse
import com.prinoren.app.utils.Theme
import java.math.BigDecimal
import java.math.RoundingMode

class FlashExchangePopup(context: Context) : BottomPopupView(context) {
    lateinit var callBack: CallBack
    lateinit var quantity: BigDecimal
    var data: FlashExchangeDataResponse.FlashExchangeData? = null
        set(value) {
            field = value
            // Views exist only after onCreate inflates the layout, so before that the value is
            // just stored and onCreate's own showData call picks it up.
            if (isInit) {
                showData()
                showRate()
            }
        }
    var status: Int = 0
        set(value) {
            field = value
            // Values 0 and 1 both show the waiting animation with no button; only 2 and -2 set
            // clickType, and any other value leaves the views unchanged.
            when (value) {
                0, 1 -> {
                    tvTitle.visibility = View.GONE
                    ivStatus.visibility = View.VISIBLE

                    Glide.with(context)
                        .asGif()
                        .load(if (Theme.isDay()) R.drawable.flash_wait else R.drawable.flash_wait_night)
                        .into(ivStatus)
                    tvConfirm.visibility = View.GONE
                    tvOut.visibility = View.GONE
                    tvTip.setText(R.string.exchanging)
                    tvTip.setTextColor(getDefaultTitleColor())
                }
                2 -> {
                    // With clickType 1 the confirm button dismisses the popup and calls toAsset.
                    clickType = 1
                    tvTitle.visibility = View.GONE
                    ivStatus.visibility = View.VISIBLE
                    ivStatus.setImageResource(R.drawable.flash_success)
                    tvConfirm.visibility = View.VISIBLE
                    tvConfirm.setText(R.string.to_asset)
                    tvOut.visibility = View.GONE
                    tvTip.setText(R.string.exchange_success)
                    tvTip.setTextColor(getDefaultTitleColor())
                }
                -2 -> {
                    // With clickType 2 the confirm button reorders the same amount.
                    clickType = 2
                    tvTitle.visibility = View.GONE
                    ivStatus.visibility = View.VISIBLE
                    ivStatus.setImageResource(R.drawable.flash_failure)
                    tvConfirm.visibility = View.VISIBLE
                    tvConfirm.setText(R.string.reorder)
                    tvTip.setText(R.string.exchange_failure)
                    tvTip.setTextColor(getDefaultTitleColor())
                    tvOut.visibility = View.VISIBLE
                }
            }
        }
    /**
     * 0 means a quote is pending (the button places the order and shows the countdown), 1 means go
     * to assets, 2 means reorder; showDownTime and the confirm listener both read it.
     */
    var clickType = 0
    private val ivStatus by lazy { findViewById<ImageView>(R.id.iv_status) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvReceive by lazy { findViewById<TextView>(R.id.tv_receive) }
    private val ivIcon by lazy { findViewById<ImageView>(R.id.iv_icon) }
    private val tvName by lazy { findViewById<TextView>(R.id.tv_name) }
    private val tvExchange by lazy { findViewById<TextView>(R.id.tv_exchange) }
    private val tvRate by lazy { findViewById<TextView>(R.id.tv_rate) }
    private val tvConfirm by lazy { findViewById<TextView>(R.id.tv_confirm) }
    private val tvRefresh by lazy { findViewById<TextView>(R.id.tv_refresh) }
    private val tvTimeOut by lazy { findViewById<TextView>(R.id.tv_time_out) }
    private val tvTip by lazy { findViewById<TextView>(R.id.tv_tip) }
    private val tvOut by lazy { findViewById<TextView>(R.id.tv_out) }
    /**
     * Its parity picks the rate direction in showRate, and each tap on the rate text increments
     * it.
     */
    private var rateCount = 0
    /**
     * "from" means quantity is in the from coin; any other value treats quantity as the amount to
     * receive.
     */
    var type = "from"
    /**
     * Decimal places used when formatting from-coin and to-coin amounts.
     */
    var fromDecimal = 8
    var toDecimal = 8
    var toImage = ""
    private var isInit = false
    override fun getImplLayoutId(): Int {
        return R.layout.popup_flash_exchange
    }

    override fun onCreate() {
        isInit = true
        showData()
        initListener()
    }

    /**
     * Forwards every dismissal, including those from iv_fork, tv_return and the to-asset button,
     * so callBack must be set by then.
     */
    override fun onDismiss() {
        callBack.onDismiss()
    }

    /**
     * 显示倒计时时间
     */
    private fun showDownTime(time: Int) {
        if (time == 0) {
            // At zero the quote is swapped for refresh and timeout only if the user has not
            // already tapped confirm (which hides the button) and no result has set clickType.
            if ((tvConfirm.visibility == View.VISIBLE) && (clickType == 0)) {
                tvConfirm.visibility = View.INVISIBLE
                tvRefresh.visibility = View.VISIBLE
                tvTimeOut.visibility = View.VISIBLE
            }
        } else {
            // Once a status has set clickType, the button keeps its result text instead of the
            // countdown.
            if (clickType == 0) {
                tvConfirm.text = context.getString(R.string.exchange) + "(${time}s)"
            }
        }
        // Re-posts itself once per second, so a start of 6 shows 6s down to 1s and expires at 0;
        // the final post, with time 0, does nothing.
        tvConfirm.postDelayed({ if (time != 0) showDownTime(time - 1) }, 1000)
    }

    private fun showData() {
        data?.let {
            tvName.text = it.toCoinName
            tvRate.text = showRate()

            ivIcon.loadPicture(toImage)
            // Clears the expired-quote state left by an earlier countdown so a refreshed quote can
            // be confirmed again.
            tvConfirm.visibility = View.VISIBLE
            tvRefresh.visibility = View.GONE
            tvTimeOut.visibility = View.GONE
            if (type == "from") {
                tvExchange.text =
                    "${quantity.downStripZeroString(fromDecimal)} ${it.fromCoinName}"

                // to1price is the from-coin price of one to-coin (see showRate), so quantity 10 at
                // to1price 4 gives 2.5, truncated to toDecimal places; a zero price makes divide
                // throw ArithmeticException.
                val receive = quantity.divide(it.to1price, toDecimal, RoundingMode.DOWN)
                tvReceive.text = receive.stripZeroString()
            } else {
                // Here quantity is the to-coin amount, so receiving 2.5 at to1price 4 costs 10 of
                // the from coin.
                val exchange = quantity.multiply(it.to1price)
                tvExchange.text = "${exchange.downStripZeroString(fromDecimal)} ${it.fromCoinName}"

                tvReceive.text = quantity.downStripZeroString(toDecimal)
            }


            // Each call starts its own countdown chain.
            showDownTime(6)
        }
    }

    private fun showRate(): String {
        return data!!.run {
            // Even counts show one from-coin priced in to-coin, odd counts show the reverse; data
            // must be non-null here.
            if (rateCount % 2 == 0) {
                "1${fromCoinName}≈" + "${from1price.downStripZeroString(toDecimal)}${toCoinName}"
            } else {
                "1${toCoinName}≈" + "${to1price.downStripZeroString(fromDecimal)}${fromCoinName}"
            }
        }
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_fork).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tv_return).setOnClickListener {
            dismiss()
        }
        tvRate.setOnClickListener {
            rateCount++
            tvRate.text = showRate()
        }
        // Clicks within 2 seconds of the last handled one are ignored
        var refreshLastClick = 0L
        tvRefresh.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - refreshLastClick < 2000L) return@setOnClickListener
            refreshLastClick = currentTimeMillis
            callBack.onRefresh()
        }
        var confirmLastClick = 0L
        tvConfirm.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - confirmLastClick < 2000L) return@setOnClickListener
            confirmLastClick = currentTimeMillis
            when (clickType) {
                0 -> {
                    tvConfirm.visibility = View.GONE
                    // Sends the text before the first space of the exchange line with commas
                    // removed, so "1,234.5 X" becomes "1234.5".
                    callBack.onOrder(tvExchange.text.split(" ")[0].replace(",", ""))
                }
                1 -> {
                    dismiss()
                    callBack.toAsset()
                }
                2 -> {
                    // Returns to the quote layout (title visible, status image hidden) before
                    // reordering the same amount.
                    tvTitle.visibility = View.VISIBLE
                    tvTip.setText(R.string.can_receive)
                    tvTip.setTextColor(context.getColor(R.color.df_808080))
                    tvOut.visibility = View.GONE
                    ivStatus.visibility = View.GONE
                    tvConfirm.visibility = View.GONE

                    callBack.onOrder(tvExchange.text.split(" ")[0].replace(",", ""))
                }
            }
        }
    }

    interface CallBack {
        fun onRefresh()
        fun onOrder(quantity: String)
        fun toAsset()
        fun onDismiss()
    }
}
