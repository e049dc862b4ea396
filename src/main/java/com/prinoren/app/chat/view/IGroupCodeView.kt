/*
 * Supplies a room id to fetch the group QR code response, or receives a failure message instead.
 */
package com.prinoren.app.chat.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.chat.entity.GroupCodeResponse

/**
 * @Description: 群二维码
 */
interface IGroupCodeView: BaseView {
    // 群id
    fun getRoomId(): String

    fun getGroupCodeSuccess(response: GroupCodeResponse)

    fun getGroupCodeFailure(msg: String)
}
