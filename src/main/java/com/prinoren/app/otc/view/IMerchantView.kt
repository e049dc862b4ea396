/*
 * Carries two success and failure pairs, one for MerchantResponse and one for MerchantAdResponse,
 * beside getters returning the merchant user id, ad type and paging as strings.
 */
package com.prinoren.app.otc.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.otc.response.MerchantAdResponse
import com.prinoren.app.otc.response.MerchantResponse

/**
 * 查看商家的view
 */
interface IMerchantView: BaseView {

    fun getMerchantUserId(): String

    fun getMerchantDataSuccess(response: MerchantResponse)

    fun getMerchantDataFailure(msg: String)

    fun getAdType(): String

    fun getPageIndex(): String

    fun getPageSize(): String

    fun getMerchantAdSuccess(response: MerchantAdResponse)

    fun getMerchantAdFailure(msg: String)
}
