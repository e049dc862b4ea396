/*
 * Wraps the identity upload result: the review status, an optional reason, the name and the ID
 * number.
 */
package com.prinoren.app.account.entity

/**
 * 上传身份证信息响应数据类
 */
class IdentityResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: Data?
) {

    class Data(
        val reason: String?,
        val checkStatus: Int,
        val name: String,
        val idNo: String
    ) {
        /**
         * These are the expected checkStatus values: 0 means not checked, 1 in review, 2 success
         * and -1 failure.
         */
        companion object {
            const val STATUS_NOT_CHECK: Int = 0
            const val STATUS_REVIEW: Int = 1
            const val STATUS_SUCCESS: Int = 2
            const val STATUS_FAILURE: Int = -1
        }
    }
}
