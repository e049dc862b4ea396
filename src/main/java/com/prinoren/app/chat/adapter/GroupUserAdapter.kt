/*
 * Shows a grid of round pictures from pairs. An empty first value means the second value is a
 * drawable resource id in text form. Otherwise the second value is an image URL, loaded round over
 * a dark circular background.
 */
package com.prinoren.app.chat.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.loadRoundPicture

class GroupUserAdapter :
    BaseQuickAdapter<Pair<String, String?>, BaseViewHolder>(R.layout.item_group_user) {

    override fun convert(holder: BaseViewHolder, item: Pair<String, String?>) {
        // toInt throws NumberFormatException if the second value is not numeric. A null second
        // value leaves the picture unchanged.
        if (item.first.isEmpty()) item.second?.let { holder.setImageResource(R.id.iv_picture, it.toInt()) }
        else holder.getView<ImageView>(R.id.iv_picture).run {
            loadRoundPicture(this, item.second)
            // The corner radius is half the 35-unit size, which gives a circle.
            background =
                generateBackground(getPx(35) / 2, context.getColor(R.color.df_333333))
        }
    }
}
