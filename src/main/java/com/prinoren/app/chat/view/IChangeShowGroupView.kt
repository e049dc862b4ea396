/*
 * Supplies a room id and a "1"/"0" display flag for changing the group card, then receives whether
 * it succeeded plus a data string.
 */
package com.prinoren.app.chat.view

import com.prinoren.app.base.BaseView

/**
 * @Description: 设置群名片
 */
interface IChangeShowGroupView: BaseView {
    // 群id
    fun getRoomId(): String

    // 1/0 是否展示群名片
    fun isDisplay(): String

    fun changeShowGroupResult(isSuccess: Boolean, data: String)
}
