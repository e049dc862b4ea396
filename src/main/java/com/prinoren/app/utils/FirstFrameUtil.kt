package com.prinoren.app.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File

class FirstFrameUtil private constructor() {
    companion object {

        /**
         * Returns null when the retriever cannot produce a frame for the file.
         */
        fun getFirstFrame(path: String): Bitmap? {
            val media = MediaMetadataRetriever()
            media.setDataSource(File(path).absolutePath)
            return media.frameAtTime
        }
    }
}
