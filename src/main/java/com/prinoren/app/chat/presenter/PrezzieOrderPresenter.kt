/*
 * Fetches the order for the view's prezzie code through PrezzieOrderModule and reports the
 * PrezzieOrderResponse, or the error code, back to the view.
 */
package com.prinoren.app.chat.presenter

import com.prinoren.app.chat.entity.PrezzieOrderResponse
import com.prinoren.app.chat.module.PrezzieOrderModule
import com.prinoren.app.chat.view.IPrezzieOrderView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class PrezzieOrderPresenter(private val view: IPrezzieOrderView) {

    private val module: PrezzieOrderModule = PrezzieOrderModule(view.obtainActivity())

    /**
     * Calls the module's order request rather than a status lookup, and results go to the order
     * callbacks. The code is read from the view at call time.
     */
    fun getPrezzieCodeStatus(state: RequestState = RequestState.STATE_DIALOG) {
        module.getPrezzieOrder(
            object : OnBaseDataListener<PrezzieOrderResponse> {
                override fun onNewData(data: PrezzieOrderResponse) {
                    view.getPrezzieOrderSuccess(data)
                }

                override fun onError(code: String) {
                    view.getPrezzieOrderFailure(code)
                }
            },
            state,
            view.getPrezzieCode()
        )
    }


}
