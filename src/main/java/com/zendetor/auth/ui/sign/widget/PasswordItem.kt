package com.zendetor.auth.ui.sign.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** One digit's box of a payment password: a dot once the digit is entered. */
class PasswordItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var filled = false

    fun setPwd() {
        filled = true
        invalidate()
    }

    fun delPwd() {
        filled = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (filled) canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 6f, paint)
    }
}

/** Told the whole password once all six digits are in. */
interface PasswordInputLayoutCallback {
    fun inputFinish(password: String)
}
