/*
 * Binds SwapInfo entries as title and value rows and adds a copy icon at the end of the value when
 * the entry's copy flag is set.
 */
package com.prinoren.app.kline.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.DrawableSide
import com.prinoren.app.ext.loadPictureDrawable
import com.prinoren.app.kline.entity.SwapTokenResponse.SwapTokenData.Other.SwapInfo
import com.prinoren.app.utils.Theme

class SwapInfoAdapter : BaseQuickAdapter<SwapInfo, BaseViewHolder>(R.layout.item_swap_info) {
    private val isDay = Theme.isDay()

    override fun convert(holder: BaseViewHolder, item: SwapInfo) {
        holder.setText(R.id.tv_name, item.title)
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        tvContent.text = item.value
        if (item.copy) {
            // The icon variant follows the day or night theme captured when the adapter was built.
            tvContent.loadPictureDrawable(
                if (isDay) R.drawable.copy_gray else R.drawable.copy_black,
                15,
                side = DrawableSide.END,
            )
        } else {
            // All compound drawables are cleared because a recycled holder may still carry the
            // copy icon from an earlier row.
            tvContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
}
