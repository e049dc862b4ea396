package com.prinoren.app.chat.view

import com.prinoren.app.base.BaseView

/**
 * @Description: 发送礼物
 */
interface IChatPrezzieView : BaseView {
    // 接收人 userId
    fun getToUserId(): String

    // 接收人 用户名
    fun getToName(): String

    // 发送人 用户名
    fun getFromName(): String

    // 对端id
    fun getPeerId(): String

    // 礼物id
    fun getGiftId(): String

    // 礼物类型
    fun getGiftType(): String

    // 礼物数量
    fun getGiftQty(): String

    // 礼物消息
    fun getGiftComment(): String

    // 是否自己领取
    fun getSelfPlay(): String

    // 领取人数
    fun getGiftTotalPlayer(): String

    /**
     * Every value above is a String, so counts such as quantity and total players travel as text.
     * The result carries a flag and a message.
     */
    fun sendChatPrezzieResult(isSuccess: Boolean, msg: String)
}
