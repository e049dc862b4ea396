/*
 * Glide target for GIFs in a chat ImageView: once a GifDrawable loads, the adapter sizes the view
 * from it before the drawable is shown, and a null resource leaves the view unchanged.
 */
package com.prinoren.app.chat.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget

class ChatAdapterLoadImageTarget(
    private val imageView: ImageView,
    private val adapter: ChatAdapter
) : ImageViewTarget<GifDrawable>(imageView) {
    override fun setResource(resource: GifDrawable?) {
        if (resource != null) {
            adapter.calculateImageSize(imageView, resource)
            imageView.setImageDrawable(resource as Drawable)
        }
    }
}
