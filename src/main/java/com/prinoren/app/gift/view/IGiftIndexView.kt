/*
 * Gift-box index screen contract: supplies an activity id and receives the index response or a
 * failure message.
 */
package com.prinoren.app.gift.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.gift.entity.GiftBoxIndexResponse

interface IGiftIndexView : BaseView {
    fun getActivityId(): String
    fun getGiftIndexFailure(msg: String)
    fun getGiftIndexSuccess(response: GiftBoxIndexResponse)
}
