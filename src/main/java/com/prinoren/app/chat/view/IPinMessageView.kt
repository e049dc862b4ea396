/*
 * Pairs a paged pinned-message list, read with peer id, last pin id and page size, with a pin
 * action on one message id. The list and the action report separately.
 */
package com.prinoren.app.chat.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.chat.entity.PinMessageResponse

/**
 * @Description: 置顶
 */
interface IPinMessageView : BaseView {
    fun getPeerId(): String // 对端id

    fun getPinMessageId(): String // 消息id

    fun getLastPinId(): String // 分页-最后一条id

    fun getPinSize(): String // 分页-条目

    fun getPinAction(): String // 操作类型

    fun getPinMessageSuccess(response: PinMessageResponse)

    fun getPinMessageFailure(msg: String)

    fun pinMessageResult(isSuccess: Boolean, msg: String)
}
