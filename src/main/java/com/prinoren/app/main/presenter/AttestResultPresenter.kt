/*
 * Requests the attestation result on each call and hands the success data or the error code to the
 * view.
 */
package com.prinoren.app.main.presenter

import android.app.Activity
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.AttestResultResponse
import com.prinoren.app.main.module.AttestResultModule
import com.prinoren.app.main.view.IAttestResultView

/**
 * The request state is fixed at construction, so every getAttestResult call uses it. Using a
 * different state needs a new presenter.
 */
class AttestResultPresenter(val view:IAttestResultView,val state: RequestState){

    private val module = AttestResultModule(view.obtainActivity())

    fun getAttestResult() {


        module.getAttestResult(object : OnBaseDataListener<AttestResultResponse>{
            override fun onNewData(data: AttestResultResponse) {
              view.getAttestDataSuccess(data)
            }

            override fun onError(code: String) {
                view.getAttestDataFailure(code)
            }

        },state)


    }













}
