/*
 * Fills each contract market row from a Contract: a name with a suffix string, the coin image, a
 * converted price, a dollar price and a change badge. The badge text and its background color both
 * follow the sign of priceChangePercent. ContractUtil.getPriceDecimal(item.symbol) sets the
 * precision of both price strings, so they round to the same number of decimals.
 */
package com.prinoren.app.quote.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.ext.appendUnit
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.downStripZeroStringNoFormat
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.px
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.loadImage
import com.prinoren.app.trading.entity.Contract
import com.prinoren.app.utils.ContractUtil
import com.prinoren.app.utils.CurrencyUtil
import java.math.BigDecimal

class ContractMarketAdapter : BaseQuickAdapter<Contract, BaseViewHolder>(R.layout.item_contract_market) {
    override fun convert(holder: BaseViewHolder, item: Contract) {
        val ctx = context
        holder.setText(R.id.tv_name, "${item.symbol} ${ctx.getString(R.string.sustainable)}")
        // lastPrice is passed both as it is and after usd2cny, together with the symbol's price
        // decimals, and the result then goes through appendUnit.
        val convert = CurrencyUtil.convertByUnit(item.lastPrice, CurrencyUtil.usd2cny(item.lastPrice), ContractUtil.getPriceDecimal(item.symbol)).appendUnit()
        loadImage(holder, R.id.iv_coin, item.image)
        holder.setText(R.id.tv_convert_price, convert)
        holder.setText(R.id.tv_price, "$ ${item.lastPrice.downStripZeroString(ContractUtil.getPriceDecimal(item.symbol))}")
        // A "+" is added only for a strictly positive change. A zero change gets no sign, and a
        // negative value keeps whatever sign the formatter gives it.
        holder.setText(R.id.tv_quote, "${if (item.priceChangePercent > BigDecimal.ZERO) "+" else ""}${item.priceChangePercent.downStripZeroStringNoFormat(2)}%")
        val tvQuote = holder.getView<TextView>(R.id.tv_quote)
        // BigDecimal.compareTo returns only -1, 0 or 1, so the else branch handles positive
        // changes. The comparison ignores scale, so 0.00 takes the zero branch.
        when (item.priceChangePercent.compareTo(BigDecimal.ZERO)) {
            -1 -> {
                tvQuote.setTextColor(Color.WHITE)
                // The rounded background is rebuilt on every bind with a 3 px-converted corner
                // radius, so a recycled view never keeps the color of an earlier row.
                tvQuote.background = DrawableCreator.Builder().setCornersRadius(3.px).setSolidColor(ctx.getDownColor()).build()
            }
            0 -> {
                tvQuote.setTextColor(ctx.getColor(R.color.df_666666))
                tvQuote.background = DrawableCreator.Builder().setCornersRadius(3.px).setSolidColor(ctx.getColor(R.color.df_B3B3B3)).build()
            }
            else -> {
                tvQuote.setTextColor(Color.WHITE)
                tvQuote.background = DrawableCreator.Builder().setCornersRadius(3.px).setSolidColor(ctx.getUpColor()).build()
            }
        }
    }

    /**
     * The item id is the contract's id converted to Long.
     */
    override fun getItemId(position: Int): Long {
        return data[position].id.toLong()
    }
}
