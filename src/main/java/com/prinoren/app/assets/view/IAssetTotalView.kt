/*
 * Total asset contract with no inputs; it reports either the total response or a failure message.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.AssetTotalResponse
import com.prinoren.app.base.BaseView

interface IAssetTotalView: BaseView {
    fun getAssetTotalSuccess(assetTotalResponse: AssetTotalResponse)
    fun getAssetTotalFailure(msg: String)
}
