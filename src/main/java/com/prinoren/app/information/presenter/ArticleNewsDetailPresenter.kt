/*
 * Connects an article detail view to ArticleNewsDetailModule. Each method reads its inputs from
 * the view at call time, starts a request, and routes the result to the matching success or
 * failure method on the view. Both requests use view.getId(), and the share request also sends
 * view.newsUrl().
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.ArticleNewsDetailModule
import com.prinoren.app.information.response.ArticleNewsDetailResponse
import com.prinoren.app.information.response.ArticleShareResponse
import com.prinoren.app.information.view.IArticleNewsDetailView

/**
 *
 * See [IArticleNewsDetailView]
 *
 */
class ArticleNewsDetailPresenter(val view: IArticleNewsDetailView) {
    /**
     * view.obtainActivity() is called once, when the presenter is created, not for each request.
     */
    private val module = ArticleNewsDetailModule(view.obtainActivity())

    /**
     * Defaults to STATE_DIALOG unless the caller passes another RequestState.
     */
    fun getArticleNewsDetail(state: RequestState = RequestState.STATE_DIALOG) {
        module.getArticleNewsDetail(object : OnBaseDataListener<ArticleNewsDetailResponse> {
            override fun onNewData(data: ArticleNewsDetailResponse) {
                view.getArticleNewsDetailSuccess(data)
            }

            override fun onError(code: String) {
                view.getArticleNewsDetailFailure(code)
            }
        }, state, view.getId())
    }

    /**
     * Independent of getArticleNewsDetail, so the two requests can be made in either order.
     */
    fun getShareData(state: RequestState = RequestState.STATE_DIALOG) {
        module.getShareData(object : OnBaseDataListener<ArticleShareResponse> {
            override fun onNewData(data: ArticleShareResponse) {
                view.getShareDataSuccess(data)
            }

            override fun onError(code: String) {
                view.getShareDataFailure(code)
            }
        }, state, view.getId(), view.newsUrl())
    }
}
