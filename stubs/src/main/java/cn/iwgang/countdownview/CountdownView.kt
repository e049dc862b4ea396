// Stand-in for CountdownView (com.github.iwgang:countdownview), which the registry does not serve. Written from
// the app's call: counts a time span down to zero once a second, shown as HH:mm:ss.
package cn.iwgang.countdownview

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

open class CountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var endAt = 0L
    private val tick = object : Runnable {
        override fun run() {
            val left = (endAt - SystemClock.elapsedRealtime()).coerceAtLeast(0L)
            show(left)
            if (left > 0) postDelayed(this, (left % 1000).takeIf { it > 0 } ?: 1000L)
        }
    }

    init {
        show(0)
    }

    /** Counts down from millis (nothing left when it is 0 or less). */
    fun start(millis: Long) {
        removeCallbacks(tick)
        endAt = SystemClock.elapsedRealtime() + millis.coerceAtLeast(0L)
        tick.run()
    }

    private fun show(millis: Long) {
        val seconds = (millis + 999) / 1000
        text = String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
