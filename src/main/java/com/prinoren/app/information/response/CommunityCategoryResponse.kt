/*
 * Lists community categories, each with an id, a name and an is_top flag kept as an Int.
 */
package com.prinoren.app.information.response

data class CommunityCategoryResponse(
    val code: Int,
    val `data`: List<Data>,
    val message: String,
    val success: Boolean
) {
    data class Data(
        val id: String,
        val name: String,
        val is_top: Int
    )
}
