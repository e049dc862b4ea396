/*
 * Gift-detail screen contract: getters supply a code plus paging and activity values (empty
 * strings by default), and callbacks take the response or a failure with an optional code.
 */
package com.prinoren.app.gift.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.gift.entity.GiftDetailResponse

interface IGiftDetailView : BaseView {
    fun getCode(): String
    fun getPageIndex(): String {
        return ""
    }

    fun getPageSize(): String {
        return ""
    }

    fun getIsActivity(): String {
        return ""
    }

    fun getGiftDetailFailure(code: String? = null, msg: String)
    fun getGiftDetailSuccess(response: GiftDetailResponse)
}
