/*
 * Fetches a page of lottery invite records through a LotteryInviteModule and passes the response
 * or the error text to the ILotteryInviteView.
 */
package com.prinoren.app.main.presenter

import android.app.Activity
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.LotteryInviteResponse
import com.prinoren.app.main.module.LotteryInviteModule
import com.prinoren.app.main.view.ILotteryInviteView

class LotteryInvitePresenter(private val view: ILotteryInviteView) {
    private val module: LotteryInviteModule = LotteryInviteModule(view.obtainActivity())

    /**
     * Page number comes before page size here, which is the reverse of the size-then-index order
     * LabPresenter uses. Both values are read from the view when the call is made.
     */
    fun getLotteryInvite(state: RequestState = RequestState.STATE_REFRESH) {
        module.getLotteryInviteRecord(object : OnBaseDataListener<LotteryInviteResponse> {
            override fun onNewData(response: LotteryInviteResponse) {
                view.getLotteryInviteSuccess(response)
            }

            override fun onError(error: String) {
                view.getLotteryInviteFailure(error)
            }
        }, state, view.getPageNo(),view.getPageSize())
    }
}
