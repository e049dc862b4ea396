/*
 * Looks up the status of the prezzie code the view currently holds, through PrezzieCodeModule, and
 * forwards a successful PrezzieCodeStatusResponse to the view.
 */
package com.prinoren.app.chat.presenter

import com.prinoren.app.chat.entity.PrezzieCodeStatusResponse
import com.prinoren.app.chat.module.PrezzieCodeModule
import com.prinoren.app.chat.view.IPrezzieCodeView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class PrezzieCodePresenter(private val view: IPrezzieCodeView) {

    private val module: PrezzieCodeModule = PrezzieCodeModule(view.obtainActivity())

    /**
     * The code is read from the view at call time, so it must be set before this runs.
     */
    fun getPrezzieCodeStatus(state: RequestState = RequestState.STATE_REFRESH) {
        module.getCheckCodeStatus(
            object : OnBaseDataListener<PrezzieCodeStatusResponse> {
                override fun onNewData(data: PrezzieCodeStatusResponse) {
                    view.getCheckCodeStatusSuccess(data)
                }

                // The view gets no callback from this presenter when the lookup fails.
                override fun onError(code: String) {
                    // errors are not reported to the view
                }
            },
            state,
            view.getPrezzieCode()
        )
    }


}
