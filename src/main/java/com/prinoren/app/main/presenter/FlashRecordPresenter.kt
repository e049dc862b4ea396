/*
 * Fetches one page of flash records and returns that page or the error code to the view.
 */
package com.prinoren.app.main.presenter

import android.app.Activity
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.FlashRecordResponse
import com.prinoren.app.main.module.FlashRecordModule
import com.prinoren.app.main.view.IFlashRecordView

class FlashRecordPresenter(private val view: IFlashRecordView) {


    private val module = FlashRecordModule(view.obtainActivity())

    /**
     * Keeps no paging state. Page index and page size come from the view's getters on each call,
     * so moving pages means changing what they return. Defaults to the refresh state.
     */
    fun getFlashRecord(state : RequestState = RequestState.STATE_REFRESH){

        module.getFlashRecord(object : OnBaseDataListener<FlashRecordResponse>{
            override fun onNewData(data: FlashRecordResponse) {

                view.getFlashRecordSuccess(data)

            }

            override fun onError(code: String) {
                view.getFlashRecordFailure(code)
            }

        },state,view.getPageIndex(),view.getPageSize())

    }




}
