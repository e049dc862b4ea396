/*
 * Carries the user's verification state: integer statuses for Google, email and phone, plus the
 * email and phone values, which may be null.
 */
package com.prinoren.app.account.entity

/**
 * 获取用户基本信息认证状态
 */
class CheckAccountResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: State?) {

    class State(
        val googleStatus: Int,
        val emailStatus: Int,
        val phoneStatus: Int,
        val email: String?,
        val phone: String?)
}
