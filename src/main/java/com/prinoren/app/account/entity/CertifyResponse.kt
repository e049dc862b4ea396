/*
 * Wraps the result of creating a certification: a status code, a success flag, a message and an
 * optional certifyId.
 */
package com.prinoren.app.account.entity

/**
 * 创建认证ID
 */
class CertifyResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: Certify?) {

    class Certify(
        val certifyId: String
    )
}
