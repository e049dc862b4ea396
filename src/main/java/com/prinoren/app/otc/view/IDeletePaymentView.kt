/*
 * Delete-payment view: getPaymentId supplies the target, and deleteResult reports the outcome.
 */
package com.prinoren.app.otc.view

import com.prinoren.app.base.BaseView

interface IDeletePaymentView : BaseView {

    fun getPaymentId(): String

    fun deleteResult(isSuccess: Boolean, msg: String)
}
