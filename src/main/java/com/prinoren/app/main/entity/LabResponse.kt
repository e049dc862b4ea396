/*
 * Response envelope carrying a non-null list of LabData app entries with name, content, image and
 * official URL.
 */
package com.prinoren.app.main.entity

class LabResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: List<LabData>
)
{
    class LabData(
        val id: Int,
        val clientId: String,
        val appName: String,
        val appContent: String,
        val appImage: String,
        val officialUrl: String,
    )
}
