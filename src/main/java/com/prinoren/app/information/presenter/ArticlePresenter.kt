/*
 * Loads an article list for an article view. Tag id, page index, page size, last id and search key
 * are read from the view on each call, and the module's result goes to getArticleSuccess or
 * getArticleFailure.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.ArticleModule
import com.prinoren.app.information.response.ArticleNewsResponse
import com.prinoren.app.information.view.IArticleView

/**
 *
 * See [IArticleView]
 *
 */
class ArticlePresenter(private val view: IArticleView) {
    /**
     * Built once from the view's activity when the presenter is created.
     */
    private val module = ArticleModule(view.obtainActivity())

    fun getArticleList(state: RequestState = RequestState.STATE_DIALOG) {
        module.getArticleList(object : OnBaseDataListener<ArticleNewsResponse> {
            override fun onNewData(data: ArticleNewsResponse) {
                view.getArticleSuccess(data)
            }

            override fun onError(code: String) {
                view.getArticleFailure(code)
            }
        }, state, view.getTagId(), view.getPageIndex(), view.getPageSize(), view.getLastId(), view.getKey())
    }
}
