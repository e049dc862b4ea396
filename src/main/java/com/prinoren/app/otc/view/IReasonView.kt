/*
 * Reason-upload view: order id and reason go in, and uploadReasonResult reports the outcome.
 */
package com.prinoren.app.otc.view

import com.prinoren.app.base.BaseView

interface IReasonView : BaseView {

    fun getOrderId(): String

    fun getReason(): String

    fun uploadReasonResult(isSuccess: Boolean, msg: String)
}
