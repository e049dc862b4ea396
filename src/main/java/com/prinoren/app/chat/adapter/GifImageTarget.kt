/*
 * Glide target for GIF results. It lets AllPinMessageAdapter.imageParam size the view before
 * showing the drawable, and a null result leaves the view as it was.
 */
package com.prinoren.app.chat.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget

class GifImageTarget(val imageView: ImageView,val adapter: AllPinMessageAdapter):ImageViewTarget<GifDrawable>(imageView) {
    override fun setResource(resource: GifDrawable?) {
        resource?.let {
            adapter.imageParam(imageView,it)
            imageView.setImageDrawable(it)
        }

    }
}
