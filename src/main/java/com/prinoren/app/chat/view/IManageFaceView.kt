/*
 * Supplies an action string and a media id to manage a sticker, then receives the response or a
 * failure message.
 */
package com.prinoren.app.chat.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.chat.entity.ManageFaceResponse

/**
 * @Description: 管理贴图
 */
interface IManageFaceView: BaseView {
    fun getFaceAction(): String

    fun getMediaId(): String

    fun manageFaceSuccess(response: ManageFaceResponse)

    fun manageFaceFailure(msg: String)
}
