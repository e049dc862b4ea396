/*
 * Supplies the search text and paging as strings. Search results and recommendations each arrive
 * on their own success and failure callbacks.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.SearchRecommendResponse
import com.prinoren.app.main.entity.SearchResponse

interface ISearchView : BaseView {
    fun searchSuccess(response: SearchResponse)
    fun searchFailure(msg: String)
    fun getSearchRecommendSuccess(response: SearchRecommendResponse)
    fun getSearchRecommendFailure(msg: String)
    fun getSearchText(): String
    fun getPageIndex(): String
    fun getPageSize(): String
}
