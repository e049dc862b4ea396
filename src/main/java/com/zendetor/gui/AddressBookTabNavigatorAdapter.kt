/*
 * Builds the tab strip of a MagicIndicator CommonNavigator from tabTitles: one bold,
 * theme-coloured ColorTransitionPagerTitleView per entry, plus a line indicator that is made fully
 * transparent. The navigator uses getCount for the number of tabs and then asks getTitleView for
 * each index below that count, so every index it passes is inside tabTitles. Tapping a title
 * changes only the page of the ViewPager.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ConvertUtils
import com.taltanix.theme.utils.PnThemeUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class AddressBookTabNavigatorAdapter(
    private val activity: Activity,
    private val tabTitles: Array<String>,
    private val viewPager: ViewPager,
) : CommonNavigatorAdapter() {


    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        val indicator = LinePagerIndicator(context)
        // dp2px turns the density-independent sizes into pixels for the current screen, so a 20 dp
        // line is 60 px at 3x density.
        indicator.lineWidth = ConvertUtils.dp2px(20f).toFloat()
        indicator.lineHeight = ConvertUtils.dp2px(3f).toFloat()
        indicator.mode = 1
        indicator.yOffset = ConvertUtils.dp2px(0f).toFloat()
        // With alpha 0 the indicator is still created and laid out but draws nothing visible.
        indicator.alpha = 0f
        return indicator
    }

    /**
     * Every tab gets the same weight, so the tabs share the strip width equally.
     */
    override fun getTitleWeight(context: Context?, index: Int): Float {
        return 1f
    }


    override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
        val simplePagerTitleView = ColorTransitionPagerTitleView(context)
        simplePagerTitleView.text = tabTitles[index]
        // Both colours are resolved against the activity's theme, not the context the navigator
        // passes in.
        simplePagerTitleView.normalColor =
            PnThemeUtils.getThemeColor(activity, network.particle.theme.R.attr.pnTextOnSecondary)
        simplePagerTitleView.selectedColor =
            PnThemeUtils.getThemeColor(activity, network.particle.theme.R.attr.pnTextOnPrimary)
        simplePagerTitleView.textSize = 16f
        simplePagerTitleView.setTypeface(
            simplePagerTitleView.typeface,
            Typeface.BOLD,
        )
        // The listener captures index, so each title moves the pager to its own page.
        simplePagerTitleView.setOnClickListener { view: View? ->
            viewPager.setCurrentItem(index)
        }
        return simplePagerTitleView
    }


}
