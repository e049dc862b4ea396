/*
 * A Glide target that puts a loaded bitmap into the given ImageView.
 */
package com.prinoren.app.chat.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class VideoImageTarget(
    private val view: ImageView
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        view.setImageBitmap(resource)
    }

    /**
     * When the load is cleared, the last bitmap stays in the view.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
