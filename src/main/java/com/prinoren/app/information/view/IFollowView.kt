/*
 * Follow contract: supplies the user id to follow and receives the response or a failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.FollowResponse

interface IFollowView : BaseView{
    fun getFollowUserId(): String
    fun getFollowFailure(msg: String)
    fun getFollowSuccess(followResponse: FollowResponse)
}
