/*
 * Fills rebate record rows with a labelled date from timeConvert, a plus-signed reward amount with
 * its coin name, and the user id after a UID prefix.
 */
package com.prinoren.app.account.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.account.entity.RebateResponse
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.timeConvert

class RebateAdapter :
    BaseQuickAdapter<RebateResponse.InvitationData.FeeRewardRecord.RewardRecord, BaseViewHolder>(
        R.layout.item_rebate_record
    ) {
    override fun convert(
        holder: BaseViewHolder,
        item: RebateResponse.InvitationData.FeeRewardRecord.RewardRecord
    ) {
//返佣记录的适配器
        holder.setText(
            R.id.tv_date,
            context.getString(R.string.date) + ": " + timeConvert(item.feeRewardTime)
        )
        // Scale 8 goes to downStripZeroString, the same as in the contract rebate detail rows,
        // which build the same amount string.
        holder.setText(
            R.id.tv_quantity,
            "+" + downStripZeroString(item.feeReward, 8) + " " + item.coinName
        )
        holder.setText(R.id.tv_id, "UID: ${item.userId}")
    }
}
