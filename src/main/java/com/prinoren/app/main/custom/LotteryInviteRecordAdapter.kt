/*
 * Shows one invite record per list row: the account text, plus a status label whose text and color
 * both depend on the numeric check status.
 */
package com.prinoren.app.main.custom

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.main.entity.LotteryInviteResponse

class LotteryInviteRecordAdapter : BaseQuickAdapter<LotteryInviteResponse.LotteryInviteData.LotteryInvite, BaseViewHolder>(R.layout.item_lottery_invite) {

    override fun convert(holder: BaseViewHolder, item: LotteryInviteResponse.LotteryInviteData.LotteryInvite) {
        val context = this.context
        holder.setText(R.id.tv_account, item.account)
        val textView = holder.getView<TextView>(R.id.tv_status)
        // Every branch sets the color as well as the text, so a recycled row never keeps the
        // previous row's color. Only 1 and 2 have their own branches; any other value, such as 0,
        // gets the no_kyc label.
        textView.text = when (item.checkStatus) {
            1 -> {
                textView.setTextColor(context.getColor(R.color.df_FFB345))
                context.getString(R.string.reviewing)
            }
            2 -> {
                textView.setTextColor(context.getColor(R.color.df_808080))
                context.getString(R.string.already_kyc)
            }
            else -> {
                textView.setTextColor(context.getColor(R.color.df_E35461))
                context.getString(R.string.no_kyc)
            }
        }
    }
}
