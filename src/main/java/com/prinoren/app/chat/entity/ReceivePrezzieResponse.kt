/*
 * Status wrapper whose data carries its own success flag and a nullable checkCode.
 */
package com.prinoren.app.chat.entity

class ReceivePrezzieResponse(
    val code: String,
    val success: Boolean,
    val msg: String?,
    val data: Data
) {
    class Data(
        val checkCode: String?,
        val success: Boolean
    )

}
