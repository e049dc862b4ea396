/*
 * Binds each reward record's converted time, then fills the reward and type text in one of two
 * layouts chosen by viewType. In points mode, it joins the non-zero point rewards and any NFT name
 * with commas and maps the numeric type to a label. In the other mode, it shows the item name,
 * with a "+" prefix unless rewardType is 3, and a fixed draw label.
 */
package com.prinoren.app.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.timeConvert
import com.prinoren.app.main.entity.RewardRecord

class RewardRecordAdapter : BaseQuickAdapter<RewardRecord, BaseViewHolder>(R.layout.item_reward_record) {

    /**
     * Only "record_type_point" selects points mode; any other value uses the other branch.
     * Changing it does not rebind rows already shown.
     */
    var viewType = "record_type_point"

    override fun convert(holder: BaseViewHolder, item: RewardRecord) {
        holder.setText(R.id.tv_time, item.createTime.timeConvert())

        val isPoint = viewType == "record_type_point"

        if (isPoint) {
            // Each point reward adds a trailing comma, and the NFT part adds none.
            var reward = ""
            if (item.rewardPointQty != 0) {
                reward += "+${item.rewardPointQty} ${context.getString(R.string.integral)}" + ","
            }

            if (item.rewardYibiPointQty != 0) {
                reward += "+${item.rewardYibiPointQty} Orbit Points" + ","
            }

            if (item.rewardNftName != null) {
                reward += "\"${item.rewardNftName}\"NFT"
            }

            // Removes the last trailing comma, so "+5 <points>,+3 Orbit Points," becomes "+5
            // <points>,+3 Orbit Points". When all counts are zero and there is no NFT, the reward
            // is empty.
            if (reward.endsWith(",")) {
                reward = reward.substring(0, reward.lastIndex)
            }

            holder.setText(R.id.tv_reward, reward)

            // Types outside 1 to 4 show the unknown_error string.
            val typeRes = when (item.type) {
                1 -> R.string.daily_task_reward
                2 -> R.string.draw_point_reward
                3 -> R.string.growth_task_reward
                4 -> R.string.activity_task_reward
                else -> R.string.unknown_error
              }

            holder.setText(R.id.tv_community_type, context.getString(typeRes))

        } else {
            holder.setText(R.id.tv_reward, (if (item.rewardType == 3) "" else "+") + item.name)
            holder.setText(R.id.tv_community_type, context.getString(R.string.draw_point_reward))
        }
    }
}
