/*
 * Lists group members for choosing whom to mention. A row shows the selected icon when atMap holds
 * the member's user id as a key, along with the avatar and the member name; convert only reads
 * atMap.
 */
package com.prinoren.app.chat.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.chat.entity.GroupMember
import com.prinoren.app.ext.loadRoundPicture

class GroupAtAdapter : BaseQuickAdapter<GroupMember, BaseViewHolder>(R.layout.item_at) {
    /**
     * Keyed by user.id, unlike DeleteMemberAdapter, whose selectMap uses GroupMember.id.
     */
    val atMap = mutableMapOf<String, String>()

    override fun convert(holder: BaseViewHolder, item: GroupMember) {
        holder.setImageResource(R.id.iv_select,
            if (atMap.containsKey(item.user.id)) R.drawable.report_reason_select else R.drawable.report_reason_unselect)
        holder.getView<ImageView>(R.id.iv_head).loadRoundPicture(item.user.avatar)
        holder.setText(R.id.tv_name, item.name)
    }

}
