/*
 * Builds the tab strip for a ViewPager: one bold, color-transitioning title per entry in
 * tabTitles, all given the same weight, plus a line indicator. Tapping a title moves the pager to
 * that index; the navigator calls getCount, getTitleView and getIndicator to build these views.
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

class TabNavigatorAdapter(
    private val tabTitles: Array<String>,
    private val viewPager: ViewPager
) :

    CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return tabTitles.size;
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // Sizes are converted from dp, so the 20 by 3 line and its 5 dp vertical offset keep their
        // physical size across screen densities.
        indicator.lineWidth = ConvertUtils.dp2px(20f).toFloat()
        indicator.lineHeight = ConvertUtils.dp2px(3f).toFloat()
        indicator.mode = 1
        indicator.yOffset = ConvertUtils.dp2px(5f).toFloat()
        // Alpha 0 makes the indicator fully transparent, so although its size and offset are set
        // it does not show.
        indicator.alpha = 0f
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = ColorTransitionPagerTitleView(context)
        titleView.text = tabTitles[index]
        titleView.normalColor = PnThemeUtils.getThemeColor(context, network.particle.theme.R.attr.pnTextOnSecondary)
        titleView.selectedColor = PnThemeUtils.getThemeColor(context, network.particle.theme.R.attr.pnTextOnPrimary)
        titleView.textSize = 18f
        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
        // index is captured separately for each title, so every tab jumps to its own page.
        titleView.setOnClickListener { viewPager.currentItem = index }

        return titleView
    }

    override fun getTitleWeight(context: Context?, index: Int): Float {
        return 1.0f
    }
}
