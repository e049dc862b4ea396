/*
 * Passes a request for index page data from the view to an IndexModule. A parsed IndexPageBean
 * goes to getIndexDataSuccess and an error string goes to getIndexDataFailure.
 */
package com.prinoren.app.main.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.IndexPageBean
import com.prinoren.app.main.module.IndexModule
import com.prinoren.app.main.view.IPageIndexView

@Suppress("UNCHECKED_CAST")
class IndexPresenter(val view: IPageIndexView) {

    /**
     * Built once from view.obtainActivity() when the presenter is constructed, so the view must
     * already supply an activity at that point.
     */
    private val module: IndexModule = IndexModule(view.obtainActivity())


    fun getIndexData(state: RequestState = RequestState.STATE_REFRESH) {
        module.getIndexData(object : OnBaseDataListener<IndexPageBean> {
            override fun onNewData(response: IndexPageBean) {
                view.getIndexDataSuccess(response)
            }

            override fun onError(error: String) {
                view.getIndexDataFailure(error)
            }
        }, state)
    }
}
