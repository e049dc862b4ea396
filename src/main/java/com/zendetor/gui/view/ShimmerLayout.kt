/*
 * Draws the child views, then, while an animator runs, paints a rotated linear-gradient band over
 * them inside an offscreen layer. SRC_ATOP makes the band show only where the children left
 * pixels. startShimmerAnimation builds the gradient and animator once the width is known, and
 * defers itself through a one-shot pre-draw listener while the width is still zero. Each animation
 * frame stores the band's x offset and invalidates, and dispatchDraw reads that offset.
 * stopShimmerAnimation and detaching cancel both the pending listener and the animator, so a later
 * start begins afresh.
 */
package com.zendetor.gui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

/**
 * Holds a skeleton layout and sweeps a light band across it while it waits for content. The sweep
 * starts once the layout has a size ([startAnimationPreDrawListener] waits for the first pre-draw)
 * and [stopShimmerAnimation] stops it.
 */
class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Colour and duration are read only when the animator is built, so changes apply from the next
     * start; the angle is read on every draw.
     */
    var shimmerColor: Int = 0x33FFFFFF
    /**
     * Degrees, passed to Matrix.setRotate.
     */
    var shimmerAngle: Int = 20
    var shimmerDuration: Long = 1500

    /** Waits for the first pre-draw, when the width is known, then starts the sweep. */
    var startAnimationPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    private var animator: ValueAnimator? = null
    /**
     * Current x shift of the gradient, running from minus the band width up to the view width.
     */
    private var offset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    }
    private val gradientMatrix = Matrix()

    init {
        setWillNotDraw(false)
    }

    fun startShimmerAnimation() {
        // An existing animator means the sweep is already running, so repeated calls do nothing.
        if (animator != null) return
        if (width == 0) {
            // Only one deferred start is registered, however often this is called before layout.
            if (startAnimationPreDrawListener == null) {
                startAnimationPreDrawListener = ViewTreeObserver.OnPreDrawListener {
                    // The listener removes itself before retrying so it fires once; if the width
                    // is still zero, the retry registers a new listener. Returning true lets the
                    // frame draw.
                    viewTreeObserver.removeOnPreDrawListener(startAnimationPreDrawListener)
                    startAnimationPreDrawListener = null
                    startShimmerAnimation()
                    true
                }
                viewTreeObserver.addOnPreDrawListener(startAnimationPreDrawListener)
            }
            return
        }
        // Example: at width 720 the band is 360, fading from transparent to the colour and back;
        // CLAMP keeps it transparent outside that span. The animator goes from -360 to 720, so the
        // band enters fully off the left and leaves fully off the right.
        val band = width / 2f
        paint.shader = LinearGradient(0f, 0f, band, 0f, intArrayOf(0, shimmerColor, 0), null, Shader.TileMode.CLAMP)
        animator = ValueAnimator.ofFloat(-band, width.toFloat()).apply {
            duration = shimmerDuration
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                offset = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /** Stops the sweep. */
    fun stopShimmerAnimation() {
        // Also drops a start that is still waiting for layout.
        startAnimationPreDrawListener?.let { viewTreeObserver.removeOnPreDrawListener(it) }
        startAnimationPreDrawListener = null
        animator?.cancel()
        animator = null
        // Redraws without the band, because dispatchDraw paints it only while an animator exists.
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The offscreen layer makes SRC_ATOP composite against the children alone, not whatever
        // lies behind this view.
        val saved = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        if (animator != null) {
            // The gradient is rotated around the origin first, then shifted by the animated
            // offset.
            gradientMatrix.setRotate(shimmerAngle.toFloat())
            gradientMatrix.postTranslate(offset, 0f)
            paint.shader?.setLocalMatrix(gradientMatrix)
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        }
        canvas.restoreToCount(saved)
    }

    override fun onDetachedFromWindow() {
        stopShimmerAnimation()
        super.onDetachedFromWindow()
    }
}
