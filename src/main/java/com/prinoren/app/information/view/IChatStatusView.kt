/*
 * Chat-status contract: supplies the target user id and receives the status or a failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.ChatStatusResponse

interface IChatStatusView : BaseView {
    fun toUserId(): String
    fun getChatStatusFailure(msg: String)
    fun getChatStatusSuccess(chatStatusResponse: ChatStatusResponse)
}
