/*
 * Shows each media entry as an icon that Glide loads from the pair's first value, requested at a
 * fixed 25.pxi size so every icon gets the same square.
 */
package com.prinoren.app.kline.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.pxi
import kotlin.Pair

class SwapMediaAdapter : BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(R.layout.item_swap_media) {
    override fun convert(holder: BaseViewHolder, item: Pair<Int, String>) {
        Glide
            .with(context)
            .load(item.first)
            .override(25.pxi)
            .into(holder.getView<ImageView>(R.id.iv_media))
    }
}
