/*
 * Pins or unpins a message and loads the pinned list for one peer, both through a single
 * PinMessageModule. Each call reads its arguments from the view at the moment it is made, and the
 * results come back through the view's callbacks.
 */
package com.prinoren.app.chat.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.chat.entity.PinMessageResponse
import com.prinoren.app.chat.module.PinMessageModule
import com.prinoren.app.chat.view.IPinMessageView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class PinMessagePresenter(private val view: IPinMessageView) {

    private val module: PinMessageModule = PinMessageModule(view.obtainActivity())

    /**
     * Success and failure share pinMessageResult. The flag is the response's success field, or
     * false on error. The text is the server message, or the error code on error.
     */
    fun pinMessage(state: RequestState = RequestState.STATE_REFRESH) {
        module.pinMessage(
            object : OnBaseDataListener<BaseResponse> {
                override fun onNewData(data: BaseResponse) {
                    // A null msg is passed on as an empty string, so the view never receives null
                    // here.
                    view.pinMessageResult(data.success, data.msg ?: "")
                }

                override fun onError(code: String) {
                    view.pinMessageResult(false, code)
                }
            },
            state,
            view.getPeerId(),
            view.getPinMessageId(),
            view.getPinAction()
        )
    }

    /**
     * The page size and last pin id come from the view each time this runs, and this presenter
     * keeps no paging state of its own.
     */
    fun getPinMessageList(state: RequestState = RequestState.STATE_REFRESH) {
        module.getPinMessage(
            object : OnBaseDataListener<PinMessageResponse> {
                override fun onNewData(data: PinMessageResponse) {
                    view.getPinMessageSuccess(data)
                }

                override fun onError(code: String) {
                    view.getPinMessageFailure(code)
                }
            },
            state,
            view.getPeerId(),
            view.getPinSize(),
            view.getLastPinId()
        )
    }


}
