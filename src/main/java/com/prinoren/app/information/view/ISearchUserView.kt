/*
 * Declares a user-search view that supplies a keyword and page index as strings and receives
 * matching users or a failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.CommunitySearchUserResponse

interface ISearchUserView : BaseView {
    fun getKeyWord(): String
    fun getPageIndex(): String
    fun getUserSuccess(response: CommunitySearchUserResponse)
    fun getUserFailure(msg: String)
}
