/*
 * Article-list contract: supplies paging, key and tag id as strings, and receives the list or a
 * failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.ArticleNewsResponse

interface IArticleView : BaseView{
    fun getArticleFailure(msg: String)
    fun getArticleSuccess(articleNewsResponse: ArticleNewsResponse)
    fun getPageIndex(): String
    fun getLastId(): String
    fun getKey(): String
    fun getTagId(): String
    fun getPageSize(): String
}
