/*
 * Renders each PaymentData as a selectable row. The type code picks the payment icon, the text
 * shows the account (the username for cash), and isSelect switches the round indicator between its
 * selected and unselected images.
 */
package com.prinoren.app.otc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.otc.response.PaymentListResponse

class SelectPaymentAdapter : BaseQuickAdapter<PaymentListResponse.PaymentData, BaseViewHolder>(R.layout.item_select_payment) {
    override fun convert(holder: BaseViewHolder, item: PaymentListResponse.PaymentData) {
        // Codes 1 to 8 follow PaymentAdapter's constants; any other code also falls to the Google
        // Pay icon.
        val icon = when (item.type) {
            1 -> R.drawable.we_chat_pay
            2 -> R.drawable.ali_pay
            3 -> R.drawable.bankcard_pay
            4 -> R.drawable.cash_pay
            5 -> R.drawable.paytm_pay
            6 -> R.drawable.phonepe_pay
            7 -> R.drawable.upi_pay
            else -> R.drawable.google_pay
        }
        holder.setImageResource(R.id.iv_icon, icon)
        // Type 4 is cash, whose identifying text is stored in username rather than account.
        holder.setText(R.id.tv_account, if (item.type == 4) item.username else item.account)
        holder.setImageResource(R.id.iv_round, if (item.isSelect) R.drawable.report_reason_select else R.drawable.report_reason_unselect)
    }
}
