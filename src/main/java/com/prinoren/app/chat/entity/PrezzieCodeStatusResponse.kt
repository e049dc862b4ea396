/*
 * Status wrapper whose data is a bare integer code rather than an object.
 */
package com.prinoren.app.chat.entity

class PrezzieCodeStatusResponse(
    val code: String,
    val success: Boolean,
    val msg: String?,
    val data: Int //Prezzie状态 0活动领取，3已审核
)
