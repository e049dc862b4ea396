package com.prinoren.app.chat.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.chat.entity.PrezzieDetailResponse
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.utils.LanguageUtil
import com.prinoren.app.utils.Theme

class PrezzieDetailAdapter :
    BaseQuickAdapter<PrezzieDetailResponse.PrezzieDetail.Detail, BaseViewHolder>(R.layout.item_prezzie_detail) {

    /**
     * Only a real change notifies, and both rows are refreshed. Moving from 0 to 2 redraws row 2,
     * which gains the orange border, and row 0, which loses it. The default of 0 selects the first
     * row.
     */
    var selectIndex = 0
        set(value) {
            val oldIndex = field
            if (oldIndex != value) {
                field = value
                notifyItemChanged(value)
                notifyItemChanged(oldIndex)
            }
        }

    /**
     * Language and theme are read once when the adapter is created. A later change in either shows
     * only in a new adapter.
     */
    private val isCn = LanguageUtil.isCn()
    private val isDay = Theme.isDay()

    override fun convert(holder: BaseViewHolder, item: PrezzieDetailResponse.PrezzieDetail.Detail) {
        loadPicture(holder.getView<ImageView>(R.id.iv_image), item.image)
        holder.setText(R.id.tv_name, if (isCn) item.typeName else item.typeNameEn)
        // Both branches use the same fill colour. Only the selected row adds a 1-unit orange
        // border.
        holder.itemView.background = if (holder.layoutPosition == selectIndex) {
            generateBackground(
                getPx(5),
                context.getColor(if (isDay) R.color.df_EDEDED else R.color.df_4D4D4D),
                getPx(1),
                context.getColor(R.color.df_FF6A1B)
            )
        } else {
            generateBackground(
                getPx(5),
                context.getColor(if (isDay) R.color.df_EDEDED else R.color.df_4D4D4D)
            )
        }

    }
}
