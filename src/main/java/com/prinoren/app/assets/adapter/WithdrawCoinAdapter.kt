/*
 * Lists withdrawable coins in item_withdraw_coin rows, loading each coin's image through the
 * holder's loadImage extension and showing its short name.
 */
package com.prinoren.app.assets.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.assets.entity.AssetResponse
import com.prinoren.app.ext.loadImage

class WithdrawCoinAdapter : BaseQuickAdapter<AssetResponse.DataBean.CoinListBean, BaseViewHolder>(R.layout.item_withdraw_coin) {
    override fun convert(holder: BaseViewHolder, item: AssetResponse.DataBean.CoinListBean) {
        holder.loadImage(R.id.iv_icon, item.image)
        holder.setText(R.id.tv_name, item.shortName)
    }
}
