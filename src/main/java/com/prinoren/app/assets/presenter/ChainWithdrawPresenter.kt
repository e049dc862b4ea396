/*
 * Looks up an address by the view's ens value for the coin currently selected in the view, and
 * returns the result or the error code to the view.
 */
package com.prinoren.app.assets.presenter

import com.prinoren.app.assets.entity.EnsAddressResponse
import com.prinoren.app.assets.module.ChainWithdrawModule
import com.prinoren.app.assets.view.IChainWithdrawView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ChainWithdrawPresenter(private val view: IChainWithdrawView) {
    private val module = ChainWithdrawModule(view.obtainActivity())

    /**
     * The coin id and the ens value are both read when this is called, so the view must hold the
     * final entry first. The default state is STATE_REFRESH.
     */
    fun getAddressByEns(state: RequestState = RequestState.STATE_REFRESH) {
        module.getAddressByEns(object : OnBaseDataListener<EnsAddressResponse> {
            override fun onNewData(data: EnsAddressResponse) {
                view.getEnsAddressSuccess(data)
            }

            override fun onError(code: String) {
                view.getEnsAddressFailure(code)
            }
        }, state, view.getCurrentCoinId(), view.getEns())
    }
}
