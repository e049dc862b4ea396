package com.prinoren.app.utils

import com.zhongjh.common.engine.ImageEngine

/**
 * The image loader handed to the album and camera picker; one shared instance.
 */
class GlideEngine private constructor() : ImageEngine {
    companion object {
        private val shared by lazy { GlideEngine() }

        fun getInstance(): GlideEngine = shared
    }
}
