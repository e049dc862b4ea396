/*
 * Lists chat message search results, one MsgDataBean per row. Each row gets the talker avatar, the
 * talker name, the content handed with the current search string to
 * CommunityTextUtil.handleSearchText, and a time label from timeConvert.
 */
package com.prinoren.app.chat.adapter

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.utils.CommunityTextUtil

class ChatRecordAdapter : BaseQuickAdapter<MsgDataBean, BaseViewHolder>(R.layout.item_chat_record) {
    /**
     * Assigning this affects only rows bound afterwards; rows already shown keep their old text
     * until they are rebound.
     */
    var search: String = ""
    override fun convert(holder: BaseViewHolder, item: MsgDataBean) {
        holder.getView<ImageView>(R.id.iv_head).loadRoundPicture(item.talker_avatar)
        holder.setText(R.id.tv_name, item.talker_name)
        val view = holder.getView<TextView>(R.id.tv_community_content)
        CommunityTextUtil.handleSearchText(view, search, item.content)
        // created_time is in seconds and times 1000 gives milliseconds, so 1700000000 becomes
        // 1700000000000.
        holder.setText(R.id.tv_time, timeConvert(item.created_time * 1000L))
    }

    /**
     * Times from the same day show only HH:mm, and any other day shows yyyy/MM/dd without the
     * time.
     */
    private fun timeConvert(time: Long): String {
        if (TimeUtils.isToday(time)) {
            return TimeUtils.millis2String(time, "HH:mm")
        } else {
            return TimeUtils.millis2String(time, "yyyy/MM/dd")
        }
    }
}
