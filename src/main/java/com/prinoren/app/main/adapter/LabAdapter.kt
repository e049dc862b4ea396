/*
 * Binds each lab entry's image and name into a row, then sets the row's container width to a third
 * of the screen width left after two fixed gutters are taken off.
 */
package com.prinoren.app.main.adapter

import android.widget.LinearLayout
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.loadImage
import com.prinoren.app.ext.pxi
import com.prinoren.app.main.entity.LabResponse

class LabAdapter : BaseQuickAdapter<LabResponse.LabData, BaseViewHolder>(R.layout.item_lab) {
    override fun convert(holder: BaseViewHolder, item: LabResponse.LabData) {
        holder.loadImage(R.id.iv_app_image, item.appImage)
        holder.setText(R.id.tv_name, item.appName)
        val screenWidth = ScreenUtils.getScreenWidth()
        // Integer division drops any remainder pixels, so the three containers together can be up
        // to two pixels narrower than the space they share.
        val containerWidth = (screenWidth - 46.pxi - 30.pxi) / 3
        val llContainer = holder.getView<LinearLayout>(R.id.ll_container)
        val layoutParams = llContainer.layoutParams
        layoutParams.width = containerWidth
        // The params object is assigned back so the view lays out again at the new width.
        llContainer.layoutParams = layoutParams
    }
}
