/*
 * Response envelope whose nullable data is a list of Announcement items.
 */
package com.prinoren.app.main.entity

class HotArticleResponse (
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: List<Announcement>?,
)
