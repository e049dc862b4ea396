/*
 * Declares a search view that gives text, a type and a size string defaulting to "0", with an
 * untyped success payload and a failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView

interface ISingleCommunitySearchView : BaseView {
    /**
     * keyWord
     */
    fun getSearchText(): String


    fun getSearchType(): String


    val size: String
        get() = "0"

    fun singleCommunitySearchSuccess(response: Any)
    fun singleCommunitySearchFailure(msg: String)
}
