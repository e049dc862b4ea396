/*
 * Withdraw contract: the coin id, address, quantity, password and the email, Google and phone
 * codes are all supplied as strings, and the outcome arrives as a WithdrawResult or a failure
 * message.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.WithdrawResult
import com.prinoren.app.base.BaseView

interface IWithdrawView: BaseView {

    fun getCurrentCoinId(): String
    fun getAddress(): String
    fun getQuantity(): String
    fun getPassword(): String
    fun getEmailCode(): String
    fun getGoogleCode(): String
    fun getPhoneCode(): String
    fun withdrawSuccess(withdrawResult : WithdrawResult)
    fun withdrawFailure(msg: String)

}
