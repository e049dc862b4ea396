package com.prinoren.app.account.entity

/**
 * 上传身份证信息
 */
class FileUploadResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: MutableList<String> = mutableListOf()
)
