/*
 * Models a user profile reply: status code, optional message, success flag and a required nested
 * record of account and profile strings.
 */
package com.prinoren.app.main.entity

data class UserDataResponse(
    val code: String,
    val `data`: Data,
    val msg: String?,
    val success: Boolean
) {
    data class Data(
        val areaCode: String,
        val avatar: String,
        val email: String,
        val isKyc: String,
        val nickName: String,
        val phone: String,
        val userId: String,
        val coverImage: String,
        val describeMsg: String
    )
}
