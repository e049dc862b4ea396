/*
 * Loads the details of one tag and forwards them, or the error code, to the view.
 */
package com.prinoren.app.information.presenter

import android.app.Activity
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.TagDetailModule
import com.prinoren.app.information.response.TagDetailResponse
import com.prinoren.app.information.view.ITagDetailView

class TagDetailPresenter constructor(private val view: ITagDetailView) {

    private val module = TagDetailModule(view.obtainActivity())

    /**
     * The tag id is read from the view when this runs, after the listener is created. The module
     * receives STATE_DIALOG unless the caller passes another state.
     */
    fun getTagDetail(state: RequestState = RequestState.STATE_DIALOG) {
        module.getTagDetail(object : OnBaseDataListener<TagDetailResponse> {

            override fun onError(code: String) {
                view.getTagDetailFailure(code)
            }

            override fun onNewData(data: TagDetailResponse) {
                view.getTagDetailSuccess(data)
            }
        }, state, view.getTagId())
    }
}
