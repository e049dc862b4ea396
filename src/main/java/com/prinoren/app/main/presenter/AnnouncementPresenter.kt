/*
 * Serves two separate requests, announcements and help articles, through one module built from the
 * view's activity. Each request has its own listener for success data. Both send errors to the
 * view's shared failure callback, so that callback gets only the code and not which request
 * failed.
 */
package com.prinoren.app.main.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.AnnouncementResponse
import com.prinoren.app.main.entity.HelpResponse
import com.prinoren.app.main.module.AnnouncementModule
import com.prinoren.app.main.view.IAnnouncementView

class AnnouncementPresenter(val view: IAnnouncementView) {


    private val module = AnnouncementModule(view.obtainActivity())
    /**
     * Defaults to the refresh request state; getHelpArticle does the same.
     */
    fun getAnnouncement(state : RequestState = RequestState.STATE_REFRESH){

       module.getAnnouncement(object : OnBaseDataListener<AnnouncementResponse>{
           override fun onNewData(data: AnnouncementResponse) {
               view.getAnnouncementSuccess(data)
           }

           override fun onError(code: String) {
               view.failure(code)
           }

       },state)
    }

    fun getHelpArticle(state : RequestState = RequestState.STATE_REFRESH){

        module.getHelpArticle(object : OnBaseDataListener<HelpResponse>{
            override fun onNewData(data: HelpResponse) {
                view.getHelpSuccess(data)
            }

            override fun onError(code: String) {
                view.failure(code)
            }

        },state)
    }







}
