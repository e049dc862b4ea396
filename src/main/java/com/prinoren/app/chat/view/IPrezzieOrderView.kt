/*
 * Supplies a Prezzie code to load its order records, then receives the order response or a failure
 * message.
 */
package com.prinoren.app.chat.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.chat.entity.PrezzieOrderResponse

/**
 * @Description: 兑换记录
 */
interface IPrezzieOrderView: BaseView {

    fun getPrezzieCode(): String

    fun getPrezzieOrderFailure(msg: String)

    fun getPrezzieOrderSuccess(response: PrezzieOrderResponse)
}
