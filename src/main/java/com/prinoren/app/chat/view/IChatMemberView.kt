/*
 * Supplies a room id, search text, role filter and paging cursor for listing group members, all as
 * strings. It then receives the member response or a failure message. isAdmin defaults to an empty
 * string, so implementers need not override it.
 */
package com.prinoren.app.chat.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.chat.entity.ChatMemberResponse

/**
 * @Description: 群成员列表
 */
interface IChatMemberView: BaseView {
    // 群id
    fun getRoomId(): String

    // 搜索内容
    fun getSearch(): String

    // 身份类型
    fun isAdmin(): String = ""

    // 分页-最后一条id
    fun getLastId(): String

    // 分页-条目
    fun getSize(): String

    fun getChatMemberSuccess(response: ChatMemberResponse)

    fun getChatMemberFailure(msg: String)
}
