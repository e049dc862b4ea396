/*
 * Send-gift contract: string getters supply the background, coin, peer, quantities, wish text,
 * check type and key, and activity flag, while gift type defaults to "2"; callbacks take the
 * result or a failure.
 */
package com.prinoren.app.gift.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.gift.entity.GiftResponse

interface ISendGiftView : BaseView {
    fun getGiftType(): String {
        return "2"
    }
    fun getBackgroundId(): String
    fun getCheckType(): String
    fun getCoinId(): String
    fun getPeerId(): String
    fun getTotalCoinQty(): String
    fun getTotalPacketQty(): String
    fun getWishWord(): String
    fun getCheckKey(): String
    fun getIsActivity(): String

    fun sendGiftFailure(msg: String)
    fun sendGiftSuccess(response:  GiftResponse)
}
