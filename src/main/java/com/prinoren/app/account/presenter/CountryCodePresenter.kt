/*
 * Fetches the country code list: the presenter builds one CountryCodeModule from the view's
 * activity when it is created, and getCountryCode hands that module a listener that routes an
 * error code to failure and a CountryCodeResponse to getCountryCodeSuccess.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.entity.CountryCodeResponse
import com.prinoren.app.account.module.CountryCodeModule
import com.prinoren.app.account.view.ICountryCodeView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class CountryCodePresenter(val view: ICountryCodeView) {
    private val module = CountryCodeModule(view.obtainActivity())

    /**
     * view.getType() is read when this call is made, so the view must already hold its type.
     */
    fun getCountryCode(state: RequestState = RequestState.STATE_DIALOG) {
        module.getCountryCode(object : OnBaseDataListener<CountryCodeResponse> {
            override fun onError(code: String) {
                view.failure(code)
            }

            override fun onNewData(data: CountryCodeResponse) {
                view.getCountryCodeSuccess(data)
            }

        }, state, view.getType())
    }
}
