/*
 * Drives a nine-cell lucky-draw grid whose adapter positions are mapped through posMap to slot
 * indices. Slots 0 to 7 show rewards from dataList. Slot 8 is the centre cell, which shows
 * laveCount and calls onClick. setSelectPosition works in slot indices and uses reversePosition to
 * find which adapter positions to refresh. setData replaces every reward and redraws the whole
 * grid. onClick must be assigned before the centre cell is tapped.
 */
package com.prinoren.app.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prinoren.app.R
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.px
import com.prinoren.app.main.entity.LotteryReward
import com.prinoren.app.utils.LanguageUtil

class LuckyDrawAdapter : RecyclerView.Adapter<LuckyDrawAdapter.LuckyDrawItem>() {
    private val dataList = arrayListOf<LotteryReward>()
    /**
     * Read only when the centre cell binds, so changing it does not update the screen until that
     * cell is bound again.
     */
    var laveCount = 0
    /**
     * Holds a slot index, not an adapter position; -1 means nothing has been selected yet.
     */
    private var selectPosition = -1
    /**
     * Adapter position 4 maps to slot 8, the centre cell. In a three-column layout, slots 0 to 7
     * then run around the edge: positions 0, 1, 2, 5, 8, 7, 6, 3 hold slots 0 through 7.
     */
    private val posMap = mapOf(
        0 to 0,
        1 to 1,
        2 to 2,
        3 to 7,
        4 to 8,
        5 to 3,
        6 to 6,
        7 to 5,
        8 to 4,
    )
    /**
     * Called from the centre cell's click listener; calling it before it is assigned throws.
     */
    lateinit var onClick: () -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LuckyDrawItem {
        return LuckyDrawItem(
            LayoutInflater.from(parent.context).inflate(R.layout.item_draw, parent, false)
        )
    }

    override fun onBindViewHolder(holder: LuckyDrawItem, position: Int) {
        holder.init(position)
    }

    override fun getItemCount(): Int {
        // Always nine cells, whatever the size of dataList.
        return 9
    }

    /**
     * The first selection rebinds every cell. Later selections refresh only the old and new cells;
     * for example, moving from slot 3 to slot 4 refreshes adapter positions 5 and 8.
     */
    fun setSelectPosition(selectPos: Int) {
        val temp = selectPosition
        selectPosition = selectPos

        if(temp == -1) {
            notifyDataSetChanged()
        }else {
            notifyItemChanged(reversePosition(temp))
        }

        notifyItemChanged(reversePosition(selectPos))
    }

    /**
     * Looks through the posMap values in a linear search and returns the key for the given slot,
     * so slot 7 gives position 3. It returns -1 if no key maps to that slot.
     */
    private fun reversePosition(selectPos: Int): Int {
        for ((key, value) in posMap) {
            if(value == selectPos) {
                return key
            }
        }
        return -1
    }

    /**
     * The centre cell shows the count, the centre image and the open label; every other cell shows
     * only the reward icon and name.
     */
    private fun setViewVisible(holder: LuckyDrawItem, isCenter: Boolean) {
        holder.tvCount.visibility = if (isCenter) View.VISIBLE else View.GONE
        holder.ivCenter.visibility = if (isCenter) View.VISIBLE else View.GONE
        holder.tvOpen.visibility = if (isCenter) View.VISIBLE else View.GONE

        holder.ivIcon.visibility = if (!isCenter) View.VISIBLE else View.GONE
        holder.tvName.visibility = if (!isCenter) View.VISIBLE else View.GONE
    }

    /**
     * Copies the items into dataList and rebinds all nine cells.
     */
    fun setData(itemList: List<LotteryReward>) {
        dataList.clear()
        dataList.addAll(itemList)
        notifyDataSetChanged()
    }

    inner class LuckyDrawItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: ConstraintLayout = itemView.findViewById(R.id.item)
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        private val shadow: View = itemView.findViewById(R.id.shadow)
        val tvCount: TextView = itemView.findViewById(R.id.tv_count)
        val ivCenter: ImageView = itemView.findViewById(R.id.iv_center)
        val tvOpen: TextView = itemView.findViewById(R.id.tv_open)

        fun init(position: Int) {
            // The `!!` holds because getItemCount limits positions to 0 to 8, and every one of
            // them is a key in posMap.
            val pos = posMap[position]!!
            if (pos == 8) {
                setViewVisible(this, true)
                root.background = generateBackground(10.px, itemView.context.getColor(R.color.df_FF6A1B))
                tvCount.text = "X" + laveCount

                shadow.visibility = View.GONE

                // Ignore clicks that come within 2 seconds of the last accepted one
                var lastClick = 0L
                // lastClick lives in this bind's closure, so each rebind installs a new listener
                // whose two-second window starts from zero.
                root.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - lastClick < 2000L) {
                        return@setOnClickListener
                    }
                    lastClick = currentTimeMillis
                    onClick()
                }
            } else {
                setViewVisible(this, false)
                // Slots 0..7 read dataList; a slot with no reward yet is shown empty.
                val rewardItem = dataList.getOrNull(pos)
                // The name is chosen by the current language each time the cell binds.
                tvName.text = if (rewardItem == null) "" else if(LanguageUtil.isCn()) rewardItem.name else rewardItem.enName
                Glide.with(itemView.context).load(rewardItem?.image).into(ivIcon)

                if (pos == -1) {
                    shadow.visibility = View.VISIBLE
                    root.background = generateBackground(10.px, itemView.context.getColor(R.color.df_1AFF6A1B))
                } else if(pos == selectPosition) {
                    shadow.visibility = View.GONE
                    root.background = generateBackground(
                        10.px,
                        itemView.context.getColor(R.color.df_1AFF6A1B),
                        2.px,
                        itemView.context.getColor(R.color.df_FF6A1B)
                        )
                }else {
                    shadow.visibility = View.VISIBLE
                    root.background =
                        generateBackground(10.px, itemView.context.getColor(R.color.df_1AFF6A1B))
                }
            }
        }
    }
}
