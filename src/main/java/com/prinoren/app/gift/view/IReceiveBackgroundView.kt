/*
 * Contract for receiving a background: supplies a code and receives the response or a failure
 * message.
 */
package com.prinoren.app.gift.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.gift.entity.ReceiveBackgroundResponse

interface IReceiveBackgroundView : BaseView {
    fun getCode(): String
    fun receiveBackgroundFailure(msg: String)
    fun receiveBackgroundSuccess(response:  ReceiveBackgroundResponse)
}
