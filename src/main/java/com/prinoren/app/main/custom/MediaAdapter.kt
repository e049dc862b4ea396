/*
 * Binds Media items to rows that show only their image. Each image is resized to a square whose
 * side is computed once and then cached.
 */
package com.prinoren.app.main.custom

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.resize

class MediaAdapter : BaseQuickAdapter<Media, BaseViewHolder>(R.layout.item_media) {
    private var size = 0
    override fun convert(holder: BaseViewHolder, item: Media) {
        // The size is computed on the first bind only, using integer division. For example,
        // getPxi(165) of 330 gives a side of 55.
        if (size == 0) size = getPxi(165) / 6
        val imageView: ImageView = holder.getView(R.id.iv_image)
        imageView.resize(size, size)
        imageView.setImageResource(item.image)
    }
}
