/*
 * Order list view: type, status and paging come in as strings, and results return as OrderResponse
 * or a failure message.
 */
package com.prinoren.app.otc.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.otc.response.OrderResponse

interface IOrdersView : BaseView {

    fun getType(): String

    fun getStatus(): String

    fun getPageIndex(): String

    fun getPageSize(): String

    fun getOrderSuccess(response: OrderResponse)

    fun getOrderFailure(msg: String)
}
