/*
 * View contract for the paged reward details of one code id.
 */
package com.prinoren.app.account.view

import com.prinoren.app.account.entity.RewardDetailResponse
import com.prinoren.app.base.BaseView

interface IInviteDetailView: BaseView {

    fun getRewardDetailSuccess(response: RewardDetailResponse)
    fun getRewardDetailFailure(msg: String)

    fun getCodeId(): String
    fun getPageNum(): String
    /**
     * The page size defaults to "20" as a String.
     */
    fun getPageSize(): String = "20"
}
