/*
 * Fills each contract rebate detail row from one reward record, showing the reward amount with its
 * coin name, the reward time passed through timeConvert, and the user id.
 */
package com.prinoren.app.account.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.account.entity.RebateResponse
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.timeConvert

class ContractRebateDetailAdapter :
    BaseQuickAdapter<RebateResponse.InvitationData.FeeRewardRecord.RewardRecord, BaseViewHolder>(
        R.layout.item_contract_rebate_detail
    ) {
    /**
     * Three strings are built per record: the amount gets a literal plus sign in front and the
     * coin name after a space, and scale 8 is passed to downStripZeroString.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: RebateResponse.InvitationData.FeeRewardRecord.RewardRecord
    ) {
//合约返佣记录详情的适配器
        holder.setText(
            R.id.tv_quantity,
            "+" + downStripZeroString(item.feeReward, 8) + " " + item.coinName
        )
        holder.setText(R.id.tv_time, timeConvert(item.feeRewardTime))
        holder.setText(R.id.tv_id, "UID: ${item.userId}")
    }
}
