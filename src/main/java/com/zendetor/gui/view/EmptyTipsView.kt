package com.zendetor.gui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The empty state of a list: a centred tip text. [container] is the view whose visibility the
 * screens switch.
 */
class EmptyTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val container: View get() = this
    private val tipsView = TextView(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun showTips(tips: String) {
        tipsView.text = tips
    }
}
