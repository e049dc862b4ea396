/*
 * Shows the row of face-set tabs and frames the tab at `selectIndex`. The favourites tab, marked
 * by the id "_", uses a bundled icon that changes with the theme, and every other tab loads its
 * icon by id.
 */
package com.prinoren.app.information.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.chat.entity.FaceBean
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getPx
import com.prinoren.app.utils.ChatFaceUtil
import com.prinoren.app.utils.Theme

class FaceTabAdapter :
    BaseQuickAdapter<FaceBean.DataBean, BaseViewHolder>(R.layout.item_face_tab) {

    /**
     * Setting this redraws every row so that the old tab loses its frame and the new one gains it.
     */
    var selectIndex: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val isDay = Theme.isDay()

    override fun convert(holder: BaseViewHolder, item: FaceBean.DataBean) {
        val imgIcon = holder.getView<ImageView>(R.id.iv_face)
        if (item.id == "_") {
            imgIcon.setImageResource(if (isDay) R.drawable.icon_favorite_face else R.drawable.icon_favorite_face_night)
        } else {
            ChatFaceUtil.imageLoadFacePicture(imgIcon, item.id)
        }
        // Compares against the holder's layout position, so `selectIndex` must use the same
        // positions as the adapter's rows.
        if (selectIndex == holder.layoutPosition) {
            imgIcon.background =
                generateBackground(
                    getPx(5),
                    if (isDay) imgIcon.context.getColor(R.color.df_808080) else Color.WHITE
                )
        } else {
            // Clearing the frame is needed because a recycled view may still carry the highlight
            // from another position.
            imgIcon.background = null
        }
    }
}
