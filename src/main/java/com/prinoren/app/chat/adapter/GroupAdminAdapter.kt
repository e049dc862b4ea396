/*
 * Shows a grid of square cells for Pair items. An empty first value makes second a drawable
 * resource id that is set directly. Otherwise second is passed to loadRoundPicture over a
 * background made from half the cell width and df_333333.
 */
package com.prinoren.app.chat.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.screenWidth
import com.prinoren.app.ext.loadRoundPicture

class GroupAdminAdapter : BaseQuickAdapter<Pair<String, String?>, BaseViewHolder>(R.layout.item_group_user) {
    override fun convert(holder: BaseViewHolder, item: Pair<String, String?>) {
        val img = holder.getView<ImageView>(R.id.iv_picture)
        // Screen width less the two margins, split into six columns with integer division; if the
        // margins give 90 and 120 on a width of 1080, the result is (1080-90-120)/6 = 145.
        val width = (screenWidth - (30).pxi - (40).pxi) / 6
        val lp = img.layoutParams
        lp.width = width
        lp.height = width
        img.layoutParams = lp
        if (item.first.isEmpty()) {
            // Cleared because recycled cells may still carry the background of an image cell.
            img.background = null
            // an empty first value means second holds a drawable resource id
            item.second?.let {
                // toInt throws NumberFormatException if second is not a number.
                img.setImageResource(it.toInt())
            }
        } else {
            img.background = generateBackground((width / 2).toFloat(), context.getColor(R.color.df_333333))
            img.loadRoundPicture(item.second)
        }
    }
}
