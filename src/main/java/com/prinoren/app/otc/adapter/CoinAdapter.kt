/*
 * Shows each supported coin as a tab with an icon and "cnName(shortName)".
 */
package com.prinoren.app.otc.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.loadImage
import com.prinoren.app.otc.response.AllowOTCResponse

/**
 * OTC 所支持的币种列表适配器
 */
class CoinAdapter : BaseQuickAdapter<AllowOTCResponse.AllowData, BaseViewHolder>(R.layout.item_coin_tab) {

    override fun convert(holder: BaseViewHolder, item: AllowOTCResponse.AllowData) {
        val context = context
        holder.loadImage(R.id.iv_icon, item.image)
        holder.setText(R.id.tv_name, item.cnName + "(${item.shortName})")
        // A selected tab gets an orange indicator bar and orange name; an unselected one gets a
        // transparent bar and a grey name.
        holder.setBackgroundColor(R.id.view, if (item.isSelect) context.getColor(R.color.df_FF6A1B) else Color.TRANSPARENT)
        holder.setTextColor(R.id.tv_name, context.getColor(if (item.isSelect) R.color.df_FF6A1B else R.color.df_808080))
    }

}
