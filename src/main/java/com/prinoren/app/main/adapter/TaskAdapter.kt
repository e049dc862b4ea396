/*
 * Binds one lottery task row, choosing between two alternative layouts inside the item by the
 * length of the localized task name. The chosen half gets the task image, title, a reward summary
 * and a status button styled by item.status, while the other half is hidden.
 */
package com.prinoren.app.main.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.loadImage
import com.prinoren.app.main.entity.LotteryIndexResponse
import com.prinoren.app.utils.LanguageUtil
import com.prinoren.app.utils.Theme
import org.json.JSONObject

class TaskAdapter : BaseQuickAdapter<LotteryIndexResponse.LotteryIndex.LotteryTask, BaseViewHolder>(R.layout.item_lottery_task){

    override fun convert(
        holder: BaseViewHolder,
        item: LotteryIndexResponse.LotteryIndex.LotteryTask
    ) {
        val missionName = if (LanguageUtil.isCn()) item.cnName else item.enName
        // Names of 20 characters or fewer use the first layout and hide the second; a 21-character
        // name switches to the second.
        val hide = missionName.length<=20
        holder.apply {
            setGone(R.id.first,!hide)
            setGone(R.id.second,hide)
            loadImage(if (hide) R.id.iv_icon1 else R.id.iv_icon2, item.image)
            setText(if (hide)R.id.tv_title1 else R.id.tv_title2, if (LanguageUtil.isCn()) item.cnName else item.enName)
            // Each reward that is present adds a piece ending in a comma, e.g. 5 points and 2 YIBI
            // become '+5 <integral>,+2 YIBI Points,', and the trailing comma is dropped below.
            var rewardText = ""
            if (item.rewardPointQty != 0) {
                rewardText += "+" + item.rewardPointQty + " " + context.getString(R.string.integral) + ","
            }
            if (item.rewardYibiPointQty != 0){
                rewardText += "+" + item.rewardYibiPointQty + " YIBI Points,"
            }
            // nftRewardJson must parse as a JSON object with a name key, or JSONObject or
            // getString throws during bind; this piece adds no comma.
            item.nftRewardJson?.let {
                rewardText += "\""+JSONObject(it).getString("name")+"\"NFT"
            }
            if (rewardText.endsWith(","))rewardText = rewardText.substring(0, rewardText.length - 1)
            setText(if (hide)R.id.tv_reward1 else R.id.tv_reward2, rewardText)
            val tvStatus = getView<TextView>(if (hide)R.id.tv_status1 else R.id.tv_status2)
            when (item.status) {
                0 -> { // 未完成
                    // A nonzero needQty shows progress as now/need, e.g. 3/5; otherwise the text
                    // is a prompt chosen by missionType 1, 9 or any other value, shown on an
                    // outlined orange pill.
                    tvStatus.text = if (item.needQty != 0) {
                        item.nowQty.toString() + "/" + item.needQty
                    } else {
                        when (item.missionType) {
                            1 -> context.getString(R.string.to_attest)
                            9 -> context.getString(R.string.to_share)
                            else -> context.getString(R.string.to_finish)
                        }
                    }
                    tvStatus.setTextColor(context.getColor(R.color.df_FF6A1B))
                    tvStatus.background = generateBackground(getPx(16), strokeWidth = 1.5F, strokeColor = context.getColor(R.color.df_FF6A1B))
                }
                // Status 1 uses a filled orange pill, and every other status shows the received
                // text in grey on a fill that depends on the theme.
                1 -> {
                    tvStatus.text = context.getString(R.string.get_reward)
                    tvStatus.setTextColor(Color.WHITE)
                    tvStatus.background = generateBackground(getPx(16), context.getColor(R.color.df_FF6A1B))
                }
                else -> {
                    tvStatus.text = context.getString(R.string.gift_received)
                    tvStatus.setTextColor(context.getColor(R.color.df_B3B3B3))
                    tvStatus.background = generateBackground(getPx(16), if (Theme.isDay()) context.getColor(R.color.df_EDEDED) else context.getColor(R.color.df_4D4D4D))
                }
            }
            // Only the last row hides its divider.
            setGone(R.id.line, layoutPosition == data.size - 1)
        }
    }
}
