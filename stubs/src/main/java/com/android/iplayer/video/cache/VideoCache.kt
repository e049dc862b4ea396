// Stand-in for iPlayer (com.github.hty527:iPlayer), which the registry does not serve: its video cache. This
// stand-in caches nothing, so the address to play is the address given.
package com.android.iplayer.video.cache

class VideoCache private constructor() {

    fun getPlayUrl(url: String?): String = url ?: ""

    companion object {
        private val instance = VideoCache()

        @JvmStatic
        fun getInstance(): VideoCache = instance
    }
}
