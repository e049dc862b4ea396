/*
 * Lists the Int min-type codes as chips and highlights those present in selectList. Each bind maps
 * the Int to a string resource through KLineTabUtil and chooses colours, tick and background from
 * membership in selectList. reset puts KLineTabUtil.DEFAULT_MIN_TYPE_LIST back into selectList and
 * redraws everything.
 */
package com.prinoren.app.kline.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.px
import com.prinoren.app.utils.KLineTabUtil
import com.prinoren.app.utils.Theme

class ShowMinTypeAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_show_interval) {
    private val isDay = Theme.isDay()
    /**
     * Only checked with contains on each bind, so a duplicate code here makes no visual
     * difference.
     */
    val selectList = KLineTabUtil.getShowMinTypeList()

    override fun convert(holder: BaseViewHolder, item: Int) {
        val context = context
        val tvMinType = holder.getView<TextView>(R.id.tv_min_type)
        tvMinType.text = context.getString(KLineTabUtil.getMinTypeText(item))
        val background =
            if (selectList.contains(item)) {
                tvMinType.setTextColor(context.getColor(R.color.df_FF6A1B))
                holder.setGone(R.id.iv_select, false)
                generateBackground(
                    5.px,
                    context.getColor(if (isDay) R.color.df_F2F3F5 else R.color.df_262626),
                    1.px,
                    context.getColor(R.color.df_FF6A1B),
                )
            } else {
                tvMinType.setTextColor(if (isDay) Color.BLACK else Color.WHITE)
                holder.setGone(R.id.iv_select, true)
                generateBackground(
                    5.px,
                    context.getColor(if (isDay) R.color.df_F2F3F5 else R.color.df_262626),
                )
            }
        tvMinType.background = background
    }

    /**
     * A full redraw is needed because any row may change state once the list is replaced.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun reset() {
        selectList.clear()
        selectList.addAll(KLineTabUtil.DEFAULT_MIN_TYPE_LIST)
        notifyDataSetChanged()
    }
}
