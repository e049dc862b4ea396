/*
 * Inherits the topic-id getter; receives the detail or a failure, and a translation result whose
 * text may be null.
 */
package com.prinoren.app.information.view

import com.prinoren.app.information.response.DynamicDetailResponse

interface IDynamicDetailView : IBaseCommunityView {
    fun getDynamicDetailFailure(msg: String)
    fun getDynamicDetailSuccess(dynamicDetailResponse: DynamicDetailResponse)
    fun dynamicTranslateResult(isSuccess: Boolean, result: String?)
}
