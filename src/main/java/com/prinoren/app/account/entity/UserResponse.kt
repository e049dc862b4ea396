/*
 * Holds user profile data nested as data.usercenter; User carries contact details and a set of Int
 * status values, labelled by the existing comments.
 */
package com.prinoren.app.account.entity

class UserResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: UserData?
) {
    class UserData(
        val usercenter: User
    ) {
        /**
         * Only phone, email, code and googleKey may be null; the remaining fields are non-null,
         * and the status fields are plain Ints.
         */
        class User(
            val id: Int,
            val phone: String?,
            val email: String?,
            val needTransactionPassword: Int,  // 是否需要交易密码
            val checkStatus: Int,             // 验证状态
            val code: String?,
            val level: Int,                   // 认证等级
            val emailStatus: Int,             // 邮箱状态
            val phoneStatus: Int,             // 手机状态
            val payPasswordStatus: Int,       // 支付密码状态
            val googleStatus: Int,            // 谷歌验证状态
            val googleKey: String?,           // 谷歌密钥
            val hasSetContact: Int,           // 是否设置联系方式
            val transactionPasswordIsNull: Int // 交易密码是否为空
        )
    }
}
