/*
 * Shows mixed search results in one list and picks the layout by the item's runtime type:
 * contacts, groups, chat-record summaries and single messages. Matches of the keyword held in
 * search are highlighted in orange by showColor, which escapes both the text and the keyword
 * before matching.
 */
package com.prinoren.app.information.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.information.response.CommunitySearchContact
import com.prinoren.app.information.response.CommunitySearchGroup
import com.prinoren.app.information.response.CommunitySearchRecord

class CommunitySearchAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_community_search) {

    /**
     * The keyword that showColor highlights. Set it before the list binds so that rows use the
     * current query.
     */
    var search = ""
    override fun convert(holder: BaseViewHolder, item: Any) {
        val ivAvatar: ImageView = holder.getView(R.id.iv_avatar)
        val tvName: TextView = holder.getView(R.id.tv_name)
        val tvTop: TextView = holder.getView(R.id.tv_top)
        val tvBottom: TextView = holder.getView(R.id.tv_bottom)
        // Every branch sets all three text views, because a recycled row may last have shown a
        // different item type. INVISIBLE keeps the hidden lines' space, while GONE drops it.
        when (item) {
            is CommunitySearchContact -> {
                ivAvatar.loadRoundPicture(item.avatar)
                tvName.visibility = View.VISIBLE
                tvTop.visibility = View.INVISIBLE
                tvBottom.visibility = View.INVISIBLE
                showColor(tvName, item.name)
            }
            is CommunitySearchGroup -> {
                ivAvatar.loadRoundPicture(item.avatar)
                // A group with no matching members shows only its name. Otherwise the name goes on
                // the top line, and the bottom line names a matching member.
                when ( item.users.isEmpty()) {
                    true -> {
                        tvName.visibility = View.VISIBLE
                        tvTop.visibility = View.INVISIBLE
                        tvBottom.visibility = View.INVISIBLE
                        showColor(tvName, item.name)
                    }
                    else -> {
                        tvName.visibility = View.GONE
                        tvTop.visibility = View.VISIBLE
                        tvBottom.visibility = View.VISIBLE
                        showColor(tvTop, item.name)
                        val temp = context.getString(
                            when (item.users.size) {
                                1 -> R.string.group_contain_member
                                else -> R.string.group_contain_members
                            }
                        )
                        showColor(tvBottom, String.format(temp, item.users.first().name))
                    }
                }
            }
            is CommunitySearchRecord -> {
                ivAvatar.loadRoundPicture(item.avatar)
                tvName.visibility = View.GONE
                tvTop.visibility = View.VISIBLE
                tvBottom.visibility = View.VISIBLE
                showColor(tvTop,item.name)
                // The count of matching messages is formatted into the string as it is, with no
                // highlighting.
                tvBottom.text = String.format(context.getString(R.string.relevant_chat_record_count), item.match_message_count)
            }
            is MsgDataBean ->{
                ivAvatar.loadRoundPicture(item.talker_avatar)
                tvName.visibility = View.GONE
                tvTop.visibility = View.VISIBLE
                tvBottom.visibility = View.VISIBLE
                // The talker name is shown plainly; only the message content is highlighted.
                tvTop.text = item.talker_name

                showColor(tvBottom,item.content)
            }
        }
    }

    /**
     * 高亮显示搜索关键字
     */
    private fun showColor(view: TextView, content: String) {
        // Escape user text so it is shown literally rather than parsed as HTML
        val escapedSearch = TextUtils.htmlEncode(search)
        // Both strings are escaped before replace, so matching happens on escaped text. For
        // example, "a<b" is found as "a&lt;b". The match is case-sensitive.
        view.text = HtmlCompat.fromHtml(
            TextUtils.htmlEncode(content).replace(
                escapedSearch,
                String.format("<font color='%s'>%s</font>", "#FF6A1B", escapedSearch), false
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }
}
