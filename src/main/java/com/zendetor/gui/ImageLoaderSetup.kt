/*
 * Builds one Coil image loader and installs it as Coil's global default. Decoders are chosen by
 * platform level. Memory cache, disk cache and HTTP client come from objects in this package, and
 * debug builds add logging. Call this before images load, because later loads use whichever loader
 * was set last.
 */
package com.zendetor.gui

import android.content.Context
import android.os.Build
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.util.DebugLogger
import com.zendetor.base.ParticleNetwork

abstract class ImageLoaderSetup {
    companion object {
        @JvmStatic
        fun initImageLoader(context: Context) {
            // The application context keeps the loader from holding on to an activity or fragment
            // context passed in.
            val appContext = context.applicationContext
            val imageLoaderBuilder: ImageLoader.Builder = ImageLoader.Builder(appContext)
            // build components
            val builder = ComponentRegistry.Builder()
            // On API 28 and up, animated images go through ImageDecoder. Older devices fall back
            // to Coil's own GIF decoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                builder.add(ImageDecoderDecoder.Factory())
            } else {
                builder.add(GifDecoder.Factory())
            }
            // SVG decoding is registered on every API level.
            builder.add(SvgDecoder.Factory())
            imageLoaderBuilder.components(builder.build())
            imageLoaderBuilder.memoryCache(CoilMemoryCacheFactory(appContext))
            imageLoaderBuilder.diskCache(ImageDiskCacheFactory(appContext))
            imageLoaderBuilder.okHttpClient(OkHttpClientHolder)
            imageLoaderBuilder.crossfade(true)
            // Ignoring cache headers lets stored images be reused even when the server marks them
            // as expired or not cacheable.
            imageLoaderBuilder.respectCacheHeaders(false)
            if (ParticleNetwork.isDebug()) {
                imageLoaderBuilder.logger(DebugLogger())
            }
            val coilImageLoader = imageLoaderBuilder.build()
            Coil.setImageLoader(coilImageLoader)
        }
    }
}
