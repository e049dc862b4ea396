/*
 * Shows payment methods as selectable rows with an icon, name, account and a round selection
 * marker. Selection is held in selectMap, keyed by adapter position, and is only read when a row
 * binds.
 */
package com.prinoren.app.otc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.otc.response.PaymentListResponse.PaymentData

class PayAdapter: BaseQuickAdapter<PaymentData, BaseViewHolder>(R.layout.item_place_ad_pay) {

    val selectTypeMap: MutableMap<Int, Int> = mutableMapOf()

    /**
     * Keys are layout positions, so an entry marks a row by its place in the list, not by which
     * payment it holds.
     */
    val selectMap: MutableMap<Int, PaymentData> = mutableMapOf()

    override fun convert(holder: BaseViewHolder, item: PaymentData) {
        // Types 1 to 7 each have an icon. Any other type falls back to the google_pay drawable.
        holder.setImageResource(R.id.iv_icon, when(item.type) {
            1 -> R.drawable.we_chat_pay
            2 -> R.drawable.ali_pay
            3 -> R.drawable.bankcard_pay
            4 -> R.drawable.cash_pay
            5 -> R.drawable.paytm_pay
            6 -> R.drawable.phonepe_pay
            7 -> R.drawable.upi_pay
            else -> R.drawable.google_pay
        })
        // Type 4 is cash: show a label instead of the holder name
        holder.setText(R.id.tv_name, item.run { if (type == 4) context.getString(R.string.cash) else username })
        // For cash the holder's username takes the account field, since the name field shows the
        // cash label.
        holder.setText(R.id.tv_account, item.run { if (type == 4) username else account })
        // Changes to selectMap show only after the row is bound again.
        if (selectMap.containsKey(holder.layoutPosition)) {
            holder.setImageResource(R.id.iv_round, R.drawable.report_reason_select)
        } else {
            holder.setImageResource(R.id.iv_round, R.drawable.report_reason_unselect)
        }
    }
}
