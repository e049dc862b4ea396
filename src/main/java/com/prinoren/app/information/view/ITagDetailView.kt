/*
 * Declares a tag-detail view that supplies a tag id and receives the detail or a failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.TagDetailResponse

interface ITagDetailView : BaseView {
    fun getTagId(): String
    fun getTagDetailSuccess(response: TagDetailResponse)
    fun getTagDetailFailure(msg: String)
}
