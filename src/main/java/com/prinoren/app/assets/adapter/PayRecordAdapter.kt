/*
 * Renders transfer records into item_pay_record rows. Each bind sets a name line from the transfer
 * type, a spanned quantity line with an optional grey fiat suffix, a converted time, and a status
 * dot with a success or failure label. The status branch is chosen by a single equality test on
 * status.
 */
package com.prinoren.app.assets.adapter

import android.view.View
import android.widget.TextView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.assets.entity.Transfer
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.ext.stripZeroStringNoFormat
import com.prinoren.app.ext.timeConvert

class PayRecordAdapter : BaseQuickAdapter<Transfer, BaseViewHolder>(R.layout.item_pay_record) {

    override fun convert(holder: BaseViewHolder, item: Transfer) {
        when (item.type) {
            // A deposit (type 3) shows no counterparty, while sends and receives append the other
            // user's name after a dash.
            3 -> holder.setText(R.id.tv_name, context.getString(R.string.deposit_assets))
            1 -> holder.setText(R.id.tv_name, context.getString(R.string.pay_send) + "-" + item.toUserName)
            2 -> holder.setText(R.id.tv_name, context.getString(R.string.pay_receive) + "-" + item.toUserName)
        }

        // Only type 1 is outgoing and gets a minus; deposits and receipts get a plus, followed by
        // the stripZeroString quantity and the coin name.
        holder.getView<TextView>(R.id.tv_quantity).setText(
            SimplifySpanBuild("${if (item.type == 1) "-" else "+"}${item.qty.stripZeroString()} ${item.coinName}")
                .apply {
                    // The fiat suffix is appended as a separate grey unit only when fiatQty is
                    // present, in the form " (<fiatQty> <fiatName>)".
                    if (item.fiatQty != null) {
                        append(SpecialTextUnit(" (${item.fiatQty.stripZeroStringNoFormat()} ${item.fiatName})").setTextColor(context.getColor(
                            R.color.df_808080)))
                    }
                }.build()
        )

        holder.setText(R.id.tv_time, item.createTime.timeConvert())
        // Status 1 gives a green dot and the success text; any other status value, not just a
        // single failure code, gives the grey dot and the failure text. Both branches set the
        // background, so a recycled row does not keep the previous colour.
        if (item.status == 1) {
            holder.getView<View>(R.id.dot).setBackground(generateBackground(10.getPx(),
                context.getColor(R.color.df_5EBA89)))
            holder.setText(R.id.tv_state, context.getString(R.string.success))
        } else {
            holder.getView<View>(R.id.dot).setBackground(generateBackground(10.getPx(),
                context.getColor(R.color.df_808080)))
            holder.setText(R.id.tv_state, context.getString(R.string.failure))
        }
    }
}
