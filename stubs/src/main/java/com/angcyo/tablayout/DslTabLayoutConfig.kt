// Stand-in for DslTabLayout (com.angcyo:DslTabLayout): the selection callbacks that
// DslTabLayout.configTabLayoutConfig { } sets, and the badge settings of updateTabBadge.
package com.angcyo.tablayout

import android.graphics.Color
import android.view.Gravity
import android.view.View

class DslTabLayoutConfig(val tabLayout: DslTabLayout) {

    /** Called for the tab being selected (select = true, before the change; true cancels it) and the one left. */
    @set:JvmName("assignOnSelectItemView")
    var onSelectItemView: (itemView: View, index: Int, select: Boolean, fromUser: Boolean) -> Boolean =
        { _, _, _, _ -> false }

    fun setOnSelectItemView(action: (itemView: View, index: Int, select: Boolean, fromUser: Boolean) -> Boolean) {
        onSelectItemView = action
    }

    /** Called after a selection with the previous index, the selected indexes and whether it was reselected. */
    var onSelectIndexChange: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit =
        { _, _, _, _ -> }
}

class TabBadgeConfig {
    /** null hides the badge, an empty text shows a dot. */
    var badgeText: String? = null
    var badgeGravity: Int = Gravity.CENTER
    var badgeOffsetX: Int = 0
    var badgeOffsetY: Int = 0
    var badgeSolidColor: Int = Color.RED
    var badgeTextColor: Int = Color.WHITE
    /** In sp. */
    var badgeTextSize: Float = 10f
}

/** Lets the tab layout drive a pager: [onSetCurrentItem] runs after every selection. */
interface ViewPagerDelegate {
    fun onSetCurrentItem(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean)
}
