/*
 * Renders one flash exchange record per row. Each row shows the from and to quantities with their
 * coin names, the converted update time, and a grey status word after a dot.
 */
package com.prinoren.app.main.adapter

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.timeConvert
import com.prinoren.app.main.entity.FlashRecordResponse

class FlashRecordAdapter : BaseQuickAdapter<FlashRecordResponse.FlashRecordData.FlashRecord, BaseViewHolder>(R.layout.item_flash_record) {

    override fun convert(holder: BaseViewHolder, item: FlashRecordResponse.FlashRecordData.FlashRecord) {
        // Both quantities go through downStripZeroString with 8 as the argument before the coin
        // name is appended.
        holder.setText(R.id.tv_from, item.fromQty.downStripZeroString(8) + " " + item.fromCoinName)

        holder.setText(R.id.tv_to, item.toQty.downStripZeroString(8) + " " + item.toCoinName)

        holder.setText(R.id.tv_date, item.updateTime.timeConvert())

        val status = item.status
        // Status codes 0 and 1 both show exchanging and 2 shows success. Any other value,
        // including unknown ones, shows failure.
        holder.setText(R.id.tv_status, SimplifySpanBuild("· ").append(SpecialTextUnit(
            context.getString(when (status) {
                0, 1 -> R.string.exchanging
                2 -> R.string.success
                else -> R.string.failure
            })
        ).setTextColor(context.getColor(R.color.df_808080))).build())
    }
}
