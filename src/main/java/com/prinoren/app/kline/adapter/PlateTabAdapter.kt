/*
 * Binds coin tag names to tab TextViews and sets each tab's width according to the current
 * language.
 */
package com.prinoren.app.kline.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.getPxi
import com.prinoren.app.kline.entity.CoinPlateResponse
import com.prinoren.app.utils.LanguageUtil

class PlateTabAdapter : BaseQuickAdapter<CoinPlateResponse.CoinTagData.CoinTag, BaseViewHolder>(R.layout.item_plate_tab, null) {

    override fun convert(holder: BaseViewHolder, item: CoinPlateResponse.CoinTagData.CoinTag) {
        holder.getView<TextView>(R.id.tv_root).let {
            it.text = item.name
            val layoutParams = it.layoutParams
            // A Chinese UI always uses the fixed getPxi(60) width. Other languages keep that width
            // for names of up to 10 characters, and longer names, such as an 11-character one,
            // size to their content.
            if (LanguageUtil.isCn()) {
                layoutParams.width = getPxi(60)
            } else {
                layoutParams.width = if (item.name.length <= 10) getPxi(60) else ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Reassigning layoutParams applies the changed width. Because holders are reused, the
            // width is set on every bind.
            it.layoutParams = layoutParams
        }
    }

}
