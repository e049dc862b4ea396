/*
 * Receives the outcome of loading attest data: an AttestResultResponse on success or a message on
 * failure.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.AttestResultResponse

interface IAttestResultView : BaseView {
    fun getAttestDataSuccess(response: AttestResultResponse)
    fun getAttestDataFailure(msg: String)
}
