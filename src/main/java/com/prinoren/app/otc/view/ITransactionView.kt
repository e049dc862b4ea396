/*
 * Trade-click view: nine string getters supply order, price, payment and version values, and
 * transactionResult takes a success flag with a data string.
 */
package com.prinoren.app.otc.view

import com.prinoren.app.base.BaseView

/**
 * 交易点击
 */
interface ITransactionView: BaseView {

    fun getAmount(): String

    fun getCoinId(): String

    fun getPaymentType(): String

    fun getPrice(): String

    fun getOrderId(): String

    fun getPaymentId(): String

    fun getQuantity(): String

    fun getVersion(): String

    fun getBusinessUserId(): String

    fun transactionResult(isSuccess: Boolean, data: String)
}
