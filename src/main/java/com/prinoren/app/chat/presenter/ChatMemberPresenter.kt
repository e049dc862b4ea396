/*
 * Requests a room's members through ChatMemberModule, taking room id, size, admin flag, search
 * text and last id from the view, and hands the response or error code to separate view callbacks.
 */
package com.prinoren.app.chat.presenter

import com.prinoren.app.chat.entity.ChatMemberResponse
import com.prinoren.app.chat.module.ChatMemberModule
import com.prinoren.app.chat.view.IChatMemberView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ChatMemberPresenter(private val view: IChatMemberView) {

    private val module = ChatMemberModule(view.obtainActivity())

    /**
     * All view getters are evaluated before the module call, so any change to search or last id
     * must be made on the view before getGroupMember runs.
     */
    fun getGroupMember(state: RequestState = RequestState.STATE_DIALOG) {
        module.getChatMember(object : OnBaseDataListener<ChatMemberResponse> {
            override fun onNewData(data: ChatMemberResponse) {
                view.getChatMemberSuccess(data)
            }

            override fun onError(code: String) {
                view.getChatMemberFailure(code)
            }
        }, state, view.getRoomId(), view.getSize(), view.isAdmin(), view.getSearch(), view.getLastId())
    }

}
