/*
 * Wraps the list of area-code entries, each with Chinese and English country names, a short name
 * and the code string.
 */
package com.prinoren.app.account.entity

/**
 * 获取全球区号信息
 */
class CountryCodeResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: List<CountryCode>?) {

    class CountryCode(
        val id: Int,
        val cnName: String,
        val enName: String,
        val shortName: String,
        val code: String
    )
}
