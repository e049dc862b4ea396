/*
 * Declares a news-detail view that supplies a news id and receives the detail or a failure
 * message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.QuickNewsDetailResponse

interface IQuickNewsView : BaseView {
    fun getNewsId(): String
    fun getNewsSuccess(response: QuickNewsDetailResponse)
    fun getNewsFailure(msg: String)
}
