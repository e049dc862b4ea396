/*
 * Lists invite codes as selectable rows, where an icon marks the default code and two labels show
 * the owner's and the friend's percentage of the fee reward rate.
 */
package com.prinoren.app.account.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.account.entity.InviteCode
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.downStripZeroString

class InviteLinkAdapter : BaseQuickAdapter<InviteCode, BaseViewHolder>(
    R.layout.item_invite_link
) {
//邀请链接列表的适配器
    override fun convert(holder: BaseViewHolder, item: InviteCode) {
        // isDefault 0 shows the unselected drawable, and every other value shows the selected one.
        holder.setImageResource(
            R.id.iv_select,
            if (item.isDefault == 0) R.drawable.report_reason_unselect else R.drawable.report_reason_select
        )
        holder.setText(R.id.tv_code, item.code)
        // This is the same owner/friend split as the detail list (total minus referral rate for
        // the owner), but with scale 2 passed instead of 0.
        holder.setText(
            R.id.tv_mine, context.getString(R.string.mine) + " ${
                downStripZeroString(
                    (item.feeRewardTotalRate.subtract(item.referralRate)).multiply(HUNDRED),
                    scale = 2
                )
            }%"
        )
        holder.setText(
            R.id.tv_friend, context.getString(R.string.friend) + " ${
                downStripZeroString(
                    item.referralRate.multiply(HUNDRED),
                    scale = 2
                )
            }%"
        )
    }
}
