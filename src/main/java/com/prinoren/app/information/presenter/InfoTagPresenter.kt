/*
 * Fetches the tag list for the info type the view reports, and forwards the response or the error
 * code back to the view.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.InfoTagModule
import com.prinoren.app.information.response.TagResponse
import com.prinoren.app.information.view.IInfoTagView

class InfoTagPresenter constructor(private val view: IInfoTagView) {

    private val module = InfoTagModule(view.obtainActivity())

    /**
     * The module is built once, from the view's activity, in the constructor. The info type, by
     * contrast, is read from the view afresh on every call.
     */
    fun getTagList(state: RequestState = RequestState.STATE_DIALOG) {
        module.getInfoTag(object : OnBaseDataListener<TagResponse> {
            override fun onError(code: String) {
                view.getTagListFailure(code)
            }

            override fun onNewData(data: TagResponse) {
                view.getTagListSuccess(data)
            }
        }, state, view.getInfoType())
    }
}
