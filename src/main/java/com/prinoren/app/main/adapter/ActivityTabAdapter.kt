/*
 * Binds ActivityTab items into item_activity_tab rows. Two string resources become a bold 14sp
 * title over a 10sp subtitle. The row root gets a rounded drawable built from the item's colour
 * arrays, with day or night entries picked by the theme flag read once when the adapter is
 * created. The root of a row whose type is TYPE_C2C is kept in c2cView so outside code can reach
 * it.
 */
package com.prinoren.app.main.adapter

import android.graphics.Typeface.BOLD
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getPxi
import com.prinoren.app.utils.Theme

class ActivityTabAdapter : BaseQuickAdapter<ActivityTab, BaseViewHolder>(R.layout.item_activity_tab) {

    /**
     * Read once at construction, so rows bound after a theme switch still use the old value until
     * a new adapter is made.
     */
    private val isDay = Theme.isDay()
    /**
     * Set by convert whenever a TYPE_C2C item is bound, and null until then.
     */
    var c2cView: View? = null

    override fun convert(holder: BaseViewHolder, item: ActivityTab) {
        val context = context

        var leftTextColor: Int
        var rightTextColor: Int
        // A two-entry array gives fixed title and subtitle colours. Otherwise entries 0 and 1 are
        // the day and night title colours and entry 2 is the subtitle colour, so such an array
        // needs at least three entries.
        if (item.textColorArray.size == 2) {
            leftTextColor = context.getColor(item.textColorArray[0])
            rightTextColor = context.getColor(item.textColorArray[1])
        } else {
            leftTextColor = context.getColor(if (isDay) item.textColorArray[0] else item.textColorArray[1])
            rightTextColor = context.getColor(item.textColorArray[2])
        }

        holder.setText(R.id.tv_content, SimplifySpanBuild()
            .append(SpecialTextUnit(context.getString(item.textArray[0]))
                .setTextSize(14f).setTextColor(leftTextColor).setTextStyle(BOLD)).append("\n")
            .append(SpecialTextUnit(context.getString(item.textArray[1]))
                .setTextSize(10f).setTextColor(rightTextColor))
            .build()
        )

        holder.setImageResource(R.id.iv_image, item.image)


        val view = holder.getView<ConstraintLayout>(R.id.root)
        if (item.type == ActivityTab.TYPE_C2C) {
            c2cView = view
        }

        val creatorBuilder = DrawableCreator.Builder().setCornersRadius(getPx(8))
        // One entry gives a solid fill. Otherwise four entries are read as a 90-degree gradient:
        // indexes 0 and 1 in day theme, 2 and 3 at night.
        if (item.backgroundColorArray.size == 1) {
            creatorBuilder.setSolidColor(context.getColor(item.backgroundColorArray[0]))
        } else {
            val leftColor = context.getColor(if (isDay) item.backgroundColorArray[0] else item.backgroundColorArray[2])
            val rightColor = context.getColor(if (isDay) item.backgroundColorArray[1] else item.backgroundColorArray[3])
            creatorBuilder.setGradientAngle(90).setGradientColor(leftColor, rightColor)
        }

        // A stroke array adds left padding and a getPx(1) outline. Entry 0 is the day colour and
        // entry 1 the night colour.
        if (item.strokeColorArray != null) {
            view.setPadding(getPxi(10), 0, 0, 0)
            creatorBuilder.setStrokeWidth(getPx(1))
            creatorBuilder.setStrokeColor(context.getColor(if (isDay)item.strokeColorArray[0] else item.strokeColorArray[1]))
        }
        view.background = creatorBuilder.build()
    }
}
