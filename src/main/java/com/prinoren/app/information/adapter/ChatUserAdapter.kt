package com.prinoren.app.information.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.toObject
import com.prinoren.app.information.fragment.chatListSort
import com.prinoren.app.information.response.ChatItem
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.utils.CommunityTextUtil
import com.prinoren.app.utils.DraftUtil
import com.prinoren.app.utils.LanguageUtil

import java.util.regex.Pattern

class ChatUserAdapter : BaseQuickAdapter<ChatItem, BaseViewHolder>(R.layout.item_chat_user) {
    private val atText by lazy { context.getString(R.string.someone_at_me) }
    private val draftText by lazy { context.getString(R.string.draft) }
    private val atColor by lazy { context.getColor(R.color.df_FF6A1B) }
    private val lang by lazy { LanguageUtil.getLanguageType() }
    /**
     * Read once on first use. A later change to the stored user info is not seen by this adapter
     * instance.
     */
    private val communityId by lazy {
        context.getSpString("community_user_info").toObject(CommunityUserResponse.CommunityUser::class.java).id
    }

    override fun convert(holder: BaseViewHolder, item: ChatItem) {
        //          type：0会话，1圈子
        val context = context
        holder.getView<ImageView>(R.id.iv_icon).loadRoundPicture(item.avatar)
        holder.setText(R.id.tv_name, item.name)

        // Drafts are keyed by to_user_id when type is "0" and by to_room_id otherwise, so each
        // conversation or circle keeps its own draft.
        val str = if (item.type == "0") DraftUtil.get(item.to_user_id) else DraftUtil.get(item.to_room_id)
        val spanBuild = SimplifySpanBuild()
        // The preview follows a fixed order: a saved draft first, then the @-me marker when
        // unread.at is non-zero, then the plain last message.
        val msgStr = if (!str.isNullOrEmpty()) {
            spanBuild.append(SpecialTextUnit(draftText).setTextColor(atColor))
            spanBuild.append("")
            str
        } else if (item.unread != null && item.unread?.at != 0) {
            spanBuild.append(SpecialTextUnit(atText).setTextColor(atColor))
            spanBuild.append("")
            if (item.last_message == null) ""
            else if (item.last_message!!.talker_name.isEmpty()) item.last_message!!.text
            else item.last_message!!.talker_name + ":" + item.last_message!!.text
        } else {
            // Only this branch drops the "name:" prefix for messages whose talker_id equals
            // communityId. The @ branch always adds the prefix when a name exists.
            if (item.last_message == null) "" else {
                if (item.last_message!!.talker_name.isEmpty()) item.last_message!!.text
                else if (item.last_message!!.talker_id == communityId) item.last_message!!.text
                else item.last_message!!.talker_name + ":" + item.last_message!!.text
            }
        }
        if (item.last_message != null) {
            //  "[s:fzh:]"
            val isFace = Pattern.compile("\\[s:[^]]+:]").matcher(item.last_message!!.text).find()
            if (isFace) {
                CommunityTextUtil.handleText(
                    holder.getView(R.id.tv_message),
                    msgStr!!, emptyList(),emptyList(), spanBuild, null, false, 13f
                )
            } else {
                holder.setText(R.id.tv_message, spanBuild.append(msgStr).build())
            }
            // created_time is in seconds. For example, 1700000000 × 1000 gives 1700000000000 ms.
            val timestamp = timeConvert(item.last_message!!.created_time * 1000)
            holder.setText(R.id.tv_time, timestamp)
        }
        holder.setGone(R.id.iv_icon_top, item.is_top == 0)
        holder.setGone(R.id.iv_icon_notify, item.is_notify == 1)

        holder.setText(
            R.id.tv_top, context.getString(
                if (item.is_top == 1) R.string.cancel_top
                else R.string.top
            )
        )
        holder.setImageResource(R.id.iv_top, if (item.is_top == 1) R.drawable.icon_top_no else R.drawable.icon_top)

        holder.setText(
            R.id.tv_notify, if (item.is_notify == 1) R.string.quiet
            else R.string.notify
        )
        holder.setImageResource(R.id.iv_notify, if (item.is_notify == 1) R.drawable.icon_notify_no else R.drawable.icon_notify)

        val tvCount = holder.getView<TextView>(R.id.tv_count)
        if (item.unread == null || item.unread?.message == 0) {
            tvCount.visibility = View.GONE
        } else {
            tvCount.visibility = View.VISIBLE
            // The badge caps at "99"; for example, 150 unread shows "99".
            tvCount.text = if (item.unread!!.message > 99) "99" else item.unread!!.message.toString()
            // The badge is grey when is_notify is 0 and orange otherwise.
            tvCount.background = getPx(100).generateBackground(
                if (item.is_notify == 0) context.getColor(R.color.df_B3B3B3)
                else context.getColor(R.color.df_FF6A1B)
            )
        }
    }

    private fun timeConvert(time: Long): String {
        val format = when (lang) {
            1, 4 -> "MM-dd"
            0, 3 -> "MM-dd"
            2, 5 -> "M月d日"
            else -> "MM-dd"
        }
        // Messages from today show only "HH:mm". Older ones use the language pattern, where types
        // 2 and 5 get the Chinese month-day form.
        return TimeUtils.millis2String(time, if (TimeUtils.isToday(time)) "HH:mm" else format)
    }

    /**
     * chatListSort reorders data in place, and the full refresh redraws every row in the new
     * order.
     */
    fun sort() {
        chatListSort(data)
        notifyDataSetChanged()
    }

    /**
     * The row identity is the item's id, not its position, so it survives reordering.
     */
    override fun getItemId(position: Int): Long {
        return data[position].id
    }

}
