/*
 * Message-count contract: only getMessageCountSuccess must be implemented; the id and type default
 * to empty, and the failure and read-all callbacks to no-ops.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.MessageCountResponse

interface IMessageCountView : BaseView{
    fun getMessageId(): String{
        return ""
    }
    fun getType(): String {
        return ""
    }
    fun getMessageCountSuccess(messageCountResponse: MessageCountResponse)
    fun getMessageCountFailure(msg: String){}
    fun readAllResult(result: Boolean){}
}
