/*
 * Binds one user per row in a fan or follow list: a round avatar, the name, and a follow button.
 * The button is hidden on the row for the logged-in user. Its text and colours come from the two
 * relationship flags: mutual, followed, or add follow.
 */
package com.prinoren.app.information.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.information.response.FanOrFollowResponse
import com.prinoren.app.utils.Theme

class FanOrFollowAdapter(
    val type: String,
    private val loginUserId: String?
) : BaseQuickAdapter<FanOrFollowResponse.User, BaseViewHolder>(R.layout.item_fan_or_follow) {

    /**
     * The theme is read once at construction and decides the grey background of the followed
     * states.
     */
    private val isDay = Theme.isDay()

    override fun convert(holder: BaseViewHolder, item: FanOrFollowResponse.User) {
        loadRoundPicture(holder.getView(R.id.iv_head), item.user.avatar)
        holder.setText(R.id.tv_name, item.user.name)
        val tvFollow = holder.getView<TextView>(R.id.tv_operate)
        // The button is hidden only when the row's id equals `loginUserId`, so a null
        // `loginUserId` leaves every other row's button visible.
        tvFollow.visibility = if (loginUserId != item.user.id) View.VISIBLE else View.GONE
        // This mutual case must be tested before the plain "following" case, because both have
        // `is_following == 1` and the later branch would otherwise catch it.
        if (item.is_following == 1 && item.is_my_follower == 1) {
            // 互相关注
            tvFollow.text = context.getString(R.string.mutual_follow)
            tvFollow.setTextColor(context.getColor(R.color.df_808080))
            tvFollow.background = generateBackground(
                getPx(17),
                context.getColor(if (isDay) R.color.df_B5B5B5 else R.color.df_333333)
            )
        } else if (item.is_following == 1) {
            // 已关注
            tvFollow.text = context.getString(R.string.followed)
            tvFollow.setTextColor(context.getColor(R.color.df_808080))
            tvFollow.background = generateBackground(
                getPx(17),
                context.getColor(if (isDay) R.color.df_B5B5B5 else R.color.df_333333)
            )
        } else if (item.is_following == 0) {
            //加关注
            tvFollow.text = context.getString(R.string.add_follow)
            tvFollow.setTextColor(Color.WHITE)
            // The orange filled button marks the only state that invites a new follow.
            tvFollow.background = generateBackground(getPx(17), context.getColor(R.color.df_FF6A1B))
        }
    }

}
