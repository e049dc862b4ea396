/*
 * Binds each top-level comment row: avatar, name, like state, a reply prefix, the body with a
 * translate toggle, the time, and a nested list of replies shown through InCommentAdapter. Taps
 * inside nested rows go to inItemChildListener and inItemLongClickListener after outPosition (the
 * row here) and inPosition (the row in the nested list) are recorded, so the receiver can find
 * both items. A translate tap either flips isShowTranslate and redraws the row, or hands off to
 * onTranslateClickListener with 1 (this list) or 2 (nested list). onTranslateClickListener is
 * lateinit, so it must be set before any translate tap.
 */
package com.prinoren.app.information.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialImageUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.blankj.utilcode.util.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.timeTypeConvert
import com.prinoren.app.information.UserDetailActivity
import com.prinoren.app.information.response.CommentData
import com.prinoren.app.utils.CommunityTextUtil

class CommentAdapter : BaseQuickAdapter<CommentData, BaseViewHolder>(R.layout.item_comment) {
    /**
     * When true, nested lists show every loaded reply; when false they show at most three.
     */
    var isExpansion = false
    var inPosition = 0 //内部点击需要
    var outPosition = 0
    lateinit var onTranslateClickListener: (state: Int) -> Unit //1：out 2：in
    var inItemChildListener: OnItemChildClickListener? = null
    var inItemLongClickListener: OnItemLongClickListener? = null
    /**
     * A fresh nested adapter is built on every bind. The item is captured and its position is
     * looked up at tap time with getItemPosition, so outPosition is still right if rows have
     * shifted since binding.
     */
    private fun getInCommentAdapter(item: CommentData) = InCommentAdapter().apply {
        addChildClickViewIds(R.id.tv_like, R.id.tv_community_content)
        addChildLongClickViewIds(R.id.tv_community_content)
        onTranslateClick = {
            inPosition = it
            outPosition = this@CommentAdapter.getItemPosition(item)
            onTranslateClickListener.invoke(2)
        }
        setOnItemChildClickListener { adapter, view, position ->
            outPosition = this@CommentAdapter.getItemPosition(item)
            inPosition = position
            inItemChildListener?.onItemChildClick(adapter,view,position)
        }
        setOnItemChildLongClickListener { adapter, view, position ->
            outPosition = this@CommentAdapter.getItemPosition(item)
            inPosition = position
            inItemLongClickListener?.onItemLongClick(adapter,view,position)
            // Returning true consumes the long press.
            true
        }
    }

    override fun convert(holder: BaseViewHolder, item: CommentData) {
        val context: Context = context
        holder.getView<ImageView>(R.id.iv_head).loadRoundPicture(item.user.avatar)
        holder.setText(R.id.tv_name, item.user.name)
        holder.getView<TextView>(R.id.tv_like).apply {
            text = item.like.toString()
            // An is_like of 0 means not liked and shows grey text with the unselected icon; any
            // other value shows orange with the selected icon.
            setTextColor(context.getColor(if (item.is_like == 0) R.color.df_808080 else R.color.df_FF6A1B))
            setCompoundDrawablesWithIntrinsicBounds(
                if (item.is_like == 0) R.drawable.like_unselect else R.drawable.like_select, 0, 0, 0
            )
        }

        val tvDesc = holder.getView<TextView>(R.id.tv_community_content)
        val spanBuild = SimplifySpanBuild()
        // For a reply, the reply string, an orange @name and a colon come first; tapping the name
        // opens UserDetailActivity with the quoted user's id under "community_user_id".
        if (item.quote != null) {
            spanBuild.append(context.getString(R.string.reply))
                .append(SpecialTextUnit(" @${item.quote.user.name}").setTextColor(context.getColor(R.color.df_FF6A1B))
                    .setClickableUnit(SpecialClickableUnit(tvDesc) { _, _ ->
                        context.startActivity("community_user_id", item.quote.user.id, UserDetailActivity::class.java)
                    }))
                .append(":")
        }

        // 翻译文案
        val translateText = if (item.isShowTranslate) R.string.view_original_text else R.string.translate
        // The three leading spaces keep the translate link apart from the text before it.
        val translation = SpecialTextUnit("   ${context.getString(translateText)}").setTextColor(
            context.getColor(R.color.df_FF6A1B)
        ).setClickableUnit(SpecialClickableUnit(tvDesc) { _, _ ->
            when {
                // 如果是翻译状态，那么切换回原文
                item.isShowTranslate -> {
                    item.isShowTranslate = false
                    notifyItemChanged(holder.layoutPosition)
                }

                // 如果不是翻译状态且没有翻译文案，则发起翻译请求
                item.translate == null -> {
                    // Only outPosition is set here; inPosition keeps its old value, because state
                    // 1 refers to a top-level row.
                    outPosition = holder.layoutPosition
                    onTranslateClickListener(1)
                }

                else -> {
                    item.isShowTranslate = true
                    notifyItemChanged(holder.layoutPosition)
                }
            }
        })
        // Within this adapter, isShowTranslate becomes true only in the branch reached when
        // translate is non-null, which is what the !! depends on.
        CommunityTextUtil.handleText(
            tvDesc,
            if (item.isShowTranslate) item.translate!! else item.content,
            item.at,
            item.tags,
            spanBuild,
            translation
        )
        // created_at_timestamp is multiplied by 1000 before conversion, so a value of 60 becomes
        // 60000.
        holder.setText(R.id.tv_time, (item.created_at_timestamp * 1000).timeTypeConvert())
        if (item.comment.data.isEmpty()) {
            holder.setGone(R.id.tv_more, true)
            holder.setGone(R.id.rv_comment, true)
        } else {
            holder.setVisible(R.id.rv_comment, true)
            // With three or fewer replies in total, all of them fit when collapsed, so tv_more is
            // hidden. With a total of 5 and 3 loaded, it shows "view all" with 5 and a down arrow.
            // Once 5 of 5 are loaded, it shows the pack-up text instead.
            if (item.comment.total <= 3) {
                holder.setGone(R.id.tv_more, true)
            } else {
                holder.setGone(R.id.tv_more, false)
                if (item.comment.total > item.comment.data.size) {
                    holder.setText(
                        R.id.tv_more, SimplifySpanBuild(context.getString(R.string.view_all, item.comment.total.toString()))
                            .append(" ").append(
                                SpecialImageUnit(
                                    context, ImageUtils.getBitmap(R.drawable.arrow_down_orange), 8.getPxi(), 8.getPxi(), 2
                                )
                            ).build()
                    )
                } else {
                    holder.setText(R.id.tv_more, context.getString(R.string.pack_up))
                }
            }
            val rvComment = holder.getView<RecyclerView>(R.id.rv_comment)
            // The view holder is reused for other comments, so the layout manager and adapter are
            // set again on every bind.
            rvComment.layoutManager = LinearLayoutManager(rvComment.context)
            val inCommentAdapter = getInCommentAdapter(item)
            // When collapsed, 5 replies show only the first three through subList, while 3 replies
            // show all of them.
            val commentList = if (isExpansion) {
                item.comment.data
            } else {
                if (item.comment.data.size < 4) {
                    item.comment.data
                } else {
                    item.comment.data.subList(0, 3)
                }
            }
            // The list is filled only when the first reply's parent_id matches this comment's id;
            // otherwise the nested list is attached empty.
            if (commentList.isNotEmpty() && commentList.first().parent_id == item.id) {
                inCommentAdapter.setList(commentList)
            }
            rvComment.adapter = inCommentAdapter
        }
    }
}
