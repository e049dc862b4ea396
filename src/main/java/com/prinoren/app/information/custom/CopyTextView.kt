/*
 * A text view that copies its whole text to the clipboard on a long press. When the text holds
 * clickable spans, an ACTION_UP arriving more than 500 ms after ACTION_DOWN is consumed here and
 * is not passed to the default touch handling, so that handling never sees the release of a long
 * press on a span.
 */
package com.prinoren.app.information.custom

import android.content.Context
import android.text.Spannable
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.prinoren.app.ext.copyText

//长按复制文本
class CopyTextView(context: Context, attr: AttributeSet? = null) :
    AppCompatTextView(context, attr) {
    /**
     * Time of the last ACTION_DOWN in milliseconds. It is recorded only while the text has
     * clickable spans.
     */
    private var time = 0L

    init {
        setOnLongClickListener {
            context.copyText(text.toString())
            return@setOnLongClickListener true
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (text == null) return super.onTouchEvent(event)
        if (text is Spannable) {
            val end = text.length
            val spannable = text as Spannable
            val clickableSpans = spannable.getSpans(
                0, end,
                ClickableSpan::class.java
            )
            if (clickableSpans != null && clickableSpans.isNotEmpty()) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> time = System.currentTimeMillis()
                    MotionEvent.ACTION_UP -> {
                        // A press of exactly 500 ms or less still goes through to super.
                        if (System.currentTimeMillis() - time > 500) return true
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
