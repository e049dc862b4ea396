/*
 * Nullable payload of good and bad counts for one item, plus Int isGood and isBad markers.
 */
package com.prinoren.app.information.response

class GoodOrBadResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: GoodOrBad?
) {
    class GoodOrBad(
        val id: Int,
        val goodCount: Int,
        val badCount: Int,
        val isGood: Int,
        val isBad: Int
    )
}
