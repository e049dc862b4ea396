/*
 * Handles two gift requests through one module: loading the gift index, and claiming a reward for
 * the pack id the view supplies. The index comes back as data, but the reward comes back only as a
 * success flag and a message.
 */
package com.prinoren.app.main.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.GiftIndexResponse
import com.prinoren.app.main.module.GiftModule
import com.prinoren.app.main.view.IGiftView

class GiftPresenter(private val view: IGiftView) {

    private val module  = GiftModule(view.obtainActivity())


    fun getGiftIndex(state : RequestState = RequestState.STATE_DIALOG ){

        module.getGiftIndex(object : OnBaseDataListener<GiftIndexResponse>{
            override fun onNewData(data: GiftIndexResponse) {
                view.getGiftIndexSuccess(data)
            }

            override fun onError(code: String) {
                view.getGiftIndexFailure(code)
            }

        },state)

    }

    /**
     * The pack id is read from the view at call time.
     */
    fun getGiftReward(state : RequestState = RequestState.STATE_DIALOG){

        module.getGiftReward(object : OnBaseDataListener<BaseResponse>{
            override fun onNewData(data: BaseResponse) {
                // Both outcomes reach the same callback. A response passes the server's success
                // flag and message; a failed request passes false with the error code.
                view.getGiftRewardResult(data.success,data.msg)
            }

            override fun onError(code: String) {
                view.getGiftRewardResult(false,code)
            }

        },state,view.getPackId())

    }







}
