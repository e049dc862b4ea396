/*
 * Shows a group member list that mixes String section titles and GroupMember rows in one dataList.
 * getItemViewType picks TITLE for strings and MEMBER for anything else, and onCreateViewHolder
 * inflates the matching layout. setData replaces the list, addData appends and remove deletes one
 * index, each followed by the matching notify call so the RecyclerView stays in step with
 * dataList. Member rows show a master tag, an admin tag or none, and a tap reports the member's
 * user id through onItemClick.
 */
package com.prinoren.app.chat.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.R
import com.prinoren.app.chat.entity.GroupMember
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.px
import com.prinoren.app.ext.loadRoundPicture

class GroupMemberAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TITLE = 0
        private const val MEMBER = 1
    }

    var onItemClick: ((String) -> Unit)? = null
    /**
     * Holds titles and members together; an item of any other type gets a MemberVH but is left
     * unbound.
     */
    val dataList = mutableListOf<Any>()

    fun setData(valueList: List<Any>) {
        dataList.clear()
        dataList.addAll(valueList)
        notifyDataSetChanged()
    }

    fun addData(valueList: List<Any>) {
        val start = dataList.size
        dataList.addAll(valueList)
        // The inserted range starts at the old size, so 10 items plus 3 new ones notifies
        // positions 10 to 12.
        notifyItemRangeInserted(start, valueList.size)
    }

    /**
     * index must be in range or removeAt throws; notifyItemRemoved lets later rows shift up.
     */
    fun remove(index: Int) {
        dataList.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TITLE) {
            TitleVH(LayoutInflater.from(context).inflate(R.layout.item_friend_title, parent, false))
        } else {
            MemberVH(LayoutInflater.from(context).inflate(R.layout.item_group_manager, parent, false))
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = this.context
        val any = dataList[position]
        if (any is String) {
            // The cast holds because getItemViewType returned TITLE for this same String.
            val title = holder as TitleVH
            title.tvTitle.text = any
        } else if (any is GroupMember) {
            val memberVH = holder as MemberVH
            memberVH.tvName.text = any.name
            memberVH.ivHead.loadRoundPicture(any.user.avatar)
            // Master is checked first, so a member flagged as both master and admin shows only the
            // master tag.
            if (any.is_master == 1) {
                memberVH.tvManager.isVisible = true
                memberVH.tvManager.text = context.getString(R.string.group_master)
                memberVH.tvManager.setTextColor(context.getColor(R.color.df_5EBA89))
                memberVH.tvManager.background = generateBackground(12.px, Color.parseColor("#1A5EBA89"))
            } else if(any.is_admin == 1) {
                memberVH.tvManager.isVisible = true
                memberVH.tvManager.text = context.getString(R.string.admin)
                memberVH.tvManager.setTextColor(context.getColor(R.color.df_FF6A1B))
                memberVH.tvManager.background = generateBackground(12.px, context.getColor(R.color.df_1AFF6A1B))
            }else{
                memberVH.tvManager.isVisible = false
            }
            // ignore clicks within 2 seconds of the previous one
            var lastClick = 0L
            // lastClick belongs to this bind; rebinding the row installs a new listener whose
            // lastClick starts at 0.
            memberVH.itemLayout.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClick < 2000L) {
                    return@setOnClickListener
                }
                lastClick = currentTimeMillis
                // any is captured at bind time, so the click reports the user id of the member
                // bound then.
                this.onItemClick?.invoke(any.user.id)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val any = dataList[position]
        if (any is String) {
            return TITLE
        }
        return MEMBER
    }

    class MemberVH(v: View) : RecyclerView.ViewHolder(v) {
        val tvName: TextView = v.findViewById(R.id.tv_name)
        val ivHead: ImageView = v.findViewById(R.id.iv_head)
        /**
         * Uses itemView, which is the same view v passed to the base constructor.
         */
        val tvManager: TextView = itemView.findViewById(R.id.tv_manager)
        val itemLayout: ConstraintLayout = v.findViewById(R.id.item_layout)
    }

    class TitleVH(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * Title rows put their String into tv_index.
         */
        val tvTitle: TextView = v.findViewById(R.id.tv_index)

    }
}
