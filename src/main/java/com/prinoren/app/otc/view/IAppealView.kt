/*
 * Appeal view: getters supply order id, type and reason as strings, and appealResult reports the
 * outcome.
 */
package com.prinoren.app.otc.view

import com.prinoren.app.base.BaseView

/**
 * 申诉view
 */
interface IAppealView : BaseView {

    fun appealResult(isSuccess: Boolean, msg: String)

    fun getOrderId(): String

    fun getType(): String

    fun getReason(): String
}
