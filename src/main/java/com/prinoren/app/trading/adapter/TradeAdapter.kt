/*
 * Binds one side of an order book, where type picks buy or sell coloring. Each row shows price and
 * quantity text plus a depth bar whose width is the order's share of maxQuantity. setNewData
 * stores the precisions and maximum before it swaps the list, so every rebind uses them.
 */
package com.prinoren.app.trading.adapter

import android.view.View
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.downString
import com.prinoren.app.ext.formatEngUnit
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.trading.entity.Order
import com.prinoren.app.utils.UpDownColor
import java.math.BigDecimal
import java.math.RoundingMode

class TradeAdapter(val type: Int) :
    BaseQuickAdapter<Order, BaseViewHolder>(R.layout.item_order) {

    companion object {
        const val TYPE_BUY = 0
        const val TYPE_SELL = 1
    }

    /**
     * Public, and setNewData leaves it unchanged while depth is shown.
     */
    var priceDecimal: Int = 8
    private var quantityDecimal: Int = 8
    private var maxQuantity: BigDecimal = BigDecimal.ZERO

    override fun convert(holder: BaseViewHolder, item: Order) {
        holder.setText(R.id.tv_left, downString(item.price, priceDecimal))
        // Quantities of 1000 or more switch to the unit format and ignore quantityDecimal.
        if (BigDecimal(item.qty.toString()) >= BigDecimal(1000)) {
            holder.setText(R.id.tv_right, formatEngUnit(item.qty))
        } else {
            holder.setText(R.id.tv_right, downStripZeroString(item.qty, quantityDecimal))
        }
        holder.setTextColor(
            R.id.tv_left,
            if (type == TYPE_BUY) getUpColor(context) else getDownColor(context)
        )

        // Depth bar width is this order's share of the largest quantity
        val v = holder.getView<View>(R.id.view)
        // The ratio keeps two decimals, rounded down: qty 3 over max 8 gives 0.37, which on a
        // 400px row is 148px. A zero maxQuantity makes divide throw.
        val w =
            ((item.qty.divide(maxQuantity, 2, RoundingMode.DOWN)).toDouble() * holder.itemView.width).toInt()
        // Ratios below 0.01, or a row not yet measured (width 0), hide the bar; the early return
        // skips the tint.
        if (w == 0) {
            v.visibility = View.GONE
            return
        } else {
            v.visibility = View.VISIBLE
            val params = RelativeLayout.LayoutParams(w, holder.itemView.height)
            params.addRule(RelativeLayout.ALIGN_PARENT_END)
            v.layoutParams = params
        }
        // Buy bars use one tint and sell bars the other, and isUpRed() swaps the two.
        v.setBackgroundColor(
            v.context.getColor(
                if (type == TYPE_BUY && UpDownColor.isUpRed()) R.color.df_1AFF2323
                else if (type == TYPE_BUY && !UpDownColor.isUpRed()) R.color.df_1A17B51B
                else if (type == TYPE_SELL && UpDownColor.isUpRed()) R.color.df_1A17B51B
                else R.color.df_1AFF2323

            )
        )
    }

    /**
     * Ids come from hashCode, so equal orders share an id.
     */
    override fun getItemId(position: Int): Long = getItem(position).hashCode().toLong()

    fun setNewData(
        priceDecimal: Int,
        quantityDecimal: Int,
        maxQuantity: BigDecimal,
        data: List<Order>,
        isShowDepth: Boolean = false
    ) {
        // Only this assignment depends on isShowDepth; the rest always apply.
        if (!isShowDepth)
            this.priceDecimal = priceDecimal
        this.quantityDecimal = quantityDecimal
        this.maxQuantity = maxQuantity
        setList(data)
    }
}
