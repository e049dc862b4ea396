/*
 * Fetches a paged gift list and a single gift's details through one shared ChatPrezzieDataModule.
 * Each method reads its parameters from the view when called and routes the response or error code
 * to its own pair of success and failure callbacks.
 */
package com.prinoren.app.chat.presenter

import com.prinoren.app.chat.entity.ChatPrezzieResponse
import com.prinoren.app.chat.entity.PrezzieDetailResponse
import com.prinoren.app.chat.module.ChatPrezzieDataModule
import com.prinoren.app.chat.view.IChatPrezzieDataView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ChatPrezzieDataPresenter(private val view: IChatPrezzieDataView) {

    private val module = ChatPrezzieDataModule(view.obtainActivity())

    /**
     * Defaults to STATE_REFRESH, unlike the detail request, which defaults to STATE_DIALOG;
     * callers pass another RequestState to override it. Page index and size are read from the view
     * on each call.
     */
    fun getPrezzieList(state: RequestState = RequestState.STATE_REFRESH) {
        module.getPrezzieList(object : OnBaseDataListener<ChatPrezzieResponse> {
            override fun onNewData(data: ChatPrezzieResponse) {
                view.getPrezzieListSuccess(data)
            }

            override fun onError(code: String) {
                view.getPrezzieListFailure(code)
            }
        }, state, view.getPageIndex(), view.getPageSize())
    }

    /**
     * Uses only getGiftId(), so the view must hold the wanted gift id before this is called.
     */
    fun getPrezzieDetail(state: RequestState = RequestState.STATE_DIALOG) {
        module.getPrezzieDetail(object : OnBaseDataListener<PrezzieDetailResponse> {
            override fun onNewData(data: PrezzieDetailResponse) {
                view.getPrezzieDetailSuccess(data)
            }

            override fun onError(code: String) {
                view.getPrezzieDetailFailure(code)
            }
        }, state, view.getGiftId())
    }
}
