/*
 * Withdraw reply with an Int code, an optional message and nullable Record data.
 */
package com.prinoren.app.assets.entity

class WithdrawResult (
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: Record?
)
