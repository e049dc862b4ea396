/*
 * Binds each address entry to a list row showing its coin icon, coin name, address and an optional
 * remark.
 */
package com.prinoren.app.assets.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.assets.entity.AddressResponse
import com.prinoren.app.ext.loadImage

class AddressAdapter : BaseQuickAdapter<AddressResponse.AddressData.Address, BaseViewHolder>(R.layout.item_address) {
    override fun convert(holder: BaseViewHolder, item: AddressResponse.AddressData.Address) {
        loadImage(holder,R.id.iv_icon,item.image)
        holder.setText(R.id.tv_name, item.coinName)
        holder.setText(R.id.tv_address,item.address)
        // A remark made only of whitespace counts as blank and hides the view; otherwise the view
        // is shown as the localised label, a colon, then the remark.
        if(item.remark.isBlank()){
            holder.setGone(R.id.tv_remark,true)
        }else{
            holder.setGone(R.id.tv_remark,false)
            holder.setText(R.id.tv_remark,context.getString(R.string.remark)+":"+item.remark)
        }
    }
}
