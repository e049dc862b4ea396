/*
 * Inherits the topic-id getter and receives a followed-post list or a failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.information.response.FollowPostResponse

interface IFollowPostView : IBaseCommunityView{
    fun getCommunityPostListFailure(msg: String)
    fun getCommunityPostListSuccess(followPostResponse: FollowPostResponse)
}
