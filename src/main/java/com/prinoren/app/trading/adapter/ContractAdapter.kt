package com.prinoren.app.trading.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.downStripZeroStringNoFormat
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.trading.entity.Contract
import java.math.BigDecimal

class ContractAdapter : BaseQuickAdapter<Contract, BaseViewHolder>(R.layout.item_contract) {

    /**
     * Each of the old and new rows is redrawn when its symbol is in the list. A symbol that is
     * absent notifies nothing. Rebinding happens on the next layout, after
     * the field is assigned, so convert sees the new value.
     */
    var selectSymbol: String = ""
        set(value) {
            val old = this.data.indexOfFirst { it.symbol == field }
            val new = this.data.indexOfFirst { it.symbol == value }
            if (old != -1) {
                notifyItemChanged(old)
            }
            if (new != -1) {
                notifyItemChanged(new)
            }
            field = value
        }

    override fun convert(holder: BaseViewHolder, item: Contract) {
        val world = context
        // A change of exactly zero counts as down: down color and no plus sign.
        val up = item.priceChangePercent > BigDecimal.ZERO
        val color = if (up) getUpColor(world) else getDownColor(world)
        holder.itemView.setBackgroundColor(if (selectSymbol == item.symbol) world.getColor(R.color.df_0AFF6A1B) else Color.TRANSPARENT)
        holder.setText(R.id.tv_symbol, item.symbol)
        holder.setText(R.id.tv_price, item.lastPrice.downStripZeroString(2))
        holder.setTextColor(R.id.tv_price, color)
        // Only positive changes get an explicit "+". A space always follows the sign slot.
        holder.setText(R.id.tv_quote, "${if (up) "+" else ""} ${item.priceChangePercent.downStripZeroStringNoFormat(2)}%")
        holder.setTextColor(R.id.tv_quote, color)
    }

    /**
     * Ids come from Contract.id, so a row keeps its id when the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return this.data[position].id.toLong()
    }

}
