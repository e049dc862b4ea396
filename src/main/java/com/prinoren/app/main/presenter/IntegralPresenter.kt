/*
 * Runs two points-screen requests through one IntegralModule and reports each result to the
 * IIntegralView. getLotteryIndex sends the view's URL, and getLotteryPoint sends the view's
 * operate id. Both default to STATE_DIALOG.
 */
package com.prinoren.app.main.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.LotteryIndexResponse
import com.prinoren.app.main.module.IntegralModule
import com.prinoren.app.main.view.IIntegralView

class IntegralPresenter(private val view : IIntegralView){
    /**
     * Created from view.obtainActivity() during construction and shared by both request methods.
     */
    private val module : IntegralModule = IntegralModule(view.obtainActivity())

    /**
     * Defaults to STATE_DIALOG. view.getUrl() is read when the request is built, so the view must hold
     * the right value before this is called.
     */
    fun getLotteryIndex(state : RequestState = RequestState.STATE_DIALOG){
        module.getIntegralIndex(object : OnBaseDataListener<LotteryIndexResponse>{
            override fun onNewData(response: LotteryIndexResponse) {
                view.getLotteryIndexSuccess(response)
            }

            override fun onError(error: String) {
                view.getLotteryIndexFailure(error)
            }

        },state,view.getUrl())
    }

    /**
     * Both outcomes go to a single view callback. Data forwards success with msg, using an empty
     * string when msg is null, and an error reports false with the error text. getOperateId() is
     * read at the moment the call is made.
     */
    fun getLotteryPoint(state : RequestState = RequestState.STATE_DIALOG){
        module.getReward(object  : OnBaseDataListener<BaseResponse>{
            override fun onNewData(response: BaseResponse) {
                view.getRewardResult(response.success,response.msg ?: "")
            }

            override fun onError(error: String) {
                view.getRewardResult(false,error)
            }

        },state,view.getOperateId())
    }
}
