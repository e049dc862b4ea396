/*
 * Renders the invitation code detail list, showing for each InviteCode its code, a default-state
 * label, the fee reward split between owner and friend, the full invite link, its mark and its
 * invite count. The link prefix is read from stored preferences once and reused for every row.
 */
package com.prinoren.app.account.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.account.entity.InviteCode
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getSpString
import com.prinoren.app.utils.Theme

class InviteCodeDetailAdapter : BaseQuickAdapter<InviteCode, BaseViewHolder>(
    R.layout.item_invite_code_detail
) {
//邀请码详情列表的适配器
    private val path: String by lazy { getSpString(context, "invite_path") }

    override fun convert(holder: BaseViewHolder, item: InviteCode) {
        holder.setText(R.id.tv_code, item.code)
        // A value of 0 offers the set_as_default action on a grey that follows Theme.isDay(); any
        // other value shows select_default on a fixed ARGB colour.
        if (item.isDefault == 0) {
            holder.setText(R.id.tv_default, context.getString(R.string.set_as_default))
            holder.setBackgroundColor(
                R.id.tv_default,
                context.getColor(if (Theme.isDay()) R.color.df_F2F3F5 else R.color.df_262626)
            )
        } else {
            holder.setText(R.id.tv_default, context.getString(R.string.select_default))
            holder.setBackgroundColor(
                R.id.tv_default, Color.parseColor("#1AFF6A1B")
            )
        }
        // The owner share is the total rate minus the referral rate; if HUNDRED is 100, rates 0.3
        // and 0.1 give "20%/10%" at scale 0.
        holder.setText(
            R.id.tv_rate,
            "${downStripZeroString((item.feeRewardTotalRate.subtract(item.referralRate)).multiply(
                HUNDRED),
                scale = 0)}%" + "/" +
                    "${downStripZeroString(item.referralRate.multiply(HUNDRED), scale = 0)}%"
        )
        holder.setText(R.id.tv_link, path + item.code)
        holder.setText(R.id.tv_mark, item.mark)
        holder.setText(R.id.tv_friend, item.inviteCount.toString())
    }
}
