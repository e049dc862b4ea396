/*
 * Searches coins by the text the view holds and hands the matches or the error code back to the
 * view.
 */
package com.prinoren.app.assets.presenter

import com.prinoren.app.assets.entity.SwapSearchResponse
import com.prinoren.app.assets.module.SwapSearchModule
import com.prinoren.app.assets.view.ISwapSearchView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

/**
 * comment：搜索币种
 */
class SwapSearchPresenter(private val view: ISwapSearchView) {

    private val module : SwapSearchModule

    init {
        module = SwapSearchModule(view.obtainActivity())
    }

    /**
     * The search text is read from the view when the call starts, so a changed text needs a new
     * call; the state defaults to STATE_REFRESH.
     */
    fun swapSearch(state: RequestState = RequestState.STATE_REFRESH) {
        module.swapSearch(object : OnBaseDataListener<SwapSearchResponse>{
            override fun onNewData(data: SwapSearchResponse) {
                view.searchSwapTokenSuccess(data)
            }
            override fun onError(code: String) {
                view.searchSwapTokenFailure(code)
            }
        }, state, view.getSearchText())
    }

}
