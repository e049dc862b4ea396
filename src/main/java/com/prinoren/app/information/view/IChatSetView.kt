/*
 * Chat-settings contract: supplies per-setting values and gets each outcome via operateResult,
 * tagged with a ChatSet.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView

interface IChatSetView : BaseView {
    //改名
    fun getContactId(): String
    /**
     * Defaults to empty, like destroyChat and clearMessage.
     */
    fun getName(): String {
        return ""
    }

    //消息免打扰
    fun isNotify(): String

    //置顶聊天
    fun isTop(): String

    //删除好友
    fun isDelete(): String

    //销毁
    fun destroyChat(): String {
        return ""
    }

    //清除聊天记录
    fun clearMessage(): String {
        return ""
    }

    //操作结果
    fun operateResult(result: Boolean, msg: String, type: ChatSet)
}
