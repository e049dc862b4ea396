/*
 * Streams one file from a URL to disk on the IO dispatcher with the shared OkHttp client, 8 KB at
 * a time. It reports progress through callbacks. Exceptions, a non-2xx status included, go to
 * onError instead of propagating. onSuccess runs in the caller's context after both streams are
 * closed.
 */
package com.zendetor.api.infrastructure.net.download

import com.zendetor.base.utils.NetworkUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Downloads files over the wallet's HTTP client.
 */
object KCHttpV2 {
    /**
     * Saves [url] into [dirPath] under the url's last path segment, reporting the percentage done
     * (when the size is known, from the download's thread) and then the saved file's path. Any
     * failure goes to [onError].
     */
    suspend fun download(
        url: String,
        dirPath: String,
        onError: (Exception) -> Unit,
        onProgress: (Int) -> Unit,
        onSuccess: (String) -> Unit
    ) {
        try {
            val file = withContext(Dispatchers.IO) {
                val request = Request.Builder().url(url).build()
                NetworkUtil.getOkHttpClient().newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code} for $url")
                    val body = response.body!!
                    // contentLength is -1 when the size is unknown, and then the total > 0 check
                    // sends no progress at all.
                    val total = body.contentLength()
                    // The query is dropped before the last segment is taken, so
                    // ".../files/app.apk?v=2" saves as "app.apk" and a URL ending in "/" saves as
                    // "download". A file of that name already in dirPath is overwritten.
                    val name = url.substringBefore('?').substringAfterLast('/').ifEmpty { "download" }
                    val target = File(dirPath, name)
                    body.byteStream().use { input ->
                        target.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var done = 0L
                            // Starting at -1 makes the first percentage, even 0, get reported.
                            var lastPercent = -1
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                if (total > 0) {
                                    // For example, 4096 bytes done of 8192 gives 50. Reporting
                                    // only on change keeps the callback to one call per whole
                                    // percent, not one per chunk.
                                    val percent = (done * 100 / total).toInt()
                                    if (percent != lastPercent) {
                                        lastPercent = percent
                                        onProgress(percent)
                                    }
                                }
                            }
                        }
                    }
                    // Returned after both use blocks have closed the streams, so onSuccess gets a
                    // complete file.
                    target
                }
            }
            onSuccess(file.path)
        } catch (e: Exception) {
            onError(e)
        }
    }
}
