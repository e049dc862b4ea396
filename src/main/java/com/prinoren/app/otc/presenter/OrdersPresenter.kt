/*
 * Loads one page of orders filtered by type and status, and passes either the response or the
 * error text to the view. The filters and paging are read from the view on each call.
 */
package com.prinoren.app.otc.presenter

import android.app.Activity
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.module.OrdersModule
import com.prinoren.app.otc.response.OrderResponse
import com.prinoren.app.otc.view.IOrdersView

/**
 * description:订单列表
 */
class OrdersPresenter(val view: IOrdersView ) {
    private val module = OrdersModule(view.obtainActivity())

    fun getOrderList(state: RequestState = RequestState.STATE_REFRESH) {
        module.getOrderList(object :
            OnBaseDataListener<OrderResponse> {
            override fun onError(error: String) {
                view.getOrderFailure(error)
            }

            override fun onNewData(result: OrderResponse) {
                // The whole response goes to the success callback without its success flag being
                // checked.
                view.getOrderSuccess(result)
            }
        }, state, view.getType(), view.getStatus(), view.getPageIndex(), view.getPageSize())
    }
}
