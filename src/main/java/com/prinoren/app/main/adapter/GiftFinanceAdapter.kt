/*
 * Binds financial products into gift cards. Each card shows the minimum rate as a large bold
 * percentage above a label, the icon, the name, the lock cycle in days and a status button. The
 * participate flag is shared by all rows: true gives an enabled orange apply button, and false
 * gives a disabled unable-to-participate button in theme-dependent grey. Theme.isDay() is read on
 * every bind.
 */
package com.prinoren.app.main.adapter

import android.graphics.Color
import android.graphics.Typeface.BOLD
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.downStringNoFormat
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.loadImage
import com.prinoren.app.financial.response.FinancialProductResponse
import com.prinoren.app.utils.Theme

class GiftFinanceAdapter : BaseQuickAdapter<FinancialProductResponse.Product, BaseViewHolder>(R.layout.item_gift_finance) {

    var participate = true

    override fun convert(holder: BaseViewHolder, item: FinancialProductResponse.Product) {
        val context = context
        val build = SimplifySpanBuild()
        // minRate is multiplied by HUNDRED, passed to downStringNoFormat with 2, then wrapped in a
        // plus sign and a percent sign at 30sp bold.
        holder.setText(R.id.tv_rate, build
            .append(SpecialTextUnit("+" + item.minRate.multiply(HUNDRED).downStringNoFormat(2) + "%")
                .setTextSize(30f)
                .setTextStyle(BOLD))
            .append("\n")
            .append(context.getString(R.string.regular_interest_rate)).build()
        )

        holder.loadImage(R.id.iv_icon, item.image)

        holder.setText(R.id.tv_name, item.projectName)

        // lockTime is followed directly by the day string with no space between them.
        holder.setText(R.id.tv_cycle, context.getString(R.string.cycle) + ": " + item.lockTime + context.getString(R.string.day))

        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        tvStatus.setEnabled(participate)
        tvStatus.setText(context.getString(if (participate) R.string.apply_now else R.string.unable_to_participate))
        // Text is white except for disabled rows in night theme, which use grey.
        tvStatus.setTextColor(if (participate || Theme.isDay()) Color.WHITE else context.getColor(R.color.df_666666))
        tvStatus.background = DrawableCreator.Builder()
            .setSolidColor(context.getColor(if (participate) R.color.df_FF6A1B else if (Theme.isDay())R.color.df_E3E4E6 else R.color.df_333333))
            .setCornersRadius(getPx(18))
            .build()
    }
}
