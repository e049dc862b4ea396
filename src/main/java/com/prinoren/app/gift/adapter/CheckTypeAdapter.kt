/*
 * Shows each check type as a list row made of its logo image resource and its name text, with no
 * state of its own.
 */
package com.prinoren.app.gift.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.gift.CheckType

class CheckTypeAdapter : BaseQuickAdapter<CheckType, BaseViewHolder>(R.layout.item_check_type) {

    override fun convert(holder: BaseViewHolder, item: CheckType) {
        holder.setImageResource(R.id.iv_logo,item.logo)
        holder.setText(R.id.tv_name,item.name)
    }
}
