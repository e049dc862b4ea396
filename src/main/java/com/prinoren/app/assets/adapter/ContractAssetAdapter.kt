/*
 * Lists contract balances per asset. Each row shows the balance, crossUnPnl, crossWalletBalance
 * and maxWithdrawAmount fields as a label above a value. Setting isOpen rebinds every row, and
 * generateText reads the flag to choose between the real figure and a mask.
 */
package com.prinoren.app.assets.adapter

import android.text.SpannableStringBuilder
import androidx.annotation.StringRes
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.assets.entity.ContractData
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.loadImage
import java.math.BigDecimal

class ContractAssetAdapter : BaseQuickAdapter<ContractData, BaseViewHolder>(R.layout.item_contract_asset) {
    var isOpen: Boolean=false
        set(value) {
            field=value
            notifyDataSetChanged()
        }
    override fun convert(holder: BaseViewHolder, item: ContractData) {
        loadImage(holder,R.id.iv_icon,item.image)

        holder.setText(R.id.tv_name, item.asset)


        holder.setText(R.id.tv_balance, generateText(R.string.wallet_balance,item.balance))
        holder.setText(R.id.tv_pnl, generateText(R.string.contract_list_pnl,item.crossUnPnl))
        holder.setText(R.id.tv_margin, generateText(R.string.margin_balance,item.crossWalletBalance))
        holder.setText(R.id.tv_transfer, generateText(R.string.available_balance,item.maxWithdrawAmount))
    }

    /**
     * Builds a two-line span with the localised label on the first line. The second line is the
     * value, styled at text size 13 in defaultTitleColor. It is cut to at most eight decimals with
     * trailing zeros stripped, or shown as six asterisks while isOpen is false.
     */
    private fun generateText(@StringRes textId: Int, data: BigDecimal): SpannableStringBuilder {
        return SimplifySpanBuild(context.getString(textId))
            .append("\n")
            .append(SpecialTextUnit(if(isOpen){data.downStripZeroString(8)}else{"******"}).setTextSize(13f).setTextColor(defaultTitleColor))
            .build()
    }
}
