/*
 * Callbacks for the futures market list and symbol list requests; each success gets the parsed
 * response and each failure gets a message.
 */
package com.prinoren.app.trading.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.trading.entity.ContractDataResponse
import com.prinoren.app.trading.entity.ContractSymbolResponse

/**
 * Futures markets and symbols, as ContractDataPresenter hands them on.
 */
interface IContractDataView : BaseView {
    fun getContractListSuccess(response: ContractDataResponse)
    fun getContractListFailure(msg: String)
    fun getContractSymbolSuccess(response: ContractSymbolResponse)
    fun getContractSymbolFailure(msg: String)
}
