/*
 * Chain withdraw contract: the current coin id and an ENS string are supplied, and an
 * EnsAddressResponse or a failure message comes back.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.EnsAddressResponse
import com.prinoren.app.base.BaseView

interface IChainWithdrawView : BaseView {
    fun getCurrentCoinId(): String
    fun getEns(): String
    fun getEnsAddressSuccess(ensAddressResponse: EnsAddressResponse)
    fun getEnsAddressFailure(msg: String)
}
