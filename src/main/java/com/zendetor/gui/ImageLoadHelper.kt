package com.zendetor.gui

import coil.ImageLoader
import coil.request.ImageRequest

/** Loads an image request with [loader], showing [errorRes] when it fails. */
object ImageLoadHelper {
    fun load(builder: ImageRequest.Builder, errorRes: Int, loader: ImageLoader) {
        loader.enqueue(builder.error(errorRes).build())
    }
}
