/*
 * Supplies the coin tag id and receives either the full response or an error message.
 */
package com.prinoren.app.quote.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.quote.response.PlateDetailResponse

interface IPlateDetailView: BaseView {
    fun getCoinTagId() : String
    fun getPlateDetailSuccess(response: PlateDetailResponse)
    fun getPlateDetailFailure(msg: String)
}
