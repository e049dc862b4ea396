/*
 * Quick-trade view: six string getters supply order inputs, and transactionResult reports the
 * outcome as a flag plus message.
 */
package com.prinoren.app.otc.view

import com.prinoren.app.base.BaseView

interface IQuickTransactionView : BaseView {

    fun getQuantity(): String

    fun getType(): String

    fun getPaymentType(): String

    fun getCoinId(): String

    fun getOrderType(): String

    fun getPaymentId(): String

    fun transactionResult(isSuccess: Boolean, msg: String)
}
