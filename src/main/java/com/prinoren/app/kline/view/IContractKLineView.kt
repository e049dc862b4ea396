package com.prinoren.app.kline.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.kline.entity.ContractKLineResponse

interface IContractKLineView : BaseView {
    val symbol: String
    fun getInterval(): String
    /**
     * Defaults to "1000" unless the implementing view overrides this getter.
     */
    val limit: String
        get() = "1000"
    fun getKLineDataSuccess(response: ContractKLineResponse)
    fun getKLineDataFailure(msg: String)
}
