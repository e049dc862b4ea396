/*
 * Models a reply whose data is a mutable list of reason strings.
 */
package com.prinoren.app.information.response

data class ReportReasonResponse(
    val code: Int,
    val data: MutableList<String>,
    val message: String,
    val success: Boolean
)
