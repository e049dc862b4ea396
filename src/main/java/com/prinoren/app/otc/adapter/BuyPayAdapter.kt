/*
 * Draws the payment methods as square tiles with an icon above the name. The tile whose position
 * equals selectPosition gets an orange border and all others get a grey one.
 */
package com.prinoren.app.otc.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.DrawableSide
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.loadPictureDrawable

/**
 * OTC 购买的支付方式适配器
 */
class BuyPayAdapter : BaseQuickAdapter<BuyPay, BaseViewHolder>(R.layout.item_buy_pay) {

    /**
     * Screen width minus the 30 and 15 margins from getPxi, split by 4 with integer division; for
     * example, (1080 - 90 - 45) / 4 = 236.
     */
    private val size = (getScreenWidth() - 30.getPxi() - 15.getPxi()) / 4
    /**
     * -1 means no tile is highlighted; a caller must change this and refresh the list to move the
     * border.
     */
    var selectPosition = -1

    override fun convert(holder: BaseViewHolder, item: BuyPay) {
        val tvPay = holder.getView<TextView>(R.id.tv_pay)
        tvPay.text = context.getString(item.name)
        tvPay.loadPictureDrawable(item.image, side = DrawableSide.TOP)
        val params = tvPay.layoutParams
        params.width = size
        params.height = size
        tvPay.layoutParams = params
        // The comparison uses the holder's current layout position, so the highlight follows the
        // row position, not the item.
        val selectColor = context.getColor(if (selectPosition == holder.layoutPosition) R.color.df_FF6A1B else R.color.df_808080)
        tvPay.background = generateBackground(10.getPx(), strokeWidth = 1.getPx(), strokeColor = selectColor)
    }

}
