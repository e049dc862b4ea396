/*
 * Supplies paging as strings, with page size defaulting to "10", and receives lottery invite data
 * or a failure message.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.LotteryInviteResponse

interface ILotteryInviteView : BaseView{
    fun getLotteryInviteSuccess(response: LotteryInviteResponse)
    fun getLotteryInviteFailure(msg: String)
    fun getPageSize(): String {
        return "10"
    }
    fun getPageNo():String
}
