/*
 * Supplies a pack id and receives gift index data or a failure message, plus a reward result whose
 * message may be null.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.GiftIndexResponse

interface IGiftView : BaseView {
    fun getGiftIndexSuccess(response: GiftIndexResponse)
    fun getGiftIndexFailure(msg: String)
    fun getGiftRewardResult(isSuccess:Boolean,msg:String?)
    fun getPackId():String
}
