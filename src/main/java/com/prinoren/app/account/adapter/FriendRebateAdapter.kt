package com.prinoren.app.account.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.account.entity.RewardDetailResponse
import java.math.RoundingMode

class FriendRebateAdapter :
    BaseQuickAdapter<RewardDetailResponse.RewardDetailData.RewardDetail, BaseViewHolder>(
        R.layout.item_friend_detail
    ) {
    override fun convert(
        holder: BaseViewHolder,
        item: RewardDetailResponse.RewardDetailData.RewardDetail
    ) {
//返佣页面的适配器
        holder.setText(R.id.tv_code, item.userId)
        // setScale(8, RoundingMode.DOWN) truncates qty to at most 8
        // decimal places; stripTrailingZeros then drops padding, so 1.50000000 shows as "1.5".
        holder.setText(R.id.tv_rebate, item.qty.setScale(8, RoundingMode.DOWN).stripTrailingZeros().toPlainString()+" "+ item.coinName)
    }
}
