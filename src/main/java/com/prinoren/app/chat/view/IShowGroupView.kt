/*
 * Supplies room id, last id, community user id and reason strings for two calls, a show-group list
 * and a master join-group request. Each call has its own success and failure callback; the list
 * response type comes from the information package.
 */
package com.prinoren.app.chat.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.chat.entity.MasterJoinGroupResponse
import com.prinoren.app.information.response.ShowGroupResponse

interface IShowGroupView : BaseView {
    fun getRoomId(): String

    fun getLastId(): String

    fun getCommunityUserId(): String

    fun getReason(): String

    fun getShowGroupSuccess(response: ShowGroupResponse)

    fun getShowGroupFailure(msg: String)

    fun masterJoinGroupSuccess(response: MasterJoinGroupResponse)

    fun masterJoinGroupFailure(msg: String)
}
