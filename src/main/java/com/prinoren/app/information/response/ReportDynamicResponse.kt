/*
 * Models a reply that carries only code, message and success, without data.
 */
package com.prinoren.app.information.response

data class ReportDynamicResponse(
    val code: Int,
    val message: String,
    val success: Boolean
)
