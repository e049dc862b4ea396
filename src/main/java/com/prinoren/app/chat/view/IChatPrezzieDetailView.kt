/*
 * Supplies a Prezzie code to fetch one group Prezzie detail, then receives the detail response or
 * a failure message.
 */
package com.prinoren.app.chat.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.chat.entity.ChatPrezzieDetailResponse

/**
 * @Description: 群礼物详情
 */
interface IChatPrezzieDetailView: BaseView {
    fun getPrezzieCode(): String

    fun getPrezzieDetailFailure(msg: String)

    fun getPrezzieDetailSuccess(response: ChatPrezzieDetailResponse)
}
