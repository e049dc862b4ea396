/*
 * Response envelope whose optional Result holds a user's check status, identity fields and profile
 * fields.
 */
package com.prinoren.app.main.entity

class AttestResultResponse {
    val code: Int
    val success: Boolean
    val msg: String?
    val data: Result?

    internal constructor(code: Int, success: Boolean, msg: String?, data: Result?) {
        this.code = code
        this.success = success
        this.msg = msg
        this.data = data
    }

    /**
     * id is a var, the only mutable property in this file, so holders can change it after
     * construction. checkStatus and contractAccountStatus are plain Int codes.
     */
    class Result(
            val checkStatus: Int,
            var id: String,
            val idName: String,
            val nickName: String,
            val avatar: String,
            val contractAccountStatus: Int
    )
}
