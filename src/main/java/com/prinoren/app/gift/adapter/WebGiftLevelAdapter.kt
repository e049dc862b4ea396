/*
 * Draws each reward tier of a web gift as a card. getDataParamByLevel maps the tier number to a
 * label and three colours, and convert uses them for the corner label, the reward text and the
 * card's gradient. Each Level item carries the tier, reward amount, coin name and receiver count.
 * LevelData is only the per-bind result and is rebuilt on every bind.
 */
package com.prinoren.app.gift.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.stripZeroString
import java.math.BigDecimal

class WebGiftLevelAdapter : BaseQuickAdapter<WebGiftLevelAdapter.Level, BaseViewHolder>(
    R.layout.item_web_gift_level,
) {

    override fun convert(holder: BaseViewHolder, item: Level) {
        val context = context
        val levelData = getDataParamByLevel(item.level)
        val levelText = holder.getView<TextView>(R.id.tv_level)
        levelText.text = levelData.levelText
        // Two of the four label corners get radius getPx(15), and the other two stay square.
        levelText.background = DrawableCreator.Builder()
            .setCornersRadius(0f, getPx(15), getPx(15), 0f)
            .setSolidColor(levelData.levelTextColor)
            .build()
        // The reward amount is large, bold and in the tier colour, the coin name is smaller in the
        // same colour, and the receiver count goes on a second line.
        holder.setText(
            R.id.tv_content, SimplifySpanBuild()
                .append(
                    SpecialTextUnit(item.reward.stripZeroString())
                        .setTextSize(24f)
                        .setTextColor(levelData.levelTextColor)
                        .setTextStyle(Typeface.BOLD)
                )
                .append(" ")
                .append(
                    SpecialTextUnit(item.coinName)
                        .setTextSize(15f)
                        .setTextColor(levelData.levelTextColor)
                )
                .append("\n")
                .append(context.getString(R.string.web_gift_level_people_count, item.receiveCount.toString()))
                .build()
        )
        // The card gradient starts at white and passes through the tier's center colour to its end
        // colour, at angle -90 with corners of getPx(15).
        holder.getView<ConstraintLayout>(R.id.item_layout).background =
            DrawableCreator.Builder()
                .setCornersRadius(getPx(15))
                .setGradientAngle(-90)
                .setGradientColor(
                    Color.WHITE,
                    levelData.centerColor,
                    levelData.endColor
                )
                .build()
    }

    private fun getDataParamByLevel(level: Int): LevelData {
        // Tiers are matched by number: 1 to 4 each get a colour set, and any other value, such as
        // 0 or 7, falls to the last branch. That branch gives the same colours as tier 4, while
        // the label still shows the level's own number.
        val (textColor, centerGradientColor, endGradientColor) = when (level) {
            1 -> Triple(R.color.df_777777, R.color.df_C6C6C6, R.color.df_B4B4B4)
            LEVEL2 -> Triple(R.color.df_3844BD, R.color.df_E3E6FD, R.color.df_7981D6)
            LEVEL3 -> Triple(R.color.df_E2797A, R.color.df_FEC0C1, R.color.df_F9B5B6)
            LEVEL4 -> Triple(
                R.color.df_DCB67A,
                R.color.df_F6EFD3,
                R.color.df_DCB67A
            )
            else -> Triple(R.color.df_DCB67A, R.color.df_F6EFD3, R.color.df_DCB67A)
        }
        return LevelData(
            context.getString(R.string.web_gift_level, level.toString()),
            context.getColor(textColor),
            context.getColor(centerGradientColor),
            context.getColor(endGradientColor)
        )
    }

    class LevelData(
        val levelText: String,
        val levelTextColor: Int,
        val centerColor: Int,
        val endColor: Int
    )

    class Level(
        val level: Int,
        val reward: BigDecimal,
        val coinName: String,
        val receiveCount: Int
    )

    companion object {
        const val LEVEL1 = 1
        const val LEVEL2 = 2
        const val LEVEL3 = 3
        const val LEVEL4 = 4
    }
}
