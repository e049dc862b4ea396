/*
 * Glide target that, when a GIF arrives, sizes the ImageView through the adapter's
 * calculateImageSize and then shows the drawable; a null resource leaves the view unchanged.
 */
package com.prinoren.app.chat.adapter

import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget

class GifDrawableImageTarget(var imageView: ImageView, var adapter: PrivateChatAdapter) :
    ImageViewTarget<GifDrawable>(imageView) {
    override fun setResource(resource: GifDrawable?) {
        if (resource != null) {
            adapter.calculateImageSize(imageView, resource)
            imageView.setImageDrawable(resource)
        }
    }

}
