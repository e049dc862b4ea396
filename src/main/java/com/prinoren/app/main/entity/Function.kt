/*
 * Value holder for one function entry with seven non-null fields. The companion constants give
 * named Int codes 1 to 3 and can be used as `when` branch labels.
 */
package com.prinoren.app.main.entity

class Function(val id: String,
               val name: String,
               val nameEn: String,
               val type: Int,
               val icon: String,
               val url: String,
               val shareUrl: String) {
    companion object {
        const val MIN_PROGRESS = 1
        const val D_APP = 2
        const val FUNCTION = 3
    }
}
