/*
 * Shared response envelope; msg also reads from a "message" key.
 */
package com.prinoren.app.base

import com.google.gson.annotations.SerializedName

class BaseResponse(
    val code:Int,
    val success:Boolean,
    @SerializedName(value = "msg",alternate = ["message"])
    val msg:String?,
)
