/*
 * Newsletter contract: supplies paging, key and tag id as strings, and receives quick news or a
 * failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.QuickNewsResponse

interface INewsLetterView : BaseView{
    fun getPageIndex(): String
    fun getLastId(): String
    fun getKey(): String
    fun getTagId(): String
    fun getPageSize(): String
    fun getNewsFailure(msg: String)
    fun getNewsSuccess(newsResponse: QuickNewsResponse)
}
