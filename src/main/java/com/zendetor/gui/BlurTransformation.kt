/*
 * Shrinks an image by a fixed sampling factor, blurs the small copy with RenderScript's intrinsic
 * blur, and returns it as a Coil transformation. Radius and sampling are fixed constants, and both
 * also form the cache key.
 */
package com.zendetor.gui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import coil.size.Size
import coil.transform.Transformation

class BlurTransformation(
    private val context: Context,
) : Transformation {
    private val radius = 25f
    /**
     * Both sides are divided by sampling, so 900x600 becomes 30x20 before blurring. Each scaled
     * side is kept at least 1 px, since Bitmap.createBitmap rejects 0.
     */
    private val sampling = 30f

    init {
        require(radius in 0f..25f) { "radius must be in [0, 25]." }
    }

    /**
     * The key changes with radius and sampling, ending in -25.0-30.0 here, so results made with
     * other settings are cached separately.
     */
    override val cacheKey: String
        get() = BlurTransformation::class.java.name + "-" + radius + "-" + sampling

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        }
        // For example, a 100x50 input gives 3x1, since 100/30 and 50/30 truncate to 3 and 1.
        val scaledWidth = (input.width / sampling).toInt().coerceAtLeast(1)
        val scaledHeight = (input.height / sampling).toInt().coerceAtLeast(1)

        val inputBitmap = Bitmap.createBitmap(
            scaledWidth,
            scaledHeight,
            input.config ?: Bitmap.Config.ARGB_8888
        )

        // Scaling the canvas by 1/sampling before drawing fits the whole input into the small
        // bitmap, and the filter flag smooths the downscale.
        val canvas = Canvas(inputBitmap).apply {
            val scale = 1 / sampling
            scale(scale, scale)
            drawBitmap(input, 0f, 0f, paint)
        }

        // The locals are nullable so the finally block can free whatever was created before a
        // failure.
        var rs: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var script: ScriptIntrinsicBlur? = null

        try {
            rs = RenderScript.create(context)

            input = Allocation.createFromBitmap(
                rs, inputBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT
            )

            output = Allocation.createTyped(rs, input.type)

            // Do the work.
            script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)).apply {
                setRadius(radius)
                setInput(input)
                forEach(output)
            }

            // The blurred pixels overwrite the small bitmap, which is returned at its reduced
            // size, not at the input's size.
            output.copyTo(inputBitmap)
        } finally {
            rs?.destroy()
            input?.destroy()
            output?.destroy()
            script?.destroy()
        }

        return inputBitmap
    }
}
