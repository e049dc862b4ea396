package com.prinoren.app.trading.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.trading.entity.ContractFeeRateResponse

/** Futures fee rate of a symbol (ContractPresenter). */
interface IContractView : BaseView {
    fun getSymbol(): String
    fun getContractFeeRateSuccess(response: ContractFeeRateResponse)
    fun getContractFeeRateFailure(msg: String)
}
