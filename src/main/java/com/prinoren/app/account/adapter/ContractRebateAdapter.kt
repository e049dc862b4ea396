/*
 * Binds each top fee-reward entry of a contract rebate response to one item_contract_rebate row,
 * putting the user id in tv_id and the quantity, formatted by stripZeroString, in tv_count.
 */
package com.prinoren.app.account.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.account.entity.ContractRebateResponse
import com.prinoren.app.ext.stripZeroString

class ContractRebateAdapter :
    BaseQuickAdapter<ContractRebateResponse.ContractRebate.FeeRewardTop, BaseViewHolder>(
        R.layout.item_contract_rebate
    ) {
    override fun convert(
        holder: BaseViewHolder,
        item: ContractRebateResponse.ContractRebate.FeeRewardTop
    ) {
//返佣记录列表适配器
        holder.setText(R.id.tv_id, item.userId)
        holder.setText(R.id.tv_count, stripZeroString(item.qty))
    }
}
