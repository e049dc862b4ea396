/*
 * Lists group members, each row with a selection icon. Selection lives in selectMap keyed by
 * member id. convert only reads it to pick the selected or unselected drawable, and isItemSelect
 * checks it by position; nothing here changes the map. When isMulChoice is true, admins (is_admin
 * == 1) get an orange admin tag, and otherwise the tag is always hidden.
 */
package com.prinoren.app.chat.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.chat.entity.GroupMember
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.px
import com.prinoren.app.ext.loadRoundPicture

class DeleteMemberAdapter : BaseQuickAdapter<GroupMember, BaseViewHolder>(R.layout.item_group_delete_member) {
    var isMulChoice = true
    /**
     * Keyed by GroupMember.id, so a member appears at most once; a present key means the row shows
     * the selected icon.
     */
    val selectMap = mutableMapOf<String, GroupMember>()

    override fun convert(holder: BaseViewHolder, item: GroupMember) {
        holder.setImageResource(R.id.iv_select,
            if (selectMap.containsKey(item.id)) R.drawable.report_reason_select else R.drawable.report_reason_unselect)
        holder.setText(R.id.tv_name, item.name)
        holder.getView<ImageView>(R.id.iv_head).loadRoundPicture(item.user.avatar)
        val tv = holder.getView<TextView>(R.id.tv_manager)
        // Every branch sets visibility so that recycled rows never keep a tag from an earlier
        // member.
        if (isMulChoice) {
            if (item.is_admin == 1) {
                tv.isVisible = true
                tv.text = context.getString(R.string.admin)
                tv.setTextColor(context.getColor(R.color.df_FF6A1B))
                tv.background = generateBackground(12.px, context.getColor(R.color.df_1AFF6A1B))
            } else {
                tv.isVisible = false
            }
        } else {
            tv.isVisible = false
        }
    }

    /**
     * position must be inside data's bounds or the index throws.
     */
    fun isItemSelect(position: Int): Boolean {
        return selectMap.containsKey(data[position].id)
    }
}
