/*
 * Chat-list contract: supplies a hash, a fold flag and a size that defaults to empty, and receives
 * the list or a failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.ChatItemResponse

interface IChatItemView : BaseView {
    fun getHash(): String
    fun getSize(): String {
        return ""
    }

    fun isFold(): String
    fun getChatListFailure(msg: String)
    fun getChatListSuccess(chatItemResponse: ChatItemResponse)
}
