/*
 * Response envelope with nullable msg and data; data groups Announcement lists into four sections.
 */
package com.prinoren.app.main.entity

class HelpResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: HelpData?,
) {

    class HelpData(
        val aboutUsList: List<Announcement>,
        val problemList: List<Announcement>,
        val termsList: List<Announcement>,
        val informationList: List<Announcement>,
    )
}
