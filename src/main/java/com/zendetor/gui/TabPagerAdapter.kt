/*
 * Supplies MagicIndicator's common navigator with one bold title per tab string, and each title
 * moves the ViewPager to its page when tapped. Its line indicator is fully transparent, and every
 * title gets the same weight.
 */
package com.zendetor.gui

import android.content.Context
import android.graphics.Typeface
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ConvertUtils
import com.taltanix.theme.utils.PnThemeUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class TabPagerAdapter(
    private val tabTitles: Array<String>,
    private val viewPager: ViewPager
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        // The title view blends between normalColor, a theme attribute, and selectedColor, black,
        // as the pages scroll.
        return ColorTransitionPagerTitleView(context).apply {
            text = tabTitles[index]
            normalColor = PnThemeUtils.getThemeColor(context, network.particle.theme.R.attr.pnTextOnSecondary)
            selectedColor = context.getColor(network.particle.theme.R.color.pn_black)
            textSize = 18f
            // Passing the view's current typeface keeps its font family and only adds bold.
            setTypeface(typeface, Typeface.BOLD)
            setOnClickListener {
                viewPager.currentItem = index
            }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            lineWidth = ConvertUtils.dp2px(20f).toFloat()
            lineHeight = ConvertUtils.dp2px(3f).toFloat()
            mode = 1
            yOffset = ConvertUtils.dp2px(5f).toFloat()
            // With alpha 0 the indicator is still laid out but cannot be seen.
            alpha = 0f
        }
    }

    override fun getTitleWeight(context: Context?, index: Int): Float {
        // Returning 1.0 for every index gives each tab an equal share.
        return 1.0f
    }
}
