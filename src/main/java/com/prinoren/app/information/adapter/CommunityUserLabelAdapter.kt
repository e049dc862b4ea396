/*
 * Shows each label string as a rounded chip whose look depends on `type`, which is read at bind
 * time. In the user-select and user modes the chip colour is picked from a fixed palette by a
 * CRC32 of the label, so the same text always gets the same colour across rows and screens. In
 * recommend mode a chip is highlighted only when its text is in `selectList`. `type` and
 * `selectList` take effect only when rows are bound again, and `addLabel`/`removeLabel` change the
 * list through the base adapter so it refreshes the affected rows.
 */
package com.prinoren.app.information.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getPx
import com.prinoren.app.utils.Theme
import java.util.zip.CRC32

class CommunityUserLabelAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_community_user_label) {

    companion object {
        const val TYPE_USER_SELECT = 0
        const val TYPE_RECOMMEND = 1
        const val TYPE_USER = 2
    }

    /**
     * Changing this does not rebind rows by itself; rows already on screen keep their old style
     * until the adapter refreshes them.
     */
    var type: Int = TYPE_USER_SELECT

    /**
     * Matched by string equality in `convert`, so a label is highlighted if any entry has the same
     * text.
     */
    var selectList: MutableList<String> = mutableListOf()

    /**
     * Read once when the adapter is created, so a theme switch while it is alive is not picked up.
     */
    private val isDay = Theme.isDay()

    private val colorList = listOf("#ffe5cc", "#ffd7e4", "#b4f4d8", "#faecaa", "#f4cfb4", "#c1cff7",
        "#e7ccf8", "#b7f7bf", "#faaaaa", "#e3f4c3")

    private val backgroundCorner = getPx(15)

    override fun convert(holder: BaseViewHolder, item: String) {
        val tvLabel = holder.getView<TextView>(R.id.tv_label)
        tvLabel.text = item
        when (type) {
            TYPE_USER_SELECT -> {
                tvLabel.setTextColor(Color.BLACK)
                tvLabel.background = generateBackground(backgroundCorner, getBackgroundColor(item))
            }
            // Hides the delete icon and shows the chip as selected or unselected by whether
            // `selectList` contains the label.
            TYPE_RECOMMEND -> {
                holder.setGone(R.id.iv_delete, true)
                if (selectList.contains(item)) {
                    tvLabel.setTextColor(Color.WHITE)
                    tvLabel.background =
                        generateBackground(backgroundCorner, context.getColor(R.color.df_FF6A1B))
                } else {
                    tvLabel.setTextColor(getDefaultTitleColor())
                    tvLabel.background = generateBackground(
                        backgroundCorner,
                        if (isDay) Color.WHITE else context.getColor(R.color.df_262626)
                    )
                }
            }
            TYPE_USER -> {
                holder.setGone(R.id.iv_delete, true)
                tvLabel.setTextColor(Color.BLACK)
                tvLabel.background = generateBackground(backgroundCorner, getBackgroundColor(item))
            }
        }
    }

    //根据名字计算背景颜色
    private fun getBackgroundColor(name: String): Int {
        val crC32 = CRC32()
        // `toByteArray()` encodes the string as UTF-8, so the checksum and colour depend only on
        // the label's characters.
        crC32.update(name.toByteArray())
        // The CRC32 value is a non-negative Long below 2^32, so the remainder always falls in 0..9
        // and is a valid palette index; for example, a checksum of 23 gives 23 % 10 = 3, the
        // fourth colour.
        val value = crC32.value % colorList.size
        return Color.parseColor(colorList[value.toInt()])
    }

    fun removeLabel(label: String) {
        // `indexOf` finds only the first equal entry, so with duplicate labels one call removes
        // only one of them; an absent label changes nothing.
        val index = data.indexOf(label)
        if (index != -1) {
            removeAt(index)
        }
    }

    fun addLabel(label: String) {
        addData(label)
    }
}
