/*
 * Handles two searches through one SearchModule. search sends a page of the view's query, and
 * searchIndex loads recommendations with no view input. Each result or error string goes to its
 * own callback on the ISearchView.
 */
package com.prinoren.app.main.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.SearchRecommendResponse
import com.prinoren.app.main.entity.SearchResponse
import com.prinoren.app.main.module.SearchModule
import com.prinoren.app.main.view.ISearchView

@Suppress("UNCHECKED_CAST")
class SearchPresenter(private val view: ISearchView) {

    private val module: SearchModule = SearchModule(view.obtainActivity())


    /**
     * Arguments go page index, page size, then search text, and all three are read from the view
     * when the call starts.
     */
    fun search(state: RequestState = RequestState.STATE_REFRESH) {
        module.search(object :OnBaseDataListener<SearchResponse>{
            override fun onNewData(response: SearchResponse) {
                view.searchSuccess(response)
            }

            override fun onError(error: String) {
                view.searchFailure(error)
            }

        },state,view.getPageIndex(),view.getPageSize(),view.getSearchText())

    }

    /**
     * Unlike search, this defaults to STATE_DIALOG and passes only the state with its listener.
     */
    fun searchIndex(state : RequestState = RequestState.STATE_DIALOG){
        module.searchIndex(object :OnBaseDataListener<SearchRecommendResponse>{
            override fun onNewData(response: SearchRecommendResponse) {
                view.getSearchRecommendSuccess(response)
            }

            override fun onError(error: String) {
                view.getSearchRecommendFailure(error)
            }
        },state)
    }
}
