/*
 * Fan/follow list contract: supplies type, page and user id, with search defaulting to empty, and
 * receives the list or a failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.FanOrFollowResponse

interface IFanOrFollowView : BaseView{
    fun getType(): String
    fun getSearch(): String {
        return ""
    }
    fun getPage(): String
    fun getCommunityUserId(): String
    fun getDataFailure(msg: String)
    fun getDataSuccess(fanOrFollowResponse: FanOrFollowResponse)
}
