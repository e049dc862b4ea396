/*
 * Shows a grid of faces that mixes two kinds of items: local drawable resource ids and remote face
 * entries. Each cell is sized from the screen width, large for resource ids and for most face
 * entries, and small for entries whose `isSingle` is 0. Items of any other type are not bound.
 */
package com.prinoren.app.information.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.chat.entity.FaceBean
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.utils.ChatFaceUtil

class FaceAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_face) {

    /**
     * Screen width minus 90 px, split into 5 columns; a 1080 px screen gives 990 / 5 = 198 px.
     */
    private val bigSize = (getScreenWidth() - 90) / 5

    /**
     * Same width split into 7 columns with integer division: 990 / 7 = 141 px.
     */
    private val smallSize = (getScreenWidth() - 90) / 7

    override fun convert(holder: BaseViewHolder, item: Any) {
        val iconView = holder.getView<ImageView>(R.id.iv_face)
        // An Int item is treated as a drawable resource id and shown at the large size.
        if (item is Int) {
            val lp = iconView.layoutParams
            lp.width = bigSize
            lp.height = bigSize
            iconView.layoutParams = lp
            iconView.setImageResource(item)
        } else if (item is FaceBean.DataBean.FacesBean) {
            val faceBean = item
            // Faces with isSingle == 0 take smallSize; all others take bigSize.
            val lp = iconView.layoutParams
            lp.width = if (faceBean.isSingle == 0) smallSize else bigSize
            lp.height = if (faceBean.isSingle == 0) smallSize else bigSize
            iconView.layoutParams = lp
            ChatFaceUtil.imageLoadFacePicture(iconView, faceBean.alt)
        }
    }
}
