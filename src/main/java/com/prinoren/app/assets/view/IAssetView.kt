/*
 * Asset screen contract: the account and type getters supply the query, and a success or failure
 * callback carries the outcome.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.AssetResponse
import com.prinoren.app.base.BaseView

interface IAssetView : BaseView {
    /**
     * Returns "1" unless an implementer overrides it.
     */
    fun getAssetType(): String {
        return "1"
    }

    fun getAccount(): String
    fun getAssetSuccess(assetResponse: AssetResponse)
    fun getAssetFailure(msg: String)
}
