/*
 * Binds the per-coin fund list: logo, names, balance, total income and converted value, plus
 * deposit and withdraw labels coloured by allowRecharge. Setting isOpen or unit rebinds every row.
 * convert masks every figure with asterisks while isOpen is false and labels the income and
 * convert columns with the current unit.
 */
package com.prinoren.app.assets.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.assets.entity.AssetResponse
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.downString
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.loadImage
import com.prinoren.app.utils.CurrencyUtil
import com.prinoren.app.utils.UnitSymbol
import java.math.BigDecimal

class FundCoinAdapter : BaseQuickAdapter<AssetResponse.DataBean.CoinListBean, BaseViewHolder>(R.layout.item_fund_coin) {
    var isOpen = false
    set(value) {
        field=value
        notifyDataSetChanged()
    }
    /**
     * Starts from UnitSymbol.unit when the adapter is created; within convert it only feeds the
     * two column labels.
     */
    public var unit=UnitSymbol.unit
        set(value) {
            field=value
            notifyDataSetChanged()
        }
    override fun convert(holder: BaseViewHolder, item: AssetResponse.DataBean.CoinListBean) {
        loadImage(holder,R.id.iv_logo,item.image)

        holder.setText(R.id.tv_short_name, item.shortName)
        holder.setText(R.id.tv_full_name, item.fullName)
        // A visible balance above zero is cut to qtyDecimal places, or four when qtyDecimal is 0;
        // a zero or negative balance shows "0".
        holder.setText(R.id.tv_balance,
            if(isOpen)
            if(item.banlance.compareTo(BigDecimal.ZERO)>0) {
                item.banlance.downString(if (item.qtyDecimal == 0) 4 else item.qtyDecimal)
            }else{"0"}
            else {"******"})
        // The divider is hidden on the last row only.
        holder.setGone(R.id.duration, holder.layoutPosition == data.lastIndex)
        holder.setText(R.id.tv_income_text, context.getString(R.string.total_income)+"("+unit+")")
        val tv_income = holder.getView<TextView>(R.id.tv_income)
        // This branch sets a sign prefix and a colour from usdtProfit. The text is overwritten a
        // few lines below by the converted income or the mask, so only the colour chosen here
        // remains.
        when {
            !isOpen -> {
                tv_income.text = "******"
                tv_income.setTextColor(defaultTitleColor)
            }
            item.usdtProfit>BigDecimal.ZERO -> {
                tv_income.text = "+ ${item.usdtProfit.downStripZeroString(item.qtyDecimal)}"
                tv_income.setTextColor(context.getUpColor())
            }
            item.usdtProfit<BigDecimal.ZERO -> {
                tv_income.text = item.usdtProfit.downStripZeroString(item.qtyDecimal)
                tv_income.setTextColor(context.getDownColor())
            }
            else -> {
                tv_income.text = "0"
                tv_income.setTextColor(defaultTitleColor)
            }
        }
        // Income is converted by turning usdtProfit into CNY and passing both figures to
        // convertByUnit.
        val cnyPrice = CurrencyUtil.usd2cny(item.usdtProfit)
        val income = CurrencyUtil.convertByUnit(item.usdtProfit, cnyPrice)
        holder.setText(
            R.id.tv_income,
            if (!isOpen) {
                "******"
            }else {
                income
            }
        )

        // The converted column works the other way round: cnyPrice is turned back to USD, then
        // both figures go to convertByUnit.
        val usdPrice=CurrencyUtil.cny2usd(item.cnyPrice)
        holder.setText(
            R.id.tv_convert,
            if(isOpen) { CurrencyUtil.convertByUnit(usdPrice, item.cnyPrice) }else{"******"}
        )

        holder.setText(R.id.tv_convert_text, context.getString(R.string.convert)+"("+unit+")")

        // Both the deposit and withdraw labels use the normal colour only when allowRecharge is 1;
        // any other value switches them to df_666666.
        holder.setTextColor(R.id.tv_deposit,  if(item.allowRecharge==1) defaultTitleColor else context.getColor(
            R.color.df_666666))
        holder.setTextColor(R.id.tv_withdraw,  if(item.allowRecharge==1) defaultTitleColor else context.getColor(
            R.color.df_666666))
    }
}
