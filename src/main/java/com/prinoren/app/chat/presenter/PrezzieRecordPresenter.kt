/*
 * Loads a page of prezzie records through PrezzieRecordModule and passes the
 * PrezzieRecordResponse, or the error code, back to the view.
 */
package com.prinoren.app.chat.presenter

import com.prinoren.app.chat.entity.PrezzieRecordResponse
import com.prinoren.app.chat.module.PrezzieRecordModule
import com.prinoren.app.chat.view.IPrezzieRecordView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class PrezzieRecordPresenter(private val view: IPrezzieRecordView) {

    private val module: PrezzieRecordModule = PrezzieRecordModule(view.obtainActivity())

    /**
     * The source, page number and page size all come from the view when this runs. Any paging
     * position therefore lives in the view, and this presenter keeps nothing between calls.
     */
    fun getPrezzieRecord(state: RequestState = RequestState.STATE_REFRESH) {
        module.getPrezzieRecord(
            object : OnBaseDataListener<PrezzieRecordResponse> {
                override fun onNewData(data: PrezzieRecordResponse) {
                    view.getPrezzieRecordSuccess(data)
                }

                override fun onError(code: String) {
                    view.getPrezzieRecordFailure(code)
                }
            },
            state,
            view.getFrom(),
            view.getPageNum(),
            view.getPageSize()
        )
    }


}
