/*
 * Wraps a recommendation reply whose optional data carries a list of Function entries.
 */
package com.prinoren.app.main.entity

class SearchRecommendResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: FunctionData?
) {
    class FunctionData(
        val recommendList: List<Function>,
    )
}
