// Stand-in for Android-GridPagerView (com.kevin.gridpager), which the registry does not serve. Written from the
// app's calls: a ViewPager whose pages are grids of rows x columns cells made by a GridViewAdapter; without
// an exact height it is as tall as its tallest page.
package com.kevin.gridpager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

open class GridPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var pageRows = 1
    private var pageColumns = 4

    var gridViewAdapter: GridViewAdapter<*, *>? = null
        set(value) {
            field = value
            refreshPages()
        }

    private val pages = object : PagerAdapter() {
        override fun getCount(): Int {
            val perPage = pageRows * pageColumns
            val items = gridViewAdapter?.getItemCount() ?: 0
            return (items + perPage - 1) / perPage
        }

        override fun isViewFromObject(view: View, any: Any): Boolean = view === any

        override fun getItemPosition(any: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = RecyclerView(container.context)
            page.layoutManager = GridLayoutManager(container.context, pageColumns)
            page.overScrollMode = View.OVER_SCROLL_NEVER
            page.isNestedScrollingEnabled = false
            page.adapter = PageAdapter(position)
            container.addView(page, LayoutParams())
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }
    }

    init {
        adapter = pages
    }

    fun setPageRows(rows: Int) {
        pageRows = rows.coerceAtLeast(1)
        refreshPages()
    }

    fun setPageColumns(columns: Int) {
        pageColumns = columns.coerceAtLeast(1)
        refreshPages()
    }

    fun <T> setDataItems(items: List<T>) {
        @Suppress("UNCHECKED_CAST")
        (gridViewAdapter as GridViewAdapter<T, *>?)?.dataItems = items.toList()
        refreshPages()
    }

    private fun refreshPages() {
        pages.notifyDataSetChanged()
        if (currentItem >= pages.count) setCurrentItem(0, false)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childWidth = MeasureSpec.makeMeasureSpec(measuredWidth - paddingLeft - paddingRight, MeasureSpec.EXACTLY)
        var tallest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            tallest = maxOf(tallest, child.measuredHeight)
        }
        val height = MeasureSpec.makeMeasureSpec(tallest + paddingTop + paddingBottom, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, height)
    }

    /** The cells of one page, handed to the GridViewAdapter with their overall and on-page positions. */
    private inner class PageAdapter(private val page: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Suppress("UNCHECKED_CAST")
        private val grid get() = gridViewAdapter as GridViewAdapter<Any?, RecyclerView.ViewHolder>

        private val first get() = page * pageRows * pageColumns

        override fun getItemCount(): Int =
            (grid.getItemCount() - first).coerceIn(0, pageRows * pageColumns)

        override fun getItemViewType(position: Int): Int = grid.getItemViewType(first + position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            grid.onCreateViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            grid.onBindViewHolder(holder, first + position, position, grid.dataItems[first + position])
        }
    }
}
