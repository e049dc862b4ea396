/*
 * Shows user search results with avatar, name, follower count, a follow-state badge and a wrapping
 * row of tag labels. The current user's id comes from a saved profile and hides the badge on the
 * user's own entry.
 */
package com.prinoren.app.information.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.prinoren.app.R
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.toObject
import com.prinoren.app.information.response.CommunitySearchUserResponse
import com.prinoren.app.information.response.CommunityUserResponse

class CommunityUserAdapter :BaseQuickAdapter<CommunitySearchUserResponse.SearchUser, BaseViewHolder>(R.layout.item_search_user) {
    /**
     * Read on first use from the JSON saved under "community_user_info" and parsed into a
     * CommunityUser. It is then kept for this adapter's lifetime, so later changes to the saved
     * profile are not seen.
     */
    private val communityId by lazy {
        context.getSpString("community_user_info").toObject(CommunityUserResponse.CommunityUser::class.java).id
    }
    override fun convert(holder: BaseViewHolder, item: CommunitySearchUserResponse.SearchUser) {
        holder.getView<ImageView>(R.id.iv_head).loadRoundPicture(item.avatar)
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_fans,context.getString(R.string.fans)+": "+item.follower)
        val tvState = holder.getView<TextView>(R.id.tv_state)
        // The user's own entry gets no follow badge.
        if (communityId == item.id){
            tvState.visibility = View.GONE
        }else{
            // 0 shows an orange outlined follow button and 1 shows a grey outlined followed badge.
            // Both badges use the same corner radius and stroke width.
            when(item.is_following()){
                0 ->{
                    tvState.visibility = View.VISIBLE
                    tvState.text = context.getString(R.string.add_follow)
                    tvState.setTextColor(context.getColor(R.color.df_FF6A1B))
                    tvState.background  = generateBackground(getPx(15), strokeWidth = getPx(1), strokeColor = context.getColor(R.color.df_FF6A1B))
                }
                1 ->{
                    tvState.visibility = View.VISIBLE
                    tvState.text = context.getString(R.string.followed)
                    tvState.setTextColor(context.getColor(R.color.df_808080))
                    tvState.background  = generateBackground(getPx(15), strokeWidth = getPx(1), strokeColor = context.getColor(R.color.df_808080))
                }
            }
        }
        val rvLabel = holder.getView<RecyclerView>(R.id.rv_label)
        // A flexbox row starting at the left lets tags wrap onto new lines instead of scrolling.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        rvLabel.layoutManager = layoutManager
        // A new label adapter is built on every bind and fed only the tag names; type is set to 2
        // before the list is filled.
        val adapter = CommunityUserLabelAdapter()
        adapter.type = 2
        adapter.setList(item.tags.map { it.name })
        rvLabel.adapter = adapter
    }
}
