/*
 * Sets Glide's app-wide caches: a 100 MB internal disk cache, and a memory cache and bitmap pool
 * at 1.2 times Glide's computed defaults.
 */
package com.prinoren.app.utils

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val diskCacheSizeBytes = 1024 * 1024 * 100L
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, diskCacheSizeBytes))

        val mSize = MemorySizeCalculator.Builder(context).build()
        // Example: a computed default of 20 MB becomes 24 MB.
        val customMemoryCacheSize = (1.2 * mSize.memoryCacheSize).toInt()
        val customBitmapPoolSize = (1.2 * mSize.bitmapPoolSize).toInt()
        builder.setMemoryCache(LruResourceCache(customMemoryCacheSize.toLong()))
        builder.setBitmapPool(LruBitmapPool(customBitmapPoolSize.toLong()))
    }

    /**
     * Returning false stops Glide from reading GlideModule entries in the manifest.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
