/*
 * Declares a view that supplies a community id and a last topic id and receives a post response or
 * a failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.CommunityPostResponse

interface IUserDynamicView : BaseView {
    fun getLastTopicId(): String
    fun getCommunityId(): String
    fun getDynamicSuccess(response: CommunityPostResponse)
    fun getDynamicFailure(msg: String)
}
