/*
 * Lists gift records, either sent or received depending on recordType. Each row shows the image,
 * then a two-line label: the gift name in the current language (bold, 18 sp, title colour) and a
 * formatted line naming the other party. Below it is a detail line. For sent records the detail is
 * the creation date as year-month-day. For received records it is a status text. recordType
 * applies to every row, so a change needs a full refresh to take effect.
 */
package com.prinoren.app.chat.adapter

import android.widget.ImageView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.chat.entity.PrezzieRecord
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.timeConvert
import com.prinoren.app.utils.LanguageUtil

class PrezzieRecordAdapter :
    BaseQuickAdapter<PrezzieRecord, BaseViewHolder>(R.layout.item_prezzie_record) {

    private val isCn = LanguageUtil.isCn()

    /**
     * Any value other than 0 is handled like 1.
     */
    var recordType = 0 //0：赠  1：收

    override fun convert(holder: BaseViewHolder, item: PrezzieRecord) {
        loadPicture(holder.getView<ImageView>(R.id.iv_image), item.image)
        // This starting value is overwritten in both branches below.
        var nameFormatRes = R.string.prezzie_record_to
        val detailText = if (recordType == 0) {
            nameFormatRes= R.string.prezzie_record_to
            timeConvert(item.createTime, "yyyy-MM-dd")
        }else {
            nameFormatRes = R.string.prezzie_record_from
            // Status 2 and 1 have their own texts. Every other value, including unexpected ones,
            // shows the not-won text.
            when (item.status) {
                2 -> context.getString(R.string.prezzie_record_verified)
                1 -> context.getString(R.string.prezzie_record_unrecognized)
                else -> context.getString(R.string.prezzie_record_not_win)
            }
        }

        holder.setText(
            R.id.tv_name,
            SimplifySpanBuild()
                .append(
                    SpecialTextUnit(if (isCn) item.name else item.nameEn)
                        .setTextSize(18f)
                        .setTextColor(getDefaultTitleColor())
                        .useTextBold()
                )
                .append("\n")
                .append(
                    context.getString(
                        nameFormatRes,
                        if (recordType == 0) item.toName else item.fromName
                    )
                )
                .build()
        )
        holder.setText(
            R.id.tv_content, detailText
        )
    }

}
