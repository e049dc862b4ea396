/*
 * Declares a view that receives an unread-count response or a failure message, either of which may
 * be null.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.CommunityUnReadResponse

interface ISelfUnReadView : BaseView {
    fun getUnReadCountSuccess(response: CommunityUnReadResponse?)

    fun getUnReadCountFailure(msg: String?)
}
