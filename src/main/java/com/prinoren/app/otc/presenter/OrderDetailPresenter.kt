/*
 * Drives the actions on one order: loading its detail, marking it paid, cancelling it, cancelling
 * an appeal, clearing an exception code and confirming release. Every method reads the order id
 * from the view at call time. The four plain actions share module.operateOrder and differ only in
 * the path string and in the view callback. Release goes through confirmRelease, which adds a
 * password and a lock status. Each action reports a success flag and a message, and a transport
 * error gives false with the error text.
 */
package com.prinoren.app.otc.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.module.OrderDetailModule
import com.prinoren.app.otc.response.OrderDetailResponse
import com.prinoren.app.otc.view.IOrderDetailView

class OrderDetailPresenter(private val view: IOrderDetailView) {

    /**
     * Built once from the view's activity and shared by all six requests.
     */
    private val module = OrderDetailModule(view.obtainActivity())

    fun getOrderDetail(state: RequestState = RequestState.STATE_REFRESH) {
        module.getOrderDetail(object :
            OnBaseDataListener<OrderDetailResponse>{
            override fun onError(error: String) {
                view.getOrderDetailFailure(error)
            }

            override fun onNewData(result: OrderDetailResponse) {
                // The detail is passed on whatever its success flag says, so a response with
                // success false still reaches the success callback.
                view.getOrderDetailSuccess(result)
            }

        }, state, view.getOrderId())
    }

    /**
     * The path string passed to operateOrder chooses the operation. The order id follows it, so
     * one module method serves several order actions.
     */
    fun hadPaid(state: RequestState = RequestState.STATE_REFRESH) {
        module.operateOrder(object :
            OnBaseDataListener<BaseResponse>{
            override fun onError(error: String) {
                view.hadPaidResult(false, error)
            }

            override fun onNewData(result: BaseResponse) {
                // A null message becomes an empty string, so hadPaidResult never gets null as its
                // message here.
                view.hadPaidResult(result.success, result.msg?:"")
            }

        }, state, "/tradeCenter/pay/", view.getOrderId())
    }

    /**
     * Same shape as hadPaid. Only the path string and the view callback differ, and the path must
     * be kept exactly as written.
     */
    fun cancelOrder(state: RequestState = RequestState.STATE_REFRESH) {
        module.operateOrder(object :
            OnBaseDataListener<BaseResponse>{
            override fun onError(error: String) {
                view.cancelOrderResult(false, error)

            }

            override fun onNewData(result: BaseResponse) {
                view.cancelOrderResult(result.success, result.msg ?:"")
            }

        }, state, "/tradeCenter/canlOrder/", view.getOrderId())
    }

    /**
     * Uses the appeal path instead of a tradeCenter path, and reports through cancelAppealResult.
     */
    fun cancelAppeal(state: RequestState = RequestState.STATE_REFRESH) {
        module.operateOrder(object :
            OnBaseDataListener<BaseResponse>{
            override fun onError(error: String) {
                view.cancelAppealResult(false, error)

            }

            override fun onNewData(result: BaseResponse) {
                view.cancelAppealResult(result.success, result.msg ?:"")
            }

        }, state, "/appeal/cancel/", view.getOrderId())
    }

    fun clearExceptionCode(state: RequestState = RequestState.STATE_REFRESH) {
        module.operateOrder(object :
            OnBaseDataListener<BaseResponse>{
            override fun onError(error: String) {
                view.clearExceptionCodeResult(false, error)
            }

            override fun onNewData(result: BaseResponse) {
                view.clearExceptionCodeResult(result.success, result.msg ?:"")
            }

        }, state, "/tradeCenter/clearExceptionCode/", view.getOrderId())
    }

    /**
     * The password and lock status are read from the view together with the order id when this is
     * called. The response flag and message go to confirmReleaseResult.
     */
    fun confirmRelease(state: RequestState = RequestState.STATE_REFRESH) {
        module.confirmRelease(object :
            OnBaseDataListener<BaseResponse>{
            override fun onError(error: String) {
                view.confirmReleaseResult(false, error)
            }

            override fun onNewData(result: BaseResponse) {
                view.confirmReleaseResult(result.success, result.msg ?:"")
            }

        }, state, view.getOrderId(), view.getPassword(), view.getLockStatus())
    }

}
