/*
 * Draws a six-box payment password indicator: six rounded rectangles in a row, with a filled dot
 * centred in a box for each character of password. addPassword, removePassword and clear change
 * password and call invalidate so onDraw repaints. The colours are picked once, at construction,
 * from Theme.isDay().
 */
package com.prinoren.app.account.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.prinoren.app.R
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.utils.Theme

class PayPasswordView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    private var rRectMargin = 60.0f
    /**
     * Box width, also used as height: for a 1080 px screen, (1080 - 300 - 90) / 6 = 115 px. It is
     * computed once, when the view is created.
     */
    private var rRectW = (getScreenWidth() - 100 * 3.0f - 45 * 2) / 6
    private var rRectH = rRectW
    private var rRoundRadius = 8.0f
    private var circleRadius = 10f
    private val rRectPaint: Paint
    private val pwCirclePaint: Paint
    private val isDay = Theme.isDay()
    var password: String = ""

    init {
        rRectPaint = Paint().apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.FILL
            color = if (isDay) context.getColor(R.color.df_EDEDED) else context.getColor(R.color.df_333333)
        }
        pwCirclePaint = Paint().apply {
            isDither = true
            isAntiAlias = true
            strokeWidth = 20f
            style = Paint.Style.FILL
            color = if (isDay) Color.BLACK else Color.WHITE
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawRoundRect(canvas)
        drawPwPoint(canvas)
    }

    private fun drawRoundRect(canvas: Canvas) {
        for (i in 0 until 6) {
            // Box i starts at 60*i + 115*i + 2, so with 115 px boxes box 1 spans x 177 to 290 and
            // y 2 to 117.
            val recF = RectF(
                rRectMargin * i + rRectW * i + 2f, 2f,
                rRectMargin * i + rRectW * i + rRectW, rRectH + 2
            )
            canvas.drawRoundRect(recF, rRoundRadius, rRoundRadius, rRectPaint)
        }
    }

    private fun drawPwPoint(canvas: Canvas) {
        for (i in password.indices) {
            // Dot i is centred in box i: with 115 px boxes, dot 1 sits at x = 60 + 115 + 57.5 =
            // 232.5.
            canvas.drawCircle(
                rRectMargin * i + rRectW * i + rRectW * 0.5f,
                rRectH * 0.5f,
                circleRadius,
                pwCirclePaint
            )
        }
    }

    // 添加密码
    fun addPassword(value: String) {
        // Appends value as given; a multi-character value adds one dot per character.
        password += value
        invalidate()
    }

    // 删除一位
    fun removePassword() {
        // On an empty password nothing changes and no redraw is requested.
        if (password.isNotEmpty()) {
            password = password.substring(0, password.length - 1)
            invalidate()
        }
    }

    // 清空
    fun clear() {
        if (password.isNotEmpty()) {
            password = ""
            invalidate()
        }
    }
}
