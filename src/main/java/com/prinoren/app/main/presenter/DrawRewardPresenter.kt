/*
 * Loads one page of records. The page number and page size are read from the view when the request
 * is made, and the response or error code goes back to the view.
 */
package com.prinoren.app.main.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.RewardRecordResponse
import com.prinoren.app.main.module.DrawRewardModule
import com.prinoren.app.main.view.IDrawRewardView

class DrawRewardPresenter(private val view: IDrawRewardView) {


    private val module = DrawRewardModule(view.obtainActivity())
    companion object{

        // These are the two string keys for record kinds. getDrawRecord passes whatever type
        // string it receives to the module as is, without checking it against these keys.
        const val  RECORD_TYPE_REWARD = "record_type_reward"

        const val  RECORD_TYPE_POINT = "record_type_point"

    }


    fun getDrawRecord(type: String, state : RequestState = RequestState.STATE_DIALOG){

        module.getDrawReward(object : OnBaseDataListener<RewardRecordResponse>{
            override fun onNewData(data: RewardRecordResponse) {
                view.getDrawRewardSuccess(data)
            }

            override fun onError(code: String) {
                view.getDrawRewardFailure(code)
            }

        },state,view.getPageNo(),view.getPageSize(),type)

    }


}
