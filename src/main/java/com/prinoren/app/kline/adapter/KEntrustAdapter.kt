/*
 * Renders one side of an order book from Order items, with a depth bar per row. type selects the
 * buy or sell colours and the edge the bar is anchored to. arrange decides whether quantity
 * (ARRANGE_LEFT) or price goes in the first column, and the other column is grey. setNewData
 * stores the decimal counts and recomputes maxQuantity from the new list before calling setList,
 * so every bar is scaled against the largest quantity currently shown.
 */
package com.prinoren.app.kline.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.trading.entity.Order
import com.prinoren.app.utils.UpDownColor
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The ARRANGE values are for the arrange constructor argument, and the TYPE values are for type.
 */
const val ARRANGE_LEFT = 1
const val ARRANGE_RIGHT = 2
const val TYPE_BUY = 1
const val TYPE_SELL = 2

class KEntrustAdapter(val type: Int, private val arrange: Int) : BaseQuickAdapter<Order, BaseViewHolder>(R.layout.item_committee, null) {

    private var priceDecimal = 8
    private var quantityDecimal = 8
    private var maxQuantity = BigDecimal.ONE

    // 设置item所能显示的 宽度，用来算占比使用
    private val itemWidth = (ScreenUtils.getScreenWidth() - getPxi(40)) / 2

    override fun convert(holder: BaseViewHolder, item: Order) {
        val context = context
        // Buy rows use the up colour and sell rows use the down colour, and the chosen colour goes
        // only on the column that arrange marks for quantity.
        val color = if (type == TYPE_BUY) context.getUpColor() else context.getDownColor()
        holder.setText(R.id.tv_first, downStripZeroString(if (arrange == ARRANGE_LEFT) item.qty else item.price,
            if (arrange == ARRANGE_LEFT) quantityDecimal else priceDecimal))
        holder.setText(R.id.tv_second, downStripZeroString(if (arrange == ARRANGE_RIGHT) item.qty else item.price,
            if (arrange == ARRANGE_RIGHT) quantityDecimal else priceDecimal))
        holder.setTextColor(R.id.tv_first, if (arrange == ARRANGE_LEFT) color else context.getColor(R.color.df_666666))
        holder.setTextColor(R.id.tv_second, if (arrange == ARRANGE_RIGHT) color else context.getColor(R.color.df_666666))

        //添加深度背景
        val clRoot = holder.getView<ConstraintLayout>(R.id.root)
        val qtyView = holder.getView<View>(R.id.view)
        // Bar width is qty divided by maxQuantity, cut to two decimals, times itemWidth. For
        // example, qty 5 with a maximum of 40 gives 0.12, so an itemWidth of 500 px gives a 60 px
        // bar. Any share under 0.01 gives 0.
        val width = (item.qty.divide(maxQuantity, 2, RoundingMode.DOWN)
            .toDouble() * itemWidth).toInt()
        // A zero width hides the bar. The else branch must set it visible again, because holders
        // are reused across rows.
        if (width == 0) {
            qtyView.visibility = View.GONE
        } else {
            qtyView.visibility = View.VISIBLE
            qtyView.setBackgroundColor(context.getColor(
                when {
                    type == TYPE_BUY && UpDownColor.isUpRed() -> R.color.df_0DFF2323
                    type == TYPE_BUY && !UpDownColor.isUpRed() -> R.color.df_0D17B51B
                    type == TYPE_SELL && UpDownColor.isUpRed() -> R.color.df_0D17B51B
                    else -> R.color.df_0DFF2323
                }
            ))
            val layoutParams = qtyView.layoutParams
            layoutParams.width = width
            qtyView.layoutParams = layoutParams

            // The constraint is rebuilt on each bind. Buy bars attach to the parent's start edge
            // and sell bars to its end edge, so the two sides grow from opposite directions.
            val cs = ConstraintSet()
            cs.clone(clRoot)
            cs.connect(qtyView.id, if (type == TYPE_BUY) ConstraintSet.START
            else ConstraintSet.END, ConstraintSet.PARENT_ID,
                if (type == TYPE_BUY) ConstraintSet.START
                else ConstraintSet.END)
            cs.applyTo(clRoot)
        }
    }

    fun setNewData(priceDecimal: Int, quantityDecimal: Int, dataList: List<Order>) {
        this.priceDecimal = priceDecimal
        this.quantityDecimal = quantityDecimal
        // An empty list resets maxQuantity to ONE instead of keeping the previous book's maximum.
        maxQuantity = if (dataList.isEmpty()) {
            BigDecimal.ONE
        } else {
            // This is the largest qty in the new list, so the row holding it gets a full itemWidth
            // bar.
            dataList.maxOf { it.qty }
        }
        setList(dataList)
    }

    fun empty(){
        setList(emptyList())
    }

}
