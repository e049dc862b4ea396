/*
 * Redeems the view's prezzie code through PrezzieUseModule and reports the PrezzieUseResponse, or
 * the error code, back to the view.
 */
package com.prinoren.app.chat.presenter

import com.prinoren.app.chat.entity.PrezzieUseResponse
import com.prinoren.app.chat.module.PrezzieUseModule
import com.prinoren.app.chat.view.IPrezzieUseView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class PrezzieUsePresenter(private val view: IPrezzieUseView) {

    /**
     * Built once from the view's activity at construction time.
     */
    private val module: PrezzieUseModule = PrezzieUseModule(view.obtainActivity())

    /**
     * The code is read from the view at call time, and the default request state is the dialog
     * one.
     */
    fun usePrezzieCode(state: RequestState = RequestState.STATE_DIALOG) {
        module.usePrezzieCode(
            object : OnBaseDataListener<PrezzieUseResponse> {
                override fun onNewData(data: PrezzieUseResponse) {
                    view.usePrezzieCodeSuccess(data)
                }

                override fun onError(code: String) {
                    view.usePrezzieCodeFailure(code)
                }
            },
            state,
            view.getPrezzieCode()
        )
    }


}
