/*
 * Loads chat records as a MsgBean for a chat record view, using the contact id, last id and search
 * text read at call time, and reports the data or the error code back to the view.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.chat.entity.MsgBean
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.ChatRecordModule
import com.prinoren.app.information.view.IChatRecordView

/**
 *
 * See [IChatRecordView]
 *
 */
class ChatRecordPresenter(private val view: IChatRecordView) {
    private val module = ChatRecordModule(view.obtainActivity())

    /**
     * The view's getters are read on every call, so changing them before calling again changes
     * what is requested; the state defaults to STATE_REFRESH.
     */
    fun getChatRecord(state: RequestState = RequestState.STATE_REFRESH) {
        module.getChatRecord(object : OnBaseDataListener<MsgBean> {
            override fun onNewData(data: MsgBean) {
                view.getChatRecordSuccess(data)
            }

            override fun onError(code: String) {
                view.getChatRecordFailure(code)
            }
        }, state, view.getContactId(), view.getLastId(), view.getSearch())
    }
}
