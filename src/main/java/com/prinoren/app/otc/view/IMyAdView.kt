/*
 * My-ads view: getters supply time range, status and paging strings, a success and failure pair
 * receives AdResponse, and getAdId with takeOffResult covers taking an ad off.
 */
package com.prinoren.app.otc.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.otc.response.AdResponse

interface IMyAdView : BaseView {

    fun getBeginTime(): String

    fun getEndTime(): String

    fun getStatus(): String

    fun getPageIndex(): String

    fun getPageSize(): String

    fun getAdListSuccess(response: AdResponse)

    fun getAdListFailure(msg: String)

    fun getAdId(): String

    fun takeOffResult(isSuccess: Boolean, msg: String)
}
