/*
 * Loads a single announcement's detail through a module built once from the view's activity. Each
 * request's detail or error code is passed straight back to the same view.
 */
package com.prinoren.app.main.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.AnnouncementDetail
import com.prinoren.app.main.module.AnnouncementDetailModule
import com.prinoren.app.main.view.IAnnouncementDetailView

class AnnouncementDetailPresenter(val view: IAnnouncementDetailView ) {

    private val module = AnnouncementDetailModule(view.obtainActivity())

    /**
     * Reads the article id from the view when called, so the view must already hold it. Defaults
     * to the dialog request state.
     */
    fun getAnnouncementDetail(state : RequestState = RequestState.STATE_DIALOG){

        module.getAnnouncementDetail(object : OnBaseDataListener<AnnouncementDetail>{
            override fun onNewData(data: AnnouncementDetail) {
                view.getAnnouncementDetailSuccess(data)
            }

            override fun onError(code: String) {
                view.failure(code)
            }

        },state,view.getArticleId())
    }





}
