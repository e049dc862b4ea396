/*
 * Supplies url and operate id strings. Receives lottery index data, a failure message, or a reward
 * result as a flag with text.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.LotteryIndexResponse

interface IIntegralView : BaseView {
    fun getLotteryIndexSuccess(response: LotteryIndexResponse)
    fun getLotteryIndexFailure(msg: String)
    fun getRewardResult(isSuccess:Boolean,msg:String)
    fun getUrl():String
    fun getOperateId():String
}
