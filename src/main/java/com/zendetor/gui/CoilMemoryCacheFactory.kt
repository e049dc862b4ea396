package com.zendetor.gui

import android.content.Context
import coil.memory.MemoryCache

/**
 * Builds the image loader's memory cache, sized by Coil's default share of the app's memory.
 */
class CoilMemoryCacheFactory(private val context: Context) : () -> MemoryCache {

    override fun invoke(): MemoryCache {
        return MemoryCache.Builder(context).build()
    }
}
