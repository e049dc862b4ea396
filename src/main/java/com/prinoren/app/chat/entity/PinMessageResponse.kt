/*
 * Status wrapper whose data holds a pinned count, an update time and a mutable message list.
 */
package com.prinoren.app.chat.entity

class PinMessageResponse(
    val code: String,
    val success: Boolean,
    val message: String,
    val data: PinMessage
) {

    class PinMessage(
        val count: Int,
        val updated_time: Long,
        val list: MutableList<MsgDataBean>
    )

}
