/*
 * Performs a lottery draw through a LuckyDrawModule and reports the LotteryRewardResponse or the
 * error text back to the ILuckyDrawView.
 */
package com.prinoren.app.main.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.LotteryRewardResponse
import com.prinoren.app.main.module.LuckyDrawModule
import com.prinoren.app.main.view.ILuckyDrawView

class LuckyDrawPresenter(private val view : ILuckyDrawView){
    private val module : LuckyDrawModule = LuckyDrawModule(view.obtainActivity())

    /**
     * Defaults to STATE_DIALOG rather than STATE_REFRESH and sends no view values beyond the
     * state.
     */
    fun lotteryDraw(state : RequestState = RequestState.STATE_DIALOG){
        module.getLotteryReward(object : OnBaseDataListener<LotteryRewardResponse>{
            override fun onNewData(response: LotteryRewardResponse) {
                view.getRewardSuccess(response)
            }

            override fun onError(error: String) {
                view.getRewardFailure(error)
            }
        },state)
    }
}
