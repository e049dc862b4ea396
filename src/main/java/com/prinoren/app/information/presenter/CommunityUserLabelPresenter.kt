/*
 * Loads recommended labels and submits the user's chosen labels, then passes each outcome back to
 * the view. Both requests go through one module, which is built from the view's activity when the
 * presenter is constructed. Each method gives the module a listener that forwards errors and data
 * to the matching view callbacks.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.CommunityUserLabelModule
import com.prinoren.app.information.response.BaseCommunityResponse
import com.prinoren.app.information.response.RecommendLabelResponse
import com.prinoren.app.information.view.ICommunityUserLabelView

class CommunityUserLabelPresenter constructor(private val view: ICommunityUserLabelView) {

    private val module = CommunityUserLabelModule(view.obtainActivity())

    fun getRecommendLabel(state: RequestState = RequestState.STATE_DIALOG) {
        module.getRecommendLabel(object : OnBaseDataListener<RecommendLabelResponse> {
            override fun onError(code: String) {
                view.getRecommendLabelFailure(code)
            }

            override fun onNewData(data: RecommendLabelResponse) {
                view.getRecommendLabelSuccess(data)
            }
        }, state)
    }

    /**
     * The label list is read from the view when this method is called, so the view must hold its
     * final selection first. Both outcomes land in changeUserLabelResult: on failure it gets
     * false, with the error code passed where a message would go.
     */
    fun changeUserLabel(state: RequestState = RequestState.STATE_DIALOG) {
        module.changeCommunityUserLabel(object : OnBaseDataListener<BaseCommunityResponse> {
            override fun onError(code: String) {
                view.changeUserLabelResult(false, code)
            }

            override fun onNewData(data: BaseCommunityResponse) {
                view.changeUserLabelResult(data.success, data.message)
            }
        }, state, view.getLabelList())
    }

}
