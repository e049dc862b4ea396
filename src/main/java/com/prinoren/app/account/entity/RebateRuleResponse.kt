/*
 * Holds nullable data as a plain list of string lists, with no further typing.
 */
package com.prinoren.app.account.entity

class RebateRuleResponse(
    val code: String,
    val success: Boolean,
    val msg: String?,
    val data: List<List<String>>?
)
