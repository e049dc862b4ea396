/*
 * Requests deposit data for the coin the view reports and routes the reply back to the view's
 * success or failure callback.
 */
package com.prinoren.app.assets.presenter

import com.prinoren.app.assets.entity.DepositResponse
import com.prinoren.app.assets.module.DepositModule
import com.prinoren.app.assets.view.IDepositView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

/**
 * comment：充币
 */
class DepositPresenter(private val view: IDepositView) {

    private val module : DepositModule

    init {
        module = DepositModule(view.obtainActivity())
    }

    /**
     * The coin id is read from the view at call time, so it must be set before calling; the state
     * defaults to STATE_DIALOG.
     */
    fun getDepositData(state: RequestState = RequestState.STATE_DIALOG) {
        module.getDepositData(object : OnBaseDataListener<DepositResponse>{
            override fun onNewData(data: DepositResponse) {
                view.getDepositDataSuccess(data)
            }
            override fun onError(code: String) {
                view.getDepositDataFailure(code)
            }
        }, state, view.getCoinId())
    }

}
