/*
 * Loads one page of one coin's withdrawal and deposit records and passes the result or error code
 * to the view.
 */
package com.prinoren.app.assets.presenter

import android.app.Activity
import com.prinoren.app.assets.entity.RecordResponse
import com.prinoren.app.assets.module.SingleRecordModule
import com.prinoren.app.assets.view.ISingleRecordView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

/**
 * comment：记录：单个币种提币、充币记录
 */
class SingleRecordPresenter(val view: ISingleRecordView, val state: RequestState){

    private val module: SingleRecordModule

    init {
        module = SingleRecordModule(view.obtainActivity())
    }

    /**
     * The request state comes from the constructor rather than a parameter, so every call on this
     * instance uses it; coin id, page index and page size are read from the view per call.
     */
    fun getWithdrawAndDepositRecord(){
        module.getWithDrawAndDepositRecord(object : OnBaseDataListener<RecordResponse>{
            override fun onNewData(data: RecordResponse) {
                view.getWithdrawOrDepositRecordSuccess(data)
            }
            override fun onError(code: String) {
                view.failure(code)
            }
        }, state, view.getCoinId(), view.getPageIndex(), view.getPageSize())
    }

}
