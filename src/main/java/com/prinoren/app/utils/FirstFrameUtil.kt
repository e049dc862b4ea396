/*
 * Gets a video frame as a Bitmap through MediaMetadataRetriever. A source that cannot be opened,
 * or a file with no frame, yields null, and the retriever is released in every case.
 */
package com.prinoren.app.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File

class FirstFrameUtil private constructor() {
    companion object {

        fun getFirstFrame(path: String): Bitmap? {
            val media = MediaMetadataRetriever()
            return try {
                media.setDataSource(File(path).absolutePath)
                media.frameAtTime
            } catch (e: RuntimeException) {
                null
            } finally {
                media.release()
            }
        }
    }
}
