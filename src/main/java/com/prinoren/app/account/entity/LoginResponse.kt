/*
 * Immutable holder for a login result: an Int code, a success flag, an optional message and an
 * optional LoginData payload, with no logic of its own.
 */
package com.prinoren.app.account.entity

class LoginResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: LoginData?
) {
    /**
     * Only phone and email may be null here; accessToken, userId and every other field are
     * non-nullable.
     */
    class LoginData(
        val checkStatus: Int,
        val level: Int,
        val name: String,
        val accessToken: String,
        val userId: String,
        val source: Int,
        val registerType: Int,
        val phone: String?,
        val avatar: String,
        val isFirstLogin: Int,
        val email: String?
    )
}
