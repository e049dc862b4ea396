/*
 * Application view: getNickName supplies input, applicationResult reports the submit outcome, and
 * a success and failure pair handles ApplyNeedResponse.
 */
package com.prinoren.app.otc.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.otc.response.ApplyNeedResponse

/**
 * 申请成为服务商view
 */
interface IApplicationView: BaseView {

    fun applicationResult(isSuccess: Boolean, msg: String)

    fun getNickName(): String

    fun getApplyNeedSuccess(response: ApplyNeedResponse)

    fun getApplyNeedFailure(msg: String)
}
