/*
 * Wraps a single sign string inside optional data, next to the usual code, success flag and
 * message.
 */
package com.prinoren.app.account.entity

class SignResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: Sign?
) {
    class Sign(
        val sign: String
    )
}
