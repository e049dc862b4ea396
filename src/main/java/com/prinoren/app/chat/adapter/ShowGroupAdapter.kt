/*
 * Binds each group row with its avatar, its name and a member-count line, plus one action button
 * whose label, colour and stored action code depend on the row's flags. The caller sets isMine and
 * isFollow on the adapter, and convert reads them on every bind together with the item's
 * is_display and is_in values. Each bind writes the chosen OPERATE_* code back into item.operate,
 * so the item itself records which action its button showed.
 */
package com.prinoren.app.chat.adapter

import android.widget.ImageView
import android.widget.TextView

import cn.iwgang.simplifyspan.SimplifySpanBuild

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.information.response.ShowGroupResponse
import com.prinoren.app.utils.Theme

class ShowGroupAdapter : BaseQuickAdapter<ShowGroupResponse.ShowGroup.Group, BaseViewHolder>(R.layout.item_show_group) {

    /**
     * When true, rows offer show or hide actions and the count line drops the join-conditions
     * suffix; it is read on each bind, so rows bound earlier keep their old look until they are
     * bound again.
     */
    var isMine = false
    var isFollow = false

    /**
     * Read once at construction, so a theme switch afterwards does not change the hide-button
     * colour for this adapter instance.
     */
    private val isDay = Theme.isDay()

    override fun convert(holder: BaseViewHolder, item: ShowGroupResponse.ShowGroup.Group) {
        val context = context
        holder.getView<ImageView>(R.id.iv_avatar).loadRoundPicture(item.avatar)
        holder.setText(R.id.tv_name,item.name)
        // Builds, for example, "12 | <join conditions text>" for another user's groups, or just
        // "12" when isMine is true.
        holder.setText(R.id.tv_count, SimplifySpanBuild().append(item.user_count).apply {
            if (!isMine) append(" | ${context.getString(R.string.join_conditions)}")
        }.build())

        val tvOperate = holder.getView<TextView>(R.id.tv_operate)
        // Branches are tested in order. A row that matches none of the first four, including an
        // own group whose is_display is neither 0 nor 1, gets OPERATE_JOIN with the
        // follow-and-join label.
        when {
            isMine && item.is_display==0 -> {
                item.operate = OPERATE_SHOW
                tvOperate.text = context.getString(R.string.show_this_group)
                setOperateBackground(tvOperate,R.color.df_FF6A1B)
            }
            isMine && item.is_display==1 -> {
                item.operate = OPERATE_HIDE
                tvOperate.text = context.getString(R.string.hide_this_group)
                setOperateBackground(tvOperate,if(isDay)R.color.df_DCDCDC else R.color.df_333333)
            }
            !isMine && item.is_in==1 -> {
                item.operate = OPERATE_OPEN
                tvOperate.text = context.getString(R.string.open_group)
                setOperateBackground(tvOperate,R.color.df_FF6A1B)
            }
            // Reached only when the user is not yet in the group; isFollow picks the apply label
            // over the follow-and-join label, while both keep OPERATE_JOIN.
            !isMine && item.is_in==0 && isFollow -> {
                item.operate = OPERATE_JOIN
                tvOperate.text = context.getString(R.string.apply_for_membership)
                setOperateBackground(tvOperate,R.color.df_FF6A1B)
            }
            else-> {
                item.operate = OPERATE_JOIN
                tvOperate.text = context.getString(R.string.follow_and_join)
                setOperateBackground(tvOperate,R.color.df_FF6A1B)
            }
        }
    }

    private fun setOperateBackground(view:TextView,solid:Int){
        // Resolves the colour resource through the adapter's context and passes it, together with
        // 15 converted by getPx, to generateBackground.
        view.background = generateBackground(getPx(15),context.getColor(solid))
    }

    /**
     * OPERATE_JOIN covers both the apply and the follow-and-join labels, so the code alone does
     * not tell those two cases apart.
     */
    companion object{
        const val OPERATE_SHOW = 1
        const val OPERATE_HIDE = 2
        const val OPERATE_JOIN = 3
        const val OPERATE_OPEN = 4
    }
}
