/*
 * Shows a list of strings in address rows: an item that EthUtils accepts as an address appears
 * shortened, and any other item appears unchanged.
 */
package com.zendetor.gui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AddressListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.pn_item_address) {


    /**
     * Returns data-binding holders because convert casts each holder to this type to reach the row
     * binding.
     */
    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return BaseDataBindingHolder<PnItemAddressBinding>(view)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        @Suppress("UNCHECKED_CAST")
        (holder as BaseDataBindingHolder<PnItemAddressBinding>).dataBinding?.apply {
            this.tvAddress.text = if (EthUtils.isAddress(item))
                AmountFormatUtils.shortenAddress(item)
            else
                item
        }
    }
}
