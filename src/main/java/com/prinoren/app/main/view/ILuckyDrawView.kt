/*
 * Receives a LotteryRewardResponse when a reward request succeeds, or a message when it fails.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.LotteryRewardResponse

interface ILuckyDrawView : BaseView {
    fun getRewardSuccess(response: LotteryRewardResponse)
    fun getRewardFailure(msg: String)
}
