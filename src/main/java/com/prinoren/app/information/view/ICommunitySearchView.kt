/*
 * Community-search contract: supplies the search text and a size, and receives results or a
 * failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.CommunitySearchResponse

interface ICommunitySearchView : BaseView{
    fun getSearchText(): String
    fun getSize(): String
    fun communitySearchFailure(msg: String)
    fun communitySearchSuccess(communitySearchResponse: CommunitySearchResponse)
}
