/*
 * Article-detail contract: supplies an id and news URL, and receives detail or share data, or a
 * failure message, through paired callbacks.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.ArticleNewsDetailResponse
import com.prinoren.app.information.response.ArticleShareResponse

interface IArticleNewsDetailView : BaseView{
    fun getArticleNewsDetailFailure(msg: String)
    fun getArticleNewsDetailSuccess(articleNewsDetailResponse: ArticleNewsDetailResponse)
    fun getId(): String
    fun newsUrl():String
    fun getShareDataFailure(msg: String)
    fun getShareDataSuccess(shareResponse: ArticleShareResponse)
}
