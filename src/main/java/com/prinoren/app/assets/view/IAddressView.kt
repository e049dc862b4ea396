/*
 * Address list contract: the coin id and paging getters feed a list query with its own success and
 * failure callbacks, while getAddressId and deleteAddressResult serve a separate delete path.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.AddressResponse
import com.prinoren.app.base.BaseView

interface IAddressView : BaseView {
    fun getCoinId(): String
    /**
     * Page index and size are strings, not numbers.
     */
    fun getPageIndex(): String
    fun getPageSize(): String
    fun getAddressSuccess(addressResponse: AddressResponse)
    fun getAddressFailure(msg: String)
    fun getAddressId() : String
    fun deleteAddressResult(status: Boolean, des: String)
}
