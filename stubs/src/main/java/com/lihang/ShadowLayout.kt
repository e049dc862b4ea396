// Stand-in for ShadowLayout (com.github.lihangleo2:ShadowLayout), which the registry does not serve; the app only
// places it in a layout. A FrameLayout that casts a platform shadow around its rounded bounds.
package com.lihang

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

open class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        val density = resources.displayMetrics.density
        elevation = 4 * density
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, 8 * density)
            }
        }
    }
}
