/*
 * Binds reward records into item_asset_record rows, showing the coin logo, the coin name, the
 * quantity passed through downStripZeroString with 8, a status label and a converted time.
 */
package com.prinoren.app.assets.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.assets.entity.RewardResponse
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.timeConvert

class RewardAdapter : BaseQuickAdapter<RewardResponse.RewardData.Reward, BaseViewHolder>(R.layout.item_asset_record) {
    override fun convert(holder: BaseViewHolder, item: RewardResponse.RewardData.Reward) {
        holder.getView<ImageView>(R.id.ivCoinLogo).loadPicture(item.image)
        holder.setText(R.id.tvCoinName, item.coinName)
        holder.setText(R.id.tvNumber, item.qty.downStripZeroString(8))
        // A hasSend of 1 shows the distributed label; any other value, including 0, shows frozen.
        // setText receives a string resource id here rather than text.
        holder.setText(R.id.tvStatus, if (item.hasSend == 1) R.string.distributed else R.string.frozen)
        holder.setText(R.id.tvTime, item.createTime.timeConvert())
    }
}
