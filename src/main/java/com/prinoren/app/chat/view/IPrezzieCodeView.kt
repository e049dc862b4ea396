/*
 * Supplies a Prezzie code to check its status; only a success callback is declared, with no
 * failure callback.
 */
package com.prinoren.app.chat.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.chat.entity.PrezzieCodeStatusResponse

/**
 * @Description: 兑换礼物
 */
interface IPrezzieCodeView: BaseView {
    fun getPrezzieCode(): String

    fun getCheckCodeStatusSuccess(response: PrezzieCodeStatusResponse)
}
