/*
 * Payment-list view with a success callback for PaymentListResponse and a failure callback taking
 * a message.
 */
package com.prinoren.app.otc.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.otc.response.PaymentListResponse

interface IPaymentListView : BaseView {

    fun getPaymentListSuccess(response: PaymentListResponse)

    fun getPaymentListFailure(msg: String)

}
