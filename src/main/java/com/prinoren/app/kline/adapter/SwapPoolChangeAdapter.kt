/*
 * Binds SwapPoolChange rows that record an add or remove event with both token amounts, the time
 * and the transaction id. The side string selects the label, its colour from the up or down colour
 * helpers, and a 10.pxi icon. The red or green variant of that icon depends on the up/down
 * preference captured when the adapter is built. The fields after the when are set for every row
 * whatever its side.
 */
package com.prinoren.app.kline.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.loadDrawableOverride
import com.prinoren.app.ext.pxi
import com.prinoren.app.kline.entity.SwapPoolChange
import com.prinoren.app.utils.UpDownColor

class SwapPoolChangeAdapter : BaseQuickAdapter<SwapPoolChange, BaseViewHolder>(R.layout.item_swap_pool_change) {
    /**
     * Read once, so a change to the colour preference only affects icons in a newly built adapter.
     */
    private val isUpRed = UpDownColor.isUpRed()

    override fun convert(holder: BaseViewHolder, item: SwapPoolChange) {
        val context = context
        val ivType = holder.getView<ImageView>(R.id.iv_type)
        // Only the exact strings add and remove are handled; any other side leaves tv_type and
        // iv_type as this call found them.
        when (val side = item.side) {
            "add" -> {
                holder.setText(R.id.tv_type, context.getString(R.string.swap_add))
                holder.setTextColor(R.id.tv_type, context.getUpColor())
                ivType.loadDrawableOverride(
                    if (isUpRed) {
                        R.drawable.icon_swap_add_red
                    } else {
                        R.drawable.icon_swap_add_green
                    },
                    10.pxi,
                )
            }
            "remove" -> {
                holder.setText(R.id.tv_type, context.getString(R.string.swap_remove))
                holder.setTextColor(R.id.tv_type, context.getDownColor())
                ivType.loadDrawableOverride(
                    if (isUpRed) {
                        R.drawable.icon_swap_remove_green
                    } else {
                        R.drawable.icon_swap_remove_red
                    },
                    10.pxi,
                )
            }
        }
        holder.setText(R.id.tv_quantity0, item.amount0)
        holder.setText(R.id.tv_token0, item.token0Symbol)
        holder.setText(R.id.tv_time, item.time)
        holder.setText(R.id.tv_quantity1, item.amount1)
        holder.setText(R.id.tv_token1, item.token1Symbol)
        holder.setText(R.id.tv_url, item.txId)
    }
}
