/*
 * Draws order-book rows from [price, quantity] pairs, with a depth bar behind each row. When type
 * is 1, the price goes on the left in the buy colour and the quantity on the right; any other type
 * mirrors this in the sell colour. setNewData stores quantityDecimal and maxQuantity before
 * replacing the list, because convert scales every bar against maxQuantity.
 */
package com.prinoren.app.kline.adapter

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import com.blankj.utilcode.util.SizeUtils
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

class ContractKEntrustAdapter : BaseQuickAdapter<Array<BigDecimal>, BaseViewHolder>(R.layout.item_order, null) {

    /**
     * 1 lays out the buy side; any other value lays out the sell side.
     */
    var type = 1

    var priceDecimal = 8
    private var quantityDecimal = 8
    private var maxQuantity = BigDecimal.ZERO
    var symbol = ""

    override fun convert(holder: BaseViewHolder, item: Array<BigDecimal>) {
        val price = item[0]
        val quantity = item[1]

        holder.setText(if (type == 1) R.id.tv_left else R.id.tv_right,
            downString(price, priceDecimal))
        // If symbol starts with the side ContractUtil returns for it, the raw quantity is shown.
        // Otherwise the quantity is multiplied by the contract's lastPrice, which requires symbol
        // to be in the contract map.
        val qty = if(symbol.startsWith(ContractUtil.getSide(symbol))){
            quantity
        }else{
            val contract = ContractUtil.getContractMap()[symbol]
            contract!!.lastPrice.multiply(quantity)
        }

        // Values of at least HUNDRED times ten use formatEngUnit. Smaller values keep
        // quantityDecimal places with trailing zeros stripped.
        if (qty >= HUNDRED.multiply(BigDecimal.TEN)) {
            holder.setText(if (type == 1) R.id.tv_right else R.id.tv_left, formatEngUnit(qty))
        } else {
            holder.setText(if (type == 1) R.id.tv_right else R.id.tv_left,
                    downStripZeroString(qty, quantityDecimal))
        }
        holder.setTextColor(if (type == 1) R.id.tv_left else R.id.tv_right, context.getColor(if (type == 1) R.color.kline_buy_bg else R.color.kline_sell_bg))

        val bar = holder.getView<View>(R.id.view)
        // The bar needs the row's measured size, so the sizing runs in the forceGetViewSize
        // callback. The width is the raw quantity's share of maxQuantity, cut to two decimals. For
        // example, quantity 3 with a maximum of 8 gives 0.37, so a 400 px row gets a 148 px bar.
        SizeUtils.forceGetViewSize(holder.itemView) {
            val widthRatio = (quantity.divide(maxQuantity, 2, RoundingMode.DOWN).toDouble() * it.width)
            val height = it
                .height
            val params = RelativeLayout.LayoutParams(widthRatio.toInt(), height)
            // Buy bars grow from the start edge and sell bars grow from the end edge.
            params.addRule(if (type == 1) RelativeLayout.ALIGN_PARENT_START else RelativeLayout.ALIGN_PARENT_END)
            bar.layoutParams = params
            bar.setBackgroundColor(
                Color.parseColor(
                    if (type == 1) {
                        "#1AFF2323"
                    } else {
                        "#1A17B51B"
                    }
                )
            )
        }

    }

    /**
     * Ids are row positions, so an id names a slot rather than a price level.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun setNewData(quantityDecimal: Int, maxQuantity: BigDecimal, data: List<Array<BigDecimal>>) {
        this.quantityDecimal = quantityDecimal
        this.maxQuantity = maxQuantity
        setList(data)
    }

}
