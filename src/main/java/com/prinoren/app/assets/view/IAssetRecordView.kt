/*
 * Record list contract: the URL, coin and paging getters supply a query whose result arrives
 * through the withdraw-or-deposit success or failure callbacks.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.RecordResponse
import com.prinoren.app.assets.entity.RewardResponse
import com.prinoren.app.base.BaseView

interface IAssetRecordView : BaseView {
    fun getUrl() : String
    fun getCoinId(): String
    fun getCoinName(): String
    fun getPageIndex(): String
    fun getPageSize(): String
    fun getWithDrawOrDepositRecordSuccess(recordResponse: RecordResponse)
    fun getWithDrawOrDepositRecordFailure(msg: String)

    /**
     * Both reward callbacks have empty default bodies, so an implementer that never deals with
     * rewards need not override them.
     */
    fun getRewardSuccess(response: RewardResponse) {}
    fun getRewardFailure(msg: String) {}
}
