/*
 * Lists and deletes saved addresses for one coin. Both methods read their arguments from the view
 * at call time and report back through paired view callbacks. getAddress sends the view's page
 * index and size for paging, while deleteAddress needs only the address id.
 */
package com.prinoren.app.assets.presenter

import android.app.Activity
import com.prinoren.app.assets.entity.AddressResponse
import com.prinoren.app.assets.module.AddressModule
import com.prinoren.app.assets.view.IAddressView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class AddressPresenter(val view: IAddressView) {
    private val module: AddressModule = AddressModule(view.obtainActivity())

    /**
     * The page index is never changed here, so the view's current value is sent as it stands.
     */
    fun getAddress(state: RequestState = RequestState.STATE_DIALOG) {
        module.getAddress(object : OnBaseDataListener<AddressResponse>{
            override fun onNewData(data: AddressResponse) {
                view.getAddressSuccess(data)
            }

            override fun onError(code: String) {
                view.getAddressFailure(code)
            }
        }, state, view.getCoinId(), view.getPageIndex(), view.getPageSize())
    }

    fun deleteAddress(state: RequestState = RequestState.STATE_DIALOG){
        module.deleteAddress(object : OnBaseDataListener<BaseResponse>{
            override fun onNewData(data: BaseResponse) {
                // A missing message becomes an empty string, and the response's success flag
                // decides the result.
                view.deleteAddressResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                view.deleteAddressResult(false, code)
            }
        }, state, view.getAddressId())
    }
}
