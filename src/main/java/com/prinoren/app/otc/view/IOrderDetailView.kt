/*
 * Order detail view: getOrderId, getPassword and getLockStatus supply strings, a success and
 * failure pair receives OrderDetailResponse, and five result callbacks each report one order
 * action as a flag plus message.
 */
package com.prinoren.app.otc.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.otc.response.OrderDetailResponse

interface IOrderDetailView : BaseView {

    fun getOrderId(): String

    fun getOrderDetailSuccess(response: OrderDetailResponse)

    fun getOrderDetailFailure(msg: String)

    fun cancelOrderResult(isSuccess: Boolean, msg: String)

    fun hadPaidResult(isSuccess: Boolean, msg: String)

    fun confirmReleaseResult(isSuccess: Boolean, msg: String)

    fun cancelAppealResult(isSuccess: Boolean, msg: String)

    fun clearExceptionCodeResult(isSuccess: Boolean, msg: String)

    fun getPassword(): String

    fun getLockStatus(): String
}
