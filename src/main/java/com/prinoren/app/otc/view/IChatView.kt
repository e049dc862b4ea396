/*
 * Chat view: getMsg and getOrderId supply inputs, chat history arrives through a success and
 * failure pair, and sendChatResult reports sending.
 */
package com.prinoren.app.otc.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.otc.response.ChatResponse

interface IChatView : BaseView {
    fun getMsg(): String

    fun getOrderId(): String

    fun getChatDataSuccess(response: ChatResponse)

    fun getChatDataFailure(msg: String)

    fun sendChatResult(isSuccess: Boolean, msg: String)

}
