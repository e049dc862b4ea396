/*
 * Receives exchange-rate data as a RateResponse, or a message when loading fails.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.RateResponse

/**
 * 汇率
 */
interface IRateView : BaseView {
    fun getRateSuccess(response: RateResponse)
    fun getRateFailure(msg: String)
}
