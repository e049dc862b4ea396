/*
 * Binds group members into rows with a selection tick, a name and a round avatar. A member shows
 * as selected if its user id equals communityId or is a key in selectMap. The manager label is
 * always hidden.
 */
package com.prinoren.app.chat.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.chat.entity.GroupMember
import com.prinoren.app.ext.loadRoundPicture
import java.util.LinkedHashMap

class CallMemberAdapter :
    BaseQuickAdapter<GroupMember, BaseViewHolder>(R.layout.item_group_delete_member) {

    /**
     * Keyed by user id. It is only read here, so rows change only after a rebind.
     */
    val selectMap: MutableMap<String, GroupMember> = LinkedHashMap()

    /**
     * While empty, it matches only a member whose id is also empty.
     */
    var communityId = ""

    override fun convert(holder: BaseViewHolder, item: GroupMember) {
        holder.setImageResource(
            R.id.iv_select,
            if (communityId == item.user.id) {
                R.drawable.report_reason_select
            }else if (selectMap.containsKey(item.user.id)) {
                R.drawable.report_reason_select
            }else{
                R.drawable.report_reason_unselect
            }
        )
        holder.setText(R.id.tv_name, item.name)
        holder.setGone(R.id.tv_manager, true)
        holder.getView<ImageView>(R.id.iv_head).loadRoundPicture(item.user.avatar)
    }

}
