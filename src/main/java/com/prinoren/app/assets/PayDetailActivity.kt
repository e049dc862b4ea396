/*
 * Shows the detail of one sent or received transfer, taken from a Transfer object passed as a
 * string under PAY_DETAIL. data converts it lazily when initView first reads it. The order-number
 * click handler in initListener reads the same object. initView fills the header, signed amount,
 * optional fiat value, status, recipient name, remark, time and order number. initListener makes
 * the order number copyable, with a guard against repeated taps.
 */
package com.prinoren.app.assets

import android.view.View
import android.widget.LinearLayout
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.prinoren.app.R
import com.prinoren.app.assets.entity.Transfer
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityPayDetailBinding
import com.prinoren.app.ext.copyText
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.ext.stripZeroStringNoFormat
import com.prinoren.app.ext.timeConvert
import com.prinoren.app.ext.toObject

/**
 *@describe：转账详情  PayDetailActivity
 */
class PayDetailActivity : BaseBindActivity() {
    companion object{
        /**
         * This is the intent extra key that launchers must use for the transfer string.
         */
        const val PAY_DETAIL = "pay_detail"
    }
    private val bind by lazy { ActivityPayDetailBinding.inflate(layoutInflater)}
    override fun getRoot(): LinearLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }
    /**
     * The first access throws if the PAY_DETAIL extra is missing.
     */
    val data by lazy {
        val str = intent.getStringExtra(PAY_DETAIL)!!
        str.toObject(Transfer::class.java)
    }
    override fun initView() {
        bind.headView.init(if (data.type == 1) getString(R.string.pay_send_detail) else getString(R.string.pay_receive_detail), defaultTitleColor, defaultBackIcon)
        // Type 1 means sent and takes a minus sign. Any other type is treated as received and
        // takes a plus sign.
        val addText = if (data.type == 1) "-" else "+"
        bind.tvQuantity.text = SimplifySpanBuild(getString(R.string.pay_amount)).append("\n")
            .append(SpecialTextUnit(addText + stripZeroString(data.qty)).setTextSize(24F).setTextColor(defaultTitleColor))
            .append(SpecialTextUnit(" ${data.coinName}").setTextSize(13F).setTextColor(defaultTitleColor))
            .build()
        // The fiat line is hidden when fiatQty is null. Otherwise it reads "(<qty> <fiatName>)".
        if ( data.fiatQty == null){
            bind.tvConvert.visibility = View.GONE
        }else{
            bind.tvConvert.visibility = View.VISIBLE
            bind.tvConvert.text ="(${stripZeroStringNoFormat(data.fiatQty!!)} ${data.fiatName})"
        }
        // Only status 1 counts as success. Any other value, 0 included, shows the failure text in
        // red with the failure icon.
        if (data.status == 1) {
            bind.tvState.text = getString(R.string.success)
            bind.tvState.setTextColor(getColor(R.color.df_5EBA89))
            bind.tvState.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_record_success, 0, 0, 0)
        } else {
            bind.tvState.text = getString(R.string.failure)
            bind.tvState.setTextColor(getColor(R.color.df_E35461))
            bind.tvState.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_record_failure, 0, 0, 0)
        }
        bind.tvName.text =  data.toUserName
        // A null or empty remark shows "--".
        bind.tvMark.text =  if (data.remark.isNullOrEmpty()) "--" else data.remark
        bind.tvTime.text =  timeConvert(data.createTime)
        bind.tvOrderId.text =  data.orderNo
        // The trailing copy icon marks the order number as tappable for copying.
        bind.tvOrderId.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.copy, 0)

    }

    override fun initListener() {
        // ignore clicks within 2 seconds of the last one
        var lastClick = 0L
        bind.tvOrderId.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClick < 2000) return@setOnClickListener
            lastClick = currentTime
            copyText(this , data.orderNo)

        }
    }
}
