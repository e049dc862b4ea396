/*
 * Shows a bottom popup that draws a contract position as a shareable card with direction,
 * leverage, symbol, entry and current price, a profit rate, the time, an invite QR code and a
 * referral code. The position, invite and marginData properties must be assigned before the popup
 * is created, because onCreate and updateData read them. onCreate fills the fixed parts, wires the
 * cancel and download buttons and then calls updateData for the price-dependent parts. While the
 * popup exists it listens on the default EventBus and reruns updateData on each market update, and
 * the download button saves the card to the gallery as an image.
 */
package com.prinoren.app.assets.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.account.entity.ContractRebateResponse
import com.prinoren.app.assets.entity.ContractAccountResponse
import com.prinoren.app.assets.entity.ContractPositionResponse
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.saveImageToGallery
import com.prinoren.app.ext.toBitmap
import com.prinoren.app.ext.getChangeHeight
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.screenWidth
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.isZero
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.trading.entity.Contract
import com.prinoren.app.utils.ContractUtil
import com.prinoren.app.utils.QrUtil
import com.prinoren.app.utils.events.Event

import java.math.BigDecimal.TEN
import java.math.BigDecimal.ZERO
import java.math.RoundingMode

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("SetTextI18n")
class PositionSharePopup(context: Context) : BottomPopupView(context) {
    /**
     * Registered in onCreate and unregistered in onDestroy, so market events reach this popup only
     * between those two calls.
     */
    private val eventBus = EventBus.getDefault()
    /**
     * The lateinit fields are read in onCreate and on every refresh, so reading one that was never
     * assigned throws.
     */
    lateinit var position: ContractPositionResponse.ContractPosition
    lateinit var invite: ContractRebateResponse.ContractRebate.ContractInviteAddress
    /**
     * Supplies the initial margin that the profit rate in updateData is divided by.
     */
    lateinit var marginData: ContractAccountResponse.ContractAccount.Margin

    override fun getImplLayoutId(): Int {
        return R.layout.popup_position_share
    }

    /**
     * These lazily found views are first used from updateData and are rewritten on every refresh.
     */
    private val tvMark by lazy { findViewById<TextView>(R.id.tv_mark) }
    private val downloadView by lazy { findViewById<ConstraintLayout>(R.id.download_view) }
    private val tvTime by lazy { findViewById<TextView>(R.id.tv_time) }
    private val tvRate by lazy { findViewById<TextView>(R.id.tv_rate) }

    override fun onCreate() {
        eventBus.register(this)
        val position = this.position
        val token = this.invite
        val context = this.context
        val ivBg = findViewById<ImageView>(R.id.iv_bg)
        val bgLayoutParams = ivBg.layoutParams
        bgLayoutParams.width = screenWidth - 30.pxi
        //原图尺寸720 1035
        bgLayoutParams.height = getChangeHeight(1035, 720, 15)
        ivBg.layoutParams = bgLayoutParams

        // A positive positionAmt is labelled long in one color, and a zero or negative amount is
        // labelled short in the other.
        findViewById<TextView>(R.id.tv_symbol).text =
            SimplifySpanBuild()
                .append(
                    SpecialTextUnit(context.getString(if (position.positionAmt > ZERO) R.string.contract_long else R.string.contract_short))
                        .setTextColor(context.getColor(if (position.positionAmt > ZERO) R.color.df_5EBA89 else R.color.df_E35461))
                ).append(" | ${position.leverage}X | ${position.symbol} ${context.getString(R.string.sustainable)}")
                .build()

        // The entry price is trimmed by downStripZeroString to the symbol's price decimals from
        // ContractUtil.
        findViewById<TextView>(R.id.tv_open).text =
            SimplifySpanBuild(context.getString(R.string.contract_start_price)).append("  ")
                .append(
                    SpecialTextUnit(downStripZeroString(position.entryPrice,ContractUtil.getPriceDecimal(position.symbol))).setTextColor(
                        context.getColor(
                            R.color.df_FF6A1B
                        )
                    )
                ).build()

        // The QR code encodes the invite address, and the referral code below it is shown in white
        // bold.
        findViewById<ImageView>(R.id.iv_code).setImageBitmap(
            QrUtil.createQrcode(token.inviteAddress)
        )

        findViewById<TextView>(R.id.tv_code).text =
            SimplifySpanBuild(context.getString(R.string.referral_code)).append("\n").append(
                SpecialTextUnit(token.code).setTextSize(15f).setTextColor(Color.WHITE)
                    .setTextStyle(Typeface.BOLD)
            ).build()

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { this.dismiss() }

        // An object expression is used so that lastClick keeps its value between clicks. A tap
        // within 2000 ms of the last accepted tap is ignored: taps at 0 ms and 1500 ms save once,
        // and a third tap at 2100 ms saves again.
        findViewById<View>(R.id.tv_download).setOnClickListener(object : View.OnClickListener {
            var lastClick = 0L
            override fun onClick(v: View) {
                val time = System.currentTimeMillis()
                if (time - lastClick < 2000) return
                lastClick = time
                // The card view is drawn to a bitmap. A successful save closes the popup, and a
                // failed save leaves it open so the user can tap again.
                val bitmap = downloadView.toBitmap()
                //保存图片
                if (saveImageToGallery(context, bitmap)) {
                    context.getString(R.string.success).makeToast()
                    dismiss()
                } else {
                    context.getString(R.string.failure).makeToast()
                }
            }
        })
        // Runs last, so the price, rate, time and mark views are filled on creation along with the
        // fixed parts.
        updateData()
    }

    /**
     * Uses the contract's lastPrice from ContractUtil's map when the symbol is present, and
     * otherwise falls back to the position's markPrice.
     */
    private fun updateData() {
        val context = this.context
        val contract: Contract? = ContractUtil.getContractMap()[position.symbol]
        val price = contract?.lastPrice ?: position.markPrice
        val positionAmount = position.positionAmt
        val priceDiff = price.subtract(position.entryPrice)
        // The signed amount makes shorts gain when price falls. For example, amt -2, entry 100,
        // price 90 gives priceDiff -10 and amount 20.
        val amount = positionAmount.multiply(priceDiff)
        // A zero initial margin is replaced by TEN so that the division below never divides by
        // zero.
        val margin = if (marginData.positionInitialMargin.isZero()) TEN else marginData.positionInitialMargin
        // The rate is profit as a percentage of margin, cut to two decimals toward zero. For
        // example, amount 20 and margin 50 give 40.00, shown as "+ 40.00%", and amount 1 with
        // margin 3 gives 33.33.
        val rate = amount.multiply(HUNDRED).divide(margin, 2, RoundingMode.DOWN)
        tvRate.text = (if (rate > ZERO) "+" else "") + " $rate%"
        // The color follows the sign of the unrounded amount, while the plus sign follows the
        // rounded rate.
        tvRate.setTextColor(if (amount > ZERO) context.getUpColor() else context.getDownColor())
        // Shows the device's current time at each refresh.
        tvTime.text = "${context.getString(R.string.mark_time)}: ${
            TimeUtils.millis2String(
                System.currentTimeMillis()
            )
        }"
        tvMark.text =
            SimplifySpanBuild(context.getString(R.string.mark_price)).append("  ")
                .append(
                    SpecialTextUnit(downStripZeroString(price,ContractUtil.getPriceDecimal(position.symbol))).setTextColor(
                        context.getColor(
                            R.color.df_FF6A1B
                        )
                    )
                ).build()
    }

    /**
     * Handlers run on the main thread, so they may touch views. Only events of type
     * spot_update_market trigger a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        if (event.type == "spot_update_market") {
            updateData()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so the bus stops delivering events to a destroyed popup.
        eventBus.unregister(this)
    }
}
