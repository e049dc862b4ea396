/*
 * Supplies paging as strings, with page size "10" unless overridden, and receives reward records
 * or a failure message.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.RewardRecordResponse

interface IDrawRewardView : BaseView{
    fun getDrawRewardSuccess(response: RewardRecordResponse)
    fun getDrawRewardFailure(msg: String)
    fun getPageSize(): String {
        return "10"
    }
    fun getPageNo(): String
}
