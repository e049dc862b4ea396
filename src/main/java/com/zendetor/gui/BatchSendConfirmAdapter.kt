/*
 * Fills each batch-send confirmation row with the NFT name, its token-standard label and the
 * amount to send.
 */
package com.zendetor.gui

import android.view.View
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendetor.gui.ui.batch_operate.BatchSendNftInfo

class BatchSendConfirmAdapter : BaseQuickAdapter<BatchSendNftInfo, BaseViewHolder>(
    R.layout.pn_item_batch_send_confirm_token
) {

    override fun convert(holder: BaseViewHolder, item: BatchSendNftInfo) {
        // If the holder carries no binding, the row is left as inflated.
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as BatchSendConfirmTokenBinding?
        if (binding != null) {
            // Only isSemiFungible == true picks the ERC-1155 string; both false and null fall to
            // ERC-721. For example, the name "Ape" with null shows "Ape - " followed by the
            // ERC-721 text.
            val tokenLabel = if (item.nftInfo.isSemiFungible == true) {
                context.getString(R.string.pn_erc1155)
            } else {
                context.getString(R.string.pn_erc721)
            }
            binding.tokenName.text = item.nftInfo.nftName + " - " + tokenLabel
            binding.amount.text = item.uiAmount.toString()
        }
    }

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        // Every holder is created as a BaseDataBindingHolder, which is what lets the cast in
        // convert succeed.
        return BaseDataBindingHolder<ViewDataBinding>(view)
    }
}
