/*
 * Pay coin data contract: the coin id and getUserId_2 supply the query, and a PayCoinDataResponse
 * or a failure message comes back.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.PayCoinDataResponse
import com.prinoren.app.base.BaseView

interface IPayCoinDataView : BaseView {
    fun getCoinId(): String
    fun getUserId_2(): String
    fun getPayCoinDataSuccess(payCoinDataResponse: PayCoinDataResponse)
    fun getPayCoinDataFailure(msg: String)
}
