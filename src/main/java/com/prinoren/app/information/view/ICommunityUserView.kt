/*
 * Community-user contract: getCommunityId defaults to empty, and the view receives user data or a
 * failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.CommunityUserResponse

interface ICommunityUserView : BaseView {
    fun getCommunityId(): String {
        return ""
    }

    fun getCommunityUserFailure(msg: String)
    fun getCommunityUserSuccess(communityUserResponse: CommunityUserResponse)
}
