/*
 * Draws order-book depth rows. Each item is an array whose index 0 is the price and index 1 is the
 * quantity. setNewData stores the quantity scale and the largest quantity before it hands the list
 * to setList, so every convert call afterwards uses them. In convert, the price is colored by
 * type, the quantity (or its converted total) is formatted, and a background bar is sized to
 * quantity divided by maxQuantity, anchored at the row's end.
 */
package com.prinoren.app.trading.adapter

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.downString
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.formatEngUnit
import com.prinoren.app.utils.ContractUtil
import java.math.BigDecimal
import java.math.RoundingMode

class ContractDepthAdapter : BaseQuickAdapter<Array<BigDecimal>, BaseViewHolder>(R.layout.item_order) {

    /**
     * Side of the book: 1 gives buy colors for the price text and the bar, and any other value
     * gives sell colors.
     */
    var type = 1

    private var quantityDecimal = 8

    /**
     * Divisor for the bar width. It must be nonzero before rows bind, because BigDecimal.divide by
     * zero throws.
     */
    private var maxQuantity = BigDecimal.ZERO

    var symbol: String = ""

    var priceDecimal = 8

    override fun getItemId(position: Int): Long {
        // Arrays hash by identity, so the id follows the array instance, not its price and
        // quantity values.
        return this.getItem(position).hashCode().toLong()
    }

    override fun convert(holder: BaseViewHolder, item: Array<BigDecimal>) {
        val price = item[0]
        val quantity = item[1]

        holder.setText(R.id.tv_left, price.downString(priceDecimal))

        // Quantity is shown as is when the symbol starts with its quote side, otherwise converted by the last price
        val total = if (symbol.startsWith(ContractUtil.getSide(symbol))) {
            quantity
        }else {
            // The symbol must be in the contract map, or !! throws while the row binds.
            val contract = ContractUtil.getContractMap()[symbol]!!
            contract.lastPrice.multiply(quantity)
        }

        // Totals at or above HUNDRED times ten go through formatEngUnit. Smaller totals keep up to
        // quantityDecimal places.
        if (total >= HUNDRED.multiply(BigDecimal.TEN)) {
            holder.setText(R.id.tv_right, total.formatEngUnit())
        }else {
            holder.setText(R.id.tv_right, total.downStripZeroString(quantityDecimal))
        }
        holder.setTextColor(R.id.tv_left, context.getColor(if (type == 1) R.color.kline_buy_bg else R.color.kline_sell_bg))

        val width = holder.itemView.width
        val view = holder.getView<View>(R.id.view)
        // The ratio is cut to two places, rounding down. For example, quantity 3 with max 8 gives
        // 0.37, and on a 400 px row that is a 148 px bar. A row not yet laid out has width 0, so
        // its bar is hidden.
        val newWidth = (quantity.divide(maxQuantity, 2, RoundingMode.DOWN).toDouble() * width).toInt()
        if (newWidth == 0) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            val param = RelativeLayout.LayoutParams(newWidth, holder.itemView.height)
            param.addRule(RelativeLayout.ALIGN_PARENT_END)
            view.layoutParams = param
            view.setBackgroundColor(if (type == 1) Color.parseColor("#1AFF2323") else Color.parseColor("#1A17B51B"))
        }
    }

    /**
     * Call this instead of setList directly, so the scale and maximum are in place before rows
     * rebind.
     */
    fun setNewData(quantityDecimal: Int, maxQuantity: BigDecimal, data: List<Array<BigDecimal>>) {
        this.quantityDecimal = quantityDecimal
        this.maxQuantity = maxQuantity
        setList(data)
    }

}
