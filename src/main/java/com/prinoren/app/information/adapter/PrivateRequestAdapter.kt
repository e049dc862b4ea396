package com.prinoren.app.information.adapter

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.information.response.ChatItem
import com.prinoren.app.utils.CommunityTextUtil
import com.prinoren.app.utils.LanguageUtil
import java.util.regex.Pattern

class PrivateRequestAdapter : BaseQuickAdapter<ChatItem, BaseViewHolder>(R.layout.item_private_request) {

    override fun convert(holder: BaseViewHolder, item: ChatItem) {
        holder.getView<ImageView>(R.id.iv_head).loadRoundPicture(item.avatar)
        holder.setText(R.id.tv_name, item.name)
        val contentView = holder.getView<TextView>(R.id.tv_content)
        // With no last message only the content is cleared, and tv_time is not touched.
        if (item.last_message == null) {
            contentView.text = ""
        } else {
            val message = item.last_message!!
            // created_time is in seconds, so it is multiplied by 1000 to get the milliseconds that
            // TimeUtils expects.
            holder.setText(R.id.tv_time, timeConvert(message.created_time * 1000))
            val pattern = Pattern.compile("\\[s:[^]]+:]")
            // Text holding tokens like "[s:…:]" goes through CommunityTextUtil for rich rendering.
            // Other text is set as it is.
            if (pattern.matcher(message.text).find()) {
                CommunityTextUtil.handleText(holder.getView(R.id.tv_content), message.text, emptyList(), emptyList(), null, null, false, 13f)
            } else {
                holder.setText(R.id.tv_content, message.text)
            }
        }

        if (item.unread != null && item.unread!!.message != 0) {
            holder.setGone(R.id.tv_count, false)
            // The badge shows at most "99", so 120 unread shows "99".
            holder.setText(R.id.tv_count, if (item.unread!!.message > 99) "99" else item.unread!!.message.toString())
        } else {
            holder.setGone(R.id.tv_count, true)
        }
    }

    private fun timeConvert(time: Long): String {
        // Today's messages show only the time. Older ones show month and day in a
        // language-dependent format.
        return TimeUtils.millis2String(time, if (TimeUtils.isToday(time)) "HH:mm" else {
            if (LanguageUtil.isCn()) "M月d日" else "MM-dd"
        })
    }

    fun sort() {
        if (data.size > 1){
            // Newest chats come first, and chats with no last message count as 0 and sink to the
            // end. Every row is redrawn even when nothing was sorted.
            data.sortByDescending { it.last_message?.created_time ?: 0L }
        }
        notifyDataSetChanged()
    }
}
