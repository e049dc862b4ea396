/*
 * Builds the app's cache path as a pn folder under the external cache directory. It falls back to
 * the internal cache when externalCacheDir is null, for example when shared storage is
 * unavailable.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import java.io.File

@Suppress("RemoveExplicitTypeArguments", "ClassName", "SpellCheckingInspection")
object ExternalCacheDirHelper {
    fun getCachePath(): String {
        val path =
            ParticleNetwork.context.externalCacheDir?.path
                ?: ParticleNetwork.context.cacheDir.path
        return File(
            "$path/pn"
        ).absolutePath
    }
}
