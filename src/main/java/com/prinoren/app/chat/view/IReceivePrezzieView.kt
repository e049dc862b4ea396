/*
 * Supplies a Prezzie code to receive it, then gets the receive response or a failure message.
 */
package com.prinoren.app.chat.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.chat.entity.ReceivePrezzieResponse

/**
 * @Description: 领取礼物
 */
interface IReceivePrezzieView: BaseView {
    fun getPrezzieCode(): String

    fun receivePrezzieFailure(msg: String)

    fun receivePrezzieSuccess(response: ReceivePrezzieResponse)
}
