/*
 * Compound view that inflates a title layout into itself and styles its title from XML attributes.
 * The fallback text color follows the day or night theme in force when the view is built.
 */
package com.prinoren.app.main.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.prinoren.app.R
import com.prinoren.app.databinding.AboutUsTextViewBinding
import com.prinoren.app.utils.Theme

class AboutUsTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val bind: AboutUsTextViewBinding =
        AboutUsTextViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.AboutUsTextView, 0, 0)
        bind.tvTitle.text = obtainStyledAttributes.getString(R.styleable.AboutUsTextView_about_us_text)
        // With no about_us_text_color set, the color is black in day mode and white otherwise.
        val color = obtainStyledAttributes.getColor(
            R.styleable.AboutUsTextView_about_us_text_color,
            if (Theme.isDay()) Color.BLACK else Color.WHITE
        )
        bind.tvTitle.setTextColor(color)
        // Recycled only after both attributes have been read.
        obtainStyledAttributes.recycle()
    }
}
