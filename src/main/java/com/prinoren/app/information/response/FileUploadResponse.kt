/*
 * Response envelope whose data returns an uploaded file's id and path.
 */
package com.prinoren.app.information.response

class FileUploadResponse(
    val code: String,
    val message: String,
    val success: Boolean,
    val data: UploadResult
) {
    class UploadResult(
        val id: String,
        val path: String
    )
}
