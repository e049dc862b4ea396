/*
 * Friend-list contract: type defaults to "0" and the excluded peer id to empty; receives the list
 * or a failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.FriendResponse

interface IFriendView : BaseView {
    fun getType(): String {
        return "0"
    }

    fun getExcludePeerId(): String {
        return ""
    }

    fun getFriendListFailure(msg: String)
    fun getFriendListSuccess(friendResponse: FriendResponse)
}
