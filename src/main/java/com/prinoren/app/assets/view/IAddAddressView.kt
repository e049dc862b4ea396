/*
 * Address-adding contract: string getters give the coin, three codes, remark and address, and
 * addAddressResult reports the outcome as a flag plus a description.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.base.BaseView

interface IAddAddressView : BaseView {
    fun getCoinId(): String
    fun getEmailCode(): String
    fun getSmsCode(): String
    fun getGoogleCode(): String
    fun getRemark(): String
    fun getAddress() : String
    fun addAddressResult(status: Boolean, des: String)
}
