/*
 * Binds group join requests. Each row shows the inviter avatar and a sentence built from two
 * string resources around the invited user's name in orange. A null reason hides the reason line;
 * otherwise the line shows the join_reason label and the text. Status -1 shows the agree and
 * reject buttons and hides the status label. Any other status hides both buttons and shows
 * rejected for 0 or agreed for anything else.
 */
package com.prinoren.app.chat.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.chat.entity.GroupExamineResponse
import com.prinoren.app.ext.loadRoundPicture

/**
 * 群加入申请（待审核、已拒绝、已同意）
 */
class GroupExamineAdapter : BaseQuickAdapter<GroupExamineResponse.GroupExamine, BaseViewHolder>(R.layout.item_group_examine) {
    override fun convert(holder: BaseViewHolder, item: GroupExamineResponse.GroupExamine) {
        val context = this.context
        holder.getView<ImageView>(R.id.iv_avatar).loadRoundPicture(item.inviter.avatar)
        // String.format fills the first resource with the inviter name, so that resource needs a
        // matching placeholder; one it cannot fill makes format throw.
        holder.setText(R.id.tv_community_content,
            SimplifySpanBuild(String.format(context.getString(R.string.group_examine_content_one), item.inviter.name))
                .append(SpecialTextUnit(item.user.name).setTextColor(context.getColor(R.color.df_FF6A1B)))
                .append(context.getString(R.string.group_examine_content_two)).build())
        if (item.reason == null) {
            //邀请
            holder.setGone(R.id.tv_reason, true)
        } else {
            //申请
            holder.setGone(R.id.tv_reason, false)
            // The reason view is made visible before its text is set, because a recycled row may
            // have had it hidden.
            holder.setText(R.id.tv_reason,
                SimplifySpanBuild().append(context.getString(R.string.join_reason))
                    .append(": ${item.reason}").build())
        }
        //状态
        val tv = holder.getView<TextView>(R.id.tv_status)
        // Both branches set all three views, so recycled rows show no stale buttons or status.
        if (item.status == -1) {
            //待审核
            holder.setGone(R.id.tv_agree, false)
            holder.setGone(R.id.tv_reject, false)
            tv.isVisible = false
        } else {
            //已处理
            holder.setGone(R.id.tv_agree, true)
            holder.setGone(R.id.tv_reject, true)
            tv.isVisible = true
            // Status 0 reads as rejected; 1 or any other value except -1 reads as agreed.
            tv.text =
                context.getString(if (item.status == 0) R.string.rejected else R.string.agreed)
        }
    }
}
