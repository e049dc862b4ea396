package com.prinoren.app.chat.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class VideoImageTarget(private var view: ImageView) :
    CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        view.setImageBitmap(resource)
    }

    /**
     * Clear is ignored, so the bitmap set last stays in the view.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
