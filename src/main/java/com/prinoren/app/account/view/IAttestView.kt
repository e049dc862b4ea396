package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

/**
 * Every form field is a String, and results come back through operateResult.
 */
interface IAttestView: BaseView {
    val country: String
    val name: String
    val attestNumber: String
    val attestType: String
    val positivePicture: String
    val negativePicture: String

    fun operateResult(isSuccess: Boolean, msg: String)

}
