/*
 * Declares a post-list view that supplies a category id plus optional tag and search values, both
 * empty unless overridden, and receives the list or a failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.information.response.CommunityFollowPostResponse
import com.prinoren.app.information.response.CommunityPostResponse

interface IPostView : IBaseCommunityView {
    /**
     * 板块的分类id
     */
    fun getCategoryId(): String

    fun getTagId(): String {
        return ""
    }

    fun getSearch(): String {
        return ""
    }

    fun getCommunityPostListSuccess(communityPostResponse: CommunityPostResponse)
    fun getCommunityPostListFailure(msg: String)

    //关注点成功
    fun getCommunityFollowPostSuccess(response: CommunityFollowPostResponse) {}
}
