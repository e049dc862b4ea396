/*
 * Place-ad view: getters return ad fields as strings, getAdIndexSuccess and getAdIndexFailure
 * handle PlaceDataResponse or a message, and placeAdResult reports the submit outcome.
 */
package com.prinoren.app.otc.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.otc.response.PlaceDataResponse

interface IPlaceAdView : BaseView {
    fun getType(): String

    fun getCoinId(): String

    fun getCurrencyId(): String

    fun getPrice(): String

    fun getQuantity(): String

    fun getMaxQuantity(): String

    fun getMinQuantity(): String

    fun getRemark(): String

    fun getInitMsg(): String

    /**
     * The use flags and needVerify return String rather than Boolean, so the implementer picks the
     * encoding.
     */
    fun useBankcard(): String

    fun useWx(): String

    fun useZfb(): String

    fun useCash(): String

    fun needVerify(): String

    fun getAdIndexSuccess(response: PlaceDataResponse)

    fun getAdIndexFailure(msg: String)

    fun placeAdResult(isSuccess: Boolean, msg: String)
}
