/*
 * Holds one optional start banner in memory for the life of the process: setIndexStart replaces
 * it, null clears it, and getIndexStart returns the last value set.
 */
package com.prinoren.app.utils

import com.prinoren.app.main.entity.BannerResponse

class IndexStartUtil private constructor(){

    companion object{
        private var indexStart = null as BannerResponse.BannerData.Banner?

        fun getIndexStart() = indexStart

        fun setIndexStart(banner: BannerResponse.BannerData.Banner?) {
            indexStart = banner
        }
    }
}
