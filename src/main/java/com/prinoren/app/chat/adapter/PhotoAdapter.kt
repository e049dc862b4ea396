/*
 * Shows selected photos plus an add slot. An entry with an empty first value is the add slot. It
 * gets a day or night add icon and its delete icon is hidden. Any other entry loads its second
 * value as the photo and shows the delete icon. Visibility is set in both branches because holders
 * are recycled.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.loadImage
import com.prinoren.app.utils.Theme

class PhotoAdapter :
    BaseQuickAdapter<Pair<String, String?>, BaseViewHolder>(R.layout.item_community_post_photo) {
    override fun convert(holder: BaseViewHolder, item: Pair<String, String?>) {
        val ivDel = holder.getView<ImageView>(R.id.ivDel)
        if (item.first.isEmpty()) {
            ivDel.visibility = View.GONE
            holder.setImageResource(
                R.id.ivPhoto,
                if (Theme.isDay()) R.drawable.community_add_photo else R.drawable.community_add_photo_night
            )
        } else {
            ivDel.visibility = View.VISIBLE
            holder.loadImage(
                R.id.ivPhoto,
                item.second
            )
        }
    }
}
