/*
 * View contract for a paged rebate record list filtered by type.
 */
package com.prinoren.app.account.view

import com.prinoren.app.account.entity.RebateResponse
import com.prinoren.app.base.BaseView

interface IRebateRecordView: BaseView {
    fun getType(): String
    fun getPageIndex(): String
    /**
     * There is no default page size here, unlike the invite views, so implementers must supply
     * one.
     */
    fun getPageSize(): String

    fun getRebateRecordSuccess(response: RebateResponse)
    fun getRebateRecordFailure(msg: String)
}
