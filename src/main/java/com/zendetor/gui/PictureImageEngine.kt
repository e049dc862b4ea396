/*
 * Adapts the picker's ImageEngine to Coil: each load method passes its URL to the ImageView.load
 * extension, and only the overload with maxWidth and maxHeight limits the request size.
 * pauseRequests and resumeRequests are empty, so Coil's requests keep running whenever the picker
 * calls them.
 */
package com.zendetor.gui

import android.content.Context
import android.widget.ImageView
import coil.load
import com.luck.picture.lib.engine.ImageEngine

/**
 * Loads the gallery picker's images with Coil, the wallet's image loader.
 */
class PictureImageEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        imageView.load(url) { size(maxWidth, maxHeight) }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun pauseRequests(context: Context) {
    }

    override fun resumeRequests(context: Context) {
    }
}
