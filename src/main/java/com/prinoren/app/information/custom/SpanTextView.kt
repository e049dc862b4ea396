/*
 * TextView that dispatches taps to ClickableSpan itself. On ACTION_DOWN it records the press time.
 * On ACTION_UP it turns the touch point into a character offset and calls the first ClickableSpan
 * covering that offset. Text that is not Spannable, other actions, and releases that hit no span
 * go to the superclass.
 */
package com.prinoren.app.information.custom

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/**可点击span的TextView*/
class SpanTextView(context: Context, attr: AttributeSet? = null) :
    AppCompatTextView(context, attr) {

    /**
     * Milliseconds at the last ACTION_DOWN, compared against on ACTION_UP.
     */
    private var time = 0L

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (text is Spannable) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    time = System.currentTimeMillis()
                }
                MotionEvent.ACTION_UP -> {
                    //当按下与放开时间差大于1秒时忽略
                    if (System.currentTimeMillis() - time > 1000) {
                        return true
                    }
                    var x = event.x
                    // Maps the touch into layout coordinates. For example, y=80 with
                    // totalPaddingTop=20 and scrollY=0 gives 60.
                    val y = event.y - totalPaddingTop + scrollY
                    //x,y表示相对于组件原点的坐标,需去掉左padding
                    x -= totalPaddingLeft
                    //除去上面的,还应该加上滚动距离,
                    x += scrollX
                    //layout,layout的getLineForVertical和getOffsetForHorizontal分别表示通过坐标返回光标的函数。
                    val line = layout.getLineForVertical(y.toInt())
                    //获取点击坐标的光标的在文字中的索引值
                    val off = layout.getOffsetForHorizontal(line, x)

                    val off1 = layout.getOffsetForHorizontal(line, event.x)
                    val off2 = (text as Spannable).getSpans(
                        0,
                        text.length,
                        ClickableSpan::class.java
                    )
                        .takeIf { it.isNotEmpty() }?.let {
                            (text as Spannable).getSpanStart(
                                it.last()
                            ) + (text as Spannable).getSpanEnd(it.last()) + off1
                                .plus(event.x)
                        }
                    println(off2)
                    // A zero-length range at off returns the spans that contain that character
                    // offset.
                    val link = (text as Spannable).getSpans(
                        off, off,
                        ClickableSpan::class.java
                    )
                    // When spans overlap, only the first one returned is clicked, and the event is
                    // marked handled.
                    if (link.isNotEmpty()) {
                        link.first().onClick(this)
                        return true
                    }
                }
            }
        }
        // Also reached by an ACTION_UP within one second that hits no span.
        return super.onTouchEvent(event)
    }
}
