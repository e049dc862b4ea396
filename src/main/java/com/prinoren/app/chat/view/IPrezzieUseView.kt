/*
 * Supplies a Prezzie code to use it, then receives the use response or a failure message.
 */
package com.prinoren.app.chat.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.chat.entity.PrezzieUseResponse

/**
 * @Description: 使用礼物
 */
interface IPrezzieUseView: BaseView {
    fun getPrezzieCode(): String

    fun usePrezzieCodeFailure(msg: String)

    fun usePrezzieCodeSuccess(response: PrezzieUseResponse)
}
