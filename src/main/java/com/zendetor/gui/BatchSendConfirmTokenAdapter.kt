/*
 * Lists each token of a batch send on the confirm screen, filling the item layout's symbol and
 * amount views from a BatchSendTokenInfo.
 */
package com.zendetor.gui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zendetor.gui.ui.batch_operate.BatchSendTokenInfo

class BatchSendConfirmTokenAdapter :
    BaseQuickAdapter<BatchSendTokenInfo, BaseDataBindingHolder<BatchSendConfirmTokenBinding>>(R.layout.pn_item_batch_send_confirm_token) {
    override fun convert(
        holder: BaseDataBindingHolder<BatchSendConfirmTokenBinding>,
        item: BatchSendTokenInfo,
    ) {
        // dataBinding is null when the item view has no data binding attached, and the row is then
        // left unfilled.
        holder.dataBinding?.apply {
            symbol.text = item.tokenInfoJoinSplTokenRates.symbol
            amount.text = item.uiAmount
        }
    }

    /**
     * Builds a BaseDataBindingHolder so that convert can reach the row's generated binding.
     */
    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<BatchSendConfirmTokenBinding> {
        return BaseDataBindingHolder(view)
    }
}
