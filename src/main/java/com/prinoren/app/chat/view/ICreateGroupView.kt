/*
 * Supplies the selected members' user ids as Long values, unlike the string ids used elsewhere,
 * then receives the created group or a failure message.
 */
package com.prinoren.app.chat.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.chat.entity.GroupCreateResponse

interface ICreateGroupView: BaseView {
    // 选择用户userId
    fun getMemberIdList(): List<Long>

    fun groupCreateSuccess(response: GroupCreateResponse)

    fun groupCreateFailure(msg: String)
}
