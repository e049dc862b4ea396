/*
 * One view serves two lookups: a paged list driven by page index and size, and a detail fetched by
 * gift id. Each lookup has its own success and failure callback.
 */
package com.prinoren.app.chat.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.chat.entity.ChatPrezzieResponse
import com.prinoren.app.chat.entity.PrezzieDetailResponse

/**
 * @Description: 礼物记录
 */
interface IChatPrezzieDataView : BaseView {
    fun getGiftId(): String

    fun getPageIndex(): String

    fun getPageSize(): String

    fun getPrezzieDetailFailure(msg: String)

    fun getPrezzieDetailSuccess(response: PrezzieDetailResponse)


    fun getPrezzieListSuccess(response: ChatPrezzieResponse)

    fun getPrezzieListFailure(msg: String)
}
