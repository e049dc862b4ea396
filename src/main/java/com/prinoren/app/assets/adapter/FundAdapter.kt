/*
 * Binds asset records into rows of coin logo, short name, quantity cut to at most eight decimals,
 * a status text and the formatted creation time.
 */
package com.prinoren.app.assets.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.assets.entity.Record
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.timeConvert

class FundAdapter : BaseQuickAdapter<Record, BaseViewHolder>(R.layout.item_asset_record) {

    override fun convert(holder: BaseViewHolder, item: Record) {
        val ivCoinLogo = holder.getView<ImageView>(R.id.ivCoinLogo)
        //币种的图标
        loadPicture(
            ivCoinLogo,
            item.image
        )
        holder.setText(R.id.tvCoinName, item.shortName)
        //数量
        holder.setText(R.id.tvNumber, item.qty.downStripZeroString(8))

        //状态
        //0、待审核（提现）；1、待处理（充值）；-1、驳回；-2、失败；-3、退款失败；2、完成；
        if (item.status == null) {
            // A record with no status is shown as success.
            holder.setText(R.id.tvStatus, context.getString(R.string.success))
        } else {
            // Statuses −3 to −1 map to the failure text, and 0 or 1 map to the reviewing text. Any
            // other number, 2 included, falls through to success.
            holder.setText(
                R.id.tvStatus, when (item.status!!.toInt()) {
                    -3, -2, -1 -> R.string.failure
                    0, 1 -> R.string.withdrawal_reviewing
                    else -> R.string.success
                }
            )
        }
        //时间
        holder.setText(R.id.tvTime, timeConvert(item.createTime))
    }

}
