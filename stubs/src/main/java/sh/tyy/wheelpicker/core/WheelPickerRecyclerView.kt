// Stand-in for WheelPicker (sh.tyy.wheelpicker), which the registry does not serve. Written from the app's
// calls: a vertical list that snaps one row to its centre, the current (picked) row; rows away from the
// centre fade.
package sh.tyy.wheelpicker.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

open class WheelPickerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val snapHelper = LinearSnapHelper()

    init {
        layoutManager = LinearLayoutManager(context)
        clipToPadding = false
        overScrollMode = View.OVER_SCROLL_NEVER
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = fadeRows()
        })
    }

    /** Adapter position of the row at the centre. */
    fun getCurrentPosition(): Int {
        val lm = layoutManager ?: return 0
        val center = snapHelper.findSnapView(lm) ?: return 0
        return getChildAdapterPosition(center).coerceAtLeast(0)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Padding of half the height less half a row lets the first and last rows reach the centre.
        val row = getChildAt(0)?.height ?: 0
        val pad = ((b - t) - row) / 2
        if (row > 0 && paddingTop != pad) setPadding(paddingLeft, pad, paddingRight, pad)
        super.onLayout(changed, l, t, r, b)
        fadeRows()
    }

    private fun fadeRows() {
        val center = height / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val distance = abs((child.top + child.bottom) / 2f - center) / (height / 2f).coerceAtLeast(1f)
            child.alpha = (1f - distance).coerceIn(0.3f, 1f)
        }
    }
}
