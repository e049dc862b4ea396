/*
 * Asset detail contract: one coin id feeds two independent results, income and detail, and each
 * has its own success and failure callback, so either one can fail on its own.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.AssetDetailResponse
import com.prinoren.app.assets.entity.AssetIncomeResponse
import com.prinoren.app.base.BaseView

interface IAssetDetailView : BaseView {
    fun getCoinId(): String
    fun getAssetIncomeSuccess(assetIncomeResponse: AssetIncomeResponse)
    fun getAssetIncomeFailure(msg: String)
    fun getAssetDetailSuccess(assetDetailResponse: AssetDetailResponse)
    fun getAssetDetailFailure(msg: String)

}
