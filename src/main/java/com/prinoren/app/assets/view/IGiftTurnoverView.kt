/*
 * Gift turnover contract: coin id, direction and paging getters supply the query, and a success or
 * failure callback reports it.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.GiftTurnoverResponse
import com.prinoren.app.base.BaseView

interface IGiftTurnoverView : BaseView {
    fun getCoinId(): String
    fun getDirection(): String
    fun getPageNum(): String
    /**
     * The page size is "10" unless overridden, while getPageNum has no default and must be
     * implemented.
     */
    fun getPageSize(): String {
        return "10"
    }
    fun getGiftTurnoverSuccess(giftTurnoverResponse: GiftTurnoverResponse)
    fun getGiftTurnoverFailure(msg: String)
}
