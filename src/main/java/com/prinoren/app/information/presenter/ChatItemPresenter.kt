/*
 * Requests the chat list for a chat item view, reading the fold flag, hash and size from the view
 * each time, and passes the response or the error code back to the view.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.ChatItemModule
import com.prinoren.app.information.response.ChatItemResponse
import com.prinoren.app.information.view.IChatItemView

/**
 *
 * See [IChatItemView]
 *
 */
class ChatItemPresenter(private val view: IChatItemView) {
    private val module = ChatItemModule(view.obtainActivity())

    /**
     * Defaults to STATE_REFRESH, unlike the STATE_DIALOG default used by the article presenters.
     */
    fun getChatList(state: RequestState = RequestState.STATE_REFRESH) {
        module.getChatList(object : OnBaseDataListener<ChatItemResponse> {
            override fun onNewData(data: ChatItemResponse) {
                view.getChatListSuccess(data)
            }

            override fun onError(code: String) {
                view.getChatListFailure(code)
            }
        }, state, view.isFold(), view.getHash(), view.getSize())
    }
}
