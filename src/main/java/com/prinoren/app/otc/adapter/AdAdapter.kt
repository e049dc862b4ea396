/*
 * Fills one row of the user's ad list from an ad record. It sets the coin icon and names, a buy or
 * sell label, a status label and the ad number. It also shows the total and traded quantities, the
 * unit price with the fiat symbol from OTCCoinUtil, the order limits and the creation time.
 * Quantities and price are trimmed to 6 decimals and limits to 2.
 */
package com.prinoren.app.otc.adapter

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.otc.response.AdResponse
import com.prinoren.app.utils.OTCCoinUtil
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.loadImage
import com.prinoren.app.ext.timeConvert
import java.math.BigDecimal

/**
 * OTC 我的广告适配器
 */
class AdAdapter : BaseQuickAdapter<AdResponse.AdData.Ad, BaseViewHolder>(R.layout.item_my_ad) {

    /**
     * Type 1 is shown as buy, and every other type is shown as sell.
     */
    override fun convert(holder: BaseViewHolder, item: AdResponse.AdData.Ad) {
        val context = context
        //币种图标
        holder.loadImage(R.id.iv_icon, item.image)
        //币种的英文名称
        holder.setText(R.id.tv_en_name, item.coinName)
        //币种的中文名称
        holder.setText(R.id.tv_cn_name, item.cnName)
        //广告类型
        holder.setText(R.id.tv_order_type, context.getString(if (item.type == 1) R.string.buy else R.string.sell))
        //广告的状态
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        // Only status 2 and 3 get the grey labels; any other code, including an unexpected one,
        // falls to the orange underlined label.
        when (item.status) {
            2 -> {
                //完全成交
                tvStatus.setText(context.getString(R.string.total_trade))
                tvStatus.setTextColor(context.getColor(R.color.df_808080))
                // Assigning flags replaces every paint flag, so an underline left on a reused row
                // from an earlier bind is cleared here.
                tvStatus.paint.flags = Paint.FILTER_BITMAP_FLAG
            }
            3 -> {
                //已下架
                tvStatus.setText(context.getString(R.string.off_shelf))
                tvStatus.setTextColor(context.getColor(R.color.df_808080))
                tvStatus.paint.flags = Paint.FILTER_BITMAP_FLAG
            }
            else -> {
                //已上架
                tvStatus.setText(context.getString(R.string.take_off))
                tvStatus.setTextColor(context.getColor(R.color.df_FF6A1B))
                // The underline is set by replacing the paint flags rather than adding to them,
                // which drops any other flags the paint had.
                tvStatus.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            }
        }
        //广告的单号
        holder.setText(R.id.tv_order_no, context.getString(R.string.ad_no) + " " + item.id)
        //广告的总数量
        holder.setText(R.id.tv_total_quantity, item.qty.downStripZeroString(6))
        //广告的交易数量
        holder.setText(R.id.tv_trade_quantity, if (item.tradeQty.compareTo(BigDecimal.ZERO) == 0) "0" else item.tradeQty.downStripZeroString(6))
        //获取OTC的币种信息
        val coin = OTCCoinUtil.getOTCCoinMap()[item.currencyId]
        //广告的单价
        holder.setText(R.id.tv_price, coin?.symbol + " " + item.price.downStripZeroString(6))
        //广告的下单限额
        holder.setText(R.id.tv_limit, "${item.singleMinQty.downStripZeroString(2)}-${item.singleMaxQty.downStripZeroString(2)}")
        //广告的创建日期
        holder.setText(R.id.tv_time, item.createTime.timeConvert("HH:mm MM/dd"))
    }

}
