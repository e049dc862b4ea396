/*
 * Sends a face-management request through ManageFaceModule, using the action and media id read
 * from the view, then hands the outcome back to the view. A success carries the ManageFaceResponse
 * and a failure carries the error code string.
 */
package com.prinoren.app.chat.presenter

import com.prinoren.app.chat.entity.ManageFaceResponse
import com.prinoren.app.chat.module.ManageFaceModule
import com.prinoren.app.chat.view.IManageFaceView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ManageFacePresenter(private val view: IManageFaceView) {

    /**
     * Created once with the view's activity while the presenter is being built, so the view must
     * already return its activity at that point.
     */
    private val module: ManageFaceModule = ManageFaceModule(view.obtainActivity())

    /**
     * The action and media id are read from the view when this is called, not when the reply
     * arrives.
     */
    fun manageFace(state: RequestState = RequestState.STATE_DIALOG) {
        module.manageFace(
            object : OnBaseDataListener<ManageFaceResponse> {
                override fun onNewData(data: ManageFaceResponse) {
                    view.manageFaceSuccess(data)
                }

                override fun onError(code: String) {
                    view.manageFaceFailure(code)
                }
            },
            state,
            view.getFaceAction(),
            view.getMediaId()
        )
    }


}
