/*
 * Binds each notice's date, title and content. Type 12 notices split their content on "&" and pair
 * each part with one of four fixed grey titles, one per line, and hide the more and read views.
 * Other notices show their content as it is, and the more view appears only when the notice has an
 * order id.
 */
package com.prinoren.app.main.adapter

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.main.entity.NoticeList

class NoticeAdapter : BaseQuickAdapter<NoticeList.Notice, BaseViewHolder>(R.layout.item_notice) {

    /**
     * The order of these titles must match the order of the "&"-separated parts of a type 12
     * notice.
     */
    private val prezzieTitleList = listOf(
        R.string.prezzie_order_type,
        R.string.prezzie_refund_good,
        R.string.prezzie_refund_amount,
        R.string.prezzie_refund_tip,
    )

    override fun convert(holder: BaseViewHolder, item: NoticeList.Notice) {
        holder.setText(R.id.tv_date, item.createTime)
        holder.setText(R.id.tv_title, item.title)

        // Content holds "&"-separated values, one per title
        if (item.type == 12) {
            holder.setGone(R.id.tv_more, true)
            holder.setGone(R.id.tv_read, true)

            // The content must give at least four parts, or strList[i] throws; any extra parts are
            // ignored. For example, "A&B&C&D" becomes four lines such as "<order type title> A".
            val strList = item.content.split("&")
            val spannable = SimplifySpanBuild()
            for (i in prezzieTitleList.indices) {
                spannable
                    .append(SpecialTextUnit(context.getString(prezzieTitleList[i]))
                        .setTextColor(context.getColor(R.color.df_808080)))
                    .append(" " + strList[i])
                // Newlines go only between lines, so no empty line trails the last one.
                if (i != prezzieTitleList.lastIndex) {
                    spannable.append("\n")
                }
            }
            holder.setText(R.id.tv_content, spannable.build())
        } else {
            holder.setText(R.id.tv_content, item.content)
            // The more view appears only when otcOrderId is neither null nor empty.
            holder.setGone(R.id.tv_more, item.otcOrderId.isNullOrEmpty())
            holder.setGone(R.id.tv_read, false)
        }
    }
}
