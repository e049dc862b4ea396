/*
 * Loads two kinds of paged records. Withdraw-or-deposit records use a URL supplied by the view,
 * and reward records are filtered by coin. Both read the same page index and size from the view,
 * so one paging state drives whichever list is shown.
 */
package com.prinoren.app.assets.presenter

import android.app.Activity
import com.prinoren.app.assets.entity.RecordResponse
import com.prinoren.app.assets.entity.RewardResponse
import com.prinoren.app.assets.module.AssetRecordModule
import com.prinoren.app.assets.view.IAssetRecordView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class AssetRecordPresenter(val view: IAssetRecordView) {
    private val module: AssetRecordModule = AssetRecordModule(view.obtainActivity())

    /**
     * Because the view chooses the URL, this one method serves both the withdraw and the deposit
     * record lists.
     */
    fun getWithdrawOrDepositRecord(state: RequestState = RequestState.STATE_DIALOG) {
        module.getWithdrawOrDepositRecord(object : OnBaseDataListener<RecordResponse> {
            override fun onNewData(data: RecordResponse) {
                view.getWithDrawOrDepositRecordSuccess(data)
            }

            override fun onError(code: String) {
                view.getWithDrawOrDepositRecordFailure(code)
            }

        }, state, view.getUrl(), view.getCoinName(), view.getPageIndex(), view.getPageSize())
    }

    /**
     * A coin id of "0" is sent as an empty string, and any other id passes through unchanged. For
     * example, "0" becomes "" and "12" stays "12". getCoinId is read twice, so it must return the
     * same value on both reads.
     */
    fun getRewardRecord(state: RequestState = RequestState.STATE_DIALOG) {
        module.getRewardRecord(object :OnBaseDataListener<RewardResponse>{
            override fun onNewData(data: RewardResponse) {
                view.getRewardSuccess(data)
            }

            override fun onError(code: String) {
                view.getRewardFailure(code)
            }

        }, state, (if (view.getCoinId() == "0") "" else view.getCoinId()), view.getPageIndex(), view.getPageSize())
    }
}
