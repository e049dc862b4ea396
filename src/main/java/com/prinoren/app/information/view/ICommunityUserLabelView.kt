/*
 * User-label contract: supplies the chosen labels, receives the change result, and separately
 * receives recommended labels or a failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.RecommendLabelResponse

interface ICommunityUserLabelView : BaseView{
    fun getLabelList(): List<String>
    fun changeUserLabelResult(result: Boolean, msg: String)
    fun getRecommendLabelSuccess(recommendLabelResponse: RecommendLabelResponse)
    fun getRecommendLabelFailure(msg: String)
}
