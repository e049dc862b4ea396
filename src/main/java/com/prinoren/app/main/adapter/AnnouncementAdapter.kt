/*
 * Shows each Announcement's name and the part of releaseTime before the first space, or the whole
 * string when it has no space.
 */
package com.prinoren.app.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.main.entity.Announcement

class AnnouncementAdapter : BaseQuickAdapter<Announcement, BaseViewHolder>(R.layout.item_announcenment) {

    override fun convert(holder: BaseViewHolder, item: Announcement) {
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_date, item.releaseTime.split(" ")[0])
    }
}
