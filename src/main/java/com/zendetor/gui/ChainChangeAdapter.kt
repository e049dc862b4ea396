/*
 * Binds each NetWorkItemData row of a chain list through data binding. A tick shows when the item
 * is selected, the name drops " Mainnet" (so "Ethereum Mainnet" reads "Ethereum"), and the chain
 * icon is loaded with Coil.
 */
package com.zendetor.gui

import androidx.core.view.isVisible
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendetor.gui.ui.bridge.data.NetWorkItemData
import android.view.View

class ChainChangeAdapter : BaseQuickAdapter<NetWorkItemData, BaseViewHolder>(R.layout.pn_item_chain_change) {
    override fun convert(holder: BaseViewHolder, item: NetWorkItemData) {
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as ChainItemBinding?
        if (binding != null) {
            binding.ivSelected.isVisible = item.isSelected
            binding.tvChainName.text = item.chainInfo.fullname.replace(" Mainnet", "")
            binding.ivChainIcon.load(ChainInfoUtils.getChainIcon(item.chainInfo))
            binding.executePendingBindings()
        }
    }

    /**
     * Returning a data-binding holder here is what lets convert cast the holder and read its
     * binding.
     */
    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return BaseDataBindingHolder<ChainItemBinding>(view)
    }
}
