/*
 * Wraps a search reply; its optional data carries a list of Function entries.
 */
package com.prinoren.app.main.entity

class SearchResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: SearchData?
) {
    class SearchData(
        val list: List<Function>,
    )
}
