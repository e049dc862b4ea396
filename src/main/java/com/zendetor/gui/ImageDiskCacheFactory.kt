/*
 * Builds Coil's image disk cache in an image_cache folder under the app's internal files
 * directory, capped at 1 GiB.
 */
package com.zendetor.gui

import android.content.Context
import coil.disk.DiskCache

class ImageDiskCacheFactory(private val context: Context) : () -> DiskCache {

    override fun invoke(): DiskCache {
        return DiskCache.Builder()
            .directory(context.filesDir.resolve("image_cache"))
            .maxSizeBytes(1024L * 1024 * 1024) // 1GB
            .build()
    }
}
