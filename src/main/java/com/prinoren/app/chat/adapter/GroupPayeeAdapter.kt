/*
 * Shows a RecyclerView list that mixes section titles (String entries) with group members
 * (GroupMember entries), and lets the caller mark one member row as selected. getItemViewType
 * picks the row type from each entry's runtime class, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills the row. For member rows this means the name, the round
 * avatar, a selected or unselected icon and a role badge. The adapter never changes selectIndex
 * itself. A tap only reports the bound position through onItemClick, so the caller decides which
 * row is selected and refreshes the rows.
 */
package com.prinoren.app.chat.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.R
import com.prinoren.app.chat.entity.GroupMember
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.loadRoundPicture

class GroupPayeeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only String and GroupMember entries are bound. Any other type gets a member row that
     * onBindViewHolder leaves as it is.
     */
    val dataList = mutableListOf<Any>()
    /**
     * -1 matches no position, so no row is selected. Assigning this sends no notification, so the
     * caller must refresh the old and new rows itself.
     */
    var selectIndex = -1

    /**
     * Replaces the whole list and redraws every row, so there are no per-item animations.
     */
    fun setData(valueList: List<Any>) {
        dataList.clear()
        dataList.addAll(valueList)
        notifyDataSetChanged()
    }

    fun addData(valueList: List<Any>) {
        // The start index is read before appending. With 5 existing entries and 3 new ones, the
        // inserted range is positions 5 to 7.
        val index = dataList.size
        dataList.addAll(valueList)
        notifyItemRangeInserted(index, valueList.size)
    }

    /**
     * removeAt throws for an index outside the list. Later entries shift down by one, but
     * selectIndex is not adjusted.
     */
    fun remove(index: Int) {
        dataList.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Title rows reuse the friend-list title layout.
        if (viewType == TITLE) {
            return TitleVH(
                LayoutInflater.from(parent.context).inflate(R.layout.item_friend_title, parent, false)
            )
        } else {
            return MemberVH(
                LayoutInflater.from(parent.context).inflate(R.layout.item_group_payee, parent, false),
            )
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        when (val item = dataList[position]) {
            is String -> (holder as TitleVH).tvTitle.text = item

            is GroupMember -> {
                (holder as MemberVH).let {
                    it.tvName.text = item.name
                    loadRoundPicture(it.ivHead, item.user.avatar)
                    // A row's selected state depends only on whether its adapter position equals
                    // selectIndex.
                    it.ivSelect.setImageResource(
                        if (position == selectIndex) R.drawable.report_reason_select else R.drawable.report_reason_unselect
                    )

                    // The master flag is checked first, so a member with both flags set gets the
                    // master badge.
                    if (item.is_master == 1) {
                        it.tvManager.visibility = View.VISIBLE
                        it.tvManager.text = context.getString(R.string.group_master)
                        it.tvManager.setTextColor(context.getColor(R.color.df_5EBA89))
                        it.tvManager.background = generateBackground(
                            getPx(12),
                            Color.parseColor("#1A5EBA89")
                        )
                    } else if (item.is_admin == 1) {
                        it.tvManager.visibility = View.VISIBLE
                        it.tvManager.text = context.getString(R.string.admin)
                        it.tvManager.setTextColor(context.getColor(R.color.df_FF6A1B))
                        it.tvManager.background =
                            generateBackground(getPx(12), context.getColor(R.color.df_1AFF6A1B))
                    } else {
                        // The badge is hidden explicitly because a recycled holder may still show
                        // the previous member's badge.
                        it.tvManager.visibility = View.GONE
                    }

                    // Ignore clicks within 2 seconds of the previous one
                    var lastClick = 0L
                    it.itemLayout.setOnClickListener {
                        val now = System.currentTimeMillis()
                        if (now - lastClick < 2000) return@setOnClickListener
                        lastClick = now
                        // Passes the position captured at bind time.
                        onItemClick?.invoke(position)
                    }
                }
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a String is treated as a member row.
        return if (dataList[position] is String) TITLE else MEMBER
    }

    class TitleVH(v: View) : RecyclerView.ViewHolder(v) {
        val tvTitle: TextView = v.findViewById(R.id.tv_index)
    }

    class MemberVH(v: View) : RecyclerView.ViewHolder(v) {
        val tvName: TextView = v.findViewById(R.id.tv_name)
        val ivHead: ImageView = v.findViewById(R.id.iv_head)
        val ivSelect: ImageView = v.findViewById(R.id.iv_select)
        val tvManager: TextView = itemView.findViewById(R.id.tv_manager)
        val itemLayout: ConstraintLayout = v.findViewById(R.id.item_layout)
    }

    companion object {
        private const val TITLE = 0
        private const val MEMBER = 1
    }

    /**
     * Called with the tapped member row's position. Null means taps do nothing.
     */
    var onItemClick: ((Int) -> Unit)? = null

}
