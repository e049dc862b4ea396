/*
 * Supplies the peer id and a session index for a combined forward, then gets the resulting message
 * data or a failure message.
 */
package com.prinoren.app.chat.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.chat.entity.MsgDataBean

interface ICombineForwardView : BaseView{
    // 对端id
    fun getPeerId(): String
    // 打包转发 messageList 会话id
    fun getSessionIndex(): String

    fun getCombineForwardSuccess(response: MsgDataBean)

    fun getCombineForwardFailure(msg: String)
}
