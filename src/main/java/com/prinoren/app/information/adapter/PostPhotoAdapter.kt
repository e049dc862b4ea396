/*
 * Binds the photo picker grid for a post. Every position but the last shows a photo with a delete
 * icon, and the last position is an add-photo slot whose icon follows the day or night theme.
 */
package com.prinoren.app.information.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.utils.Theme

class PostPhotoAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_community_post_photo) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val ivDel = holder.getView<ImageView>(R.id.ivDel)
        // The photo view is made visible again on each bind, because a recycled holder may have
        // been the hidden last slot.
        holder.getView<ImageView>(R.id.ivPhoto).visibility = View.VISIBLE
        // The last position is always the add slot, whatever its string holds.
        if (holder.layoutPosition == data.size - 1) {
            ivDel.visibility = View.GONE
            // A size of 10 means nine photos plus the slot, so the add slot is hidden.
            if (data.size == 10)
                holder.getView<ImageView>(R.id.ivPhoto).visibility = View.GONE
            else
                holder.getView<ImageView>(R.id.ivPhoto).setImageResource(if (Theme.isDay()) R.drawable.community_add_photo else R.drawable.community_add_photo_night)
        } else {
            ivDel.visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.ivPhoto).loadPicture(item)
        }
    }
}
