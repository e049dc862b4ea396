/*
 * Asset analysis contract with no inputs; the result arrives as an AssetAnalysisResponse or as a
 * failure message.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.AssetAnalysisResponse
import com.prinoren.app.base.BaseView

interface IAssetAnalysisView : BaseView {
    fun getAssetAnalysisSuccess(assetAnalysisResponse: AssetAnalysisResponse)
    fun getAssetAnalysisFailure(msg: String)
}
