/*
 * View contract for loading the country code list.
 */
package com.prinoren.app.account.view

import com.prinoren.app.account.entity.CountryCodeResponse
import com.prinoren.app.base.BaseView

interface ICountryCodeView: BaseView {

    fun getCountryCodeSuccess(response: CountryCodeResponse)   //获取国家区号列表

    /**
     * getType returns an Int that the caller supplies alongside the request.
     */
    fun getType(): Int

    fun failure(msg: String)
}
