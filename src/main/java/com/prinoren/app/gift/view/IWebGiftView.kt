/*
 * Web gift index contract: supplies an activity id and receives the response, and its failure
 * callback accepts a null message.
 */
package com.prinoren.app.gift.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.gift.entity.WebGiftResponse

interface  IWebGiftView: BaseView{

    fun getActivityId():String
    fun getWebGiftIndexFailure(msg: String?)
    fun getWebGiftIndexSuccess(response: WebGiftResponse)

}
