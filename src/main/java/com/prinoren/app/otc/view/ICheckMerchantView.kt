/*
 * Merchant-check view: checkMerchantResult takes the raw BaseResponse, and checkError takes a
 * failure message.
 */
package com.prinoren.app.otc.view

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.base.BaseView

interface ICheckMerchantView : BaseView {

    fun checkMerchantResult(response: BaseResponse)

    fun checkError(msg: String)
}
