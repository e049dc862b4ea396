/*
 * Payment contract: getters supply the coin, the recipient ids, crypto and fiat amounts, a mark
 * and check data, and paySuccess or payFailure reports the outcome.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.PayResponse
import com.prinoren.app.base.BaseView

interface IPayView : BaseView {
    fun getCoinId(): String
    /**
     * Returns an empty string unless overridden, so implementers without a peer can skip it.
     */
    fun getPeerId(): String {
        return ""
    }

    fun getUserId_2(): String
    fun getQty(): String
    fun getFiatQty(): String
    fun getMark(): String
    fun getCheckType(): String
    fun getCheckKey(): String
    fun getFiatName(): String

    fun paySuccess(payResponse: PayResponse)
    fun payFailure(msg: String)
}
