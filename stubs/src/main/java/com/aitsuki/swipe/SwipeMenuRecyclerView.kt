// Stand-in for SwipeMenuRecyclerView (com.github.aitsuki:SwipeMenuRecyclerView), which the registry does not
// serve: a RecyclerView whose SwipeLayout rows keep at most one menu open and can all be closed at once.
package com.aitsuki.swipe

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class SwipeMenuRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /** Closes the open menus of the rows shown (all but except). */
    @JvmOverloads
    fun closeMenus(except: SwipeLayout? = null) {
        for (i in 0 until childCount) {
            val row = getChildAt(i)
            if (row is SwipeLayout && row !== except && row.isMenuOpen) row.closeMenu()
        }
    }
}
