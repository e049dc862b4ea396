/*
 * Uses one invite code for two steps: looking up the group's details, then joining it. Both steps
 * report either a group detail response or a message.
 */
package com.prinoren.app.chat.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.chat.entity.GroupDetailResponse

/**
 * @Description: 加群
 */
interface IJoinGroupView : BaseView {
    fun getInviteCode(): String

    fun getGroupDetailSuccess(response: GroupDetailResponse)

    fun getGroupDetailFailure(msg: String)

    fun joinGroupResult(response: GroupDetailResponse)

    fun joinGroupFailure(msg: String)
}
