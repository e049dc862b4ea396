/*
 * Wraps a swap search reply in two data levels, data.data.list, which ends in the SwapToken
 * groups.
 */
package com.prinoren.app.assets.entity

class SwapSearchResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: SwapSearchData
) {
    class SwapSearchData(
        val data: SwapSearch
    ) {
        class SwapSearch(
            val list: List<SwapToken>
        )
    }
}
