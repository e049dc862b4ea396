/*
 * Swap search contract: the search text is supplied, and a SwapSearchResponse or a failure message
 * comes back.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.SwapSearchResponse
import com.prinoren.app.base.BaseView

interface ISwapSearchView : BaseView {
    fun getSearchText(): String
    fun searchSwapTokenSuccess(swapSearchResponse: SwapSearchResponse)
    fun searchSwapTokenFailure(msg: String)
}
