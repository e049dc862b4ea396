/*
 * Contract for claiming a gift: supplies a code, an activity flag and a source (fixed "2" unless
 * overridden), then receives the response or a failure.
 */
package com.prinoren.app.gift.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.gift.entity.ReceiveGiftResponse

interface IReceiveGiftView : BaseView {
    fun getCode(): String

    fun getIsActivity(): String
    fun getSource():String{
        return "2"
    }

    fun receiveGiftFailure(msg: String)
    fun receiveGiftSuccess(response:  ReceiveGiftResponse)
}
