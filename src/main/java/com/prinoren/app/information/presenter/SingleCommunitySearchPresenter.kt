/*
 * Runs a search through the module and passes the result to the view, typed only as Any.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.SingleCommunitySearchModule
import com.prinoren.app.information.view.ISingleCommunitySearchView

class SingleCommunitySearchPresenter constructor(private val view: ISingleCommunitySearchView) {

    private val module = SingleCommunitySearchModule(view.obtainActivity())

    /**
     * The search type, search text and the view's size property are read at call time. The result
     * arrives as Any, so the view has to inspect or cast it before use.
     */
    fun singleCommunitySearch(state: RequestState = RequestState.STATE_REFRESH){
        module.singleCommunitySearch(object : OnBaseDataListener<Any>{
            override fun onError(code: String) {
                view.singleCommunitySearchFailure(code)
            }

            override fun onNewData(data: Any) {
                view.singleCommunitySearchSuccess(data)
            }
        },state,view.getSearchType(),view.getSearchText(),view.size)
    }
}
