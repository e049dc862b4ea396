// Stand-in for DslTabLayout (com.angcyo:DslTabLayout), which the registry does not serve. Written from the
// app's calls only: a horizontal row of tab views that selects one on tap, draws an indicator under it and
// badges over tabs, and tells a ViewPager delegate about the change.
package com.angcyo.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

open class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /** Index selected on the first layout when nothing is selected yet. */
    @set:JvmName("assignTabDefaultIndex")
    var tabDefaultIndex = 0

    fun setTabDefaultIndex(index: Int) {
        tabDefaultIndex = index
    }

    /** Index of the selected tab among the visible ones, -1 before any selection. */
    var currentItemIndex = -1
        private set

    @get:JvmName("tabIndicatorField")
    val tabIndicator = DslTabIndicator(this)

    fun getTabIndicator(): DslTabIndicator = tabIndicator

    val tabLayoutConfig = DslTabLayoutConfig(this)

    /** Set by [com.angcyo.tablayout.delegate2.ViewPager2Delegate]. */
    var viewPagerDelegate: ViewPagerDelegate? = null

    private val badges = HashMap<Int, TabBadgeConfig>()
    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false
    private var maxScroll = 0
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        setWillNotDraw(false)
    }

    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) {
        tabLayoutConfig.config()
    }

    fun setupViewPager(delegate: ViewPagerDelegate) {
        viewPagerDelegate = delegate
    }

    /** The tabs: the children that aren't GONE. Indexes count these only, so a hidden tab takes no index. */
    fun tabs(): List<View> = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != GONE }

    /** Selects [index]; [notify] runs the config callbacks, [fromUser] marks a tap. */
    @JvmOverloads
    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        val tabs = tabs()
        if (index !in tabs.indices) return
        val from = currentItemIndex
        val reselect = from == index
        if (notify && tabLayoutConfig.onSelectItemView(tabs[index], index, true, fromUser)) return
        currentItemIndex = index
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
        if (notify && !reselect && from in tabs.indices) {
            tabLayoutConfig.onSelectItemView(tabs[from], from, false, fromUser)
        }
        scrollToTab(index)
        invalidate()
        if (notify) tabLayoutConfig.onSelectIndexChange(from, listOf(index), reselect, fromUser)
        viewPagerDelegate?.onSetCurrentItem(from, index, reselect, fromUser)
    }

    /** Shows [badgeText] over tab [index]: null removes the badge, "" draws a dot. */
    fun updateTabBadge(index: Int, badgeText: String?) {
        updateTabBadge(index) { this.badgeText = badgeText }
    }

    fun updateTabBadge(index: Int, config: TabBadgeConfig.() -> Unit) {
        badges.getOrPut(index) { TabBadgeConfig() }.config()
        invalidate()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // A text tab is centred in its share of the width unless it asks otherwise.
        if (child is TextView && child.gravity == Gravity.TOP or Gravity.START) child.gravity = Gravity.CENTER
        child.setOnClickListener { setCurrentItem(tabs().indexOf(it), notify = true, fromUser = true) }
    }

    override fun removeAllViews() {
        super.removeAllViews()
        currentItemIndex = -1
        scrollTo(0, 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val available = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val childHeightSpec = getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, LayoutParams.WRAP_CONTENT)
        val visible = tabs()
        var total = 0
        var tallest = 0
        visible.forEach {
            val lp = it.layoutParams
            val widthSpec = if (lp.width > 0) MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
            else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            val heightSpec = if (lp.height > 0) MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) else childHeightSpec
            it.measure(widthSpec, heightSpec)
            total += it.measuredWidth
            tallest = max(tallest, it.measuredHeight)
        }
        // Tabs that fit share an exact width equally; otherwise they keep their own widths and scroll.
        val exactWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
        if (exactWidth && visible.isNotEmpty() && total < available) {
            val each = available / visible.size
            if (visible.all { it.measuredWidth <= each }) {
                visible.forEach {
                    it.measure(
                        MeasureSpec.makeMeasureSpec(each, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(tallest, MeasureSpec.EXACTLY)
                    )
                }
                total = each * visible.size
            }
        }
        val width = resolveSize(total + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(tallest + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = paddingLeft
        val innerHeight = b - t - paddingTop - paddingBottom
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val top = paddingTop + (innerHeight - child.measuredHeight) / 2
            child.layout(x, top, x + child.measuredWidth, top + child.measuredHeight)
            x += child.measuredWidth
        }
        maxScroll = max(0, x + paddingRight - (r - l))
        if (currentItemIndex < 0 && tabDefaultIndex in tabs().indices) {
            // After this layout pass, so the callbacks set up meanwhile hear the default selection.
            mainHandler.post { if (currentItemIndex < 0) setCurrentItem(tabDefaultIndex) }
        }
    }

    private fun scrollToTab(index: Int) {
        if (maxScroll <= 0) return
        val child = tabs().getOrNull(index) ?: return
        val target = child.left + child.width / 2 - width / 2
        scrollTo(min(max(0, target), maxScroll), 0)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (maxScroll <= 0) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x; lastX = ev.x; dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (maxScroll <= 0) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE -> {
                scrollTo(min(max(0, scrollX + (lastX - event.x).toInt()), maxScroll), 0)
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val tabs = tabs()
        tabs.getOrNull(currentItemIndex)?.let { tabIndicator.draw(canvas, it) }
        badges.forEach { (index, badge) ->
            tabs.getOrNull(index)?.let { drawBadge(canvas, it, badge) }
        }
    }

    private fun drawBadge(canvas: Canvas, tab: View, badge: TabBadgeConfig) {
        val text = badge.badgeText ?: return
        val density = resources.displayMetrics.density
        badgePaint.textSize = badge.badgeTextSize * density
        val height = if (text.isEmpty()) 8 * density else badgePaint.textSize + 4 * density
        val width = if (text.isEmpty()) height else max(height, badgePaint.measureText(text) + 8 * density)
        val horizontal = Gravity.getAbsoluteGravity(badge.badgeGravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        val left = when (horizontal) {
            Gravity.LEFT -> tab.left + badge.badgeOffsetX.toFloat()
            Gravity.RIGHT -> tab.right - width - badge.badgeOffsetX
            else -> tab.left + (tab.width - width) / 2 + badge.badgeOffsetX
        }
        val top = when (badge.badgeGravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.TOP -> tab.top + badge.badgeOffsetY.toFloat()
            Gravity.BOTTOM -> tab.bottom - height - badge.badgeOffsetY
            else -> tab.top + (tab.height - height) / 2 + badge.badgeOffsetY
        }
        val rect = RectF(left, top, left + width, top + height)
        badgePaint.color = badge.badgeSolidColor
        canvas.drawRoundRect(rect, height / 2, height / 2, badgePaint)
        if (text.isNotEmpty()) {
            badgePaint.color = badge.badgeTextColor
            badgePaint.textAlign = Paint.Align.CENTER
            val baseline = rect.centerY() - (badgePaint.descent() + badgePaint.ascent()) / 2
            canvas.drawText(text, rect.centerX(), baseline, badgePaint)
        }
    }
}
