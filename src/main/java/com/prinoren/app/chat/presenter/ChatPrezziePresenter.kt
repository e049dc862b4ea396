/*
 * Sends a gift by collecting ten values from the view (type, self-play value, id, quantity, total
 * players, recipient id, both names, comment and peer id) and passing them with the request state
 * to ChatPrezzieModule; the result returns through sendChatPrezzieResult.
 */
package com.prinoren.app.chat.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.chat.module.ChatPrezzieModule
import com.prinoren.app.chat.view.IChatPrezzieView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ChatPrezziePresenter(private val view: IChatPrezzieView) {

    private val module = ChatPrezzieModule(view.obtainActivity())

    fun sendPrezzie(state: RequestState = RequestState.STATE_DIALOG) {
        module.sendPrezzie(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // A null msg in the response becomes an empty string, so the view always gets a
                // non-null message on success.
                view.sendChatPrezzieResult(true, data.msg ?: "")
            }

            override fun onError(code: String) {
                view.sendChatPrezzieResult(false, code)
            }
        }, state, view.getGiftType(), view.getSelfPlay(),
            view.getGiftId(), view.getGiftQty(), view.getGiftTotalPlayer(),
            view.getToUserId(), view.getFromName(), view.getToName(),view.getGiftComment(),view.getPeerId())
    }
}
