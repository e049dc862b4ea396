/*
 * Supplies a room id to load group settings, then receives the settings response or a failure
 * message.
 */
package com.prinoren.app.chat.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.chat.entity.GroupSetResponse

/**
 * @Description: 群设置
 */
interface IGroupSetView: BaseView {

    fun getRoomId(): String

    fun getGroupDetailSuccess(response: GroupSetResponse)

    fun getGroupDetailFailure(msg: String)
}
