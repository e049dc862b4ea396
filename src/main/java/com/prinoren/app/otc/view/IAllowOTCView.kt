/*
 * View contract extending BaseView: getCurrencyId supplies the request value, two success
 * callbacks take parsed replies, and failure takes one message.
 */
package com.prinoren.app.otc.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.otc.response.AllowOTCResponse
import com.prinoren.app.otc.response.OTCArticle

interface IAllowOTCView : BaseView {

    fun getCurrencyId(): String

    fun getAllowListSuccess(response: AllowOTCResponse)

    fun getOTCArticleSuccess(response: OTCArticle)

    fun failure(msg: String)

}
