/*
 * Renders each hot-topic tag as one spanned line: a rank number or an orange "#", then the name,
 * then a hot icon when is_hot is 1. isShowNum chooses between the rank and the hashtag style for
 * every row.
 */
package com.prinoren.app.information.adapter

import android.text.SpannableStringBuilder

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialImageUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.blankj.utilcode.util.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.information.response.CommunityPostResponse

class CommunityHotTopicAdapter : BaseQuickAdapter<CommunityPostResponse.Data.Top.Tag, BaseViewHolder>(R.layout.item_hot_topic) {
    var isShowNum = false
    override fun convert(holder: BaseViewHolder, item: CommunityPostResponse.Data.Top.Tag) {
        val context = context
        val spanBuild = SimplifySpanBuild()
        if (isShowNum) {
            // The colour comes from layoutPosition: positions 0, 1 and 2 each get their own colour
            // and all later positions are grey. The number shown is position plus one, so position
            // 0 shows "1".
            val color = when (holder.layoutPosition) {
                0 -> context.getColor(R.color.df_FF6A1B)
                1 -> context.getColor(R.color.df_17B51B)
                2 -> context.getColor(R.color.df_FF923D)
                else -> context.getColor(R.color.df_B3B3B3)
            }
            spanBuild.append(SpecialTextUnit("${holder.layoutPosition + 1}").setTextColor(color))
        } else {
            spanBuild.append(SpecialTextUnit("#").setTextColor(context.getColor(R.color.df_FF6A1B)))
        }
        // Two spaces before the name and one after keep it apart from the prefix and the icon.
        spanBuild.append("  ${item.name} ")
        if (item.is_hot == 1) {
            spanBuild.append(
                SpecialImageUnit(
                    context, ImageUtils.getBitmap(R.drawable.icon_hot)
                ).setGravity(2)
            )
        }
        val content = spanBuild.build()
        holder.setText(R.id.tv_content, content as SpannableStringBuilder)
    }
}
