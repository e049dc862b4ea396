/*
 * Fetches three paged record lists through one module: deals, income and redemptions. Each method
 * reads page size and page number from the view on every call. Each list has its own success
 * method, but all three share the single failure method. The failure callback alone therefore does
 * not show which list failed.
 */
package com.prinoren.app.financial.presenter

import com.prinoren.app.financial.module.FinancialRecordModule
import com.prinoren.app.financial.response.FinancialDealListResponse
import com.prinoren.app.financial.response.FinancialIncomeResponse
import com.prinoren.app.financial.response.FinancialRedeemResponse
import com.prinoren.app.financial.view.IFinancialRecordView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class FinancialRecordPresenter(private val view: IFinancialRecordView) {

    /**
     * One module instance serves all three list requests.
     */
    private val module: FinancialRecordModule = FinancialRecordModule(view.obtainActivity())

    /**
     * Page size is passed before page number, in the same order for all three lists. If the view
     * returns size 20 and number 2, the module receives 20 and 2 unchanged, because nothing here
     * adjusts them.
     */
    fun getDealList(state: RequestState = RequestState.STATE_DIALOG) {
        module.getFinancialDealList(object : OnBaseDataListener<FinancialDealListResponse>{
            override fun onNewData(data: FinancialDealListResponse) {
                view.getFinancialDealListSuccess(data)
            }

            override fun onError(code: String) {
                // This is the failure path shared by all three lists. If several lists load at
                // once, the view must work out which request failed.
                view.failure(code)
            }
        }, state, view.getPageSize(), view.getPageNo())
    }

    fun getIncomeList(state: RequestState = RequestState.STATE_DIALOG) {
        module.getFinancialIncomeList(object : OnBaseDataListener<FinancialIncomeResponse>{
            override fun onNewData(data: FinancialIncomeResponse) {
                view.getFinancialIncomeListSuccess(data)
            }

            override fun onError(code: String) {
                view.failure(code)
            }
        }, state, view.getPageSize(), view.getPageNo())
    }

    /**
     * Follows the same paging rules as the deal and income lists.
     */
    fun getRedeemList(state: RequestState = RequestState.STATE_DIALOG) {
        module.getFinancialRedeemList(object : OnBaseDataListener<FinancialRedeemResponse>{
            override fun onNewData(data: FinancialRedeemResponse) {
                view.getFinancialRedeemListSuccess(data)
            }

            override fun onError(code: String) {
                view.failure(code)
            }
        }, state, view.getPageSize(), view.getPageNo())
    }


}
