/*
 * Like contract: supplies a parent id and like status, and receives the response or a failure
 * message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.LikeResponse

interface ILikeView : BaseView {
    fun getParentId(): String
    fun getLikeStatus(): String
    fun getCommunityLikeFailure(msg: String)
    fun getCommunityLikeSuccess(likeResponse: LikeResponse)
}
