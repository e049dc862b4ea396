/*
 * Shows the detail of one gift payment or receipt, taken from a GiftTurnover object passed as a
 * string in the gift_turnover_detail extra. initView converts it with toObject and then fills the
 * header, amount, type label and time. Type 1 counts as a payment, with a payment title and a
 * minus sign. Any other type gets the receipt title and a plus sign. The label still separates
 * type 2 (receipt) from every other value (refund).
 */
package com.prinoren.app.assets

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.TimeUtils
import com.prinoren.app.R
import com.prinoren.app.assets.entity.GiftTurnoverResponse
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityGiftTurnoverDetailBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.ext.toObject

class GiftTurnoverDetailActivity : BaseBindActivity(){

    private val bind by lazy { ActivityGiftTurnoverDetailBinding.inflate(layoutInflater)}
    override fun getRoot(): ConstraintLayout {
       return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    override fun initView() {
        //赠送、收款流水
        val str = intent.getStringExtra("gift_turnover_detail")!!
        // The extra must be present, because the !! on the line above throws when it is missing.
        val giftTurnover: GiftTurnoverResponse.GiftTurnoverData.GiftTurnover = str.toObject(GiftTurnoverResponse.GiftTurnoverData.GiftTurnover::class.java)
        bind.headView.init(if( giftTurnover.type == 1) getString(R.string.gift_pay_detail) else getString(R.string.gift_receipt_detail), defaultTitleColor, defaultBackIcon)
        val addText = if( giftTurnover.type == 1) "-" else "+"
        // The result is the amount caption, two line breaks, the signed quantity in bold at 30sp
        // and then the coin name in bold at 18sp.
        bind.tvAmount.text = SimplifySpanBuild(getString(R.string.gift_amount))
            .append("\n\n")
            .append(SpecialTextUnit(addText +  stripZeroString(giftTurnover.qty))
                .setTextSize(30F)
                .setTextColor(defaultTitleColor)
                .useTextBold())
            .append(SpecialTextUnit(" ${giftTurnover.coinName}")
                .setTextSize(18F)
                .setTextColor(defaultTitleColor)
                .useTextBold())
            .build()

        // A type such as 3 shows the refund label, while the title and sign above still treat it
        // like a receipt.
        bind.tvDetail.text = when(giftTurnover.type){
            1 ->  getString(R.string.gift_pay)
            2 ->  getString(R.string.gift_receipt)
            else ->  getString(R.string.gift_refund)
        }
        // createTime is treated as epoch milliseconds and formatted with TimeUtils' default
        // pattern.
        bind.tvTime.text = TimeUtils.millis2String(giftTurnover.createTime)

    }
}
