/*
 * Payment-account view: five getters supply account fields as strings, and operateResult reports
 * the outcome as a flag plus message.
 */
package com.prinoren.app.otc.view

import com.prinoren.app.base.BaseView

/**
 * 新增：设置默认；账号view
 */
interface IPaymentView: BaseView {

    fun getType(): String

    fun getPaymentId(): String

    fun getNickName(): String

    fun getAccount(): String

    fun getQrCodeOrBank(): String

    fun operateResult(isSuccess: Boolean, msg: String)
}
