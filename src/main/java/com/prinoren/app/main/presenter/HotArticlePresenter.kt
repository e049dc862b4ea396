/*
 * Requests hot articles through a module created from the view's activity and forwards either the
 * response or the error code to the view.
 */
package com.prinoren.app.main.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.HotArticleResponse
import com.prinoren.app.main.module.HotArticleModule
import com.prinoren.app.main.view.IHotArticleView

class HotArticlePresenter(val view: IHotArticleView) {


    private val module = HotArticleModule(view.obtainActivity())

    /**
     * Takes no input but the request state, which defaults to dialog.
     */
    fun getHotArticle(state : RequestState = RequestState.STATE_DIALOG) {

        module.getHotArticle(object : OnBaseDataListener<HotArticleResponse>{
            override fun onNewData(data: HotArticleResponse) {
                 view.getHotArticleSuccess(data)
            }

            override fun onError(code: String) {
                 view.getHotArticleFailure(code)
            }

        },state)


    }





}
